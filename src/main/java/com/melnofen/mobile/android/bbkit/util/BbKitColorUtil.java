/*
 * Holds the kit's fixed ARGB palette, checks whether a string is a #RRGGBB or #AARRGGBB hex color,
 * and converts such strings to color ints, filling in full opacity for the six-digit form.
 * isGradingColors tests a color against the grading set.
 */
package com.melnofen.mobile.android.bbkit.util;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Size;

public final class BbKitColorUtil {

    @ColorInt
    public static final int WHITE               = 0xFFFFFFFF;
    @ColorInt
    public static final int BLACK               = 0xFF000000;
    @ColorInt
    public static final int LIGHT_GREY          = 0xFFE5E5E5;
    @ColorInt
    public static final int DARK_PURPLE         = 0xFF812D96;
    @ColorInt
    public static final int LIGHT_PURPLE        = 0xFFFBF4FC;
    @ColorInt
    public static final int LIGHT_PINK          = 0xFFFEF7F7;
    @ColorInt
    public static final int RED_ORANGE          = 0xFFFF6600;
    @ColorInt
    public static final int PINK                = 0xFFFF5991;
    @ColorInt
    public static final int PURPLE              = 0xFFC56FD5;
    @ColorInt
    public static final int DIVIDER_GREY        = 0xFFCDCDCD;
    @ColorInt
    public static final int BG_GREY             = 0xFFF8F8F8;
    @ColorInt
    public static final int DARK_BLUE           = 0xFF2075A3;
    @ColorInt
    public static final int BRIGHT_BLUE         = 0xFF26D7FD;
    @ColorInt
    public static final int LIGHT_LINK_BLUE     = 0xFF2C9EDE;
    @ColorInt
    public static final int DARK_LINK_BLUE      = 0xFF2073A1;
    @ColorInt
    public static final int DARK_GREY           = 0xFF262226;
    @ColorInt
    public static final int LIGHT_ON_DARK_GREY  = 0xFF8C8C8C;
    @ColorInt
    public static final int MIDDLE_GREY         = 0xFF666666;
    @ColorInt
    public static final int AX_GREEN            = 0xFF007D2C;
    @ColorInt
    public static final int AX_RED              = 0xFFC23E37;
    @ColorInt
    public static final int HOVER_GREY          = 0xFFF0F0F0;
    @ColorInt
    public static final int GHOST_GREY          = 0xFF767676;

    // grading colors
    @ColorInt
    public static final int GRADING_RED             = 0xFFFF4A36;
    @ColorInt
    public static final int GRADING_BRIGHT_ORANGE   = 0xFFFF9600;
    @ColorInt
    public static final int GRADING_YELLOW          = 0xFFFFE300;
    @ColorInt
    public static final int GRADING_YELLOW_GREEN    = 0xFFCDEE4B;
    @ColorInt
    public static final int GRADING_GREEN           = 0xFF39E379;

    @ColorInt
    public static final int BLUE                    = 0xFF157AFB;

    @ColorInt
    public static final int MAGENTA                 = 0xFFCC14AE;
    @ColorInt
    public static final int BLUE_GREEN              = 0xFF14C6CC;
    @ColorInt
    public static final int LIME                    = 0xFF80F56B;
    @ColorInt
    public static final int TEAL                    = 0xFF85F3DA;
    /**
     * Same value as GRADING_YELLOW, so isGradingColors also returns true for YELLOW.
     */
    @ColorInt
    public static final int YELLOW                  = 0xFFFFE300;

    @ColorInt
    public static final int TAB_HIGHLIGHT_BLUE          = 0xFF006DC7;
    @ColorInt
    public static final int TAB_HIGHLIGHT_LIGHT_BLUE    = 0xFF2F8DF7;

    /**
     * String.matches requires the whole string to match, so a leading '#' and exactly eight hex
     * digits of either case are needed; "#ff000000" passes, while "ff000000" and "#FF0000" do not.
     */
    public static boolean isArgbHexString(@NonNull String hexStr) {
        return hexStr.matches("#[0-9A-Fa-f]{8}");
    }

    /**
     * Same rule with exactly six hex digits, e.g. "#FF6600".
     */
    public static boolean isRgbHexString(@NonNull String hexStr) {
        return hexStr.matches("#[0-9A-Fa-f]{6}");
    }

    /**
     * Create color from hex string.
     *
     * @param hexStr hex string with RGB or ARGB format
     * @return Color
     * @throws IllegalArgumentException hexStr must math RGB or ARGB hex string
     */
    public static int createColor(@Size(min = 1) String hexStr) throws IllegalArgumentException {
        // A null string matches neither pattern and ends in the IllegalArgumentException below
        // rather than a NullPointerException.
        boolean isRgb = hexStr != null && isRgbHexString(hexStr);
        boolean isArgb = hexStr != null && isArgbHexString(hexStr);
        if (!isRgb && !isArgb) {
            throw new IllegalArgumentException("color string \"" + hexStr + "\" can not match #RRGGBB or #AARRGGBB!");
        }

        // Parsed as a long because eight hex digits can exceed the int range; intValue keeps the
        // low 32 bits, so "#80000000" becomes the negative int 0x80000000.
        Long colorLong = Long.valueOf(hexStr.substring(1, hexStr.length()), 16);
        int color = colorLong.intValue();
        if (isRgb) {
            // Six digits leave the alpha byte at zero, so it is set to 0xFF: "#FF6600" gives
            // 0x00FF6600 and then 0xFFFF6600.
            color |= 0xFF << 24;
        }
        return color;
    }

    /**
     * Is grading colors.
     *
     * @param color ARGB Color
     * @return boolean
     */
    public static boolean isGradingColors(@ColorInt int color) {
        // Compares exact ARGB values, so a grading color with any other alpha does not match;
        // DARK_GREY also counts as a grading color here.
        switch (color) {
            case GRADING_RED:
            case GRADING_BRIGHT_ORANGE:
            case GRADING_YELLOW:
            case GRADING_YELLOW_GREEN:
            case GRADING_GREEN:
            case DARK_GREY:
                return true;
            default:
                return false;
        }
    }
}
