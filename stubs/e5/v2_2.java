// Stand-in for an R8-merged Runnable of the UMP consent SDK (obfuscated e5.v2_2); kind 16 is the
// consent form's load timeout, the only kind the app posts.
package e5;

public final class v2_2 implements Runnable {
  private final Object target;
  private final int kind;

  public v2_2(Object target, int kind) {
    this.target = target;
    this.kind = kind;
  }

  @Override
  public void run() {
    if (kind == 16) ((n6.j_2) target).timedOut();
  }
}
