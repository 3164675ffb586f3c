// Stand-in for the obfuscated name of kotlin.jvm.internal.Intrinsics: each member hands on to the
// real Intrinsics check or helper that the call sites expect.
package h6;

import kotlin.jvm.internal.Intrinsics;

public final class k8_2 {
  private k8_2() {}

  /** checkNotNullParameter */
  public static void i(Object value, String paramName) {
    Intrinsics.checkNotNullParameter(value, paramName);
  }

  /** checkNotNullExpressionValue */
  public static void h(Object value, String expression) {
    Intrinsics.checkNotNullExpressionValue(value, expression);
  }

  /** areEqual */
  public static boolean b(Object first, Object second) {
    return Intrinsics.areEqual(first, second);
  }

  /** stringPlus */
  public static String p(String self, Object other) {
    return Intrinsics.stringPlus(self, other);
  }

  /** The message of a missing-parameter exception. */
  public static String m(String paramName) {
    return "Parameter specified as non-null is null: method " + paramName;
  }

  /** sanitizeStackTrace: drops the frames of the given class from the top of the trace. */
  public static <T extends Throwable> T o(T throwable, String classNameToDrop) {
    StackTraceElement[] stackTrace = throwable.getStackTrace();
    int size = stackTrace.length;
    int lastIntrinsic = -1;
    for (int i = 0; i < size; i++) {
      if (classNameToDrop.equals(stackTrace[i].getClassName())) {
        lastIntrinsic = i;
      }
    }
    StackTraceElement[] kept = new StackTraceElement[size - lastIntrinsic - 1];
    System.arraycopy(stackTrace, lastIntrinsic + 1, kept, 0, kept.length);
    throwable.setStackTrace(kept);
    return throwable;
  }
}
