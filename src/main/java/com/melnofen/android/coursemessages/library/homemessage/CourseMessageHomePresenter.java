/*
 * Loads message folders and the read-only flag from the host data provider on an io thread and
 * delivers the results to the viewer on the main thread. initLocalVariables must run before a
 * folder load, or the query uses a null course id and false. A folder load with appResumed true
 * and recheckReadonly false triggers one more load with appResumed false, on success and on error
 * alike. updateFoldersBottomSheet posts a list to the default EventBus instead of calling the
 * viewer.
 */
package com.melnofen.android.coursemessages.library.homemessage;

import androidx.annotation.VisibleForTesting;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.android.coursemessages.library.data.CourseMessageFolders;
import com.melnofen.android.coursemessages.library.host.CourseMessagesHostDataProvider;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class CourseMessageHomePresenter extends BbPresenter<CourseMessageHomeContract.CourseMessageViewer, CourseMessagesHostDataProvider> {

	/**
	 * The same object handed to the superclass, kept here with the viewer type for direct calls.
	 */
	@VisibleForTesting
	public CourseMessageHomeContract.CourseMessageViewer viewer;

	public String courseId;
	public boolean organization;

	public CourseMessageHomePresenter(Viewer activityViewer, CourseMessagesHostDataProvider dataProvider) {
		super((CourseMessageHomeContract.CourseMessageViewer) activityViewer, dataProvider);
		viewer = (CourseMessageHomeContract.CourseMessageViewer) activityViewer;
	}


	public void initLocalVariables(String courseId, boolean organization) {
		this.courseId = courseId;
		this.organization = organization;
	}

	/**
	 * Uses recheckReadonly false, so a call with appResumed true is followed by one more load with
	 * appResumed false.
	 */
	public void getHomeScreenFolders(boolean appResumed) {
		 getHomeScreenFolders(appResumed, false);

	}

	public void updateFoldersBottomSheet(List<CourseMessageFolders> messageFolders) {
		EventBus.getDefault().post(messageFolders);
	}

	public void getHomeScreenFolders(final boolean appResumed, boolean recheckReadonly) {
		subscribe(Observable.create(new Observable.OnSubscribe<List<CourseMessageFolders>>() {
			@Override
			public void call(Subscriber<? super List<CourseMessageFolders>> subscriber) {
				try {
					// Runs on an io thread. Any exception from the data provider is turned into
					// onError instead of escaping the subscription.
					subscriber.onNext(getDataProvider().getOriginalMessageFolders(courseId,organization, appResumed));
					subscriber.onCompleted();
				} catch (Exception e) {
					subscriber.onError(e);
				}
			}
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(createFolderSubscriber(appResumed, recheckReadonly)));
	}

	/**
	 * With recheckReadonly true, each result starts one more check with both flags false, which
	 * cannot recurse further. Errors are ignored, and the viewer is only called on success.
	 */
	public void checkReadOnlyMode(final boolean appResumed, final boolean recheckReadonly) {
		subscribe(Observable.create(new Observable.OnSubscribe<Boolean>() {
			@Override
			public void call(Subscriber<? super Boolean> subscriber) {
				try {
					subscriber.onNext(getDataProvider().isReadOnlyMessages(appResumed));
					subscriber.onCompleted();
				} catch (Exception e) {
					subscriber.onError(e);
				}
			}
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Boolean>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {

			}

			@Override
			public void onNext(Boolean isReadonly) {
				if (recheckReadonly) {
					checkReadOnlyMode(false, false);
				}
				viewer.showReadOnlyOptions(isReadonly);
			}
		}));
	}


	public final Subscriber<? super List<CourseMessageFolders>> createFolderSubscriber(final boolean appResumed, final boolean recheckReadonly) {
		return new Subscriber<List<CourseMessageFolders>>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				// Only appResumed true with recheckReadonly false reloads, and the reload has
				// appResumed false, which ends the chain. For example, an error on (true, false)
				// reloads with (false, false), and a second error is then shown.
				if (appResumed && !recheckReadonly) {
					getHomeScreenFolders(false);
				} else {
					viewer.showMessageFolderError(e);
				}
			}

			@Override
			public void onNext(List<CourseMessageFolders> messageFolders) {
				// A successful resume load starts a second load with appResumed false and still
				// shows its own list now, so the list may update twice.
				if (appResumed && !recheckReadonly) {
					getHomeScreenFolders(false);
				}
				viewer.updateHomeScreenDetails(messageFolders);
			}

			@Override
			public void onStart() {
			}
		};
	}
}
