// Stand-in for the UMP consent SDK's consent-info update request (obfuscated n6.t0_2). There is no
// consent server: the stored consent status stands, the stand-in form page becomes available to the
// form loader, and the success listener runs on the main thread. It never fails, and the activity and
// request parameters change nothing, so those are not kept.
package n6;

import android.app.Activity;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class t0_2 implements Runnable {
  static final String FORM_PAGE =
      "<html><body><p>This app shows ads. Please choose whether ads may use your data.</p></body></html>";

  private final u0_2 service;
  private final ConsentInformation.OnConsentInfoUpdateSuccessListener success;

  public t0_2(u0_2 service, Activity activity, ConsentRequestParameters parameters,
      ConsentInformation.OnConsentInfoUpdateSuccessListener success, Function1<Object, Unit> failure) {
    this.service = service;
    this.success = success;
  }

  @Override
  public void run() {
    service.d.b.set(new f_2(null, FORM_PAGE));
    e0_2.a.post(success::onConsentInfoUpdateSuccess);
  }
}
