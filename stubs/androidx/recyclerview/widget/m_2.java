// Stand-in for the obfuscated name of androidx.recyclerview.widget.LinearLayoutManager (vertical,
// built from a Context); the real RecyclerView class does the work.
package androidx.recyclerview.widget;

import android.content.Context;

public class m_2 extends LinearLayoutManager {
  public m_2(Context context) {
    super(context);
  }
}
