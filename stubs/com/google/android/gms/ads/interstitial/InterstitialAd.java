// Stand-in for Google Mobile Ads (an ad service that is not served here): only the members this app calls.
// A load answers on the main thread: an ad, or a LoadAdError for an empty ad unit id. show()
// shows nothing and reports the dismissal, so the flow that waits for it goes on. An ad shows once:
// showing it again reports a failure to show.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;

public class InterstitialAd {
    private FullScreenContentCallback callback;
    private boolean shown;

    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                loadCallback.onAdFailedToLoad(new LoadAdError("No ad unit id"));
            } else {
                loadCallback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (callback != null && shown) {
                callback.onAdFailedToShowFullScreenContent(new AdError("The ad has already been shown"));
            } else if (callback != null) {
                callback.onAdDismissedFullScreenContent();
            }
            shown = true;
        });
    }
}
