// Stand-in for the obfuscated name of androidx.work's SettableFuture (l = setException), handing on to
// the real SettableFuture held by a_2.
package i2;

public final class c_2<V> extends a_2<V> {
  public boolean l(Throwable throwable) {
    return future.setException(throwable);
  }
}
