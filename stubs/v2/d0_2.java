// Stand-in for the obfuscated name of Lottie's ValueParser (l = parse).
package v2;

public interface d0_2 {
  Object l(w2.c_2 reader, float scale) throws w2.b_2;
}
