/*
 * Defines the two sides of the course detail screen. The viewer shows the loading, content, empty
 * or offline states, and the presenter starts a load once it is given a course id.
 */
package com.melnofen.android.bbcourse.detail;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.bbcourse.detail.widget.groupadapter.Section;

public class CourseDetailContract {
    public interface Viewer extends OfflineMsgViewer {

        void showCourseDetail(@NonNull Section section, @Nullable String dividerColor);
        void showEmptyPage();

        void showLoadingProcess ();
        void endLoadingProcess ();
        void endLoadingProcess (boolean success, String errorMsg);

    }
    public interface Presenter {

        void onViewCreated(String courseId);

    }

}
