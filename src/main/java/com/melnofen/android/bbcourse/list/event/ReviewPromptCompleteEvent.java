/*
 * Marker event with no data; subscribers act on its type alone.
 */
package com.melnofen.android.bbcourse.list.event;

public class ReviewPromptCompleteEvent {
    public ReviewPromptCompleteEvent() {
    }
}
