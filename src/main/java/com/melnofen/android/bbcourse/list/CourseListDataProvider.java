/*
 * Data provider whose one duty here is to supply the Term a course list shows.
 */
package com.melnofen.android.bbcourse.list;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.bbcourse.timeline.data.Term;

public abstract class CourseListDataProvider extends BaseDataProviderImpl {
    public abstract Term getTerm();
}
