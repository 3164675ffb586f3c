/*
 * Runnable that moves a ConnectFragment to the step after the one it was built with, so step 2
 * calls runStep(3). A null fragment throws before the call.
 */
package app.allowedapps;

import kotlin.jvm.internal.Intrinsics;

import app.strings.StringDecoder;

public final class DelayedStepRunnable implements Runnable {
    public final ConnectFragment fragment;
    public final int step;

    public DelayedStepRunnable(ConnectFragment fragment, int step) {
        this.fragment = fragment;
        this.step = step;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Intrinsics.checkNotNullParameter(fragment, StringDecoder.decode(-5967781383207193747L));
        fragment.runStep(this.step + 1);
    }
}
