// Stand-in for the obfuscated name of kotlinx.coroutines' IncompleteStateBox, which is package-private
// there, so Java outside kotlinx.coroutines cannot name it. The app only unboxes one, so it has just the
// field, named as the real one: state.
package sf;

import kotlinx.coroutines.Incomplete;

public final class w0_2 {
  public Incomplete state;
}
