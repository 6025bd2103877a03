/*
 * Three-state enum parsed leniently from text, where null, empty or unrecognized strings yield
 * NONE instead of throwing.
 */
package com.facebook.ads.p.b;

import android.text.TextUtils;

import java.util.Locale;

public enum c_2 {
    NONE,
    INSTALLED,
    NOT_INSTALLED;

    public static c_2 c(String value) {

        if (TextUtils.isEmpty(value)) {
            return NONE;
        }

        try {
            // Locale.US upper-casing makes matching case-insensitive on any device locale, so
            // "installed" maps to INSTALLED.
            return c_2.valueOf(value.toUpperCase(Locale.US));
        } catch (IllegalArgumentException e) {
            return NONE;
        }
    }
}
