// Stand-in for an unidentified library base class (obfuscated ae.d_2) that ee.a_2 extends.
package ae;

public abstract class d_2<T> {}
