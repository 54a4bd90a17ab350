/*
 * Operations a view calls to toggle items and restore edited ids.
 */
package com.melnofen.android.bbcourse.list.edit;

import java.util.List;

public interface CourseListEditPresenter {
    void updateItemStatusChanged(int position);
    void restoreEditList(List<String> courseIdList);
}
