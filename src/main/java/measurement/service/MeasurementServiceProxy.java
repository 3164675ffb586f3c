/*
 * Keeps the binder it is given and hands that same binder back from asBinder, adding no calls.
 */
package measurement.service;

import android.os.IBinder;

/** Wraps a remote measurement-service binder. */
public final class MeasurementServiceProxy implements IMeasurementService {
    private final IBinder remote;

    public MeasurementServiceProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}
