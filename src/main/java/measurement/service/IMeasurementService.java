package measurement.service;

import android.os.IInterface;

/** The measurement service's binder interface; MeasurementServiceClient hands it out. */
public interface IMeasurementService extends IInterface {
}
