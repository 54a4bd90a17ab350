/*
 * Decodes one UTF-8 sequence of one to four bytes into UTF-16 chars at an offset in the caller's
 * array, and classifies lead bytes so a caller can pick the sequence length. The read and is
 * methods only forward to their decode and Byte counterparts. A malformed sequence throws the zzij
 * returned by zzij.h(), and one-byte decoding does no checks.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzij;

public abstract class Utf8Decoder {

    /**
     * Writes two chars, so the array needs room at offset and offset + 1.
     */
    public static void readFourByteChars(
            byte bytes0,
            byte bytes1,
            byte bytes2,
            byte bytes3,
            char[] chars,
            int offset) throws zzij {

        decodeFourByteChars(bytes0, bytes1, bytes2, bytes3, chars, offset);
    }

    public static void readThreeByteChars(
            byte bytes0,
            byte bytes1,
            byte bytes2,
            char[] chars,
            int offset) throws zzij {

        decodeThreeByteChars(bytes0, bytes1, bytes2, chars, offset);
    }

    public static void readTwoByteChars(
            byte bytes0,
            byte bytes1,
            char[] chars,
            int offset) throws zzij {

        decodeTwoByteChars(bytes0, bytes1, chars, offset);
    }

    public static void readOneByteChar(
            byte bytes0,
            char[] chars,
            int offset) {

        decodeOneByteChar(bytes0, chars, offset);
    }

    /**
     * The classifiers use signed comparisons and must be asked in order; for example, a two-byte
     * lead such as 0xC5 also passes isThreeByteLead.
     */
    public static boolean isOneByte(byte b) {
        return isAsciiByte(b);
    }

    public static boolean isTwoByteLead(byte b) {
        return isTwoByteLeadByte(b);
    }

    public static boolean isThreeByteLead(byte b) {
        return isThreeByteLeadByte(b);
    }

    public static void decodeFourByteChars(
            byte byte1,
            byte byte2,
            byte byte3,
            byte byte4,
            char[] chars,
            int offset) throws zzij {

        // Rejects non-continuation bytes, overlong forms and code points beyond U+10FFFF.
        if (isInvalidTrailingByte(byte2)
                || ((byte1 << 28) + (byte2 + 112)) >> 30 != 0
                || isInvalidTrailingByte(byte3)
                || isInvalidTrailingByte(byte4)) {
            // Example of the shift test: lead 0xF0 with second byte 0x80 gives 0 + (-128 + 112) =
            // -16, whose >> 30 is -1, so it is rejected; with 0x90 the sum is 0 and it passes.
            throw zzij.h();
        }

        // Example: F0 9F 98 80 gives 0x1F000 | 0x600 | 0 = 0x1F600.
        int codePoint = (byte1 & 0b00000111) << 18
                | (byte2 & 0b00111111) << 12
                | (byte3 & 0b00111111) << 6
                | (byte4 & 0b00111111);

        // Splits the code point into a UTF-16 surrogate pair.
        chars[offset] = (char) ((codePoint >>> 10) + 0xD7C0);
        // 0xD7C0 is 0xD800 minus (0x10000 >> 10), which folds the 0x10000 subtraction into the
        // high surrogate; for 0x1F600 this gives 0xD83D and 0xDE00.
        chars[offset + 1] = (char) ((codePoint & 0x3FF) + 0xDC00);
    }

    public static void decodeThreeByteChars(
            byte byte1,
            byte byte2,
            byte byte3,
            char[] chars,
            int offset) throws zzij {

        // Rejects non-continuation bytes, overlong forms and surrogate code points.
        if (isInvalidTrailingByte(byte2)
                || byte1 == (byte) 0xE0 && byte2 < (byte) 0xA0
                || byte1 == (byte) 0xED && byte2 >= (byte) 0xA0
                || isInvalidTrailingByte(byte3)) {

            throw zzij.h();
        }

        // Example: E2 82 AC gives 0x2000 | 0x80 | 0x2C = 0x20AC.
        chars[offset] = (char)
                ((byte1 & 0b00001111) << 12
                        | (byte2 & 0b00111111) << 6
                        | (byte3 & 0b00111111));
    }

    public static void decodeTwoByteChars(
            byte byte1,
            byte byte2,
            char[] chars,
            int offset) throws zzij {

        // Lead bytes below 0xC2 would give overlong forms.
        if (byte1 < (byte) 0xC2 || isInvalidTrailingByte(byte2)) {
            throw zzij.h();
        }

        // Example: C3 A9 gives 0xC0 | 0x29 = 0xE9.
        chars[offset] = (char) ((byte1 & 0b00011111) << 6 | (byte2 & 0b00111111));
    }

    public static void decodeOneByteChar(
            byte byte1,
            char[] chars,
            int offset) {

        // Expects a byte that passes isAsciiByte, because a negative byte would sign-extend to a
        // char above 0xFF7F.
        chars[offset] = (char) byte1;
    }

    public static boolean isTwoByteLeadByte(byte byte0) {
        return byte0 < (byte) 0xE0;
    }

    public static boolean isThreeByteLeadByte(byte byte0) {
        return byte0 < (byte) 0xF0;
    }

    public static boolean isAsciiByte(byte byte0) {
        return byte0 >= 0;
    }

    public static boolean isInvalidTrailingByte(byte b) {
        // Continuation bytes 0x80 to 0xBF are -128 to -65 when signed, so anything larger, ASCII
        // included, counts as invalid.
        return b > (byte) 0xBF;
    }
}
