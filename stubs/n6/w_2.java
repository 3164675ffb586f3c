// Stand-in for the UMP consent SDK's consent storage (given the name n6.w_2): a = the application,
// b = the SharedPreferences that hold consent_status, c = the keys the SDK wrote to the default
// SharedPreferences.
package n6;

import android.app.Application;
import android.content.SharedPreferences;
import java.util.HashSet;
import java.util.Set;

public final class w_2 {
  public static final String PREFERENCES = "consent_sdk";

  public final Application a;
  public final SharedPreferences b;
  public final Set<String> c = new HashSet<>();

  w_2(Application a) {
    this.a = a;
    this.b = a.getSharedPreferences(PREFERENCES, 0);
  }
}
