// Stand-in for the obfuscated name of kotlinx.coroutines.internal.Symbol: a named marker object.
package z2;

public final class m_2 {
  public final String a;

  public m_2(String a) {
    this.a = a;
  }

  @Override
  public String toString() {
    return "<" + a + ">";
  }
}
