package com.vellatix.language;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class Utilsh {
    private Utilsh() {
    }

    public static final class PermissionChecker {
        private PermissionChecker() {
        }

        public static boolean hasPermission(Context context, String permission) {
            return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /**
     * The remote ad settings JSON (remote config key ads_settings_vc_9), read with Gson. A missing
     * flag reads as false.
     */
    public static final class RemoteAdValues {
        private boolean enableKeyboardNative;
        private boolean setKeyboardNative;
        private boolean exitAppInterstitial;
        private boolean themesListNative;
        private boolean splash_screen_native;
        private boolean splash_close_interstitial;
        private boolean btnSettingInterstitial;
        private boolean btnAboutInterstitial;
        private boolean btnTestInterstitial;

        public boolean getEnableKeyboardNative() {
            return enableKeyboardNative;
        }

        public boolean getSetKeyboardNative() {
            return setKeyboardNative;
        }

        public boolean getExitAppInterstitial() {
            return exitAppInterstitial;
        }

        public boolean getThemesListNative() {
            return themesListNative;
        }

        public boolean getSplash_screen_native() {
            return splash_screen_native;
        }

        public boolean getSplash_close_interstitial() {
            return splash_close_interstitial;
        }

        public boolean getBtnSettingInterstitial() {
            return btnSettingInterstitial;
        }

        public boolean getBtnAboutInterstitial() {
            return btnAboutInterstitial;
        }

        public boolean getBtnTestInterstitial() {
            return btnTestInterstitial;
        }
    }
}
