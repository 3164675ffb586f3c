// Stand-in for the UMP consent SDK's ActivityLifecycleCallbacks of a shown form (obfuscated n6.h): when
// the activity the form is shown over is destroyed, the form's dialog is dismissed and the callbacks
// are removed.
package n6;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class h implements Application.ActivityLifecycleCallbacks {
  private final j_2 form;
  private final Activity activity;

  public h(j_2 form, Activity activity) {
    this.form = form;
    this.activity = activity;
  }

  @Override
  public void onActivityDestroyed(Activity destroyed) {
    if (destroyed != activity) return;
    if (form.f != null) form.f.dismiss();
    form.f = null;
    form.b.a = null;
    form.a.unregisterActivityLifecycleCallbacks(this);
    form.k.compareAndSet(this, null);
  }

  @Override
  public void onActivityCreated(Activity a, Bundle b) {}

  @Override
  public void onActivityStarted(Activity a) {}

  @Override
  public void onActivityResumed(Activity a) {}

  @Override
  public void onActivityPaused(Activity a) {}

  @Override
  public void onActivityStopped(Activity a) {}

  @Override
  public void onActivitySaveInstanceState(Activity a, Bundle b) {}
}
