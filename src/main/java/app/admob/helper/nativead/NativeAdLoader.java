package app.admob.helper.nativead;

import android.content.Context;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

/**
 * Requests adCount native ads of one ad unit; the listener runs for each ad that loads.
 */
public final class NativeAdLoader {
    private NativeAdLoader() {
    }

    public static void loadNativeAd(Context context, int adCount, String adUnitId, int adChoicesPlacement, NativeAd.OnNativeAdLoadedListener listener) {
        AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);
        builder.forNativeAd(listener);
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setAdChoicesPlacement(adChoicesPlacement).build();
        builder.withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.build();
        adLoader.loadAds(new AdRequest.Builder().build(), adCount);
    }
}
