// Stand-in for the UMP consent SDK's holder of the activity a form is shown over (given the name n6.c_2).
package n6;

import android.app.Activity;

public final class c_2 {
  public Activity a;
}
