// Stand-in for the Google Mobile Ads SDK's internal AdLoader builder side (given the name h6.kn), where
// W3 adds the native-ad listener wrapper. The stand-in SDK never loads a native ad, so W3 keeps nothing.
package h6;

import android.os.RemoteException;

public final class kn {
  public void W3(b00 listener) throws RemoteException {}
}
