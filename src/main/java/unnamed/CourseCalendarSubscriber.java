/*
 * Drives the loading UI for one course calendar request as an Rx subscriber, with every step going
 * through presenter.view. onStart logs the start mark and shows the loading indicator. onNext
 * renders either an empty page or the calendar event map. onCompleted or onError then ends
 * loading, and both log the end mark. Offline errors are told apart from other failures.
 */
package unnamed;

import com.melnofen.android.appkit.exception.AppKitException;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbcoursecalendar.model.data.CourseCalendar;
import com.melnofen.android.bbcoursecalendar.model.util.PerformanceLogUtil;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.android.bbfoundation.data.user.UserProfile;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Subscriber;

/**
 * Subscriber to handle calendar request
 */
public abstract class CourseCalendarSubscriber extends Subscriber<Response<CourseCalendar>> {
    public final CalendarProviderHolder presenter;
    public String courseId;
    public boolean isOrganization;

    public CourseCalendarSubscriber(CalendarProviderHolder presenter, final String courseId,
                             boolean isOrganization) {
        this.presenter = presenter;
        this.courseId = courseId;
        this.isOrganization = isOrganization;
    }

    @Override
    public void onCompleted() {
        presenter.view.dismissLoading(true, null);
        PerformanceLogUtil.perf("loading_end");
    }

    @Override
    public void onError(Throwable error) {
        // Offline errors dismiss loading without a status and show the offline prompt. This
        // subscriber is passed to its listener.
        if (presenter.view.isOfflineModeError(error)) {
            presenter.view.dismissLoading();
            presenter.view.showOfflineMsg(new OfflineMessageListener(this));
        } else {
            Logr.error("COURSE_CALENDAR", error);
            // Only AppKitException messages reach the view; any other error gets an empty message.
            String msg = (error instanceof AppKitException) ? error.getMessage() : "";
            // handleSpecialError is only called for CommonException; when it returns true, loading
            // is left for it to dismiss.
            boolean handled = (error instanceof CommonException)
                    && presenter.view.handleSpecialError((CommonException) error);
            if (!handled) {
                presenter.view.dismissLoading(false, msg);
            }
        }
        PerformanceLogUtil.perf("loading_end");
    }

    @Override
    public void onStart() {
        PerformanceLogUtil.perf("loading_start");
        presenter.view.showLoadingProcess();
    }

    @Override
    public void onNext(Response<CourseCalendar> response) {
        // Null or non-renderable responses are ignored here; loading still ends in onCompleted or
        // onError.
        if (response != null && response.isOkToRender()) {
            CourseCalendar result = response.getResult();
            if (CalendarProviderHolder.checkCalendarEmpty(result)) {
                if (result == null) {
                    Logr.error("The calendar can not be null, must contain at least role");
                }
                // A null result falls back to the Student role for the empty page.
                UserProfile.Role role = result == null ? UserProfile.Role.Student : result.getRole();
                CalendarProviderHolder.showEmptyPageFor(presenter, role);
            } else {
                presenter.view.showCourseCalendarPage(
                        CalendarProviderHolder.toModelMap(presenter, result.getEventMap()));
            }
        }
    }
}
