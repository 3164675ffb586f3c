// Stand-in for the obfuscated name of androidx.multidex.MultiDex: b is IS_VM_MULTIDEX_CAPABLE and
// c(...) is its installation step, which hands on to the real MultiDex.install.
package j1;

import android.content.Context;
import androidx.multidex.MultiDex;
import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class a_2 {
  private a_2() {}

  /** True when the VM (ART, or any VM of version 2.1 or later) loads secondary dex files itself. */
  public static final boolean b = isVmMultidexCapable(System.getProperty("java.vm.version"));

  /** Installs the secondary dex files of the app's APK. */
  public static void c(Context context, File sourceApk, File dataDir) {
    MultiDex.install(context);
  }

  private static boolean isVmMultidexCapable(String versionString) {
    if (versionString == null) {
      return false;
    }
    Matcher matcher = Pattern.compile("(\\d+)\\.(\\d+)(\\.\\d+)?").matcher(versionString);
    if (!matcher.lookingAt()) {
      return false;
    }
    int major = Integer.parseInt(matcher.group(1));
    int minor = Integer.parseInt(matcher.group(2));
    return major > 2 || (major == 2 && minor >= 1);
  }
}
