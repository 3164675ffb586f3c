// Stand-in for an unidentified library holder (obfuscated te.d_2): a consumer that keeps the value it
// is given in v.
package te;

public final class d_2 implements fe.b_2<ce.b_2> {
  public ce.b_2 v;

  @Override
  public void a(ce.b_2 value) {
    v = value;
  }
}
