// Stand-in for the UMP consent SDK's FormError (given the name q8.f_2): a message.
package q8;

public final class f_2 {
  private final String message;

  public f_2(String message) {
    this.message = message;
  }

  public String getMessage() {
    return message;
  }
}
