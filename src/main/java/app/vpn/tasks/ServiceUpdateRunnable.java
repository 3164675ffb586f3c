/*
 * Runs one of four deferred actions chosen by caseId, casting first and second to the types that
 * case expects. Case 0 logs and rethrows a fragment strict mode violation, case 1 opens the
 * Firebase Performance shared preferences once, and case 2 passes a pending perf event's builder
 * and app state to TransportManager.syncLog. Any other value hands an AdsManager and a callback to
 * AdsManager.notifyCallback. A wrong pairing of objects and caseId fails with ClassCastException
 * inside run.
 */
package app.vpn.tasks;

import android.content.Context;
import android.util.Log;

import androidx.fragment.app.strictmode.Violation;

import com.gartevia.New.helpers.AdsManager;

import kotlin.jvm.internal.Intrinsics;

import com.google.firebase.perf.config.DeviceCacheManager;

import com.google.firebase.perf.transport.PendingPerfEvent;
import com.google.firebase.perf.transport.TransportManager;

import app.base.AdCallback;
import app.strings.StringDecoder;

// Shared runnable for several callbacks; caseId selects which one runs.
public final class ServiceUpdateRunnable implements Runnable {
    public final int caseId;
    public final Object first;
    public final Object second;

    /**
     * caseId comes last here, although it is declared first.
     */
    public ServiceUpdateRunnable(Object first, Object second, int caseId) {
        this.caseId = caseId;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (this.caseId) {
            case 0:
                String fragmentName = (String) this.first;
                Violation violation = (Violation) this.second;
                // Throws NullPointerException if no violation was supplied; fragmentName may be
                // null and is simply joined into the message.
                Intrinsics.checkNotNullParameter(violation, "$violation");
                Log.e("FragmentStrictMode", Intrinsics.stringPlus("Policy violation with PENALTY_DEATH in ", fragmentName), violation);
                // Violation is a RuntimeException, so throwing it ends run with an uncaught
                // exception on whatever thread runs this.
                throw violation;
            case 1:
                DeviceCacheManager cacheManager = (DeviceCacheManager) this.first;
                Context context = (Context) this.second;
                // The preferences are opened only while sharedPref is still null, so later runs
                // keep the first instance. A null context leaves it null for a later attempt.
                if (cacheManager.sharedPref == null && context != null) {
                    cacheManager.sharedPref = context.getSharedPreferences("FirebasePerfSharedPrefs", Context.MODE_PRIVATE);
                }
                return;
            case 2:
                TransportManager manager = (TransportManager) this.first;
                PendingPerfEvent pending = (PendingPerfEvent) this.second;
                // The pending event is unpacked into its metric builder and app state, which are
                // passed on unchanged.
                manager.syncLog(pending.perfMetricBuilder, pending.appState);
                return;
            // Covers every caseId other than 0, 1 and 2, negatives included.
            default:
                AdsManager adsManager = (AdsManager) this.first;
                AdCallback callback = (AdCallback) this.second;
                // Both checks throw NullPointerException before notifyCallback is reached if
                // either object is null.
                Intrinsics.checkNotNullParameter(adsManager, StringDecoder.decode(-5967819243343907987L));
                Intrinsics.checkNotNullParameter(callback, StringDecoder.decode(-5967818723652865171L));
                AdsManager.notifyCallback(adsManager, callback);
                return;
        }
    }
}
