/*
 * Contract for a list row view that fills itself from one item-data object of type T.
 */
package com.melnofen.android.courseoverview.library.list;

import com.melnofen.android.courseoverview.library.data.itemdata.CourseOverviewBaseItemData;

public interface CourseOverViewBaseItemView<T extends CourseOverviewBaseItemData> {
    void fillData(T data);
}
