// Stand-in for the UMP consent SDK's UserMessagingPlatform (obfuscated q8.e_2);
// a = getConsentInformation.
package q8;

import android.content.Context;

public final class e_2 {
  private e_2() {}

  public static c_2 a(Context context) {
    return n6.l0_2.J(context).K();
  }
}
