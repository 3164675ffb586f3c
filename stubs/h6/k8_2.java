// Stand-in for the obfuscated name of kotlin.jvm.internal.Intrinsics, kept for the two helpers that the
// leftover CoroutineServiceLoader calls and that the real Intrinsics does not offer to callers: there
// sanitizeStackTrace(Throwable, String) is package-private and createParameterIsNullExceptionMessage is
// private (and also names the calling method). The other members' callers use the real Intrinsics.
package h6;

public final class k8_2 {
  private k8_2() {}

  /** The message of a missing-parameter exception. */
  public static String m(String paramName) {
    return "Parameter specified as non-null is null: method " + paramName;
  }

  /** sanitizeStackTrace: drops the frames of the given class from the top of the trace. */
  public static <T extends Throwable> T sanitizeStackTrace(T throwable, String classNameToDrop) {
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
