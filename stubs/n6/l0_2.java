// Stand-in for the UMP consent SDK's per-application component (obfuscated n6.l0_2): J = the lookup,
// K = the ConsentInformation, L = the form loader. Both share the form parameters that an update sets.
package n6;

import android.app.Application;
import android.content.Context;

public final class l0_2 {
  private static l0_2 component;

  private final Application application;
  private final p0_2 consentInformation;
  private final k_2 formLoader;

  private l0_2(Application application) {
    this.application = application;
    this.formLoader = new k_2(new g0_2(application));
    this.consentInformation =
        new p0_2(new w_2(application), new u0_2(e0_2.a::post, formLoader), formLoader);
  }

  public static synchronized l0_2 J(Context context) {
    Application application = (Application) context.getApplicationContext();
    if (component == null || component.application != application) {
      component = new l0_2(application);
    }
    return component;
  }

  public p0_2 K() {
    return consentInformation;
  }

  public k_2 L() {
    return formLoader;
  }
}
