// Stand-in for the obfuscated name of androidx.lifecycle.DefaultLifecycleObserver, whose members lost
// their LifecycleOwner parameter: a = onCreate, d = onStart, e = onStop. It hands on to the real
// lifecycle library as a LifecycleEventObserver.
package androidx.lifecycle;

public interface c_2 extends LifecycleEventObserver {
  void a();

  void d();

  void e();

  void onResume();

  void onPause();

  void onDestroy();

  @Override
  default void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    switch (event) {
      case ON_CREATE:
        a();
        break;
      case ON_START:
        d();
        break;
      case ON_RESUME:
        onResume();
        break;
      case ON_PAUSE:
        onPause();
        break;
      case ON_STOP:
        e();
        break;
      case ON_DESTROY:
        onDestroy();
        break;
      default:
        break;
    }
  }
}
