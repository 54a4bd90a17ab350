/*
 * Turns numbers into locale-aware decimal, percent and currency strings, all through formatNumber.
 * The presets call decimalStringFromNumber or percentStringWithDigits with 0, 1, 2, 3 or
 * MAX_FRACTION_DIGITS fraction digits and round half up. The UltraLogic methods measure how many
 * integer characters and fraction digits a value has and pass both counts to
 * formatTruncatedWithEllipsis, which cuts the fraction short and adds an ellipsis when digits were
 * dropped.
 */
package com.melnofen.mobile.android.bbfoundation.util;

import android.content.res.Resources;

import com.melnofen.mobile.android.bbfoundation.R;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;

public class NumberFormatUtil {

	private static final int MAX_FRACTION_DIGITS = 18;
	private static final String ELLIPSIS = "...";

	public static String formatNumber(NumberFormat format, Number number) {
		try {
			// Going through String.valueOf uses the shortest decimal text of the value. So 2.345
			// at two digits rounds HALF_UP to 2.35, not down from the binary double 2.34499….
			BigDecimal bigDecimal = new BigDecimal(String.valueOf(number));
			return format.format(bigDecimal);
		} catch (NumberFormatException e) {
			// A null number ends up here because BigDecimal rejects "null", giving "". NaN and the
			// infinities come back as plain text.
			return number != null ? String.valueOf(number) : "";
		}
	}

	public static String decimalStringFromNumber(Number number, int digits) {
		NumberFormat nf = NumberFormat.getInstance();
		nf.setMinimumFractionDigits(0);
		nf.setMaximumFractionDigits(digits);
		nf.setRoundingMode(RoundingMode.HALF_UP);

		return formatNumber(nf, number);
	}
	
	public static String percentStringWithDigits(Number number, int digits) {
		NumberFormat nf = NumberFormat.getPercentInstance();
		nf.setMinimumFractionDigits(0);
		nf.setMaximumFractionDigits(digits);
		nf.setRoundingMode(RoundingMode.HALF_UP);
		
		return formatNumber(nf, number);
	}

	public static String wholeStringFromNumber(Number number) {
		return decimalStringFromNumber(number, 0);
	}

	public static String shortStringFromNumber(Number number) {
		return decimalStringFromNumber(number, 1);
	}

	public static String mediumStringFromNumber(Number number) {
		return decimalStringFromNumber(number, 2);
	}

	public static String longStringFromNumber(Number number) {
		return decimalStringFromNumber(number, 3);
	}

	public static String fullStringFromNumber(Number number) {
		return decimalStringFromNumber(number, MAX_FRACTION_DIGITS);
	}

	public static String percentageStringFromNumber(Number number) {
		return percentStringWithDigits(number, 0);
	}

	public static String shortPercentageStringFromNumber(Number number) {
		return percentStringWithDigits(number, 1);
	}
	
	public static String mediumPercentageStringFromNumber(Number number) {
		return percentStringWithDigits(number, 2);
	}

	public static String longPercentageStringFromNumber(Number number) {
		return percentStringWithDigits(number, 3);
	}
	
	public static String fullPercentageStringFromNumber(Number number) {
		return percentStringWithDigits(number, MAX_FRACTION_DIGITS);
	}

	public static String currencyStringFromNumber(Number number) {
		NumberFormat nf = NumberFormat.getCurrencyInstance();
		// Lowering the maximum to 0 also lowers the currency minimum, so only whole units show:
		// 2.5 becomes $3 in a US locale.
		nf.setMaximumFractionDigits(0);
		nf.setRoundingMode(RoundingMode.HALF_UP);

		return formatNumber(nf, number);
	}

