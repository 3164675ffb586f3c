// Stand-in for the UMP consent SDK's ConsentRequestParameters and its Builder; the builder's field
// stands for setTagForUnderAgeOfConsent, and ConsentRequestParameters(builder) is the inlined build().
// There is no consent server to send the parameters to, so it keeps nothing.
package com.google.android.ump;

public final class ConsentRequestParameters {
  public ConsentRequestParameters(Builder builder) {}

  public static final class Builder {
    public boolean tagForUnderAgeOfConsent;
  }
}
