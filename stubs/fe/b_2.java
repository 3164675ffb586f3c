// Stand-in for an unidentified library consumer interface (obfuscated fe.b_2); a = accept.
package fe;

public interface b_2<T> {
  void a(T value);
}
