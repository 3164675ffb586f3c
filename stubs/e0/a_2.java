// Stand-in for the obfuscated name of androidx.core.content.ContextCompat: each member hands on to
// the real ContextCompat.
package e0;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;

public class a_2 {
  private a_2() {}

  /** getColor */
  public static int b(Context context, int id) {
    return ContextCompat.getColor(context, id);
  }

  /** getSystemService */
  public static <T> T c(Context context, Class<T> serviceClass) {
    return ContextCompat.getSystemService(context, serviceClass);
  }

  /** The Api21Impl part: getDrawable. */
  public static final class b_2 {
    private b_2() {}

    public static Drawable b(Context context, int id) {
      return ContextCompat.getDrawable(context, id);
    }
  }
}
