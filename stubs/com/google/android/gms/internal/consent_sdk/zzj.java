// Stand-in for the UMP consent SDK's internal FormError factory (zzj): a() makes the FormError. The
// stand-in FormError holds only the message, so the error code is not kept.
package com.google.android.gms.internal.consent_sdk;

import com.google.android.ump.FormError;

public final class zzj {
  private final String message;

  public zzj(int code, String message) {
    this.message = message;
  }

  public FormError a() {
    return new FormError(message);
  }
}
