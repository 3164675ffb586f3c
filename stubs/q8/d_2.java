// Stand-in for the UMP consent SDK's ConsentRequestParameters (obfuscated q8.d_2) and its Builder
// (d_2.a_2; field a = tagForUnderAgeOfConsent). d_2(builder) is the inlined build(); there is no consent
// server to send the parameters to, so it keeps nothing.
package q8;

public final class d_2 {
  public d_2(a_2 builder) {}

  public static final class a_2 {
    public boolean a;
  }
}
