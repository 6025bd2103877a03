/*
 * Screen that shows a single native ad in the nativeAdviewBottom view of activity_native_test.
 * onCreate requests one ad; the listener stores it and fills the view, and onDestroy destroys the
 * stored ad. Only the headline, media, call to action and icon are bound here, with no body text.
 */
package com.vellatix.language.viewapp.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.vellatix.language.R;

import java.util.Objects;

public class TestNative extends AppCompatActivity

{
    /**
     * The loaded ad, destroyed with the screen.
     */
    private NativeAd nativeAd;

    /**
     * Registers the headline, media, call to action and icon views with the ad view, then fills
     * them from the ad. A missing call to action stays invisible but keeps its space, while a
     * missing icon is removed from the layout.
     */
    private void populateNativeAd(NativeAd nativeAd) {
        NativeAdView adView = findViewById(R.id.nativeAdviewBottom);

        // Set the MediaView.
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.tvAdTitle));
        adView.setCallToActionView(adView.findViewById(R.id.btnAdCallToAction));
        adView.setIconView(adView.findViewById(R.id.ivAdIcon));

        ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(nativeAd.getHeadline());

        // Media content is required; an ad without it throws here before the view becomes visible.
        Objects.requireNonNull(adView.getMediaView()).setMediaContent(Objects.requireNonNull(nativeAd.getMediaContent()));

        // Optional assets are hidden when the ad does not provide them.
        if (nativeAd.getCallToAction() == null) {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getCallToActionView()).setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        }
        if (nativeAd.getIcon() == null) {
            Objects.requireNonNull(adView.getIconView()).setVisibility(View.GONE);
        } else {
            ((ImageView) Objects.requireNonNull(adView.getIconView())).setImageDrawable(
                    nativeAd.getIcon().getDrawable());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        // Hands the ad to the view only after all asset views are assigned, then reveals the view.
        adView.setNativeAd(nativeAd);
        adView.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a loader for the ad unit id, attaches the listener and the AdChoices placement, and
     * requests adCount ads. Each ad that loads reaches the listener separately.
     */
    public void loadNativeAd(Context context, int adCount, String adPublicId, int adChoicesPlacement, NativeAd.OnNativeAdLoadedListener listener) {

        AdLoader.Builder builder =
                new AdLoader.Builder(context, adPublicId);

        builder.forNativeAd(listener);

        NativeAdOptions adOptions = new NativeAdOptions.Builder().setAdChoicesPlacement(adChoicesPlacement).build();

        // Add the ads options to the builder.
        builder.withNativeAdOptions(adOptions);

        // Create ad loader.
        AdLoader adLoader = builder.build();

        // Request ads.
        AdRequest adRequest = new AdRequest.Builder().build();
        // Returns at once; the ads arrive later through the listener.
        adLoader.loadAds(adRequest , adCount);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_native_test);


        // Requests one ad with the AdChoices placement 0, unlike the 1 used on the switch screen.
        loadNativeAd(
                this,
                1,
                getString(R.string.native_advance),
                0,
                new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                        // Stored so onDestroy can release it. A second ad would replace this
                        // reference.
                        nativeAd = unifiedNativeAd;
                        populateNativeAd(unifiedNativeAd);

                    }
                });

    }

    @Override
    protected void onDestroy() {
        // The field is null when no ad ever loaded, and then nothing needs releasing.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
