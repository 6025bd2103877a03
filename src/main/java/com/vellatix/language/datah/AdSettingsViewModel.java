package com.vellatix.language.datah;

import androidx.lifecycle.s;

import com.google.firebase.remoteconfig.g_2;
import com.google.firebase.remoteconfig.n;
import com.vellatix.language.Utilsh.RemoteAdValues;
import com.shared.data.prefs.PreferenceStore;

import d.b.b.c.f.h_2;
import d.b.e.e_2;

import h.d0.d.i_2;

import l.a.a;

/**
 * Holds one observable flag per ad placement. The flags are filled from the remote config entry
 * once the fetch completes.
 */
public final class AdSettingsViewModel {
    private g_2 remoteConfig;
    private final s<Boolean> btnSettingInterstitial;
    private final s<Boolean> btnAboutInterstitial;
    private final s<Boolean> btnTestInterstitial;
    private final s<Boolean> enableKeyboardNative;
    private final s<Boolean> setKeyboardNative;
    private final s<Boolean> themesListNative;
    private final s<Boolean> exitAppInterstitial;
    private final s<Boolean> splashScreenNative;
    private final s<Boolean> splashCloseInterstitial;

    /**
     * The fetch starts before the holders below are assigned. applyRemoteAdSettings reads them
     * through the getters, so it must not run before the constructor returns.
     */
    public AdSettingsViewModel(g_2 firebaseRemoteConfig, PreferenceStore tinyDB) {
        i_2.e((Object) firebaseRemoteConfig, "firebaseRemoteConfig");
        i_2.e((Object) tinyDB, "tinyDB");
        this.remoteConfig = firebaseRemoteConfig;
        fetchRemoteConfig();
        this.btnSettingInterstitial = new s<>();
        this.btnAboutInterstitial = new s<>();
        this.btnTestInterstitial = new s<>();
        this.enableKeyboardNative = new s<>();
        this.setKeyboardNative = new s<>();
        this.themesListNative = new s<>();
        this.exitAppInterstitial = new s<>();
        new s<>();
        this.splashScreenNative = new s<>();
        this.splashCloseInterstitial = new s<>();
        new s<>();
    }

    private final void fetchRemoteConfig() {
        final AdSettingsViewModel adSettingsViewModel = this;
        this.remoteConfig.d().b(it -> applyRemoteAdSettings(adSettingsViewModel, it));
    }

    /**
     * Runs whether or not the fetch succeeded, because the task is only null-checked. It then
     * reads whatever g returns for "ads_settings_vc_9" at that moment.
     */
    private static final void applyRemoteAdSettings(AdSettingsViewModel viewModel, h_2 task) {
        i_2.e((Object) viewModel, "this$0");
        i_2.e((Object) task, "it");
        n configValue = viewModel.remoteConfig.g("ads_settings_vc_9");
        i_2.d(configValue, "firebaseRemoteConfig.get…oteConfigUtil.AD_SETTING)");
        a.a(i_2.k("config data is ", configValue.a()));
        // The config string is mapped onto RemoteAdValues. Each holder below gets the flag of the
        // matching name, and the splash flags come from the snake_case getters.
        RemoteAdValues values = new e_2().i(configValue.a(), RemoteAdValues.class);
        viewModel.getEnableKeyboardNative().g(values.getEnableKeyboardNative());
        viewModel.getSetKeyboardNative().g(values.getSetKeyboardNative());
        viewModel.getExitAppInterstitial().g(values.getExitAppInterstitial());
        viewModel.getThemesListNative().g(values.getThemesListNative());
        viewModel.getSplashScreenNative().g(values.getSplash_screen_native());
        viewModel.getSplashCloseInterstitial().g(values.getSplash_close_interstitial());
        viewModel.getBtnSettingInterstitial().g(values.getBtnSettingInterstitial());
        viewModel.getBtnAboutInterstitial().g(values.getBtnAboutInterstitial());
        viewModel.getBtnTestInterstitial().g(values.getBtnTestInterstitial());
    }


    public final s<Boolean> getBtnAboutInterstitial() {
        return this.btnAboutInterstitial;
    }

    public final s<Boolean> getBtnSettingInterstitial() {
        return this.btnSettingInterstitial;
    }

    public final s<Boolean> getBtnTestInterstitial() {
        return this.btnTestInterstitial;
    }

    public final s<Boolean> getEnableKeyboardNative() {
        return this.enableKeyboardNative;
    }

    public final s<Boolean> getExitAppInterstitial() {
        return this.exitAppInterstitial;
    }

    public final s<Boolean> getSetKeyboardNative() {
        return this.setKeyboardNative;
    }

    public final s<Boolean> getThemesListNative() {
        return this.themesListNative;
    }

    public final s<Boolean> getSplashCloseInterstitial() {
        return this.splashCloseInterstitial;
    }

    public final s<Boolean> getSplashScreenNative() {
        return this.splashScreenNative;
    }
}
