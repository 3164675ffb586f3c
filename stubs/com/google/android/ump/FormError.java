// Stand-in for the UMP consent SDK's FormError: a message.
package com.google.android.ump;

public final class FormError {
  private final String message;

  public FormError(String message) {
    this.message = message;
  }

  public String getMessage() {
    return message;
  }
}
