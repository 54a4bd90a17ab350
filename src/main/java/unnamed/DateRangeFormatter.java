package unnamed;

import android.os.Build;

import androidx.annotation.Nullable;
import androidx.core.util.Pair;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public abstract class DateRangeFormatter {

  /**
   * Returns the formatted start and end of the range [startDateMillis, endDateMillis],
   * using the default formats.
   */
  public static Pair<String, String> formatRange(@Nullable Long startDateMillis, @Nullable Long endDateMillis) {
    return formatRangeWith(startDateMillis, endDateMillis, null);
  }

  /**
   * Returns the formatted start and end of the range [startDateMillis, endDateMillis].
   * If dateFormat is not null, it is used for both dates.
   */
  public static Pair<String, String> formatRangeWith(@Nullable Long startDateMillis, @Nullable Long endDateMillis, @Nullable SimpleDateFormat dateFormat) {
    // Each null end gives a null in its slot of the pair; the other end is formatted on its own.
    if (startDateMillis == null && endDateMillis == null) {
      return Pair.create(null, null);
    }
    if (startDateMillis == null) {
      // A single end uses formatDateWith, so its year is compared with today, not with the missing
      // end.
      return Pair.create(null, formatDateWith(endDateMillis, dateFormat));
    }
    if (endDateMillis == null) {
      return Pair.create(formatDateWith(startDateMillis, dateFormat), null);
    }

    Calendar currentDate = CalendarUtils.getTodayCalendar();
    Calendar startDate = CalendarUtils.newCalendar();
    startDate.setTimeInMillis(startDateMillis);
    Calendar endDate = CalendarUtils.newCalendar();
    endDate.setTimeInMillis(endDateMillis);

    // A custom format wins over every year rule, so both ends always share one pattern.
    if(dateFormat != null){
        Date startRawDate = new Date(startDateMillis);
        Date endRawDate = new Date(endDateMillis);
        return Pair.create(dateFormat.format(startRawDate), dateFormat.format(endRawDate));
    }

    // The year shows only where needed: a range within this year omits it, a range within another
    // year shows it once on the end, and a range across years shows it on both. For example a
    // range within last year prints the start short and the end in full.
    if (startDate.get(Calendar.YEAR) == endDate.get(Calendar.YEAR)) {
      if (startDate.get(Calendar.YEAR) == currentDate.get(Calendar.YEAR)) {
        // both are on same year, and on the same year as today
        return Pair.create(formatDateInLocale(startDateMillis, Locale.getDefault()), formatDateInLocale(endDateMillis, Locale.getDefault()));
      } else {
        // both are on same year, but not on the same year as today
        return Pair.create(formatDateInLocale(startDateMillis, Locale.getDefault()), formatFullDateInLocale(endDateMillis, Locale.getDefault()));
      }
    } else {
      // both are not on the same year:
      return Pair.create(formatFullDateInLocale(startDateMillis, Locale.getDefault()), formatFullDateInLocale(endDateMillis, Locale.getDefault()));
    }
  }

  /**
   * Returns the date in the current locale.
   *
   * @param dateMillis format date in millis
   */
  public static String formatDateDefault(long dateMillis) {
    return formatDateWith(dateMillis, null);
  }

  /**
   * Returns the date formatted with sdf if it is not null; otherwise in the current locale,
   * with the full format for dates outside the current year.
   *
   * @param dateMillis format date in millis
   */
  public static String formatDateWith(long dateMillis, @Nullable SimpleDateFormat sdf) {
    // Calendars are built before the sdf check, but only the locale path uses them.
    Calendar currentCal = CalendarUtils.getTodayCalendar();
    Calendar tempCal = CalendarUtils.newCalendar();
    tempCal.setTimeInMillis(dateMillis);

    if(sdf != null){
        return sdf.format(new Date(dateMillis));
    }

    // Only the year is compared: a date within the current year is formatted short, any other in
    // full.
    if (currentCal.get(Calendar.YEAR) == tempCal.get(Calendar.YEAR)) {
      // same year as today
      return formatDateLocal(dateMillis);
    } else {
      // different year from today
      return formatFullDateDefault(dateMillis);
    }
  }

  /**
   * Returns the date in the current locale.
   *
   * @param dateMillis format date in millis
   */
  public static String formatDateLocal(long dateMillis) {
    return formatDateInLocale(dateMillis, Locale.getDefault());
  }

  /**
   * Returns the date in the provided locale.
   *
   * @param dateMillis format date in millis
   */
  public static String formatDateInLocale(long dateMillis, Locale locale) {
    // API 24 and up use CalendarUtils.getDateFormat; older devices use the legacy format.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      return CalendarUtils.getDateFormat(locale).format(new Date(dateMillis));
    } else {
      return CalendarUtils.getLegacyDateFormat(locale).format(new Date(dateMillis));
    }
  }

  /**
   * Returns time in the current locale.
   *
   * @param dateMillis millis representing time
   */
  public static String formatTimeDefault(long dateMillis) {
    return formatTimeInLocale(dateMillis, Locale.getDefault());
  }

  /**
   * Returns time in the provided locale.
   *
   * @param dateMillis millis representing time
   */
  public static String formatTimeInLocale(long dateMillis, Locale locale) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      return CalendarUtils.getTimeFormat(locale).format(new Date(dateMillis));
    } else {
      // Below API 24 time uses the same legacy short format as formatAbbrevInLocale.
      return CalendarUtils.getLegacyShortFormat(locale).format(new Date(dateMillis));
    }
  }

  /**
   * Returns the full date in the current locale.
   *
   * @param dateMillis format date in millis
   */
  public static String formatFullDateDefault(long dateMillis) {
    return formatFullDateInLocale(dateMillis, Locale.getDefault());
  }

  /**
   * Returns the full date in the provided locale.
   *
   * @param dateMillis format date in millis
   */
  public static String formatFullDateInLocale(long dateMillis, Locale locale) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      return CalendarUtils.getFullDateFormat(locale).format(new Date(dateMillis));
    } else {
      return CalendarUtils.getLegacyFullDateFormat(locale).format(new Date(dateMillis));
    }
  }

  /**
   * Returns the abbreviated date in the current locale.
   *
   * @param dateMillis format date in millis
   */
  public static String formatAbbrevDefault(long dateMillis) {
    return formatAbbrevInLocale(dateMillis, Locale.getDefault());
  }

  /**
   * Returns the abbreviated date in the provided locale.
   *
   * @param dateMillis format date in millis
   */
  public static String formatAbbrevInLocale(long dateMillis, Locale locale) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      return CalendarUtils.getAbbrevFormat(locale).format(new Date(dateMillis));
    } else {
      // Below API 24 the abbreviated date shares the legacy short format used for time.
      return CalendarUtils.getLegacyShortFormat(locale).format(new Date(dateMillis));
    }
  }
}
