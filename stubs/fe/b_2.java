// Stand-in for an unidentified library consumer interface (obfuscated fe.b_2): a type only, as nothing
// calls its accept method.
package fe;

public interface b_2<T> {}
