// Stand-in for com.mancj:MaterialSearchBar (not served by the registry here): a plain search bar
// that holds the EditText the app types into, under the field name the app reads (C).
package com.mancj.materialsearchbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

public class MaterialSearchBar extends FrameLayout {
  /** The search text field. */
  public final EditText C;

  public MaterialSearchBar(Context context, AttributeSet attrs) {
    super(context, attrs);
    C = new EditText(context);
    C.setSingleLine(true);
    TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.hint});
    C.setHint(a.getText(0));
    a.recycle();
    addView(C, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
  }
}
