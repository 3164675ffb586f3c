// Stand-in for the UMP consent SDK's ConsentForm and its OnConsentFormDismissedListener (a null error
// means dismissed).
package com.google.android.ump;

public interface ConsentForm {
  interface OnConsentFormDismissedListener {
    void onConsentFormDismissed(FormError formError);
  }
}
