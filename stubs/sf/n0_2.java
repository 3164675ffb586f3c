// Stand-in for the obfuscated name of kotlinx.coroutines' Empty job state (active or not).
package sf;

public final class n0_2 implements v0_2 {
  private final boolean active;

  public n0_2(boolean active) {
    this.active = active;
  }

  @Override
  public boolean isActive() {
    return active;
  }
}
