// Stand-in for the UMP consent SDK's pair of form-load callbacks (obfuscated n6.i_2): a = loaded,
// b = failed.
package n6;

import com.google.android.ump.ConsentForm;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class i_2 {
  public final Function1<? super ConsentForm, Unit> a;
  public final Function1<Object, Unit> b;

  public i_2(Function1<? super ConsentForm, Unit> a, Function1<Object, Unit> b) {
    this.a = a;
    this.b = b;
  }
}
