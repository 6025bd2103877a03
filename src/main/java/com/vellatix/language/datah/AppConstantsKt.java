/*
 * Holds the preference keys and the privacy policy address used across the app, each read through
 * a static getter.
 */
package com.vellatix.language.datah;

import androidx.annotation.Keep;

public final class AppConstantsKt {
    @Keep
    private static final String AGREED_WITH_TERMS_CONDITIONS = "agreed_with_terms";

    private static final String privacyPolicyUrl = "https://privacy-policy.example/home";
    private static final String selectedThemeKey = "selected_theme";
    /**
     * Unlike the other keys this one is not final, so its getter returns whatever the field holds
     * at call time.
     */
    private static String userChangeSettingKey = "userChangeSetting";

    public static final String getAgreedWithTermsKey() {
        return AGREED_WITH_TERMS_CONDITIONS;
    }

    public static final String getUserChangeSettingKey() {
        return userChangeSettingKey;
    }

    public static final String getSelectedThemeKey() {
        return selectedThemeKey;
    }

    public static final String getPrivacyPolicyUrl() {
        return privacyPolicyUrl;
    }
}
