// Stand-in for the UMP consent SDK's consent-info update service (given the name n6.u0_2):
// c = the executor the update runs on, d = the form loader the update hands the form parameters to.
package n6;

import java.util.concurrent.Executor;

public final class u0_2 {
  public final Executor c;
  public final k_2 d;

  u0_2(Executor c, k_2 d) {
    this.c = c;
    this.d = d;
  }
}
