// Stand-in for the UMP consent SDK's form component builder (obfuscated n6.e_2): a = the application.
package n6;

import android.app.Application;

public final class e_2 {
  public final Application a;

  e_2(Application a) {
    this.a = a;
  }
}
