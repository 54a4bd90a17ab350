/*
 * Static string helpers for joining, comparing, parsing, replacing, splitting and reversible byte
 * masking, built mostly on indexOf and substring loops. The masking pair shares the lazily set
 * keyBytes, and decryptString relies on encryptString undoing itself.
 */
package com.melnofen.mobile.android.bbfoundation.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

import org.jetbrains.annotations.Contract;

@SuppressWarnings("unchecked")
public final class StringUtil {

	/**
	 * The key for the masking routine. encryptString fills it on first use if it is still null;
	 * any value assigned earlier is used in both directions.
	 */
	public static byte[] keyBytes;

	public static String concatenate(String left, String right, boolean includeBlank) {
		StringBuffer buffer = new StringBuffer();
		buffer.append(left);

		// A null part is appended as the text "null" by StringBuffer.
		if (includeBlank) {
			buffer.append(" ");
		}
		buffer.append(right);

		return buffer.toString();
	}

	public static boolean contains(String orig, String value) {
		// A null orig throws NullPointerException, and an empty value always matches.
		if (orig.indexOf(value) > -1) return true;

		return false;
	}

	/**
	 * XOR with the same key bytes at the same positions restores each byte, so running the routine
	 * twice gives back the input.
	 */
	public static String decryptString(String fileContents) {
		// decrypt with the same routine as for encryption:
		return encryptString(fileContents);
	}

	public static String encryptString(String input) {
		try {
			if (keyBytes == null) {
				keyBytes = "Encrypt".getBytes("UTF-8");
			}
			byte[] inBytes = input.getBytes("UTF-8");
			int bytesLen = inBytes.length;
			int keyLen = keyBytes.length;
			int keyctr = 0;
			for (int i = 0; i < bytesLen; i++) {
				// The key index wraps to 0 after the last key byte, so byte i is XORed with key
				// byte i modulo the key length.
				keyctr = keyctr < keyLen ? keyctr : 0;
				inBytes[i] = (byte)(inBytes[i] ^ keyBytes[keyctr++]);
			}
			return new String(inBytes, "UTF-8");
		} catch (UnsupportedEncodingException uee) {
			throw new IllegalArgumentException("No UTF-8 support?!");
		}
	}

	/**
	 * @param lhs	can be null
	 * @param rhs	can be null
	 * @return	If both are null, return true.
	 * 			If either are null, return false.
	 * 			If both are non-null, return true if and only if they are the same.
	 */
	@Contract("!null, null -> false; null, null -> true; null, !null -> false")
	public static boolean equals(String lhs, String rhs) {
		boolean equal = false;
		if (lhs == null) {
			if (rhs == null) {
				equal = true;
			}
		} else if (rhs == null) {
			equal = false;
		} else if (lhs.compareTo(rhs) == 0) {
			equal = true;
		}
		return equal;
	}

	public static String firstLetterCaps(String data) {
		// Makes the first character upper case and the rest lower case, so "hELLO" becomes
		// "Hello". An empty string throws from substring(0, 1).
		String firstLetter = data.substring(0, 1).toUpperCase();
		String restLetters = data.substring(1).toLowerCase();
		return firstLetter + restLetters;
	}

	public static String getObjectString(Object o) {
		if (o == null) {
			return "";
		} else {
			return o.toString();
		}
	}

	@Contract("null -> true")
	public static boolean isEmpty(String value) {
		if (value == null || value.length() == 0) {
			return true;
		} else {
			return false;
		}
	}

	@Contract("null -> false")
	public static boolean isNotEmpty(String value) {
		return !isEmpty(value);
	}

	/**
	 * Return whether the given string is "true" or "1". Allows certain variations
	 * on the way these values are represented, ex "tRuE".
	 * 
	 * @param orig
	 *            the string to parse
	 * @return true if string is "true" or "1", false otherwise
	 */
	public static boolean parseBoolean(String orig) {
		// Only the exact text "1" counts as numeric true; " 1" and "2" return false.
		return ("true".equalsIgnoreCase(orig) || "1".equals(orig));
	}

	/**
	 * Return whether the given string is "true" or "1". Allows certain variations
	 * on the way these values are represented, ex "tRuE".
	 * 
	 * @param orig
	 *            the string to parse
	 * @param defaultValue
	 *            the value returned for a null or empty string
	 * @return true if string is "true" or "1", false otherwise
	 */
	public static boolean parseBoolean(String orig, boolean defaultValue) {
		// Null and empty fall back to defaultValue. Any other text goes to the one-argument parse,
		// so "abc" gives false.
		if (isEmpty(orig)) {
			return defaultValue;
		}
		return parseBoolean(orig);
	}

