package app.allowedapps;

import kotlin.jvm.internal.Intrinsics;

import app.strings.StringDecoder;

/**
 * Runs the step after the one it captured. Posting the same instance again always runs that same
 * next step.
 */
public final class DelayedStepRunnable implements Runnable {
    public final ConnectFragment owner;
    public final int step;

    public DelayedStepRunnable(ConnectFragment connectFragment, int i) {
        this.owner = connectFragment;
        this.step = i;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ConnectFragment this$0 = this.owner;
        int i = this.step;
        int i2 = ConnectFragment.zeroFlag;
        Intrinsics.checkNotNullParameter(this$0, StringDecoder.decode(-5967781383207193747L));
        // For example, step 2 runs runStep(3).
        this$0.runStep(i + 1);
    }
}
