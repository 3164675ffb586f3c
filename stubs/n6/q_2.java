// Stand-in for the UMP consent SDK's web view factory (obfuscated n6.q_2); a = make the form's web view.
package n6;

public final class q_2 {
  private final j_2 form;

  q_2(j_2 form) {
    this.form = form;
  }

  public n_2 a() {
    return new n_2(form.a, form);
  }
}
