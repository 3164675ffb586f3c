// Stand-in for the obfuscated name of kotlinx.coroutines' Empty job state (made active or not). Nothing
// asks whether it is active, so it keeps nothing.
package sf;

public final class n0_2 implements v0_2 {
  public n0_2(boolean active) {}
}
