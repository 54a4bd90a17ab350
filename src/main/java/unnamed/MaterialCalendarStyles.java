/*
 * Reads the theme's Material calendar style once per Context and turns its attributes into
 * ready-made item styles for day and year cells, plus a Paint for range fills. The constructor
 * resolves the materialCalendarStyle attribute, reads each style resource id from it, builds one
 * CalendarItemStyle per id and frees the TypedArray at the end, so every field is set when
 * construction returns.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.google.android.material.R;
import com.google.android.material.datepicker.MaterialCalendar;
import com.google.android.material.resources.MaterialAttributes;
import com.google.android.material.resources.MaterialResources;

public final class MaterialCalendarStyles
{
  @NonNull
  public final CalendarItemStyle dayInvalidStyle;
  @NonNull
  public final CalendarItemStyle daySelectedStyle;
  @NonNull
  public final CalendarItemStyle dayStyle;
  @NonNull
  public final CalendarItemStyle dayTodayStyle;
  @NonNull
  public final CalendarItemStyle yearSelectedStyle;
  @NonNull
  public final CalendarItemStyle yearStyle;
  @NonNull
  public final CalendarItemStyle yearTodayStyle;
  @NonNull
  public final Paint rangePaint;

  public MaterialCalendarStyles(@NonNull Context context)
  {
    // resolveOrThrow resolves the style attribute in the context's theme and throws, naming
    // MaterialCalendar's canonical class name, when the theme does not define it.
    TypedArray typedArray = context.obtainStyledAttributes(MaterialAttributes.resolveOrThrow(context, R.attr.materialCalendarStyle, MaterialCalendar.class.getCanonicalName()), R.styleable.MaterialCalendar);
    // A style attribute that is not set yields resource id 0, which is the value
    // CalendarItemStyle.create then receives.
    this.dayStyle = CalendarItemStyle.create(context, typedArray.getResourceId(R.styleable.MaterialCalendar_dayStyle, 0));
    this.dayInvalidStyle = CalendarItemStyle.create(context, typedArray.getResourceId(R.styleable.MaterialCalendar_dayInvalidStyle, 0));
    this.daySelectedStyle = CalendarItemStyle.create(context, typedArray.getResourceId(R.styleable.MaterialCalendar_daySelectedStyle, 0));
    this.dayTodayStyle = CalendarItemStyle.create(context, typedArray.getResourceId(R.styleable.MaterialCalendar_dayTodayStyle, 0));
    ColorStateList rangeFillColor = MaterialResources.getColorStateList(context, typedArray, R.styleable.MaterialCalendar_rangeFillColor);
    this.yearStyle = CalendarItemStyle.create(context, typedArray.getResourceId(R.styleable.MaterialCalendar_yearStyle, 0));
    this.yearSelectedStyle = CalendarItemStyle.create(context, typedArray.getResourceId(R.styleable.MaterialCalendar_yearSelectedStyle, 0));
    this.yearTodayStyle = CalendarItemStyle.create(context, typedArray.getResourceId(R.styleable.MaterialCalendar_yearTodayStyle, 0));
    // Only the default color of the range fill list is kept, so any state-dependent colors in it
    // are dropped.
    this.rangePaint = new Paint();
    this.rangePaint.setColor(rangeFillColor.getDefaultColor());
    // Recycling must come after the last read from typedArray; no reads are allowed past this
    // point.
    typedArray.recycle();
  }
}
