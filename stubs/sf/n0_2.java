// Stand-in for the obfuscated name of kotlinx.coroutines' Empty job state (made active or not). The real
// Empty is package-private, so Java outside kotlinx.coroutines cannot name it; this one implements the
// real (public) Incomplete as Empty does: active as made, and no node list.
package sf;

import kotlinx.coroutines.Incomplete;
import kotlinx.coroutines.NodeList;

public final class n0_2 implements Incomplete {
  private final boolean isActive;

  public n0_2(boolean active) {
    this.isActive = active;
  }

  @Override
  public boolean isActive() {
    return isActive;
  }

  @Override
  public NodeList getList() {
    return null;
  }
}
