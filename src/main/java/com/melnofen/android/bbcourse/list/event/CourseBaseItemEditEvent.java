/*
 * EventBus message telling subscribers whether course list items accept edit taps.
 */
package com.melnofen.android.bbcourse.list.event;

public class CourseBaseItemEditEvent {

    public final boolean allowClick;

    public CourseBaseItemEditEvent(boolean allowClick) {
        this.allowClick = allowClick;
    }

    public boolean isAllowClick() {
        return allowClick;
    }
}
