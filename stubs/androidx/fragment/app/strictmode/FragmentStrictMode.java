// Stand-in for androidx.fragment's strictmode.FragmentStrictMode (fragment 1.4+; the served fragment
// 1.3.6 has no strict mode): its Policy, whose listener is the violation listener, and
// OnViolationListener.
package androidx.fragment.app.strictmode;

public final class FragmentStrictMode {
    private FragmentStrictMode() {
    }

    public interface OnViolationListener {
        void onViolation(Violation violation);
    }

    public static final class Policy {
        public OnViolationListener listener;
    }
}
