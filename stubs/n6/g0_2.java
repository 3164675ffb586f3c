// Stand-in for the UMP consent SDK's provider of a form component store (given the name n6.g0_2).
package n6;

import android.app.Application;

public final class g0_2 {
  private final Application application;

  g0_2(Application application) {
    this.application = application;
  }

  public m_2 a() {
    return new m_2(new e_2(application));
  }
}
