// Stand-in for a Google Mobile Ads SDK internal (obfuscated h6.wj): a queue entry (a = a hash, b = its
// text, c = a weight), ordered by weight, then hash, so a PriorityQueue's head is the smallest; equal when
// all three match (the queue's contains check). It is never hashed.
package h6;

public final class wj implements Comparable<wj> {
  public final long a;
  public final String b;
  public final int c;

  public wj(long a, String b, int c) {
    this.a = a;
    this.b = b;
    this.c = c;
  }

  @Override
  public int compareTo(wj other) {
    int byWeight = Integer.compare(c, other.c);
    return byWeight != 0 ? byWeight : Long.compare(a, other.a);
  }

  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof wj)) return false;
    wj other = (wj) obj;
    return a == other.a && c == other.c && java.util.Objects.equals(b, other.b);
  }
}
