// Stand-in for a Google Mobile Ads SDK internal (obfuscated h6.xq1): its ListenableFuture, the real
// Guava interface.
package h6;

import com.google.common.util.concurrent.ListenableFuture;

public interface xq1<V> extends ListenableFuture<V> {}
