// Stand-in for a Google Mobile Ads SDK internal (obfuscated h6.di1): an event reporter;
// b = report an event with a detail, c = report an event with a duration and an error.
package h6;

public interface di1 {
  void b(int event, String detail);

  void c(int event, long durationMillis, Throwable error);
}
