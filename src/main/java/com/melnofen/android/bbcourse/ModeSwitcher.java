/*
 * Callback interface for passing on selected item ids, an updated map of string keys to flags, and
 * a switch into editing a Term.
 */
package com.melnofen.android.bbcourse;

import com.melnofen.android.bbcourse.timeline.data.Term;

import java.util.HashMap;
import java.util.List;

public interface ModeSwitcher {
    void notifyItemSelected(List<String> idxList);

    void notifyUpdatedFavoriteCourseList(HashMap<String, Boolean> map);

    void switchToEdit(Term term);
}
