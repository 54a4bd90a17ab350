/*
 * Abstract value type for one calendar row, built from a DueEvent by create. create copies the
 * event, its content type and its title, and works out whether the row is hidden. getStateString
 * turns an event's due-state type into a string resource id. It fills stateStringCache from
 * createStateStringMap on its first call and reuses the map after that.
 */
package com.melnofen.android.bbcoursecalendar.model;

import android.os.Parcelable;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.melnofen.android.bbcoursecalendar.R;
import com.melnofen.android.bbcoursecalendar.model.data.DueEvent;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.StateType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.google.auto.value.AutoValue;

import java.util.HashMap;
import java.util.Map;

@AutoValue
public abstract class CourseCalendarModel implements Parcelable {

    public static final String TAG = CourseCalendarModel.class.getCanonicalName();
    /**
     * Null until the first getStateString call. That method is synchronized, so the map is built
     * once even with concurrent callers.
     */
    public static Map<DueEvent.Type, Integer> stateStringCache = null;

    @Nullable
    public abstract DueEvent dueEvent();

    public abstract ContentType courseType();

    @Nullable
    public abstract String courseName();

    public abstract boolean hiddenFromStudent();

    public static CourseCalendarModel create(final DueEvent dueEvent) {
        // dueEvent and its attribute are dereferenced without checks, so neither may be null.
        ContentAttribute attribute = dueEvent.attribute();

        // A row counts as hidden when its state is HIDDEN or its attribute is flagged as a
        // warning; either one is enough.
        boolean hidden = attribute.getStateType() == StateType.HIDDEN || attribute.isWarning();

        return new AutoValue_CourseCalendarModel(dueEvent, dueEvent.getType(), attribute.getTitle(), hidden);
    }

    @StringRes
    public static synchronized int getStateString(DueEvent.Type type) {
        if (stateStringCache == null) {
            stateStringCache = createStateStringMap();
        }

        // Falls back to the due-soon text for any type missing from the map, and logs it.
        int state = R.string.bbcourse_calendar_course_state_due_soon;
        Integer cachedState = stateStringCache.get(type);
        if (cachedState != null) {
            state = cachedState;
        } else {
            Logr.error(TAG, "un support state [" + type.toString() + "]");
        }

        return state;
    }

    /**
     * Create cache map of state to string resource id
     * @return {@link Map<DueEvent.Type, Integer>}
     */
    public static Map<DueEvent.Type, Integer> createStateStringMap() {
        // Returns a fresh map on each call, with an entry for each of the three DueEvent.Type
        // constants.
        Map<DueEvent.Type, Integer> map = new HashMap<>();
        map.put(DueEvent.Type.DUE_SOON, R.string.bbcourse_calendar_course_state_due_soon);
        map.put(DueEvent.Type.COMING_UP, R.string.bbcourse_calendar_course_state_coming_up);
        map.put(DueEvent.Type.OVERDUE, R.string.bbfoundation_attribute_util_label_overdue);

        return map;
    }
}
