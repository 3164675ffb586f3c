// Stand-in for androidx.fragment's strictmode.Violation (fragment 1.4+; the served fragment 1.3.6 has
// no strict mode): a RuntimeException about a fragment.
package androidx.fragment.app.strictmode;

import androidx.fragment.app.Fragment;

public abstract class Violation extends RuntimeException {
  private final Fragment fragment;

  protected Violation(Fragment fragment, String message) {
    super(message);
    this.fragment = fragment;
  }

  public Fragment getFragment() {
    return fragment;
  }
}
