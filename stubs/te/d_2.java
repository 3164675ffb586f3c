// Stand-in for an unidentified library holder (obfuscated te.d_2): a consumer (fe.b_2) whose value is read
// from v. Nothing hands it a value, so it has no accept method.
package te;

public final class d_2 implements fe.b_2<ce.b_2> {
  public ce.b_2 v;
}
