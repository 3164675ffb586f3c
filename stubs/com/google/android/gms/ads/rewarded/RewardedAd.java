// Stand-in for the Google Mobile Ads SDK's RewardedAd. The stand-in SDK has no ad server, so load ends
// in "no fill" through the callback on the main thread and no ad is ever made.
package com.google.android.gms.ads.rewarded;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class RewardedAd {
  public static void load(Context context, String adUnitId, AdRequest request,
      RewardedAdLoadCallback callback) {
    new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(LoadAdError.noFill()));
  }
}
