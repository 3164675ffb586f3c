// Stand-in for the UMP consent SDK's FormError (given the name q8.f_2): an error code and a message.
package q8;

public final class f_2 {
  private final int errorCode;
  private final String message;

  public f_2(int errorCode, String message) {
    this.errorCode = errorCode;
    this.message = message;
  }

  public int getErrorCode() {
    return errorCode;
  }

  public String getMessage() {
    return message;
  }
}
