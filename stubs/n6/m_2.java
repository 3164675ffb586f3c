// Stand-in for the UMP consent SDK's form component store (given the name n6.m_2): v = the form
// component builder, w = the form parameters.
package n6;

public final class m_2 {
  public final Object v;
  public f_2 w;

  m_2(Object v) {
    this.v = v;
  }
}
