/*
 * Acts as an input filter and key listener that lets an edit through only as far as the resulting
 * text still parses as a number with the default-locale NumberFormat. The constructor turns off
 * grouping, lifts the digit limits and probes two parser behaviours: whether "-1" round-trips, and
 * whether an empty exponent separator still lets "1-1" parse past its first digit. filter hands
 * each edit to computeReplacement, which builds the would-be text, asks parseIndex how many
 * characters parse, and accepts, trims or rejects the inserted text. parseIndex switches the
 * shared format's exponent separator, so the format's state changes with each parse when the
 * double check is on.
 */
package com.melnofen.mobile.android.bbkit.view;

import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.method.BaseKeyListener;

import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParsePosition;

public class BbKitNumberInputFilter extends BaseKeyListener implements InputFilter {
	private final NumberFormat numberFormat;
	private final boolean negativeRoundTrips;
  private final boolean needsDoubleCheck;
	private static final String TAG = "BbKitNumberInputFilter";

	public BbKitNumberInputFilter() {
		numberFormat = NumberFormat.getInstance();
		numberFormat.setGroupingUsed(false);
		numberFormat.setMaximumFractionDigits(Integer.MAX_VALUE);
		numberFormat.setMaximumIntegerDigits(Integer.MAX_VALUE);

		ParsePosition position = new ParsePosition(0);
		Number number = numberFormat.parse("-1", position);
		// For example, parsing "-1" must yield -1 and consume both characters; only then is a lone
		// negative prefix let through below.
		negativeRoundTrips = number != null && number.intValue() == -1 && position.getIndex() == 2;

		// With an empty exponent separator, "1-1" should stop parsing after the first
		// digit. If it doesn't, parse results are double-checked with two different
		// exponent separators.
		if (numberFormat instanceof DecimalFormat) {
			final DecimalFormat decimalFormat = (DecimalFormat) numberFormat;
			DecimalFormatSymbols decimalFormatSymbols = decimalFormat.getDecimalFormatSymbols();
			// DecimalFormat hands out a copy of its symbols, so the changed copy has to be set
			// back to take effect.
			decimalFormatSymbols.setExponentSeparator("");
			decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
			ParsePosition intPosition = new ParsePosition(0);
			decimalFormat.parse("1-1", intPosition);

            // An index of 1 means parsing stopped after "1". Any other index means the empty
            // separator let "-1" be read as an exponent, so parseIndex compares two separators
            // instead.
            needsDoubleCheck = intPosition.getIndex() != 1;
        } else {
			needsDoubleCheck = false;
		}
		logDebug("NeedDoubleCheck = " + needsDoubleCheck);
	}

	@Nullable
	private CharSequence computeReplacement(CharSequence source, int start, int end, String dest,
											int dstart, int dend) {
		final String sourceString = source.subSequence(start, end).toString();
		final String destPrefix = dest.substring(0, dstart);
		final String destSuffix = dest.substring(dend, dest.length());
		// This is the text the field would hold after the edit; for example, dest "12" with "a"
		// inserted at 2 gives "12a".
		final String result = destPrefix + sourceString + destSuffix;

		final int index = parseIndex(result);

		// A lone negative prefix is accepted as it is.
		if (negativeRoundTrips && numberFormat instanceof DecimalFormat) {
			final String negativePrefix = ((DecimalFormat) numberFormat).getNegativePrefix();
			// Also accepts a bare "-", even when the locale's negative prefix differs.
			if (negativePrefix != null && negativePrefix.equals(result) || "-".equals(result)) {
				return null;
			}
		}

		// The whole result parses, keep the source unchanged
		if (index != 0 && index == result.length()) {
			return null;
		}

		// Keep only the part of the source that still parses
		final int prefixOffset = index - destPrefix.length();
		if (prefixOffset > 0 && prefixOffset < sourceString.length()) {
			return sourceString.subSequence(0, prefixOffset);
		}

		// Reject the source entirely.
		return "";
	}

	// Parses with two exponent separators when a double check is needed.
	private int parseIndex(String result) {
		if (needsDoubleCheck && numberFormat instanceof DecimalFormat) {
			final DecimalFormat decimalFormat = (DecimalFormat) numberFormat;
			DecimalFormatSymbols decimalFormatSymbols = decimalFormat.getDecimalFormatSymbols();
			ParsePosition positionA = new ParsePosition(0);
			decimalFormatSymbols.setExponentSeparator("A");
			decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
			Number numberA = numberFormat.parse(result, positionA);
			int indexA = positionA.getIndex();
			logDebug("ANumber = " + numberA + ", index = " + indexA);

            ParsePosition positionB = new ParsePosition(0);
            decimalFormatSymbols.setExponentSeparator("B");
            decimalFormat.setDecimalFormatSymbols(decimalFormatSymbols);
            Number numberB = numberFormat.parse(result, positionB);
            int indexB = positionB.getIndex();
            logDebug("BNumber = " + numberB + ", index = " + indexB);

            // The minimum index is the one that failed to parse as much.
            return Math.min(indexA, indexB);
        }

		final ParsePosition position = new ParsePosition(0);
		final Number number = numberFormat.parse(result, position);
		logDebug("Number = " + number);
		return position.getIndex();
	}

	private void logDebug(String message) {
		Logr.debug(TAG, message);
	}

	@Override
	public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
							   int dend) {
		logDebug("source = " + source + ", start = " + start + ", end = " + end
				+ ", dest = " + dest + ", dstart = " + dstart + ", dend = " + dend);
		// Converting dest to a String drops its spans; a null return tells the framework to keep
		// the source as typed.
		final CharSequence result = computeReplacement(source, start, end, dest.toString(), dstart,
				dend);
		logDebug("result = >" + result + "<");
		return result;
	}

	@Override
	public int getInputType() {
		// Reports a plain text input with suggestions off, not a numeric input type.
		return InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS;
	}
}
