// Stand-in for the UMP consent SDK's ConsentForm (obfuscated q8.b_2) and its
// OnConsentFormDismissedListener (b_2.a_2, a = onConsentFormDismissed; a null error means dismissed).
package q8;

public interface b_2 {
  interface a_2 {
    void a(f_2 formError);
  }
}
