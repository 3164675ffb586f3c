// Stand-in for a Google Mobile Ads SDK internal (obfuscated h6.jl1): a predicate; d = test.
package h6;

public interface jl1 {
  boolean d(Object value);
}
