// Stand-in for an unidentified library interface (obfuscated f8.v_2) with a(int).
package f8;

public interface v_2 {
  int a(int value);
}
