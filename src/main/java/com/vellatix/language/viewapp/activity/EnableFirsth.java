/*
 * Screen that asks the user to turn on the keyboard in the system input settings and shows ads
 * along the way. onCreate starts interstitial loads and a native ad request, and the select button
 * opens the input method settings, after an interstitial when one is ready. onResume checks
 * whether this app's package appears among the enabled input methods; if it does, it moves on to
 * SwitchSecondh and closes this screen. Back opens a dialog offering to stay, leave, or open the
 * store page.
 */
package com.vellatix.language.viewapp.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.ProgressAdDialog;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.vellatix.language.R;

import java.util.Objects;

public class EnableFirsth extends AppCompatActivity {
    /**
     * Passed to the dialog builder so the exit dialog uses the traditional platform theme.
     */
    private static final int dialogThemeResId = AlertDialog.THEME_TRADITIONAL;
    private String logTag= "Enable Acticity";
    /**
     * Null until a load succeeds, after a failed load, and after a shown ad is dismissed. The
     * select button checks it to choose the ad path.
     */
    private InterstitialAd interstitialAd;

    TextView statusTextView;
    ProgressBar progressBar;
    Button selectButton;

    void showExitDialog() {
        AlertDialog.Builder exitDialog = new AlertDialog.Builder(this, dialogThemeResId);
        exitDialog.setTitle("Are you Sure you want to Exit without switch keyboard?");
        exitDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                // Finishes only this activity.
                EnableFirsth.this.finish();
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            // An empty handler: the dialog just closes and the user stays on this screen.
            public void onClick(DialogInterface dialog, int id) {
            }
        }).setNeutralButton("Rate Us", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=com.vellatix.language");
                // Opens the store page through ACTION_VIEW. If no app can handle it, the catch
                // shows a toast instead of crashing.
                Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    EnableFirsth.this.startActivity(goToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(EnableFirsth.this, " unable to find market app", Toast.LENGTH_LONG).show();
                }
            }
        });
        exitDialog.create();
        exitDialog.show();
    }

    /**
     * Replaces the default back behavior, which would finish the activity, so leaving always goes
     * through the exit dialog.
     */
    public void onBackPressed() {
        showExitDialog();
    }

    /**
     * Builds an AdLoader that hands each loaded ad to nativeAdListener. adCount sets how many ads
     * one request asks for, and adChoicesPlacement is passed to NativeAdOptions unchanged.
     */
    public void loadNativeAd(Context context, int adCount, String adUnitId, int adChoicesPlacement, NativeAd.OnNativeAdLoadedListener nativeAdListener) {
        AdLoader.Builder builder = new AdLoader.Builder(context, adUnitId);
        builder.forNativeAd(nativeAdListener);
        NativeAdOptions.Builder adOptions = new NativeAdOptions.Builder();
        adOptions.setAdChoicesPlacement(adChoicesPlacement);
        builder.withNativeAdOptions(adOptions.build());
        builder.build().loadAds(new AdRequest.Builder().build(), adCount);
    }

    /**
     * Headline and media are required, and requireNonNull throws if either is missing. A missing
     * body or button becomes INVISIBLE and keeps its space. A missing icon becomes GONE and frees
     * it.
     */
    private void populateNativeAdView(NativeAd nativeAd) {
        // Each asset view is registered on the NativeAdView before setNativeAd runs at the end, so
        // the SDK tracks impressions and clicks on the right views.
        NativeAdView adView = findViewById(R.id.nativeAdview);
        adView.setMediaView(adView.findViewById(R.id.ad_media));
        adView.setHeadlineView(adView.findViewById(R.id.tvAdTitle));
        adView.setBodyView(adView.findViewById(R.id.tvAdBody));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ivAdIcon));
        ((TextView) Objects.requireNonNull(adView.getHeadlineView())).setText(nativeAd.getHeadline());
        Objects.requireNonNull(adView.getMediaView()).setMediaContent(Objects.requireNonNull(nativeAd.getMediaContent()));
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
            ((ImageView) Objects.requireNonNull(adView.getIconView())).setImageDrawable(nativeAd.getIcon().getDrawable());
            // The icon is filled in before the view is made visible, so it never shows empty.
            adView.getIconView().setVisibility(View.VISIBLE);
        }
        // Called last, once every asset view holds its content.
        adView.setNativeAd(nativeAd);
        adView.setVisibility(View.VISIBLE);
        // Once the ad is shown, the loading spinner and status text are hidden.
        findViewById(R.id.progresBarr).setVisibility(View.GONE);
        findViewById(R.id.textVieww).setVisibility(View.GONE);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.first_activity);

        this.statusTextView = findViewById(R.id.textVieww);
        this.progressBar = findViewById(R.id.progresBarr);

        // Each call starts a separate load, and each load's callback writes interstitialAd when it
        // arrives.
        loadInterstitialAd();
        loadInterstitialAd();

        this.selectButton = findViewById(R.id.btnselect);
        this.selectButton.startAnimation(AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim));
        this.selectButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // With an ad loaded, settings open from the callback below, once the ad is closed
                // or fails to show, rather than at once. Without one, they open immediately.
                if (EnableFirsth.this.interstitialAd != null) {
                    ProgressAdDialog.showDelayed(EnableFirsth.this.interstitialAd, 1000, EnableFirsth.this);
                    // The callback is attached only to the ad held now. An ad loaded later gets
                    // its own callback on the next tap.
                    EnableFirsth.this.interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {

                        @Override
                        public void onAdDismissedFullScreenContent() {
                            Log.d(EnableFirsth.this.logTag, "Ad is dismiss");
                            Toast.makeText(EnableFirsth.this, R.string.selections, Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
                            // The settings screen is started with NEW_TASK, so it opens in its own
                            // task.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            EnableFirsth.this.startActivity(intent);
                            // A shown ad can't show again, so the next tap takes the no-ad path
                            // until the ad requested here reports back.
                            EnableFirsth.this.interstitialAd = null;
                            EnableFirsth.this.loadInterstitialAd();
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(AdError adError) {
                            // A failure to show is treated like a dismissal, so the user still
                            // reaches settings and a new ad is requested.
                            onAdDismissedFullScreenContent();
                        }

                    });
                    return;
                }
                // The no-ad path uses a short toast, while the ad path uses a long one.
                Toast.makeText(EnableFirsth.this, R.string.selections, Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                EnableFirsth.this.startActivity(intent);
            }

        });
        // Requests one native ad, and populateNativeAdView runs when it loads. If no ad arrives,
        // the progress bar and status text stay on screen.
        loadNativeAd(this, 1, getString(R.string.native_advance), 1, new NativeAd.OnNativeAdLoadedListener() {

            @Override
            public void onNativeAdLoaded(NativeAd nativeAd) {
                EnableFirsth.this.populateNativeAdView(nativeAd);
            }

        });
    }

    private void loadInterstitialAd() {
        // The ad unit id comes from a string resource. The result arrives later through the
        // callback, not from this call.
        InterstitialAd.load(this, getString(R.string.intrestitial_ad), new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.i(EnableFirsth.this.logTag, loadAdError.getMessage());
                EnableFirsth.this.interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                EnableFirsth.this.interstitialAd = interstitialAd;
                Log.i(EnableFirsth.this.logTag, "onAdLoaded");

            }

        });
    }

    protected void onResume() {
        super.onResume();

        // Searches the text form of the enabled input method list for this app's package name, so
        // a match anywhere in that text counts as enabled.
        if (((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE)).getEnabledInputMethodList().toString().contains(getPackageName())) {
            // Runs on every resume, including the return from input settings, so enabling the
            // keyboard there leads straight to SwitchSecondh. finish removes this screen from the
            // back stack.
            startActivity(new Intent(this, SwitchSecondh.class));
            finish();
        }
    }
}
