// Stand-in for the obfuscated package of Play services' BaseGmsClient, handing on to the real
// com.google.android.gms.common.internal.BaseGmsClient (its constructor without the client class name).
package y5;

import android.content.Context;
import android.os.IInterface;
import android.os.Looper;

public abstract class BaseGmsClient<T extends IInterface>
    extends com.google.android.gms.common.internal.BaseGmsClient<T> {
  protected BaseGmsClient(Context context, Looper looper, int gCoreServiceId,
      BaseConnectionCallbacks connectionCallbacks,
      BaseOnConnectionFailedListener connectionFailedListener) {
    super(context, looper, gCoreServiceId, connectionCallbacks, connectionFailedListener, null);
  }
}
