// Stand-in for the UMP consent SDK's consent-info update request (obfuscated n6.t0_2). There is no
// consent server: the stored consent status stands, the stand-in form page becomes available to the
// form loader, and the success listener runs on the main thread.
package n6;

import android.app.Activity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class t0_2 implements Runnable {
  static final String FORM_PAGE =
      "<html><body><p>This app shows ads. Please choose whether ads may use your data.</p></body></html>";

  private final u0_2 service;
  private final Activity activity;
  private final q8.d_2 parameters;
  private final q8.c_2.b_2 success;
  private final Function1<Object, Unit> failure;

  public t0_2(u0_2 service, Activity activity, q8.d_2 parameters, q8.c_2.b_2 success,
      Function1<Object, Unit> failure) {
    this.service = service;
    this.activity = activity;
    this.parameters = parameters;
    this.success = success;
    this.failure = failure;
  }

  @Override
  public void run() {
    service.d.b.set(new f_2(null, FORM_PAGE));
    e0_2.a.post(success::a);
  }
}
