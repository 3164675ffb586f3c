// Stand-in for the obfuscated name of firebase-perf's DeviceCacheManager: a = its SharedPreferences,
// opened on first use.
package lb;

import android.content.SharedPreferences;

public final class u_2 {
  public volatile SharedPreferences a;
}
