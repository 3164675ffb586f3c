// Stand-in for the UMP consent SDK's form loader (given the name n6.k_2): a = the provider of the form
// component store, b = the form parameters set by the last consent-info update (null after a reset).
package n6;

import java.util.concurrent.atomic.AtomicReference;

public final class k_2 {
  public final g0_2 a;
  public final AtomicReference<f_2> b = new AtomicReference<>();

  k_2(g0_2 a) {
    this.a = a;
  }
}
