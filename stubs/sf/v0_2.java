// Stand-in for the obfuscated name of kotlinx.coroutines' Incomplete job state.
package sf;

public interface v0_2 {
  boolean isActive();
}
