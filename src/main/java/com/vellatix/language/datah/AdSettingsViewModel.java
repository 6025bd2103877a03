/*
 * Holds nine on/off ad placement flags as LiveData and fills them from one JSON entry in Firebase
 * Remote Config. The constructor starts a fetch-and-activate. When that task completes, the static
 * callback reads the "ads_settings_vc_9" value, parses it with Gson into RemoteAdValues and copies
 * each flag into its own LiveData. Observers reach the flags through the getters, and each flag
 * holds no value until that callback has run. The PreferenceStore argument is null-checked but not
 * stored.
 */
package com.vellatix.language.datah;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue;
import com.vellatix.language.Utilsh.RemoteAdValues;
import app.data.common.prefs.PreferenceStore;

import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class AdSettingsViewModel {
    /**
     * Set once in the constructor and read again by the completion callback, so the callback reads
     * from the same instance that was fetched.
     */
    private FirebaseRemoteConfig remoteConfig;
    /**
     * One LiveData per ad placement. Each starts empty and is set here only by
     * applyRemoteAdSettings.
     */
    private final MutableLiveData<Boolean> btnSettingInterstitial;
    private final MutableLiveData<Boolean> btnAboutInterstitial;
    private final MutableLiveData<Boolean> btnTestInterstitial;
    private final MutableLiveData<Boolean> enableKeyboardNative;
    private final MutableLiveData<Boolean> setKeyboardNative;
    private final MutableLiveData<Boolean> themesListNative;
    private final MutableLiveData<Boolean> exitAppInterstitial;
    private final MutableLiveData<Boolean> splashScreenNative;
    private final MutableLiveData<Boolean> splashCloseInterstitial;

    public AdSettingsViewModel(FirebaseRemoteConfig firebaseRemoteConfig, PreferenceStore preferenceStore) {
        Intrinsics.checkNotNullParameter(firebaseRemoteConfig, "firebaseRemoteConfig");
        // The preference store is only checked for null and is then dropped.
        Intrinsics.checkNotNullParameter(preferenceStore, "preferenceStore");
        this.remoteConfig = firebaseRemoteConfig;
        fetchRemoteConfig();
        this.btnSettingInterstitial = new MutableLiveData<>();
        this.btnAboutInterstitial = new MutableLiveData<>();
        this.btnTestInterstitial = new MutableLiveData<>();
        this.enableKeyboardNative = new MutableLiveData<>();
        this.setKeyboardNative = new MutableLiveData<>();
        this.themesListNative = new MutableLiveData<>();
        this.exitAppInterstitial = new MutableLiveData<>();
        this.splashScreenNative = new MutableLiveData<>();
        this.splashCloseInterstitial = new MutableLiveData<>();
    }

    private final void fetchRemoteConfig() {
        // The listener is added without an executor, so it runs on the main thread, which the
        // setValue calls in the callback require.
        this.remoteConfig.fetchAndActivate().addOnCompleteListener(it -> applyRemoteAdSettings(this, it));
    }

    /**
     * Runs whether or not the fetch succeeded, because the task is only null-checked. It then
     * reads whatever getValue returns for "ads_settings_vc_9" at that moment.
     */
    private static final void applyRemoteAdSettings(AdSettingsViewModel viewModel, Task task) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        Intrinsics.checkNotNullParameter(task, "task");
        // The key is read after the fetch task completes, so an activated value is used when the
        // fetch succeeded.
        FirebaseRemoteConfigValue configValue = viewModel.remoteConfig.getValue("ads_settings_vc_9");
        Intrinsics.checkNotNullExpressionValue(configValue, "firebaseRemoteConfig.get…oteConfigUtil.AD_SETTING)");
        Timber.d(Intrinsics.stringPlus("config data is ", configValue.asString()));
        // Gson matches JSON keys to the field names of RemoteAdValues. A key missing from the JSON
        // leaves that field as RemoteAdValues initializes it.
        RemoteAdValues values = new Gson().fromJson(configValue.asString(), RemoteAdValues.class);
        // Each parsed flag goes into its matching LiveData, and setValue notifies active observers
        // at once. The two splash flags come from the snake_case getters of RemoteAdValues.
        viewModel.getEnableKeyboardNative().setValue(values.getEnableKeyboardNative());
        viewModel.getSetKeyboardNative().setValue(values.getSetKeyboardNative());
        viewModel.getExitAppInterstitial().setValue(values.getExitAppInterstitial());
        viewModel.getThemesListNative().setValue(values.getThemesListNative());
        viewModel.getSplashScreenNative().setValue(values.getSplash_screen_native());
        viewModel.getSplashCloseInterstitial().setValue(values.getSplash_close_interstitial());
        viewModel.getBtnSettingInterstitial().setValue(values.getBtnSettingInterstitial());
        viewModel.getBtnAboutInterstitial().setValue(values.getBtnAboutInterstitial());
        viewModel.getBtnTestInterstitial().setValue(values.getBtnTestInterstitial());
    }


    /**
     * Exposed as MutableLiveData, so any caller can also set a flag. A value set before the fetch
     * completes is overwritten when the callback runs.
     */
    public final MutableLiveData<Boolean> getBtnAboutInterstitial() {
        return this.btnAboutInterstitial;
    }

    public final MutableLiveData<Boolean> getBtnSettingInterstitial() {
        return this.btnSettingInterstitial;
    }

    public final MutableLiveData<Boolean> getBtnTestInterstitial() {
        return this.btnTestInterstitial;
    }

    public final MutableLiveData<Boolean> getEnableKeyboardNative() {
        return this.enableKeyboardNative;
    }

    public final MutableLiveData<Boolean> getExitAppInterstitial() {
        return this.exitAppInterstitial;
    }

    public final MutableLiveData<Boolean> getSetKeyboardNative() {
        return this.setKeyboardNative;
    }

    public final MutableLiveData<Boolean> getThemesListNative() {
        return this.themesListNative;
    }

    public final MutableLiveData<Boolean> getSplashCloseInterstitial() {
        return this.splashCloseInterstitial;
    }

    public final MutableLiveData<Boolean> getSplashScreenNative() {
        return this.splashScreenNative;
    }
}
