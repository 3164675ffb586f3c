// Stand-in for the UMP consent SDK's ConsentForm implementation (obfuscated n6.j_2). Fields: a = the
// application, b = the activity holder, d = the form parameters, e = the web view factory, f = the
// dialog, g = the web view, h = shown once, i = the load callbacks, j = the dismiss listener, k = the
// activity lifecycle callbacks.
package n6;

import android.app.Application;
import android.app.Dialog;
import com.google.android.ump.ConsentForm;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class j_2 implements ConsentForm {
  public final Application a;
  public final c_2 b = new c_2();
  public final f_2 d;
  public final q_2 e;
  public Dialog f;
  public n_2 g;
  public final AtomicBoolean h = new AtomicBoolean();
  public final AtomicReference<i_2> i = new AtomicReference<>();
  public final AtomicReference<ConsentForm.OnConsentFormDismissedListener> j = new AtomicReference<>();
  public final AtomicReference<h> k = new AtomicReference<>();

  j_2(Application a, f_2 d) {
    this.a = a;
    this.d = d;
    this.e = new q_2(this);
  }

  /** The page has loaded: the load callback runs once, unless the load already timed out. */
  void loaded() {
    i_2 callbacks = i.getAndSet(null);
    if (callbacks != null) callbacks.a.invoke(this);
  }

  /** The load timed out: the failure callback runs once, unless the page already loaded. */
  public void timedOut() {
    i_2 callbacks = i.getAndSet(null);
    if (callbacks != null) {
      callbacks.b.invoke(new com.google.android.gms.internal.consent_sdk.zzj(4, "Web view timed out.").a());
    }
  }
}
