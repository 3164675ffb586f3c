// Stand-in for the UMP consent SDK's form parameters (given the name n6.f_2): a = the page's base URL,
// b = the page.
package n6;

public final class f_2 {
  public final String a;
  public final String b;

  public f_2(String a, String b) {
    this.a = a;
    this.b = b;
  }
}
