/*
 * Callbacks the edit presenter uses to set the title and report the checked course ids.
 */
package com.melnofen.android.bbcourse.list.edit;

import com.melnofen.android.bbcourse.list.CourseListBaseViewer;

import java.util.List;

public interface CourseListEditViewer extends CourseListBaseViewer {

    void updateTitle(String title);

    void notifyCheckedDataChanged(List<String> checkList);

}
