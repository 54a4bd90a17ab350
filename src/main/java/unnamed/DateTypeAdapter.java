/*
 * Gson serializer and deserializer for Date and its java.sql subclasses. Reading accepts only a
 * JSON primitive and tries three formatters in turn: the default-locale one, the US-locale one,
 * then a fixed UTC pattern ending in a literal Z. Writing uses the US-locale formatter. Every
 * parse and format runs inside a block synchronized on localFormat.
 */
package unnamed;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;
import java.sql.Timestamp;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateTypeAdapter implements JsonSerializer<Date>, JsonDeserializer<Date> {
  /**
   * US-locale formatter; used for all output and tried second on input.
   */
  public final DateFormat format;
  /**
   * Same pattern or styles as format, but in the JVM default locale; it also serves as the lock
   * object.
   */
  public final DateFormat localFormat;
  public final DateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US);

  /**
   * Creates a new instance.
   *
   * @param pattern a {@link SimpleDateFormat} pattern
   */
  public DateTypeAdapter(String pattern) {
    this(new SimpleDateFormat(pattern, Locale.US), new SimpleDateFormat(pattern));
  }

  /**
   * Creates a new instance.
   *
   * @param dateStyle see {@link DateFormat#FULL FULL}, {@link DateFormat#LONG
   *     LONG}, {@link DateFormat#MEDIUM MEDIUM}, {@link DateFormat#SHORT
   *     SHORT}
   * @param timeStyle see {@link DateFormat#FULL FULL}, {@link DateFormat#LONG
   *     LONG}, {@link DateFormat#MEDIUM MEDIUM}, {@link DateFormat#SHORT
   *     SHORT}
   */
  public DateTypeAdapter(int dateStyle, int timeStyle) {
    this(
        DateFormat.getDateTimeInstance(dateStyle, timeStyle, Locale.US),
        DateFormat.getDateTimeInstance(dateStyle, timeStyle));
  }

  public DateTypeAdapter(DateFormat format, DateFormat localFormat) {
    this.format = format;
    this.localFormat = localFormat;
    // Runs after the field initializer, so every constructor path leaves utcFormat reading its
    // text as UTC rather than local time.
    this.utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
  }

  @Override
  public Date deserialize(JsonElement json, Type date, JsonDeserializationContext context)
      throws JsonParseException {
    // Objects, arrays and JsonNull are not JsonPrimitive instances, so they reach the
    // JsonParseException below.
    if (json instanceof JsonPrimitive) {
      Date dt = parseDate(json);
      // Date gets the parsed value as is; Timestamp and java.sql.Date get a new object with the
      // same epoch milliseconds; any other requested type is rejected.
      if (date == Date.class) {
        return dt;
      }
      if (date == Timestamp.class) {
        return new Timestamp(dt.getTime());
      }
      if (date != java.sql.Date.class) {
        throw new IllegalArgumentException(DateTypeAdapter.class + " cannot deserialize to " + date);
      }
      return new java.sql.Date(dt.getTime());
    }

    throw new JsonParseException("The date should be a string value");
  }

  public final Date parseDate(JsonElement json) {
    Date date1;
    // DateFormat keeps mutable internal state and is not thread-safe, so all parsing runs under
    // one lock.
    synchronized (localFormat) {
      try {
        // Each ParseException moves on to the next formatter; only when all three fail does a
        // JsonSyntaxException escape, carrying the input text and the last failure.
        date1 = localFormat.parse(json.getAsString());
      } catch (ParseException e) {
        try {
          date1 = format.parse(json.getAsString());
        } catch (ParseException e2) {
          try {
            date1 = utcFormat.parse(json.getAsString());
          } catch (ParseException e4) {
            throw new JsonSyntaxException(json.getAsString(), e4);
          }
        }
      }
    }
    return date1;
  }

  @Override
  public JsonElement serialize(Date src, Type dateType, JsonSerializationContext context) {
    // Takes the same monitor as parseDate even though only format is used, so output never
    // overlaps a parse.
    synchronized (localFormat) {
      String dateFormatAsString = format.format(src);
      return new JsonPrimitive(dateFormatAsString);
    }
  }

  @Override
  public String toString() {
    return DateTypeAdapter.class.getSimpleName()
        + '('
        + localFormat.getClass().getSimpleName()
        + ')';
  }
}
