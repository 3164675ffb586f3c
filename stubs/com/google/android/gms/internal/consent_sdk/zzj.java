// Stand-in for the UMP consent SDK's internal FormError factory (zzj): a() makes the FormError.
package com.google.android.gms.internal.consent_sdk;

import q8.f_2;

public final class zzj {
  private final int code;
  private final String message;

  public zzj(int code, String message) {
    this.code = code;
    this.message = message;
  }

  public f_2 a() {
    return new f_2(code, message);
  }
}