	public static String replace(String orig, String original, String replacement) {
		try {
			StringBuffer sb = new StringBuffer();
			int idx = orig.indexOf(original);
			int from = 0;
			int originalLength = original.length();

			// Each match copies the text before it and then the replacement, and the search
			// resumes after the matched text, so replacements are never rescanned.
			while (idx != -1) {
				sb.append(orig.substring(from, idx));
				sb.append(replacement);
				from = idx + originalLength;
				idx = orig.indexOf(original, from);
			}
			sb.append(orig.substring(from, orig.length()));
			return sb.toString();
		} catch (Exception e) {
			// Any exception, such as one from a null argument, returns orig unchanged.
			return orig;
		}
	}

	public static void replace(StringBuilder sb, String original, String replacement) {
		try {
			int idx = sb.indexOf(original);
			int originalLength = original.length();

			while (idx != -1) {
				sb.replace(idx, idx + originalLength, replacement);
				// continue searching after the inserted replacement
				idx = sb.indexOf(original, idx + replacement.length());
			}
		} catch (Exception e) {
			Logr.error("Problem with replace", e);
		}
	}

	public static String replaceall(String orig, String original, String replacement) {
		String result = "";
		StringBuffer buf = new StringBuffer();
		try {
			int originalIndex = orig.indexOf(original);
			int from = 0;
			int originalLength = original.length();
			while (originalIndex != -1) {
				buf.append(orig.substring(from, originalIndex));
				buf.append(replacement);
				from = originalIndex + originalLength;
				originalIndex = orig.indexOf(original, from);
			}
			buf.append(orig.substring(from, orig.length()));
			result = buf.toString();
			// The pass repeats when removing matches forms new ones: "aaa" with "aa" replaced by
			// "a" gives "aa", then "a". It does not repeat when the replacement contains original,
			// since that would never end.
			if (result.indexOf(original) != -1 && replacement.indexOf(original) == -1) {
				result = replaceall(result, original, replacement);
			}
			return result;
		} catch (Exception e) {
			// Unlike replace, any exception here gives "" instead of orig.
			return "";
		}

	}
	
	public static String safeParseStringForPhoneNumber (String input)  {
		if (isEmpty(input))	{
			return input;
		}
		StringBuffer output = new StringBuffer();
		for (int i=0; i<input.length(); ++i)  {
			char c = input.charAt(i);
			// Keeps only ASCII digits and '+', so "(12) 34-5" becomes "12345".
			if ((c >= '0' && c <= '9') || c == '+') {
				output.append(c);
			}
		}
		return output.toString();
	}
	
	/**
	 * Returns a substring of the orig string from start to end.
	 * Same as substring(int start, int end) but returns the original string
	 * instead of throwing when start is negative or end exceeds its length.
	 */
	public static String safeSubstring(String orig, int start, int end) {
		// Only a negative start or an end past the length returns orig; a start greater than end
		// still throws.
		if (start < 0 || end > orig.length()) {
			return orig;
		}
		return orig.substring(start, end);
		
	}

	public static String[] split(String input, String splitString) {
		if (input == null) {
			throw new IllegalArgumentException("Input string cannot be null.");
		} else if (splitString == null || splitString.length() <= 0) {
			throw new IllegalArgumentException("Delimeter cannot be null or empty.");
		}

		// A leading delimiter is dropped and a trailing one added, so every piece ends at a
		// delimiter and the first pass can size the array exactly.
		if (input.startsWith(splitString)) {
			input = input.substring(splitString.length());
		}
		if (!input.endsWith(splitString)) {
			input = input + splitString;
		}

		int length = 0;
		int startIndex = 0;
		int endIndex = 0;

		// This pass only counts the pieces, and the next one fills them. ",a,,b" split on ","
		// becomes "a,,b," and gives "a", "", "b". Empty input gives one empty string.
		while ((endIndex = input.indexOf(splitString, startIndex)) != -1) {
			startIndex = endIndex + splitString.length();
			length++;
		}

		String[] strings = new String[length];
		startIndex = 0;
		length = 0;
		while ((endIndex = input.indexOf(splitString, startIndex)) != -1) {
			strings[length] = input.substring(startIndex, endIndex);
			startIndex = splitString.length() + endIndex;
			length++;
		}
		return strings;
	}

	@NonNull
	public static String toSingleLine(@Nullable String text) {
		if (isEmpty(text)) {
			return "";
		}
		// Only "\n" is replaced, so "a\r\nb" becomes "a\r b".
		return text.replaceAll("\n", " ");
	}

	public static String vectorToString(Vector v) {
		StringBuffer buf = new StringBuffer("Vector [");

		for (int i = 0; i < v.size(); i++) {
			Object o = v.elementAt(i);
			if (i != 0) {
				buf.append(", ");
			}

			// Each element is appended with toString, and null as "null".
			buf.append(o);
		}
		return buf.toString();
	}

}
