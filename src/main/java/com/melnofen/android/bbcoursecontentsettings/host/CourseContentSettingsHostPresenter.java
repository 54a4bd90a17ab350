/*
 * Concrete presenter the host activity builds in createPresenter. It hands the viewer and data
 * provider to CourseContentSettingsLoadDetailPresenter, which supplies all the detail loading, and
 * it provides the HostPresenter deleteContent and submit entry points.
 */
package com.melnofen.android.bbcoursecontentsettings.host;

import com.melnofen.android.bbcoursecontentsettings.data.ContentSettingsDetail;

public class CourseContentSettingsHostPresenter extends CourseContentSettingsLoadDetailPresenter
        implements CourseContentSettingsHostContract.HostPresenter {
    public CourseContentSettingsHostPresenter(CourseContentSettingsHostContract.HostViewer viewer, CourseContentSettingsDataProvider dataProvider) {
        super(viewer, dataProvider);
    }

    @Override
    public void deleteContent(String courseId, String courseworkId, boolean localOnly, boolean isAdaptiveContent) {
    }

    @Override
    public void submit(ContentSettingsDetail details, boolean notifyUser) {
    }
}
