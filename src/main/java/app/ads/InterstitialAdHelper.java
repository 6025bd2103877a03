/*
 * Loads one AdMob interstitial at a time into a shared static slot, and shows a given interstitial
 * behind a wait dialog that cannot be cancelled. loadInterstitial starts an asynchronous load, and
 * LoadCallback writes the result through the singleton instance. Callers read that result with
 * getInterstitialAd and pass it to showInterstitial. showInterstitial attaches a DismissCallback,
 * shows the dialog, then after messageDuration milliseconds shows the ad and closes the dialog.
 * When the ad closes or fails to show, the slot is cleared and the caller's callback runs, so the
 * caller can load the next ad.
 */
package app.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InterstitialAdHelper {
    /**
     * Single shared instance behind a private constructor; both callbacks reach the ad slot and
     * the log tag through it.
     */
    public static final InterstitialAdHelper instance=new InterstitialAdHelper();
    private InterstitialAdHelper(){

    }
    private static String logTag="Ad_Interstatial_Helper";
    /**
     * LoadCallback sets this to the loaded ad after a successful load and to null after a failed
     * one. DismissCallback clears it once the ad has shown.
     */
    private static InterstitialAd interstitialAd;

    /**
     * Returns at once and the result arrives later through LoadCallback, so getInterstitialAd can
     * still return the old value or null right after this call.
     */
    public void loadInterstitial(String ad_interstatial_id, Activity activity){
        InterstitialAd.load(activity, ad_interstatial_id,new AdRequest.Builder().build(),new LoadCallback());
    }
    /**
     * Passes the SDK's full-screen events on to a no-argument Kotlin callback supplied by the
     * caller.
     */
    public final static class DismissCallback extends FullScreenContentCallback {
        final Function0<Unit> callback;

        DismissCallback(Function0<Unit> callback) {
            this.callback = callback;
        }

        @Override
        public void onAdDismissedFullScreenContent() {
            Log.d(instance.getTag(), "Ad was dismissed.");
            // A shown ad can't show again; callers load the next one.
            instance.setInterstitialAd(null);
            callback.invoke();
        }

        /**
         * A failed show is handled like a dismissal, so the slot is still cleared and the caller's
         * callback still runs.
         */
        @Override
        public void onAdFailedToShowFullScreenContent(AdError adError) {
            onAdDismissedFullScreenContent();
        }
    }
    /**
     * Shows the ad passed in, which need not be the stored one. With a null ad the dialog still
     * opens and closes after the delay, but no DismissCallback is attached, so callbackdismiss is
     * not run.
     */
    public void showInterstitial(InterstitialAd interstitialAd, int messageDuration, Activity activity, Function0<Unit> callbackdismiss){
        final ProgressDialog adDialog = new ProgressDialog(activity);
        adDialog.setTitle("Please Wait...!");
        adDialog.setMessage("Full Screen Ad is going to Show.");
        adDialog.setCancelable(false);
        adDialog.show();

        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new DismissCallback(callbackdismiss));
        }
        // the ad is shown once the wait dialog has been up for the given delay
        new Handler().postDelayed(()-> showAndDismissDialog(interstitialAd, activity, adDialog),messageDuration);
    }
    /**
     * Runs on the Handler's thread after the delay and closes the dialog whether or not an ad was
     * shown.
     */
    private static void showAndDismissDialog(InterstitialAd interstitialAd, Activity activity, ProgressDialog adDialog){
        if (interstitialAd != null) {
            interstitialAd.show(activity);
        }
        adDialog.dismiss();
    }
    public String getTag() {
        return logTag;
    }
    public InterstitialAd getInterstitialAd() {
        return interstitialAd;
    }
    /**
     * Writes the static slot, so the value is shared by every user of this class in the process.
     */
    public void setInterstitialAd(InterstitialAd interstitialAd) {
        this.interstitialAd = interstitialAd;
    }
    /**
     * Receives the result of loadInterstitial; each outcome overwrites the stored ad, so a failed
     * load also discards any ad loaded earlier.
     */
    public final static class LoadCallback extends InterstitialAdLoadCallback {

        LoadCallback(){};
        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            Log.i(instance.getTag(),loadAdError.getMessage());
            instance.setInterstitialAd(null);
        }

        @Override
        public void onAdLoaded(InterstitialAd interstitialAd) {
            instance.setInterstitialAd(interstitialAd);
            Log.i(instance.getTag(), "onAdLoaded");
        }
    }
}