	/**
	 * include ellipsis for truncated number
	 * @param nf                number format
	 * @param number            number
	 * @param totalFits         length of the integer part
	 * @param requestedDigits   number of fraction digits of the untruncated value
	 * @return string
	 */
	public static String formatTruncatedWithEllipsis(NumberFormat nf, Number number, int totalFits, int requestedDigits) {
		String suffix;
		int digits;

		// This overwrites the caller's format, and its fraction digits and rounding mode stay
		// changed after the call.
		nf.setMinimumFractionDigits(0);

		if (requestedDigits <= 0) {
			suffix = "";
			digits = 0;
		}
		else {
			// The more integer characters a value has, the fewer fraction digits are kept: under 4
			// keeps 2, exactly 4 keeps 1, and more keeps none. The ellipsis is added when the
			// value had more fraction digits than are kept, and always in the last case. For
			// example, an integer part of length 4 with two fraction digits keeps 1 digit and adds
			// "...".
			if (totalFits < 4) {
				if (requestedDigits > 2) {
					suffix = ELLIPSIS;
				} else {
					suffix = "";
				}
				digits = 2;
			} else if (totalFits == 4) {
				if (requestedDigits > 1) {
					suffix = ELLIPSIS;
				} else {
					suffix = "";
				}
				digits = 1;
			} else {
				digits = 0;
				suffix = ELLIPSIS;
			}
		}
		nf.setMaximumFractionDigits(digits);
		// DOWN truncates instead of rounding, so 12.349 shows 12.34… and never 12.35.
		nf.setRoundingMode(RoundingMode.DOWN);
		return formatNumber(nf, number) + suffix;
	}

	public static String formatItemsAmountByThousand(Resources resources, int itemsAmount) {
		if (itemsAmount == Integer.MAX_VALUE || itemsAmount < 0) {
			return "";
		}

		// Counts below 1000 print as they are. Larger counts are divided by 1000, shown with one
		// fraction digit and put into the grade string resource: 1500 supplies 1.5 and 12345
		// supplies 12.3.
		return itemsAmount < 1000 ? shortStringFromNumber(itemsAmount) : resources.getString(
				R.string.bbfoundation_number_format_to_grade, shortStringFromNumber(itemsAmount / 1000f));
	}

	/**
	 * Uses two fraction digits when |percentage| <= 1, none otherwise.
	 * @param percentage number value
	 * @return percentage string
	 */
	public static String formatPercentage(double percentage) {
		if (Math.abs(percentage) <= 1) {
			return mediumPercentageStringFromNumber(percentage);
		}
		return percentageStringFromNumber(percentage);
	}

	/**
	 * Formats a percentage, truncating long fractions with an ellipsis.
	 * @param percentage value
	 * @return percentage string
	 */
	public static String formatPercentageWithUltraLogic(double percentage) {
		NumberFormat nf = NumberFormat.getPercentInstance();
		// Ten fraction digits is enough to show how many digits the percentage really has before
		// truncation decides what to keep.
		nf.setMaximumFractionDigits(10);
		String tempString = formatNumber(nf, percentage);

		char separator = DecimalFormatSymbols.getInstance().getDecimalSeparator();
		String whole = tempString.indexOf(separator) >= 0 ? tempString.substring(0, tempString.indexOf(separator)) : "";
		// The integer part counts every character before the separator, grouping separators
		// included. For 0.123456 a US locale gives 12.3456%, so the output is 12.34%… with the
		// ellipsis after the percent sign. With no separator both counts are 0.
		String fractional = tempString.indexOf(separator) >= 0 ? tempString.substring(tempString.indexOf(separator)) : "";

		//count only the fraction's digits, not the decimal separator or the percent sign and its spacing
		return formatTruncatedWithEllipsis(nf, percentage, whole.length(), fractional.replaceAll("\\P{Nd}", "").length());
	}

	/**
	 * Uses two fraction digits when |score| <= 100, none otherwise.
	 * @param score grade value
	 * @return formatted score
	 */
	public static String formatScore(double score) {
		if (Math.abs(score) <= 100) {
			return mediumStringFromNumber(score);
		}
		return wholeStringFromNumber(score);
	}

	/**
	 * Formats a score, truncating long fractions with an ellipsis.
	 * @param score grade value
	 * @return formatted score
	 */
	public static String formatScoreWithUltraLogic(double score) {
		NumberFormat nf = NumberFormat.getInstance();
		// Double.toString gives the digits without grouping, so its fraction part shows how many
		// digits the value really has.
		String tempString = Double.toString(score);

		String whole = tempString.substring(0, tempString.indexOf('.'));
		String fractional = tempString.substring(tempString.indexOf('.'));

		// A fraction of exactly .0 counts as no digits, so 90.0 prints as 90. For 85.125 the
		// integer length is 2 with 3 digits, so it prints 85.12….
		int fractionalLength = fractional.equals(".0") ? 0 : fractional.length() - 1;

		return formatTruncatedWithEllipsis(nf, score, whole.length(), fractionalLength);
	}
	
}
