// Stand-in for androidx.fragment's strictmode.Violation (fragment 1.4+; the served fragment 1.3.6 has
// no strict mode): a RuntimeException. The app only casts to it, so it has no members.
package androidx.fragment.app.strictmode;

public abstract class Violation extends RuntimeException {}
