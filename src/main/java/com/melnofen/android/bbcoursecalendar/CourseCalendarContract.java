package com.melnofen.android.bbcoursecalendar;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.bbcoursecalendar.model.CourseCalendarModel;
import com.melnofen.android.bbcoursecalendar.model.data.DueEvent;

import java.util.List;
import java.util.Map;

/**
 * View contract between the calendar fragment and its presenter.
 */
public class CourseCalendarContract {

    public interface CourseCalendarView extends OfflineMsgViewer {
        /**
         * start loading view
         */
        void showLoadingProcess();

        /**
         * dismiss loading view
         */
        void dismissLoading();

        /**
         * dismiss loading view
         * @param success if load sucess
         * @param messsage if load failed, pop up message
         */
        void dismissLoading(boolean success, @NonNull CharSequence messsage);

        /**
         * 处理固定错误，比如如果session 失效，则提示需要重新登陆
         * @param commonException 固定的exception
         * @return boolean  如果为true,则表示已经处理，false则表示未处理
         */
        boolean handleSpecialError(CommonException commonException);


        /**
         * whether the calendar belongs to an organization
         */
        boolean isOrganization();

        /**
         * Opens the given url through the component navigator.
         */
        void openUrl(@NonNull String url);

        /**
         * show course calendar list
         *
         * @param courseCalendarModelMap course calendar list
         */
        void showCourseCalendarPage(@NonNull Map<DueEvent.Type, List<CourseCalendarModel>> courseCalendarModelMap);

        /**
         * if cousrse calendar is empty
         */
        void showCourseEmptyStudentPage();

        /**
         * if cousrse calendar is empty
         */
        void showCourseEmptyInstructPage();

        /**
         * Shows the dialog used when an assessment cannot be opened in the app.
         */
        void showUnsupportedDialog(@NonNull String title, @NonNull String messageBottom);

        /**
         * open assessment component by assessment id
         *
         * @param assessmentId assessment id
         */
        void startAssessmentComponent(@NonNull String assessmentId);
    }
}
