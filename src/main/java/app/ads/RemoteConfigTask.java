package app.ads;

import android.app.Activity;
import android.os.AsyncTask;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.koin.java.KoinJavaComponent;

/**
 * Fetches and activates the remote config (the one Koin provides, with the app's defaults) in the
 * background while the splash screen goes on. The result is the error message, or null on success.
 */
public class RemoteConfigTask extends AsyncTask<String, String, String> {
    public RemoteConfigTask(Activity activity) {
    }

    @Override
    protected String doInBackground(String... strings) {
        try {
            FirebaseRemoteConfig remoteConfig = KoinJavaComponent.get(FirebaseRemoteConfig.class);
            Tasks.await(remoteConfig.fetchAndActivate());
            return null;
        } catch (Exception e) {
            Logger.logError(RemoteConfigTask.class.getSimpleName(), "Remote config fetch failed", e);
            return e.getMessage();
        }
    }
}
