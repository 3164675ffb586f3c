// Stand-in for the UMP consent SDK's ConsentInformation and its OnConsentInfoUpdateSuccessListener.
package com.google.android.ump;

public interface ConsentInformation {
  boolean isConsentFormAvailable();

  interface OnConsentInfoUpdateSuccessListener {
    void onConsentInfoUpdateSuccess();
  }
}
