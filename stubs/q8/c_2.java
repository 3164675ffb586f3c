// Stand-in for the UMP consent SDK's ConsentInformation (given the name q8.c_2) and its
// OnConsentInfoUpdateSuccessListener (c_2.b_2, a = onConsentInfoUpdateSuccess).
package q8;

public interface c_2 {
  boolean isConsentFormAvailable();

  interface b_2 {
    void a();
  }
}
