// Stand-in for the UMP consent SDK's helper (obfuscated n6.c0) that clears the keys it wrote to the
// default SharedPreferences.
package n6;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import java.util.Set;

public final class c0 {
  private c0() {}

  public static void b(Context context, Set<String> keys) {
    SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
    for (String key : keys) editor.remove(key);
    editor.apply();
  }
}
