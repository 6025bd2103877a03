package app.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.k_2;
import com.google.android.gms.ads.l_2;
import com.google.android.gms.ads.w.a;

import h.w;

/**
 * Singleton. The loaded ad is kept in a static field, so every caller shares the same ad.
 */
public final class InterstitialAdHelper {
    public static final InterstitialAdHelper instance=new InterstitialAdHelper();
    private InterstitialAdHelper(){

    }
    private static String logTag="Ad_Interstatial_Helper";
    /**
     * LoadCallback sets this to the loaded ad after a successful load and to null after a failed
     * one.
     */
    private static a interstitialAd;

    /**
     * Returns at once. The result arrives later in LoadCallback, which updates the shared ad.
     */
    public void loadInterstitial(String ad_interstatial_id, Activity activity){
        a.a(activity, ad_interstatial_id,new com.google.android.gms.ads.f_2.a().c(),new LoadCallback());
    }
    public final static class DismissCallback extends k_2 {
        final h.d0.c.a<w> callback;

        DismissCallback(h.d0.c.a<w> callback) {
            this.callback = callback;
        }

        @Override
        public void b() {
            Log.d(instance.getTag(), "Ad was dismissed.");
            callback.invoke();
        }
    }
    /**
     * The wait dialog always appears, even when interstitialAd is null. In that case
     * callbackdismiss is never registered or run, and the dialog just closes after messageDuration
     * milliseconds.
     */
    public void showInterstitial(a interstitialAd, int messageDuration, Activity activity, h.d0.c.a<w> callbackdismiss){
        final ProgressDialog adDialog = new ProgressDialog(activity);
        adDialog.setTitle("Please Wait...!");
        adDialog.setMessage("Full Screen Ad is going to Show.");
        // Not cancelable, so the user cannot close the dialog before the delay ends.
        adDialog.setCancelable(false);
        adDialog.show();

        if (interstitialAd != null) {
            interstitialAd.b(new DismissCallback(callbackdismiss));
        }
        // the ad is shown once the wait dialog has been up for the given delay
        new Handler().postDelayed(()-> showAndDismissDialog(interstitialAd, activity, adDialog),messageDuration);
    }
    private static void showAndDismissDialog(a interstitialAd, Activity activity, ProgressDialog adDialog){
        if (interstitialAd != null) {
            interstitialAd.d(activity);
        }
        adDialog.dismiss();
    }
    public String getTag() {
        return logTag;
    }
    public a getInterstitialAd() {
        return interstitialAd;
    }
    public void setInterstitialAd(a interstitialAd) {
        this.interstitialAd = interstitialAd;
    }
    public final static class LoadCallback extends com.google.android.gms.ads.w.b_2 {

        LoadCallback(){};
        @Override
        public void a(l_2 loadAdError) {
            Log.i(instance.getTag(),loadAdError.c());
            // Cleared so that getInterstitialAd returns null after a failed load, not an ad from
            // an earlier load.
            instance.setInterstitialAd(null);
        }

        @Override
        public void b(a interstitialAd) {
            instance.setInterstitialAd(interstitialAd);
            Log.i(instance.getTag(), "onAdLoaded");
        }
    }
}
