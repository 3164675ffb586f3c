// Stand-in for an unidentified library value class (obfuscated ce.b_2) that ee.a_2 hands out.
package ce;

public class b_2 {}
