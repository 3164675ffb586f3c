// Stand-in for the obfuscated name of com.google.firebase.FirebaseApp: c() is getInstance().
package f9;

import com.google.firebase.FirebaseApp;

public final class d_2 {
  private d_2() {}

  public static FirebaseApp c() {
    return FirebaseApp.getInstance();
  }
}
