/*
 * Flags an emulator by lower-casing five Build strings and checking each one for any of a fixed
 * list of substrings. The first match returns true.
 */
package com.alnelix.htq.tools;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

/**
 * Tells an emulator by the markers its build carries.
 */
public class EmulatorDetector {

    /**
     * These are matched as substrings, not whole words, so any of the checked values that merely
     * contains "sdk" counts.
     */
    private static final String[] MARKERS = {"generic", "emulator", "sdk", "goldfish", "ranchu", "vbox", "genymotion"};

    /**
     * True when the build fingerprint, model, manufacturer, product or hardware names an emulator
     * ("generic", "emulator", "sdk", "goldfish", "ranchu", "vbox", "genymotion").
     */
    public static boolean isEmulator(Context context) {
        String[] values = {Build.FINGERPRINT, Build.MODEL, Build.MANUFACTURER, Build.PRODUCT, Build.HARDWARE};
        for (String value : values) {
            // A null field is skipped instead of throwing.
            if (value == null) {
                continue;
            }
            // Locale.US keeps lower-casing stable under locales such as Turkish, where 'I' lowers
            // to a different letter.
            String lower = value.toLowerCase(Locale.US);
            for (String marker : MARKERS) {
                if (lower.contains(marker)) {
                    return true;
                }
            }
        }
        return false;
    }
}
