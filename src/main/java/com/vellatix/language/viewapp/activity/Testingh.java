/*
 * Screen that shows a single native ad in the nativeAdview view of activity_test. onCreate sets
 * the layout, calls init, which does nothing, and requests one ad. The listener stores the ad and
 * fills the view with its headline, body, media, call to action and icon, and onDestroy destroys
 * the stored ad. The back key keeps its default behaviour.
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

public class Testingh extends AppCompatActivity
        {
    /**
     * The loaded ad, destroyed with the screen.
     */
    private NativeAd nativeAd;


    /**
     * Registers each asset view inside nativeAdview with the ad view, then fills it from the ad.
     * The headline view and the media content are required. A missing body or call to action is
     * made invisible, keeping its space in the layout, while a missing icon is set to GONE, so the
     * layout closes up around it.
     */
    private void populateNativeAd(NativeAd nativeAd) {
        NativeAdView adView = findViewById(R.id.nativeAdview);

        // Set the MediaView.
        adView.setMediaView(adView.findViewById(R.id.ad_media));

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.tvAdTitle));
        adView.setBodyView(adView.findViewById(R.id.tvAdBody));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ivAdIcon));


        ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(nativeAd.getHeadline());

        // An ad that lacks media content throws here, and the view then stays hidden.
        Objects.requireNonNull(adView.getMediaView()).setMediaContent(Objects.requireNonNull(nativeAd.getMediaContent()));

        // Optional assets are hidden when the ad does not provide them.
        if (nativeAd.getBody() == null) {
            Objects.requireNonNull(adView.getBodyView()).setVisibility(View.INVISIBLE);
        } else {
            Objects.requireNonNull(adView.getBodyView()).setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.getBody());
        }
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

        // Hands the ad to the view once every asset view is assigned and filled, then makes the
        // view visible.
        adView.setNativeAd(nativeAd);
        adView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // Keeps the default behaviour, so back finishes the screen.
        super.onBackPressed();
    }

    private void init() {
    }
    /**
     * Builds one loader for the ad unit id, attaches the listener and AdChoices placement, and
     * requests adCount ads, each of which reaches the listener on its own.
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
        // Returns at once; ads arrive later through the listener.
        adLoader.loadAds(adRequest, adCount);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the listener runs, since populateNativeAd looks up views
        // inside it.
        setContentView(R.layout.activity_test);


        init();



       // Requests one ad with the AdChoices placement 0. The listener fills the view once it arrives.
       loadNativeAd(
               this,
                1,
                getString(R.string.native_advance),
                0,
                new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(NativeAd unifiedNativeAd) {
                        // Kept in the field so onDestroy can release it.
                        nativeAd = unifiedNativeAd;
                        populateNativeAd(unifiedNativeAd);

                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Skipped when no ad loaded, since the field is then null.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
