/*
 * Shows a wait dialog that cannot be cancelled, then after messageDuration milliseconds shows the
 * given interstitial and closes the dialog. No content callback is attached, and the ad must not
 * be null.
 */
package app.ads;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Handler;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public class ProgressAdDialog {

    public static void showDelayed(InterstitialAd interstitialAd, int messageDuration, Activity activity){
        final ProgressDialog adDialog = new ProgressDialog(activity);
        adDialog.setTitle("Please Wait...!");
        adDialog.setMessage("Full Screen Ad is going to Show.");
        adDialog.setCancelable(false);
        adDialog.show();

        // A Handler built with no looper posts to the calling thread's looper, so this must be
        // called from a thread that has one.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                interstitialAd.show(activity);
                adDialog.dismiss();
            }
        },messageDuration);
    }
}
