// Stand-in for the UMP consent SDK's form component (obfuscated n6.d_2): b provides a new form for the
// builder's application and the given form parameters.
package n6;

public final class d_2 {
  public final y_2 b;

  public d_2(e_2 builder, f_2 parameters) {
    this.b = () -> new j_2(builder.a, parameters);
  }
}
