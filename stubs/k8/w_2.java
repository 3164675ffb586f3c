// Stand-in for an unidentified library interface (obfuscated k8.w_2): zza_4 makes a value.
package k8;

public interface w_2 {
  Object zza_4();
}
