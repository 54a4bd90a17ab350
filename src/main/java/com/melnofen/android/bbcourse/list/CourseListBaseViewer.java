/*
 * View contract that is handed a Term to refresh its course list.
 */
package com.melnofen.android.bbcourse.list;

import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.android.bbcourse.timeline.data.Term;

public interface CourseListBaseViewer extends Viewer {
    void updateCourseList(Term term);
}
