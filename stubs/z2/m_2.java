// Stand-in for the obfuscated name of kotlinx.coroutines.internal.Symbol: a marker object, made with a
// name that nothing reads, so the name is not kept.
package z2;

public final class m_2 {
  public m_2(String a) {}
}
