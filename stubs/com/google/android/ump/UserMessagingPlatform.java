// Stand-in for the UMP consent SDK's UserMessagingPlatform.
package com.google.android.ump;

import android.content.Context;

public final class UserMessagingPlatform {
  private UserMessagingPlatform() {}

  public static ConsentInformation getConsentInformation(Context context) {
    return n6.l0_2.J(context).K();
  }
}
