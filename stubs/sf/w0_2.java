// Stand-in for the obfuscated name of kotlinx.coroutines' IncompleteStateBox (a = the boxed state). The
// app only unboxes one, so it has just the field.
package sf;

public final class w0_2 {
  public v0_2 a;
}
