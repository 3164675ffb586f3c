// Stand-in for an unidentified library class (obfuscated h8.b_2) that CommonUtils.zza_4 makes.
package h8;

public final class b_2 {}
