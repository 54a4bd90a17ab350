/*
 * Adapter that supplies one header cell per day of the week, ordered to begin at the calendar's
 * first day of the week. Counts and positions come from one Calendar held by the instance. getItem
 * and getView both map a position to a day-of-week value through dayAt, and getView then writes
 * that day into the shared Calendar to read its localized names.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.R;

import java.util.Calendar;
import java.util.Locale;

public class WeekdayHeaderAdapter extends BaseAdapter {
    // Display style for day names: narrow format on API 26+, short format otherwise
    public static final int DAY_NAME_STYLE = (Build.VERSION.SDK_INT >= 26 ? 4 : 1);

    @NonNull
    public final Calendar calendar = CalendarUtils.getCalendar();
    /**
     * Calendar field 7 is DAY_OF_WEEK, so this is the highest day-of-week value, and it becomes
     * getCount.
     */
    public final int daysInWeek = this.calendar.getMaximum(7);
    public final int firstDayOfWeek = this.calendar.getFirstDayOfWeek();

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    @Nullable
    public Integer getItem(int i) {
        // Positions at or past the day count yield null instead of wrapping around.
        if (i >= this.daysInWeek) {
            return null;
        }
        return Integer.valueOf(dayAt(i));
    }

    /**
     * Shifts the position by firstDayOfWeek and wraps once past daysInWeek. With a first day of 2
     * and 7 days, position 0 gives 2 and position 6 gives 8, which wraps to 1.
     */
    public final int dayAt(int i) {
        int shifted = i + this.firstDayOfWeek;
        int days = this.daysInWeek;
        return shifted > days ? shifted - days : shifted;
    }

    @Override
    public int getCount() {
        return this.daysInWeek;
    }

    @Override
    @SuppressLint("WrongConstant")
    @Nullable
    public View getView(int i, @Nullable View view, @NonNull ViewGroup viewGroup) {
        TextView textView = (TextView) view;
        // Reuses the recycled view when one is given; otherwise inflates a new header cell without
        // attaching it to the parent.
        if (view == null) {
            textView = (TextView) LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.mtrl_calendar_day_of_week, viewGroup, false);
        }
        // The shared Calendar must be set before both name lookups, because each reads the day
        // from it.
        this.calendar.set(7, dayAt(i));
        textView.setText(this.calendar.getDisplayName(7, DAY_NAME_STYLE, Locale.getDefault()));
        // The accessibility description places the long day name (style 2) inside the localized
        // column header string.
        textView.setContentDescription(String.format(viewGroup.getContext().getString(R.string.mtrl_picker_day_of_week_column_header), this.calendar.getDisplayName(7, 2, Locale.getDefault())));
        return textView;
    }
}
