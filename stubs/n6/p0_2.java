// Stand-in for the UMP consent SDK's ConsentInformation implementation (obfuscated n6.p0_2): a = the
// stored consent (SharedPreferences), b = the update service, c = the form loader. A form is available
// once an update has set the form parameters.
package n6;

import com.google.android.ump.ConsentInformation;

public final class p0_2 implements ConsentInformation {
  public final w_2 a;
  public final u0_2 b;
  public final k_2 c;

  p0_2(w_2 a, u0_2 b, k_2 c) {
    this.a = a;
    this.b = b;
    this.c = c;
  }

  @Override
  public boolean isConsentFormAvailable() {
    return c.b.get() != null;
  }
}
