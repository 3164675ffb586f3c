// Stand-in for the obfuscated name of kotlinx.coroutines' IncompleteStateBox (a = the boxed state).
package sf;

public final class w0_2 {
  public final v0_2 a;

  public w0_2(v0_2 a) {
    this.a = a;
  }
}
