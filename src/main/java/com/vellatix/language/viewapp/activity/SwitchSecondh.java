/*
 * Screen that asks the user to make this app's keyboard the default input method. onCreate loads
 * an interstitial ad and a native ad, animates the choose button and checks whether the default
 * input method already belongs to this package. If it does, the screen opens MainActivity once and
 * finishes. The same check runs again in onResume and on every focus change, which is how the
 * screen notices the user's choice after the system picker closes. The choose button opens that
 * picker, after the interstitial when one is loaded, and the back key asks before leaving.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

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
import com.vellatix.language.activity.MainActivity;

import app.ads.ProgressAdDialog;

import java.util.Objects;

public class SwitchSecondh extends AppCompatActivity {
    /**
     * Theme passed to the exit dialog's builder.
     */
    private  static final int dialogTheme = AlertDialog.THEME_TRADITIONAL;
    ProgressBar progressBar;

    TextView textView;
    /**
     * Lets checkKeyboardEnabled redirect only once, although onCreate, onResume and each focus
     * change all call it.
     */
    Boolean redirectEnabled = true;
    private String logTag = "Switch Second";
    /**
     * Null until a load succeeds; it is cleared again on a failed load and after the ad closes,
     * and the button checks it to choose between the ad and the picker.
     */
    private InterstitialAd interstitialAd;
    /**
     * The loaded native ad, destroyed with the screen.
     */
    private NativeAd nativeAd;

    /**
     * Registers each asset view inside nativeAdview with the ad view, then fills them from the ad.
     * Requireing the headline view and the media content means an ad without media content throws
     * here. A missing body or call to action is made invisible, so it keeps its space, while a
     * missing icon is removed from the layout.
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

        // Hands the ad to the view only after every asset view has been assigned and filled.
        adView.setNativeAd(nativeAd);
        adView.setVisibility(View.VISIBLE);
        // Once the ad is shown, the progress bar and message that stood in its place are hidden.
        ProgressBar progressBar = findViewById(R.id.progresBar);
        progressBar.setVisibility(View.GONE);
        TextView textView = findViewById(R.id.textView);
        textView.setVisibility(View.GONE);
    }


    /**
     * Loading runs asynchronously and the result arrives only in the callback. A tap before the ad
     * arrives, or after the load fails, opens the picker without an ad.
     */
    private void loadInterstitialAd() {

        AdRequest adRequest = new AdRequest.Builder().build();
        // Load the InterstitialAd with the ad unit ID
        InterstitialAd.load(this, getString(R.string.intrestitial_ad), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Handle the error
                Log.i(logTag, loadAdError.getMessage());


                // With no ad stored, the next tap takes the branch that opens the picker directly.
                interstitialAd = null;
            }

            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // The parameter has the same name as the field, so the field is reached through
                // SwitchSecondh.this.
                SwitchSecondh.this.interstitialAd = interstitialAd;
                Log.i(logTag, "onAdLoaded");


            }
        });


    }

    /**
     * Yes finishes the screen and No only closes the dialog. Rate Us opens the app's store page
     * through an ACTION_VIEW intent.
     */
    void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(SwitchSecondh.this, dialogTheme);
        builder.setTitle("Are you Sure you want to Exit without switch keyboard?");
        builder.setPositiveButton("Yes", new
                DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog,
                                int which) {
                finish();
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // do nothing
            }
        })
                .setNeutralButton("Rate Us", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        Uri uri = Uri
                                .parse("https://play.google.com/store/apps/details?id=com.vellatix.language");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        // startActivity throws ActivityNotFoundException when no installed app
                        // handles the link, and the user then sees a toast.
                        try {
                            startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                            Toast.makeText(
                                    SwitchSecondh.this,
                                    " unable to find market app",
                                    Toast.LENGTH_LONG).show();

                        }

                    }
                });
        builder.create();
        builder.show();

    }

    /**
     * Reads the system's default input method id and redirects only when that id contains this
     * app's package name and no redirect has happened yet.
     */
    public void checkKeyboardEnabled() {
        String id = Settings.Secure.getString(getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
        if (id.contains(getPackageName()) && redirectEnabled) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
            // Cleared so that later calls from onResume or a focus change, made while the screen
            // is finishing, do not start MainActivity again.
            redirectEnabled = false;
        }

    }

    /**
     * Requests adCount ads from one loader. The listener runs for each ad that loads.
     */
    public void loadNativeAd(Context context, int adCount, String adPublicId, int adChoicesPlacement, NativeAd.OnNativeAdLoadedListener listener) {

        // One loader for the given ad unit id; it requests adCount ads.
        AdLoader.Builder builder =
                new AdLoader.Builder(context, adPublicId);

        // The listener runs once for each ad that arrives, so a count of 2 would call it twice.
        builder.forNativeAd(listener);

        // The placement value sets the corner where the AdChoices icon is drawn.
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setAdChoicesPlacement(adChoicesPlacement).build();

        // Add the ads options to the builder.
        builder.withNativeAdOptions(adOptions);

        // Create ad loader.
        AdLoader adLoader = builder.build();

        // Request ads.
        AdRequest adRequest = new AdRequest.Builder().build();
        // The call returns at once, and results arrive later through the listener.
        adLoader.loadAds(adRequest , adCount);
    }

    @Override
    public void onBackPressed() {

        // Back does not leave the screen directly; only Yes in the exit dialog finishes it.
        showExitDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch);
        textView = findViewById(R.id.textView);
        progressBar = findViewById(R.id.progresBar);
        // Loading starts before the button is wired, so an ad may be ready by the first tap.
        loadInterstitialAd();
        // Runs before the rest of the UI is set up, so a user whose keyboard is already the
        // default goes on to MainActivity at once.
        checkKeyboardEnabled();
        Button button = findViewById(R.id.choosebtn);
        Animation animation = AnimationUtils.loadAnimation(
                getApplicationContext(), R.anim.anim);
        button.startAnimation(animation);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                    if (interstitialAd != null) {
            // While an interstitial is loaded, the picker opens from its callback after the ad
            // (or its failure to show) rather than right away. That callback also drops the ad and
            // requests a fresh one, because a shown interstitial cannot be shown again.
            ProgressAdDialog.showDelayed(interstitialAd, 1000,SwitchSecondh.this);
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    Log.d(logTag, "Ad is dismiss");
                    InputMethodManager imeManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    if (imeManager != null)
                        imeManager.showInputMethodPicker();
                    interstitialAd = null;
                    loadInterstitialAd();

                }

                @Override
                public void onAdFailedToShowFullScreenContent(AdError adError) {
                    onAdDismissedFullScreenContent();
                }
            });
        } else {
            // No ad is loaded, so the picker opens at once.
            InputMethodManager imeManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imeManager != null)
                imeManager.showInputMethodPicker();
        }



            }
        });
        // Checks once more after setup; redirectEnabled stops a second redirect if the first check
        // already made one.
        checkKeyboardEnabled();

        // Requests one native ad, with the AdChoices placement 1.
        loadNativeAd(
                this,
                1,
                getString(R.string.native_advance),
                1,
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
    protected void onResume() {
        super.onResume();
        // The user comes back here after leaving the screen, so the choice is checked again.
        checkKeyboardEnabled();

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Closing the input method picker gives window focus back to this screen, so the check
        // also runs at that point.
        checkKeyboardEnabled();
    }

    @Override
    protected void onDestroy() {
        // Releases the native ad's resources; the field stays null if no ad loaded.
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
