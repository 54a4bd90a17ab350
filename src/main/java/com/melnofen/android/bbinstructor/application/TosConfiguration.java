package com.melnofen.android.bbinstructor.application;

/**
 * Used to get the embedded TOS version
 */
public class TosConfiguration {
    /**
     * Get the embedded terms of service version.
     *
     * @return 20170811
     */
    public static int getEmbeddedTosVersion() {
        // The embedded version is a fixed integer. It is a different kind of value from the bit
        // flags tested below.
        return 20170811;
    }

    public static boolean hasAnyVersionAgreed(int agreedTosVersion) {
        // True if any of bits 1, 2 or 4 is set. For example, 0 gives false, and 3 or 4 gives true.
        return isVersionAgreed(agreedTosVersion, 1) || isVersionAgreed(agreedTosVersion, 2) || isVersionAgreed(agreedTosVersion, 4);
    }

    public static boolean isCurrentVersionAgreed(int agreedTosVersion) {
        // Tests only bit 2. Other set bits do not matter: 6 gives true and 5 gives false.
        return isVersionAgreed(agreedTosVersion, 2);
    }

    public static boolean isOldVersionAgreed(int agreedTosVersion) {
        // Tests only bit 1.
        return isVersionAgreed(agreedTosVersion, 1);
    }

    public static boolean isNewerVersionAgreed(int agreedTosVersion) {
        // Tests only bit 4.
        return isVersionAgreed(agreedTosVersion, 4);
    }

    // Checks whether the given flag bit is set in the agreed value
    public static boolean isVersionAgreed(int agreedTosVersion, int verTOS) {
        // All bits of verTOS must be set in agreedTosVersion. For example, (6 & 2) == 2 gives
        // true, while (5 & 2) == 0 gives false.
        return (agreedTosVersion & verTOS) == verTOS;
    }
}
