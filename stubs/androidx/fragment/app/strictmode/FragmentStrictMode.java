// Stand-in for the obfuscated name of androidx.fragment.app.strictmode.FragmentStrictMode:
// c_3 is its Policy, whose field b is the violation listener (a = onViolation).
package androidx.fragment.app.strictmode;

public final class FragmentStrictMode {
    private FragmentStrictMode() {
    }

    public interface Listener {
        void a();
    }

    public static final class c_3 {
        public Listener b;
    }
}
