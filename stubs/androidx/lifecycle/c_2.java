// Stand-in for the obfuscated name of androidx.lifecycle.DefaultLifecycleObserver, whose members lost
// their LifecycleOwner parameter. The real interface (lifecycle-common-java8 in 2.3.x, not on the
// class path) has onCreate(LifecycleOwner) and so on, so this keeps its own name. It hands on to the
// real lifecycle library as a LifecycleEventObserver.
package androidx.lifecycle;

public interface c_2 extends LifecycleEventObserver {
  void onCreate();

  void onStart();

  void onStop();

  void onResume();

  void onPause();

  void onDestroy();

  @Override
  default void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
    switch (event) {
      case ON_CREATE:
        onCreate();
        break;
      case ON_START:
        onStart();
        break;
      case ON_RESUME:
        onResume();
        break;
      case ON_PAUSE:
        onPause();
        break;
      case ON_STOP:
        onStop();
        break;
      case ON_DESTROY:
        onDestroy();
        break;
      default:
        break;
    }
  }
}
