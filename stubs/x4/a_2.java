// Stand-in for the Google Mobile Ads SDK's AdError (obfuscated x4.a_2). The app only receives it and reads
// nothing from it, so it holds nothing.
package x4;

public class a_2 {}
