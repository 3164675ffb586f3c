/*
 * Connects to the Google Play services measurement service through BaseGmsClient, which binds
 * using the action and descriptor given here and then turns the returned binder into an
 * IMeasurementService.
 */
package measurement.service;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.internal.BaseGmsClient;

public final class MeasurementServiceClient extends BaseGmsClient {

    public MeasurementServiceClient(Context context, Looper looper, BaseGmsClient.BaseConnectionCallbacks connectionCallbacks, BaseGmsClient.BaseOnConnectionFailedListener onConnectionFailedListener) {
        super(context, looper, 93, connectionCallbacks, onConnectionFailedListener, null);
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        IMeasurementService service;
        if (binder == null) {
            // A null binder yields a null service rather than an exception.
            service = null;
        } else {
            // A binder in the same process returns its local object, which is used directly;
            // otherwise calls go through a MeasurementServiceProxy wrapping the binder.
            IInterface local = binder.queryLocalInterface("com.google.android.gms.measurement.internal.IMeasurementService");
            if (local instanceof IMeasurementService) {
                service = (IMeasurementService) local;
            } else {
                service = new MeasurementServiceProxy(binder);
            }

        }

        return service;
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.measurement.internal.IMeasurementService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.measurement.START";
    }
    @Override
    public final int getMinApkVersion() {
        // Requires at least the Play services version this client library was built against.
        return GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE;
    }

}
