// Stand-in for the Google Mobile Ads SDK's AdError. The app only receives it and reads nothing from
// it, so it holds nothing.
package com.google.android.gms.ads;

public class AdError {}
