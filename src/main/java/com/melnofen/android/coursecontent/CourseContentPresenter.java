/*
 * Loads a course's (or organization's) content list through the data provider on an IO thread and
 * renders it on the main thread, routes each tapped item to a screen component, and drives the
 * offline download menu. init must run first, because it stores the course id, parent id, content
 * type and load-detail state that the no-argument fetch, the settings URI, the newness removal and
 * the description toggle read later. Loading goes through getCourseContent, whose completion can
 * chain into fetchCourseContent; both replace the shared courseContent under lock2 and reset the
 * flags derived from it. Taps go through onItemClicked into checkFlow, which fills a map of
 * initial props and asks the viewer to start a component by id; course links are first rewritten
 * into an item of their target type by checkCourseLinkFlow. The download-all, delete-all,
 * retry-all and single-retry actions copy the returned menu status into courseContent and rebuild
 * the offline menu.
 */
package com.melnofen.android.coursecontent;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.coursecontent.data.ContentItem;
import com.melnofen.android.coursecontent.data.CourseContent;
import com.melnofen.android.coursecontent.data.DownloadStatus;
import com.melnofen.android.coursecontent.data.MenuStatus;
import com.melnofen.android.coursecontent.util.ContentItemUIUtil;
import com.melnofen.android.feature.conditionalavailability.ConditionAvailableVisibility;
import com.melnofen.android.feature.conditionalavailability.ConditionalAvailabilitySettings;
import com.melnofen.mobile.android.bbfoundation.data.Response;
import com.melnofen.mobile.android.bbfoundation.data.contentsettings.ContentItemType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.NeedLoadDetailState;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.StateType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.AssessmentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.CourseLinkAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DiscussionGroupAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DiscussionThreadAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.FolderAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.GradedDiscussionThreadAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ScormAttribute;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbfoundation.util.UriBuilderUtil;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation;

import fj.F;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONArray;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import unnamed.CourseContentRetryAction;
import unnamed.CourseLinkRetryAction;
import unnamed.FetchCourseContentRetryAction;
import unnamed.GetCourseContentRetryAction;

/**
 * Presenter binding a CourseContentViewer to a CourseContentDataProvider. Fields are public and
 * mutable. The callbacks that touch the viewer run on the Android main thread, while provider
 * calls run on the RxJava IO scheduler.
 */
@Instrumented
public class CourseContentPresenter extends BbPresenter<CourseContentViewer, CourseContentDataProvider> {

    /**
     * Holds the same provider passed to the superclass. The observables check it for null, so a
     * missing provider ends a chain without output instead of throwing.
     */
    public CourseContentDataProvider provider;
    /**
     * Stored by init. The no-argument fetchCourseContent, getContentSettingsUri,
     * setDescriptionExpanded, removeNewContentIndicators and the SCORM branch of checkFlow all
     * read this field rather than a parameter.
     */
    public String courseId;
    /**
     * Stored by init. An empty parent id makes removeNewContentIndicators clear newness for the
     * whole outline instead of for one object.
     */
    public String parentId;
    /**
     * Content type of the list being shown. LEARNINGMODULE enables the description state and the
     * opened-state update on tap.
     */
    public ContentType contentType;
    /**
     * Stored by init and read by ordinal in getContentSettingsUri, so that method needs init to
     * have set it to a non-null value.
     */
    public NeedLoadDetailState loadDetailState;

    /**
     * Last content returned by the provider, replaced inside lock2 by each load handler and set to
     * null when a response cannot be used. The offline menu actions change its download flags in
     * place.
     */
    public CourseContent courseContent;
    /**
     * Set to true by markContentLoaded and never set back to false anywhere in this class.
     * getCourseContent passes its negation as the showLoading flag of the follow-up fetch.
     */
    public boolean contentLoaded;
    /**
     * Null when no filter is active, because filterEmptyStrings turns an empty or missing list
     * into null. A non-empty list disables offline support, limits taps to folders and documents,
     * and filters the rendered list.
     */
    public List<String> extensionFilters;

    /**
     * Selects the organization variants of every provider call and is sent as the
     * "is_organization" prop.
     */
    public boolean organization;
    /**
     * Refresh permission: loads overwrite it from the content's outline flag, and setCanRefresh
     * can also set it.
     */
    public boolean refreshable;
    /**
     * Taken from the content's auto-sync flag on each load. It gates retryUpdatableDownloads.
     */
    public boolean autoSyncEnabled;
    /**
     * Together with conditionallyVisible and a LEARNINGMODULE content type, this makes a tap
     * record the module item as opened.
     */
    public boolean sequential;
    /**
     * True only when the content's conditional availability is sequential and its visibility
     * equals VISIBLE.
     */
    public boolean conditionallyVisible;
    /**
     * Passed through to both provider content-list calls. Set by init.
     */
    public boolean includeDetails = false;

    /**
     * Marker type that lets offline entries and instructor entries share the one list handed to
     * the viewer's updateOfflineMenu.
     */
    public interface MenuItem {
    }

    /**
     * Offline menu entries. updateOfflineMenu decides which ones appear and in what order.
     */
    public enum OfflineMenuItem implements MenuItem {
        DOWNLOAD_ALL, REMOVE_DOWNLOADED_ITEMS, RETRY_ALL, MANAGER_DOWNLOADED_ITEMS
    }

    /**
     * Entry added last to the offline menu when the content supports instructor settings.
     */
    public enum InstMenuItem implements MenuItem {
        INST_SETTINGS
    }

    /**
     * Guards the swap of courseContent in both load handlers and the list scan in getItemIndex.
     */
    public Object lock2 = new Object();

    /**
     * Refresh, sequential and conditional visibility start as false until content is loaded.
     */
    public CourseContentPresenter(CourseContentViewer viewer, CourseContentDataProvider provider) {
        super(viewer, provider);
        refreshable = false;
        sequential = false;
        conditionallyVisible = false;
        this.provider = provider;
    }

    /**
     * Serializes the extension filters for the "extension" prop: a null or empty list gives "[]",
     * and ["pdf", "doc"] gives a JSON array holding those two strings in order. toString goes
     * through the instrumentation wrapper.
     */
    @VisibleForTesting
    public static String toJsonArrayString(List<String> list) {

        if (CollectionUtil.isEmpty(list)) {
            return "[]";
        }

        JSONArray jsonArray = new JSONArray();

        for (String ext : list) {
            jsonArray.put(ext);
        }
        return JSONArrayInstrumentation.toString(jsonArray);
    }

    /* loop through the list of content items and retry updatable download */
    public final void retryUpdatableDownloads(CourseContent content, String courseId) {
        // No content, or auto-sync turned off, means no downloads are retried.
        if (content == null) {
            return;
        }

        if (!autoSyncEnabled) {
            return;
        }

        // Each item whose status is UPDATE_AVAILABLE gets its own retryDownload chain. Only
        // fetchCourseContent calls this, after the list and menu are updated.
        for (ContentItem item : content.getContentItemList()) {
            if (item.getDownloadStatus() == DownloadStatus.UPDATE_AVAILABLE && autoSyncEnabled) {
                retryDownload(item, courseId);
            }
        }
    }

    /* drops empty entries; an empty or missing list gives null */
    public final List<String> filterEmptyStrings(List<String> filterIn) {
        // A null or empty input returns null, not an empty list, which is what the null-based
        // extension checks expect.
        if (CollectionUtil.isEmpty(filterIn)) {
            return null;
        }

        // Keeps the order of the entries that remain. Entries for which StringUtil.isEmpty is true
        // are dropped, so an input made only of such entries returns an empty list rather than
        // null.
        fj.data.List<String> resultList = fj.data.List.fromIterator(filterIn.iterator()).filter(new F<String, Boolean>() {
            @Override
            public Boolean f(String s) {
                return !StringUtil.isEmpty(s);
            }
        });
        return resultList.toJavaList();
    }

    @VisibleForTesting
    public void finishProgressDialog(boolean success) {
        // Calls after the view is gone are ignored, so a late download result cannot reach a
        // detached viewer.
        if (!mViewer.isViewAvailable()) {
            return;
        }

        mViewer.finishLoadingProgressDialog(success);
    }

    /**
     * Builds a placeholder item carrying only a type and a blank attribute. checkFlow reads the
     * attribute's title, so the attribute must not be null; a null title becomes "".
     */
    public final ContentItem<ContentAttribute> createItemForType(ContentType contentType) {
        ContentItem<ContentAttribute> contentItem = new ContentItem<>();
        contentItem.setType(contentType);
        contentItem.setContentAttribute(new ContentAttribute());
        return contentItem;
    }

    /**
     * Only learning modules and folders have their own settings type; every other content type
     * maps to the default.
     */
    public final String getContentItemTypeString(ContentType contentType) {
        switch (contentType) {
            case LEARNINGMODULE:
                return String.valueOf(ContentItemType.LEARNING_MODULE);
            case FOLDER:
                return String.valueOf(ContentItemType.FOLDER);

            default:
                return String.valueOf(ContentItemType.ITEM_TYPE_DEFAULT);
        }
    }

    /**
     * Builds a cold observable: nothing is requested until subscription, and the organization and
     * includeDetails fields are read at that time. When the provider is null it completes without
     * emitting, so onNext handlers never see that case.
     */
    public final Observable createCourseContentObservable(final String courseId, final String parentId,
                                                     final ContentType contentType,
                                                     final NeedLoadDetailState needLoadDetailState,
                                                     final boolean refetchIfCached) {
        return Observable.create(new Observable.OnSubscribe<Response<CourseContent>>() {
            @Override
            public void call(Subscriber<? super Response<CourseContent>> subscriber) {
                try {
                    if (provider != null) {
                        Response<CourseContent> response;
                        if (organization)
                            response = provider.getOrganizationContentItems(courseId, parentId,
                                    contentType, needLoadDetailState, refetchIfCached, includeDetails);
                        else
                            response = provider.getContentItems(courseId, parentId, contentType,
                                    needLoadDetailState, refetchIfCached, includeDetails);
                        // A null response can be emitted here; both load handlers treat it as "no
                        // content".
                        subscriber.onNext(response);
                    }
                    subscriber.onCompleted();
                } catch (CommonException e) {
                    subscriber.onError(e);
                } catch (Exception e) {
                    // Wraps any non-CommonException failure as GENERAL_ERROR. handleError and
                    // handleCommonError then only need to inspect CommonException.
                    subscriber.onError(new CommonException(CommonErrorCode.GENERAL_ERROR, e));
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Same pattern as the content-list observable, for the single item a course link points to;
     * the reference id and type are what the provider is given.
     */
    public final Observable createCourseLinkItemObservable(final String courseId, final String referenceId,
                                                      final ContentType refType) {
        return Observable.create(new Observable.OnSubscribe<Response<ContentItem>>() {
            @Override
            public void call(Subscriber<? super Response<ContentItem>> subscriber) {
                try {
                    if (provider != null) {
                        Response<ContentItem> response;
                        if (organization)
                            response = provider.getOrganizationContentItem(courseId, referenceId, refType);
                        else
                            response = provider.getCourseLinkItem(courseId, referenceId, refType);

                        subscriber.onNext(response);
                    }
                    subscriber.onCompleted();
                } catch (CommonException e) {
                    subscriber.onError(e);
                } catch (Exception e) {
                    subscriber.onError(new CommonException(CommonErrorCode.GENERAL_ERROR, e));
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Offline features need both the content's own offline flag and no active extension filter. A
     * null content is never offline-capable.
     */
    public final boolean isOfflineSupported(CourseContent courseContent) {

        if (courseContent == null) {
            return false;
        }

        return courseContent.isSupportOffline() && isExtensionFilterEmpty();
    }

    public final boolean isExtensionFilterEmpty() {
        return CollectionUtil.isEmpty(extensionFilters);
    }

    /**
     * Uses the stored course and parent ids, so init must have run first.
     */
    public void setDescriptionExpanded(boolean isExpanded){
        provider.setLearningModuleDescriptionExpandedStatus(courseId, parentId, isExpanded);
    }

    /**
     * Steps run in this order: an update-available download is retried, a partially visible item
     * shows its conditions and stops, the learning-module opened state is recorded, and finally
     * the item is routed by type and filter.
     */
    public void onItemClicked(ContentItem contentItem, final String courseId) {

        // The retry starts even if a later check stops the open, so a partially visible item can
        // still begin its update download.
        if (isOfflineSupported(courseContent) && contentItem.getDownloadStatus() == DownloadStatus.UPDATE_AVAILABLE) {
            retryDownload(contentItem, courseId);
        }

        // Partially visible items are described, not opened: the dialog gets the item's
        // availability settings and the method returns.
        if (contentItem.getConditionalAvailabilitySettings() != null && contentItem.getConditionalAvailabilitySettings().getVisibility() == ConditionAvailableVisibility.PARTIALLY_VISIBLE.getValue()) {
            getViewer().showConditionalAvailabilityDialog(contentItem.getConditionalAvailabilitySettings());
            return;
        }

        // SCORM items are excluded from the opened-state update. The call runs in the background
        // and its failures only print a stack trace.
        if (contentType == ContentType.LEARNINGMODULE && sequential && conditionallyVisible && contentItem.getContentAttribute().getContentType() != ContentType.SCORM) {
            updateLearningModuleOpened(courseId, contentItem.getContentId(), contentItem.getContentAttribute().getContentType());
        }
        final ContentAttribute contentAttribute = contentItem.getContentAttribute();

        final ContentType type = contentItem.getType();
        final String url = contentItem.getViewUrl();


        // Collaboration links skip checkFlow and open as a web URL. Newness removal runs
        // asynchronously here because false is passed.
        if (type == ContentType.LINK && UriBuilderUtil.isCollabUrl(url)) {
            mViewer.removeNewContentIndicators(false);
            mViewer.openWebUrl(url);
            // Turnitin items, direct or through a course link, are not supported
        } else if (type == ContentType.TURNITIN || (type == ContentType.COURSE_LINK && ((CourseLinkAttribute) contentAttribute).getReferenceType() == ContentType.TURNITIN)) {
            mViewer.showUnsupportedDialog(courseId, contentItem.getContentId());
        } else if (CollectionUtil.isEmpty(extensionFilters)) {
            checkFlow(contentItem, courseId);
        } else if (type == ContentType.FOLDER || (type == ContentType.COURSE_LINK && ((CourseLinkAttribute) contentAttribute).getReferenceType() == ContentType.FOLDER)) {
            // folders still open normally while extension filters are set
            checkFlow(contentItem, courseId);
        } else if (type == ContentType.DOCUMENT && contentAttribute instanceof DocumentAttribute) {
            final DocumentAttribute documentAttribute = (DocumentAttribute) contentAttribute;
            if (documentAttribute.isNeedLoadDetail()) {
                // Fetches the full document attribute on the IO scheduler when the list item only
                // had a summary. With a null provider the callable returns null, which reaches
                // openDocument and ends in the warning.
                subscribe(Observable.fromCallable(new Callable<DocumentAttribute>() {
                    @Override
                    public DocumentAttribute call() throws Exception {
                        if (provider != null) {
                            return organization ? provider.fetchOrganizationDocumentAttribute(courseId, documentAttribute.getDocumentId(), ContentType.DOCUMENT) :
                                    provider.fetchDocumentAttribute(courseId, documentAttribute.getDocumentId(), ContentType.DOCUMENT);
                        }
                        return null;
                    }
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<DocumentAttribute>() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        mViewer.showLoading();
                    }

                    @Override
                    public void onCompleted() {
                        mViewer.loadingFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        Logr.error("bb_course_content", e);
                        // Offline failures show the offline message with a retry action built from
                        // this same item and course id. That path returns before loadingFinished
                        // is called.
                        if (mViewer.isOfflineModeError(e)) {
                            mViewer.showOfflineMsg(new CourseContentRetryAction(CourseContentPresenter.this, contentItem, courseId));
                            return;
                        }

                        // Loading is ended here only when the viewer did not take over the error
                        // as a special case.
                        if (!handleCommonError(e)) {
                            mViewer.loadingFinished();
                        }
                    }

                    @Override
                    public void onNext(DocumentAttribute documentAttribute) {
                        openDocument(documentAttribute);
                    }
                }));
            } else {
                openDocument(documentAttribute);
            }
        }
    }

    /**
     * Finishes the screen with the course name, file name and file URL as the result. A missing
     * name or URL shows the disabled-folder hint string instead.
     */
    public final void openDocument(DocumentAttribute documentAttribute) {
        if (hasDownloadableFile(documentAttribute)) {
            mViewer.finishWithResult(documentAttribute.getCourseName(),
                    documentAttribute.getFileName(),
                    documentAttribute.getFileUrl());
        } else {
            mViewer.showWarningMessage(com.melnofen.android.bbcoursecontent.R.string.bbcourse_content_ax_tap_action_hint_folder_disabled);
        }
    }

    /**
     * Returns true only for a CommonException that the viewer reports as handled; null and any
     * other throwable give false, leaving the caller to show its own error.
     */
    public final boolean handleCommonError(@Nullable Throwable throwable) {
        if (throwable == null) {
            return false;
        }

        if (throwable instanceof CommonException) {
            return mViewer.handleSpecialError((CommonException) throwable);
        }
        return false;
    }

    /**
     * Both the file name and the file URL must be non-empty for a document to count as
     * downloadable.
     */
    public final boolean hasDownloadableFile(DocumentAttribute documentAttribute) {
        return documentAttribute != null && !StringUtil.isEmpty(documentAttribute.getFileName()) && !StringUtil.isEmpty(documentAttribute.getFileUrl());
    }

    /**
     * Closes the confirmation dialog before the deletion chain starts, so the progress dialog
     * opened by deleteAll is not hidden behind it.
     */
    public void confirmDeleteAll(String courseId) {
        if (!mViewer.isViewAvailable()) {
            return;
        }

        mViewer.dismissClearDialog();
        deleteAll(courseId);
    }

    public void onClearDialogDismissed() {
        if (!mViewer.isViewAvailable()) {
            return;
        }

        mViewer.dismissClearDialog();
    }

    /**
     * Builds the menu in a fixed order: RETRY_ALL, DOWNLOAD_ALL, MANAGER_DOWNLOADED_ITEMS,
     * REMOVE_DOWNLOADED_ITEMS, INST_SETTINGS. For example, content with a download error that is
     * not fully downloaded, is removable and has no instructor settings gives those first four
     * entries. Content that is not offline-capable but has instructor settings only shows the
     * settings option; null content disables offline.
     */
    public void updateOfflineMenu(CourseContent courseContent, boolean canDisplayAnimation) {
        if (isOfflineSupported(courseContent)) {
            mViewer.enableOffline(courseContent.isDownloadError(), courseContent.isInstSettingsSupported());

            List<MenuItem> items = new ArrayList<>();

            if (courseContent.isDownloadError()) {
                items.add(OfflineMenuItem.RETRY_ALL);
            }
            if (!courseContent.isFullDownload()) {
                items.add(OfflineMenuItem.DOWNLOAD_ALL);
            }
            // The downloaded-items manager is listed whenever offline is supported, whatever the
            // other flags say.
            items.add(OfflineMenuItem.MANAGER_DOWNLOADED_ITEMS);
            if (courseContent.isRemovable()) {
                items.add(OfflineMenuItem.REMOVE_DOWNLOADED_ITEMS);
            }
            if (courseContent.isInstSettingsSupported()) {
                items.add(InstMenuItem.INST_SETTINGS);
            }

            mViewer.updateOfflineMenu(items, canDisplayAnimation);
        } else if(courseContent != null && courseContent.isInstSettingsSupported()){
            mViewer.showSettingsOption();
        } else {
            mViewer.disableOffline();
        }
    }

    /**
     * Once set, later follow-up fetches started from getCourseContent no longer show the skeleton.
     */
    public final void markContentLoaded() {
        contentLoaded = true;
    }

    /**
     * Both flags are cleared first so values from an earlier load cannot carry over when the new
     * content has no sequential settings.
     */
    public final void updateDescriptionState(CourseContent courseContent) {
        sequential = false;
        conditionallyVisible = false;
        ConditionalAvailabilitySettings contentConditionalAvailabilitySettings = courseContent.getConditionalAvailabilitySettings();
        if (contentConditionalAvailabilitySettings != null && contentConditionalAvailabilitySettings.isSequential()) {
            sequential = true;
            // Example: sequential settings whose visibility equals VISIBLE give sequential=true
            // and conditionallyVisible=true; any other visibility leaves conditionallyVisible
            // false.
            conditionallyVisible = contentConditionalAvailabilitySettings.getVisibility() == ConditionAvailableVisibility.VISIBLE.getValue();
        }
        mViewer.updateDescription(courseContent);
    }

    /**
     * Fire-and-forget update of a learning-module item's opened state, run on IO. The observable
     * emits nothing; errors are logged inside and then printed by the subscriber, and the UI is
     * not told.
     */
    public final void updateLearningModuleOpened(final String courseId, final String contentId, final ContentType type) {
        subscribe(Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                try {
                    provider.updateLearningModuleOpenedState(courseId, contentId, type, organization);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    Logr.error("bb_course_content", e);
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<String>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onNext(String s) {

            }
        }));
    }

    /**
     * Turns a course link into an item of the type it references and hands that to checkFlow;
     * thread links need a network lookup first. A null item throws IllegalArgumentException, and
     * references of types not listed below are ignored.
     */
    public void checkCourseLinkFlow(ContentItem<CourseLinkAttribute> contentItem, String courseId) throws IllegalArgumentException {
        if (contentItem == null) {
            throw new IllegalArgumentException("Content Item is invalid !!!");
        }

        final CourseLinkAttribute courseLinkAttribute = contentItem.getContentAttribute();

        // Unsupported links are reopened as an UNSUPPORTED item carrying only the link's view URL
        // and title; checkFlow's default branch then starts the file view with them.
        if (isUnsupportedCourseLink(courseLinkAttribute)) {

            // checkFlow only needs the view url, the title and the type here
            ContentItem newContentItem = new ContentItem();
            newContentItem.setViewUrl(contentItem.getViewUrl());
            ContentAttribute contentAttribute = new ContentAttribute();
            contentAttribute.setTitle(courseLinkAttribute.getTitle());
            newContentItem.setContentAttribute(contentAttribute);
            newContentItem.setType(ContentType.UNSUPPORTED);
            checkFlow(newContentItem, courseId);

            return;
        }

        // Each case builds a synthetic item whose content id is the reference id, so the target
        // screen loads the referenced object rather than the link.
        switch (courseLinkAttribute.getReferenceType()) {
            case KALTURA_MEDIA:
            case FLICKER_MASHUP:
            case SLIDERSHARE_MASHUP:
            case YOUTUBE_MASHUP:
            case DOCUMENT:
                ContentItem newContentItem = new ContentItem();
                DocumentAttribute documentAttribute = new DocumentAttribute();
                documentAttribute.setTitle(courseLinkAttribute.getTitle());
                // The multi-attachment flag makes checkFlow pick the attachment viewer for these
                // types instead of the single-file view.
                documentAttribute.setMultiAttachment(true);
                newContentItem.setType(courseLinkAttribute.getReferenceType());
                newContentItem.setContentId(courseLinkAttribute.getReferenceId());
                newContentItem.setContentAttribute(documentAttribute);
                checkFlow(newContentItem, courseId);
                break;
            case LEARNINGMODULE:
            case FOLDER:
                newContentItem = new ContentItem();
                FolderAttribute folderAttribute = new FolderAttribute();
                folderAttribute.setTitle(courseLinkAttribute.getTitle());
                // The link's load-detail state is carried over so checkFlow can send it as
                // NEED_LOAD_DETAIL for the folder or module screen.
                folderAttribute.setNeedLoadDetailState(courseLinkAttribute.getNeedLoadDetailState());
                newContentItem.setType(courseLinkAttribute.getReferenceType());
                newContentItem.setContentId(courseLinkAttribute.getReferenceId());
                newContentItem.setContentAttribute(folderAttribute);
                checkFlow(newContentItem, courseId);
                break;
            // Links to links start the file view directly with their own props. Unlike checkFlow,
            // no view URL, extension or newness props are sent, and RWD is always false.
            case LINK:

                final Map<String, String> reactInitialProps = new HashMap<>();
                final CourseLinkAttribute link = contentItem.getContentAttribute();

                reactInitialProps.put("title", link.getTitle());
                reactInitialProps.put(ModuleList.COURSE_ID_KEY, courseId);
                reactInitialProps.put(ModuleList.CONTENT_ID_KEY, link.getReferenceId());
                // The reference type's numeric value is sent as text, matching how checkFlow
                // encodes CONTENT_TYPE_KEY.
                reactInitialProps.put(ModuleList.CONTENT_TYPE_KEY, courseLinkAttribute.getReferenceType().getValue() + "");
                reactInitialProps.put("is_organization",String.valueOf(organization));
                reactInitialProps.put("EXTRA_SETTINGS_SUPPORT",String.valueOf(mViewer.isInstructor()));

                mViewer.doStartComponent("file_view", reactInitialProps, false);

                break;
            // Discussion-board links need only the id, type and title; isUnsupportedCourseLink
            // accepts them even with an empty reference id.
            case DISCUSSION_BOARD:
                newContentItem = new ContentItem();
                ContentAttribute contentAttribute = new ContentAttribute();
                contentAttribute.setTitle(courseLinkAttribute.getTitle());
                newContentItem.setContentId(courseLinkAttribute.getReferenceId());
                newContentItem.setType(courseLinkAttribute.getReferenceType());
                newContentItem.setContentAttribute(contentAttribute);
                checkFlow(newContentItem, courseId);
                break;
            case DISCUSSION_GROUP:
            case GRADED_DISCUSSION_GROUP:
                newContentItem = new ContentItem();
                DiscussionGroupAttribute discussionGroupAttribute = new DiscussionGroupAttribute();
                discussionGroupAttribute.setDiscussionEnabled(courseLinkAttribute.isDiscussionEnabled());
                discussionGroupAttribute.setTitle(courseLinkAttribute.getTitle());
                newContentItem.setType(courseLinkAttribute.getReferenceType());
                newContentItem.setContentId(courseLinkAttribute.getReferenceId());
                newContentItem.setContentAttribute(discussionGroupAttribute);
                // checkFlow sends this group id as "group_id". The link gives no separate group
                // id, so the reference id is used.
                discussionGroupAttribute.setGroupId(courseLinkAttribute.getReferenceId());
                checkFlow(newContentItem, courseId);
                break;
            // Thread routing needs the thread and group ids, which the link lacks. The referenced
            // item is fetched and passed to checkFlow when it arrives.
            case GRADED_DISCUSSION_THREAD:
            case DISCUSSION_THREAD:
                getCourseLinkItemDetail(courseId, contentItem);
                break;
            case TEST:
            case ASSIGNMENT:
                newContentItem = new ContentItem();
                // Assessment attribute built from placeholder values: the default state, null
                // fields and -1 numbers. checkFlow only uses the id, type and title to start
                // assessment_detail.
                AssessmentAttribute assessmentAttribute = new AssessmentAttribute(AssessmentAttribute
                        .State.ASSESSMENT_STATE_DEFAULT, null, -1, false, -1, null);
                assessmentAttribute.setTitle(courseLinkAttribute.getTitle());
                newContentItem.setContentId(courseLinkAttribute.getReferenceId());
                newContentItem.setType(courseLinkAttribute.getReferenceType());
                newContentItem.setContentAttribute(assessmentAttribute);
                checkFlow(newContentItem, courseId);
                break;
            case MY_GRADES:
                // These types need only the course id, so a bare item of the target type is
                // enough.
                checkFlow(createItemForType(ContentType.MY_GRADES), courseId);
                break;
            case COLLAB_SESSION_ULTRA:
                checkFlow(createItemForType(ContentType.COLLAB_SESSION_ULTRA), courseId);
                break;
            case ANNOUNCEMENTS:
                checkFlow(createItemForType(ContentType.ANNOUNCEMENTS), courseId);
                break;
            // Reference types not listed, including the TURNITIN type that isUnsupportedCourseLink
            // accepts, reach here and the tap has no effect.
            default:
                //unsupported
                break;
        }
    }


    /**
     * Fills one map of initial props and starts exactly one component, except for a course link
     * (delegated) or an unsupported SCO (dialog). The content attribute must be non-null, because
     * its title is read before the type switch.
     */
    public void checkFlow(final ContentItem contentItem, final String courseId) {

        if (contentItem.getType() == ContentType.COURSE_LINK) {
            checkCourseLinkFlow(contentItem, courseId);
            return;
        }

        String componentId = null;
        boolean isRwd = false;
        final Map<String, String> reactInitialProps = new HashMap<>();

        // Null ids, titles and view URLs are sent as "" so the component receives a string under
        // every common key.
        reactInitialProps.put(ModuleList.COURSE_ID_KEY, courseId == null ? "" : courseId);
        reactInitialProps.put(ModuleList.CONTENT_ID_KEY, contentItem.getContentId() == null ? "" : contentItem.getContentId());
        reactInitialProps.put(ModuleList.TITLE_KEY, contentItem.getContentAttribute().getTitle() == null ? "" : contentItem.getContentAttribute().getTitle());

        // the title is also passed under its attribute key
        reactInitialProps.put("title", contentItem.getContentAttribute().getTitle() == null ? "" : contentItem.getContentAttribute().getTitle());

        reactInitialProps.put(ModuleList.URL_VIEW_KEY, contentItem.getViewUrl() == null ? "" : contentItem.getViewUrl());
        // The type is sent as its numeric value in text form. Some branches below remove this key
        // for the file view.
        reactInitialProps.put(ModuleList.CONTENT_TYPE_KEY, contentItem.getType().getValue() + "");

        reactInitialProps.put("coursework_id", contentItem.getContentId() == null ? "" : contentItem.getContentId());
        reactInitialProps.put("coursework_name", contentItem.getContentAttribute().getTitle() == null ? "" : contentItem.getContentAttribute().getTitle());

        // "[]" is sent when no extension filter is active.
        reactInitialProps.put("extension", toJsonArrayString(extensionFilters));
        reactInitialProps.put("is_organization",String.valueOf(organization));

        // Always true here, so both thread branches send "course_content_discussion" as "true".
        boolean isCourseContentDiscussion = true;

        switch (contentItem.getType()) {
            case FOLDER:
            case LEARNINGMODULE:
                componentId = ModuleList.COMPONENT_COURSE_CONTENT;
                // The load-detail state is sent as its ordinal. An attribute of neither class
                // leaves NEED_LOAD_DETAIL out of the map.
                if (contentItem.getContentAttribute() instanceof FolderAttribute) {
                    final FolderAttribute folderAttribute = (FolderAttribute) contentItem.getContentAttribute();
                    reactInitialProps.put(ModuleList.NEED_LOAD_DETAIL, folderAttribute.getNeedLoadDetailState().ordinal() + "");
                } else if (contentItem.getContentAttribute() instanceof CourseLinkAttribute) {
                    final CourseLinkAttribute courseLinkAttribute = (CourseLinkAttribute) contentItem.getContentAttribute();
                    reactInitialProps.put(ModuleList.NEED_LOAD_DETAIL, courseLinkAttribute.getNeedLoadDetailState().ordinal() + "");
                }
                // Sent as "true" only when the folder's state type is HIDDEN, so the child list
                // knows its parent is hidden.
                reactInitialProps.put("is_parent_hidden", String.valueOf(contentItem.getContentAttribute().getStateType() == StateType.HIDDEN));
                break;
            case DOCUMENT:
            case FLICKER_MASHUP:
            case SLIDERSHARE_MASHUP:
            case YOUTUBE_MASHUP:
            case KALTURA_MEDIA:
                // These types must carry a DocumentAttribute; another attribute class would fail
                // the cast. Multi-attachment items, such as those built from course links, open
                // the attachment viewer, and single files open the file view.
                DocumentAttribute attr = (DocumentAttribute) contentItem.getContentAttribute();
                if (attr.isMultiAttachment()) {
                    componentId = "content_attachment_viewer";
                    // Responsive-web items get the school base URL joined with the item's RWD
                    // path, and the isRwd flag is passed on to the viewer.
                    if (CommonUtil.isRwd(courseId, contentItem.getRwdUrl())) {
                        isRwd = true;
                        reactInitialProps.put("rwd_url", CommonUtil.getSchoolBaseUrl() + contentItem.getRwdUrl());
                    }
                } else {
                    componentId = "file_view";
                    reactInitialProps.put("file_name", attr.getFileName() == null ? "" : attr.getFileName());
                    reactInitialProps.put("file_extension", attr.getMimeType());
                    // For a single file, the view URL set above is replaced by the file URL.
                    reactInitialProps.put(ModuleList.URL_VIEW_KEY, attr.getFileUrl());
                    // Missing accessibility details send "" for all three keys, not "false".
                    reactInitialProps.put("ally_file_id", contentItem.getAllyDetails() == null ? "" : contentItem.getAllyDetails().getFileId());
                    reactInitialProps.put("is_item", contentItem.getAllyDetails() == null ? "" : String.valueOf(contentItem.getAllyDetails().isItem()));
                    reactInitialProps.put("is_bbpage", contentItem.getAllyDetails() == null ? "" : String.valueOf(contentItem.getAllyDetails().isBbPage()));
                    reactInitialProps.put("EXTRA_SETTINGS_SUPPORT",String.valueOf(mViewer.isInstructor()));
                }
                break;
            case LINK:
                reactInitialProps.put("EXTRA_SETTINGS_SUPPORT",String.valueOf(mViewer.isInstructor()));
                componentId = "file_view";
                break;
            case DISCUSSION_BOARD:
                componentId = "course_discussions";
                break;
            // Groups with discussion disabled fall back to the file view. That view is sent no
            // content id or type, only the group id and graded flag.
            case DISCUSSION_GROUP:
            case GRADED_DISCUSSION_GROUP:
                final DiscussionGroupAttribute discussionGroupAttribute = (DiscussionGroupAttribute) contentItem.getContentAttribute();
                reactInitialProps.put("group_id", discussionGroupAttribute.getGroupId());
                reactInitialProps.put("is_graded_group",
                        Boolean.toString(contentItem.getType() == ContentType.GRADED_DISCUSSION_GROUP));
                if (discussionGroupAttribute.isDiscussionEnabled()) {
                    componentId = "course_discussion_group";
                } else {
                    componentId = "file_view";
                }

                // the file view gets no content id or content type
                if ("file_view".equals(componentId)) {
                    reactInitialProps.remove(ModuleList.CONTENT_ID_KEY);
                    reactInitialProps.remove(ModuleList.CONTENT_TYPE_KEY);
                }
                break;
            // Graded threads need their GradedDiscussionThreadAttribute for the thread and group
            // ids. The content id is sent again as "thread_content_id" so it survives when the
            // file-view fallback removes CONTENT_ID_KEY.
            case GRADED_DISCUSSION_THREAD:
                GradedDiscussionThreadAttribute gdtAttribute = (GradedDiscussionThreadAttribute) contentItem.getContentAttribute();
                reactInitialProps.put("thread_content_id", contentItem.getContentId());
                reactInitialProps.put("thread_id", gdtAttribute.getThreadId());
                reactInitialProps.put("is_graded_thread", Boolean.toString(true));
                reactInitialProps.put("group_id", gdtAttribute.getGroupId());
                reactInitialProps.put("course_content_discussion", Boolean.toString(isCourseContentDiscussion));
                if (gdtAttribute.isDiscussionEnabled()) {
                    componentId = "course_discussion_thread";
                } else {
                    componentId = "file_view";
                }

                // the file view gets no content id or content type
                if ("file_view".equals(componentId)) {
                    reactInitialProps.remove(ModuleList.CONTENT_ID_KEY);
                    reactInitialProps.remove(ModuleList.CONTENT_TYPE_KEY);
                }
                break;
            // Same routing as graded threads, with "is_graded_thread" set to "false".
            case DISCUSSION_THREAD:
                DiscussionThreadAttribute dtAttribute = (DiscussionThreadAttribute) contentItem.getContentAttribute();
                reactInitialProps.put("thread_content_id", contentItem.getContentId());
                reactInitialProps.put("thread_id", dtAttribute.getThreadId());
                reactInitialProps.put("is_graded_thread", Boolean.toString(false));
                reactInitialProps.put("group_id", dtAttribute.getGroupId());
                reactInitialProps.put("course_content_discussion", Boolean.toString(isCourseContentDiscussion));
                if (dtAttribute.isDiscussionEnabled()) {
                    componentId = "course_discussion_thread";
                } else {
                    componentId = "file_view";
                }
                // the file view gets no content id or content type
                if ("file_view".equals(componentId)) {
                    reactInitialProps.remove(ModuleList.CONTENT_ID_KEY);
                    reactInitialProps.remove(ModuleList.CONTENT_TYPE_KEY);
                }
                break;
            case TEST:
            case ASSIGNMENT:
                componentId = "assessment_detail";
                break;
            // Chooses among three screens and overrides the title with the course name, where null
            // becomes "". Grading not permitted opens course_grades; permitted and supported opens
            // course_assessments; permitted but unsupported, or no loaded content, opens the file
            // view.
            case MY_GRADES:

                if (courseContent != null) {
                    String title = courseContent.getCourseName();
                    if (title == null) {
                        title = "";
                    }
                    if (!courseContent.isGradingPermitted()) {
                        reactInitialProps.put(ModuleList.TITLE_KEY, title);
                        componentId = "course_grades";
                    } else if (courseContent.isGradingSupported()) {
                        reactInitialProps.put(ModuleList.TITLE_KEY, title);
                        componentId = "course_assessments";
                    } else {
                        componentId = "file_view";
                    }
                } else {
                    componentId = "file_view";
                }


                break;
            case COLLAB_SESSION_ULTRA:
                componentId = "course_collab_sessions";
                break;
            case ANNOUNCEMENTS:
                componentId = "course_announcements";
                break;
            // Gradable SCORM items open the assessment detail with only the common props.
            // Non-gradable ones are checked for an unsupported SCO, which shows a dialog and
            // starts nothing.
            case SCORM:
                final ScormAttribute scormAttribute = (ScormAttribute) contentItem.getContentAttribute();
                if (scormAttribute.isGradable()) {
                    componentId = "assessment_detail";
                } else {
                    if (ContentItemUIUtil.isUnsupportedSco(scormAttribute)) {
                        getViewer().showUnsupportedDialog(courseId == null ? "" : courseId, scormAttribute.getContentId());
                        return;
                    } else {
                        componentId = "file_view";
                    }

                    // The SCORM attribute's own title, view URL and content id replace the common
                    // values. "course_id" comes from the field set by init, not from the courseId
                    // parameter.
                    reactInitialProps.put(ModuleList.TITLE_KEY, scormAttribute.getTitle());
                    reactInitialProps.put(ModuleList.URL_VIEW_KEY, scormAttribute.getViewURL());
                    reactInitialProps.put("course_id", this.courseId);
                    String contentId = scormAttribute.getContentId() != null ? scormAttribute.getContentId() : "";
                    reactInitialProps.put("coursework_id", contentId);
                    //Extra Settings
                    reactInitialProps.put("EXTRA_SETTINGS_SUPPORT",String.valueOf(mViewer.isInstructor()));
                }
                break;
            // Every other type, including UNSUPPORTED items built by checkCourseLinkFlow, opens
            // the file view with the common props.
            default:
                componentId = "file_view";

        }

        mViewer.doStartComponent(componentId, reactInitialProps, isRwd);
    }

    /**
     * Shows the progress dialog with true, runs the provider deletion on IO, then copies the
     * returned error, removable and full-download flags into courseContent and rebuilds the menu
     * without animation. The success path runs only when both the status and courseContent are
     * non-null; only CommonException reaches the error handler.
     */
    public void deleteAll(final String courseId) {
        mViewer.showProgressDialog(true);
        subscribe(Observable.create(new Observable.OnSubscribe<MenuStatus>() {
            @Override
            public void call(Subscriber<? super MenuStatus> subscriber) {
                if (provider != null) {
                    try {
                        subscriber.onNext(provider.deleteCourseContent(courseId, isOrganization()));
                        subscriber.onCompleted();
                    } catch (CommonException e) {
                        subscriber.onError(e);
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MenuStatus>() {
                    @Override
                    public void call(MenuStatus menuStatus) {
                        if (menuStatus != null && courseContent != null) {
                            courseContent.setDownloadError(menuStatus.isDownloadError());
                            courseContent.setRemovable(menuStatus.isRemovable());
                            courseContent.setFullDownload(menuStatus.isFullDownload());
                            updateOfflineMenu(courseContent, false);
                            finishProgressDialog(true);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        finishProgressDialog(false);
                        Logr.error("bb_course_content", throwable);
                    }
                }));
    }

    /**
     * Same flow as deleteAll, calling the provider's download and opening the progress dialog with
     * false.
     */
    public void downloadAll(final String courseId) {
        mViewer.showProgressDialog(false);
        subscribe(Observable.create(new Observable.OnSubscribe<MenuStatus>() {
            @Override
            public void call(Subscriber<? super MenuStatus> subscriber) {
                if (provider != null) {
                    try {
                        subscriber.onNext(provider.downloadCourseContent(courseId, isOrganization()));
                        subscriber.onCompleted();
                    } catch (CommonException e) {
                        subscriber.onError(e);
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MenuStatus>() {
                    @Override
                    public void call(MenuStatus menuStatus) {
                        if (menuStatus != null && courseContent != null) {
                            courseContent.setDownloadError(menuStatus.isDownloadError());
                            courseContent.setRemovable(menuStatus.isRemovable());
                            courseContent.setFullDownload(menuStatus.isFullDownload());
                            updateOfflineMenu(courseContent, false);
                            finishProgressDialog(true);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        finishProgressDialog(false);
                        Logr.error("bb_course_content", throwable);
                    }
                }));
    }

    /**
     * Marks the loaded content as failed so the rebuilt menu offers RETRY_ALL. Without loaded
     * content nothing changes.
     */
    public void downloadError() {
        if (courseContent != null) {
            courseContent.setDownloadError(true);
            updateOfflineMenu(courseContent, false);
        }
    }

    /**
     * Refetches with the values stored by init, passing false so no skeleton is shown.
     */
    public void fetchCourseContent() {
        fetchCourseContent(courseId, parentId, contentType, loadDetailState, false);
    }

    /**
     * Builds the settings component URI from the stored ids, the load-detail ordinal, the mapped
     * item type string and the organization flag. A null loadDetailState would fail on ordinal().
     */
    public String getContentSettingsUri() {
        return CourseContentComponent.ContentSettings.componentUri(courseId, parentId, String.valueOf(loadDetailState.ordinal()),
                getContentItemTypeString(contentType), String.valueOf(organization));
    }

    /**
     * First stage of loading. The provider is asked with its last flag set to true, whereas
     * fetchCourseContent passes false. The refetchIfCached parameter here only decides whether a
     * fetch follows on completion.
     */
    @VisibleForTesting
    public void getCourseContent(final String courseId, final String parentId, final ContentType contentType,
                          final NeedLoadDetailState needLoadDetailState, final boolean refetchIfCached) {

        subscribe(createCourseContentObservable(courseId, parentId, contentType, needLoadDetailState, true).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<Response<CourseContent>>() {

                    @Override
                    public void onCompleted() {
                        // Chains the second stage only after a successful finish. Example: if the
                        // first response was renderable, contentLoaded is true and the fetch runs
                        // without a skeleton; if it was not, the skeleton is shown.
                        if (refetchIfCached) {
                            fetchCourseContent(courseId, parentId, contentType, needLoadDetailState, !contentLoaded);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Rx does not call onCompleted after onError, so a failed first stage
                        // never starts the follow-up fetch; retrying goes through
                        // GetCourseContentRetryAction.
                        handleError(e, new GetCourseContentRetryAction(CourseContentPresenter.this));
                    }

                    @Override
                    public void onNext(Response<CourseContent> response) {
                        CourseContent content = null;

                        // A missing response, or one not ok to render, clears courseContent and
                        // returns before markContentLoaded, the list update and the menu update.
                        synchronized (lock2) {
                            if (response != null && response.isOkToRender()) {
                                content = response.getResult();
                                courseContent = content;
                            } else {
                                courseContent = null;
                                return;
                            }
                        }

                        if (content != null) {
                            if (!StringUtil.isEmpty(content.getTitle())) {
                                mViewer.updateTitle(content.getTitle());
                            }

                            if (contentType == ContentType.LEARNINGMODULE) {
                                updateDescriptionState(content);
                            }

                            // Both flags are taken again from each loaded content, replacing
                            // earlier values and any setCanRefresh call.
                            refreshable = content.isOutlineTypesWithConditionalAvailability();
                            autoSyncEnabled = content.isAutoSyncOn();
                        }
                        markContentLoaded();
                        List<ContentItem> contents = content != null ? content.getContentItemList() : null;

                        // An empty or missing item list shows the provider's empty state instead
                        // of clearing the list view.
                        if (CollectionUtil.isEmpty(contents)) {
                            if (provider != null) {
                                mViewer.showEmpty(provider.getEmptyState());
                            }
                        } else {
                            // Filtering is applied to the list before it is handed to the view,
                            // and only when filters are active.
                            if (CollectionUtil.isNotEmpty(extensionFilters)) {
                                ContentItemUIUtil.filterItemByExtensions(contents, extensionFilters);
                            }

                            mViewer.updateListView(contents);
                        }
                        // The menu is rebuilt with animation allowed. Null content simply disables
                        // offline.
                        updateOfflineMenu(content, true);
                    }
                }));
    }

    /**
     * Second stage of loading, which differs from getCourseContent in three ways. It marks content
     * loaded before checking the response, it accepts any non-null response without asking
     * isOkToRender, and it ends with retryUpdatableDownloads.
     */
    @VisibleForTesting
    public void fetchCourseContent(final String courseId, final String parentId, final ContentType contentType,
                            final NeedLoadDetailState loadDetailState, final boolean showLoading) {
        subscribe(createCourseContentObservable(courseId, parentId, contentType, loadDetailState, false)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Response<CourseContent>>() {
                    @Override
                    public void onStart() {
                        // The skeleton is shown only when the caller asked for it; onCompleted
                        // ends loading either way.
                        if (showLoading) {
                            mViewer.showSkeletonLoading();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        mViewer.loadingFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        handleError(e, new FetchCourseContentRetryAction(CourseContentPresenter.this));
                    }

                    @Override
                    public void onNext(Response<CourseContent> response) {
                        markContentLoaded();
                        CourseContent content = null;
                        // Only a null response clears courseContent and stops; a response whose
                        // result is null still falls through to the empty state and a disabled
                        // offline menu.
                        synchronized (lock2) {
                            if (response != null) {
                                content = response.getResult();
                                courseContent = content;
                            } else {
                                courseContent = null;
                                return;
                            }
                        }

                        if (content != null) {
                            if (!StringUtil.isEmpty(content.getTitle())) {
                                mViewer.updateTitle(content.getTitle());
                            }

                            if (contentType == ContentType.LEARNINGMODULE) {
                                updateDescriptionState(content);
                            }

                            refreshable = content.isOutlineTypesWithConditionalAvailability();
                            autoSyncEnabled = content.isAutoSyncOn();
                        }

                        List<ContentItem> contents = content != null ? content.getContentItemList() : null;

                        if (CollectionUtil.isEmpty(contents)) {
                            if (provider != null) {
                                mViewer.showEmpty(provider.getEmptyState());
                            }
                        } else {
                            if (CollectionUtil.isNotEmpty(extensionFilters)) {
                                ContentItemUIUtil.filterItemByExtensions(contents, extensionFilters);
                            }

                            mViewer.updateListView(contents);
                        }
                        updateOfflineMenu(content, true);

                        // Runs only in this stage, so reading cached content alone never starts
                        // update downloads.
                        retryUpdatableDownloads(content, courseId);
                    }

                }));
    }

    /**
     * Loads the item a thread course link points to, then routes the real item through checkFlow.
     * A null attribute only logs; a null response or result is ignored, leaving the loading
     * indicator to onCompleted.
     */
    public void getCourseLinkItemDetail(final String courseId, ContentItem<CourseLinkAttribute> courseLinkItem) {
        final CourseLinkAttribute courseLinkAttribute = courseLinkItem.getContentAttribute();
        if (courseLinkAttribute == null) {
            Logr.error("bb_course_content", "invalid course link attribute");
            return;
        }

        subscribe(createCourseLinkItemObservable(courseId, courseLinkAttribute.getReferenceId(), courseLinkAttribute.getReferenceType())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Response<ContentItem>>() {
                    @Override
                    public void onStart() {
                        mViewer.showLoading();
                    }

                    @Override
                    public void onCompleted() {
                        mViewer.loadingFinished();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The retry action keeps the course id and the original link item, so a
                        // retry repeats this lookup.
                        handleError(e, new CourseLinkRetryAction(CourseContentPresenter.this, courseId, courseLinkItem));
                    }

                    @Override
                    public void onNext(Response<ContentItem> response) {
                        if (response == null) {
                            return;
                        }
                        ContentItem contentItem = response.getResult();
                        if (contentItem == null) {
                            return;
                        }

                        checkFlow(contentItem, courseId);
                    }
                }));
    }
    public boolean getIsSequential() {
        return sequential;
    }

    /**
     * Returns -1 when nothing is loaded, the list is empty, or no item's content id matches
     * (compared with StringUtil.equals). The scan holds lock2 so a concurrent load cannot swap the
     * list mid-loop.
     */
    public int getItemIndex(String contentId, String parentId, ContentType contentType) {
        synchronized (lock2) {
            if (courseContent == null ||
                    CollectionUtil.isEmpty(courseContent.getContentItemList())) {
                return -1;
            }

            List<ContentItem> list = courseContent.getContentItemList();
            for (int i = 0; i < list.size(); i++) {
                ContentItem contentItem = list.get(i);
                if (StringUtil.equals(contentItem.getContentId(), contentId)) {
                    if (contentType == null) {
                        return i;
                    } else if (contentType != contentItem.getType()) {
                        return i;
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Offline errors show the offline message with the given retry action. Other errors first try
     * the viewer's special handling, then fall back to showError with the exception's message for
     * a CommonException or "" for any other throwable. hideLoading runs on every path.
     */
    public void handleError(Throwable throwable, OfflineMsgViewer.RetryAction retryAction) {
        throwable.printStackTrace();
        String errorMsg = "";
        if (mViewer.isOfflineModeError(throwable)) {
            mViewer.showOfflineMsg(retryAction);

        } else {
            if (throwable instanceof CommonException) {
                errorMsg = throwable.getMessage();
            }
            Logr.debug("bb_course_content", throwable.getMessage());
            if (!handleCommonError(throwable)) {
                mViewer.showError(errorMsg);
            }
        }
        getViewer().hideLoading();
    }


    /**
     * Filters and the organization flag are set before initView because the view receives the
     * filter state. The ids are stored before any load because later calls read them from the
     * fields. A cached-only load passes false so no fetch follows; otherwise the viewer is told to
     * remove newness synchronously and the two-stage load starts.
     */
    public void init(String courseId, String parentId, ContentType contentType,
                     NeedLoadDetailState loadDetailState, String title, boolean loadCachedOnly, List<String> filterList, boolean isOrganization, boolean includeDetails) {
        this.extensionFilters = filterEmptyStrings(filterList);
        this.organization = isOrganization;
        this.includeDetails = includeDetails;

        mViewer.initView(title, isExtensionFilterEmpty(), isOrganization);

        this.courseId = courseId;
        this.parentId = parentId;
        this.contentType = contentType;
        this.loadDetailState = loadDetailState;

        if (loadCachedOnly) {
            getCourseContent(courseId, parentId, contentType, loadDetailState, false);
        } else {
            mViewer.removeNewContentIndicators(true);
            loadCourseContent(courseId, parentId, contentType, loadDetailState);
        }
    }

    /*
     * Loads the cached course content first and then fetches it again.
     */
    public void loadCourseContent(final String courseId, final String parentId, final ContentType contentType,
                                  final NeedLoadDetailState loadDetailState) {
        getCourseContent(courseId, parentId, contentType, loadDetailState, true);
    }

    /**
     * Registration goes through getDataProvider, not the provider field; the weak reference is
     * passed on unchanged.
     */
    public void registerCallback(WeakReference<CourseContentDataProvider.DownloadCallback> callbackWeakReference) {
        getDataProvider().registerDownloadCallback(callbackWeakReference);
    }

    /**
     * The provider calls block, so with isSync false they run on the IO scheduler. That chain is
     * not passed to subscribe like the others and emits nothing; failures are only logged.
     */
    public void removeNewContentIndicators(boolean isSync) {
        if (isSync) {
            removeNewContentIndicators();
        } else {
            Observable.create(new Observable.OnSubscribe<String>() {
                @Override
                public void call(Subscriber<? super String> subscriber) {
                    try {
                        removeNewContentIndicators();
                        subscriber.onCompleted();
                    } catch (Exception e) {
                        subscriber.onError(e);
                    }
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            Logr.error("bb_course_content", e);
                        }

                        @Override
                        public void onNext(String s) {

                        }
                    });
        }
    }

    /**
     * Same flow as downloadAll, asking the provider to retry every failed download for the course.
     */
    public void retryAll(final String courseId) {
        mViewer.showProgressDialog(false);
        subscribe(Observable.create(new Observable.OnSubscribe<MenuStatus>() {
            @Override
            public void call(Subscriber<? super MenuStatus> subscriber) {
                if (provider != null) {
                    try {
                        subscriber.onNext(provider.retryAll(courseId, isOrganization()));
                        subscriber.onCompleted();
                    } catch (CommonException e) {
                        subscriber.onError(e);
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MenuStatus>() {
                    @Override
                    public void call(MenuStatus menuStatus) {
                        if (menuStatus != null && courseContent != null) {
                            courseContent.setDownloadError(menuStatus.isDownloadError());
                            courseContent.setRemovable(menuStatus.isRemovable());
                            courseContent.setFullDownload(menuStatus.isFullDownload());
                            updateOfflineMenu(courseContent, false);
                            finishProgressDialog(true);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        finishProgressDialog(false);
                        Logr.error("bb_course_content", throwable);
                    }
                }));
    }

    /**
     * Single-item retry: no progress dialog, and the menu is rebuilt from the returned status when
     * content is loaded. Errors are only logged, so a tap-triggered retry fails silently.
     */
    public void retryDownload(final ContentItem contentItem, final String courseId) {
        subscribe(Observable.create(new Observable.OnSubscribe<MenuStatus>() {
            @Override
            public void call(Subscriber<? super MenuStatus> subscriber) {
                if (provider != null) {
                    try {
                        subscriber.onNext(provider.retryDownloadContent(courseId, contentItem.getContentId(), contentItem.getType(), organization));
                        subscriber.onCompleted();
                    } catch (CommonException e) {
                        subscriber.onError(e);
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MenuStatus>() {
                    @Override
                    public void call(MenuStatus menuStatus) {
                        if (menuStatus != null && courseContent != null) {
                            courseContent.setDownloadError(menuStatus.isDownloadError());
                            courseContent.setRemovable(menuStatus.isRemovable());
                            courseContent.setFullDownload(menuStatus.isFullDownload());
                            updateOfflineMenu(courseContent, false);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logr.error("bb_course_content", throwable);
                    }
                }));
    }

    public void setCanRefresh(boolean canRefresh) {
        refreshable = canRefresh;
    }

    public void unregisterCallback(WeakReference<CourseContentDataProvider.DownloadCallback> callbackWeakReference) {
        getDataProvider().unregisterDownloadCallback(callbackWeakReference);
    }


    public boolean isOrganization() {
        return organization;
    }

    public boolean isCanRefresh() {
        return refreshable;
    }

    public boolean isAutoSyncOn() {
        return autoSyncEnabled;
    }

    /**
     * Check order matters. Null means unsupported. A discussion board is accepted before the id
     * checks, so it passes even with an empty reference id. Then an empty id or null type is
     * rejected, and other discussion types are rejected when discussion is disabled. Example:
     * DOCUMENT with a non-empty id gives false; a type outside the list gives true.
     */
    public boolean isUnsupportedCourseLink(CourseLinkAttribute linkAttribute) {
        if (linkAttribute == null) {
            return true;
        }

        if (linkAttribute.getReferenceType() == ContentType.DISCUSSION_BOARD) {
            return false;
        }

        if (StringUtil.isEmpty(linkAttribute.getReferenceId())) {
            return true;
        }

        if (linkAttribute.getReferenceType() == null) {
            return true;
        }

        // DISCUSSION_BOARD already returned above, so in practice only the group and thread types
        // are rejected here.
        if ((linkAttribute.getReferenceType() == ContentType.DISCUSSION_GROUP ||
                linkAttribute.getReferenceType() == ContentType.DISCUSSION_THREAD ||
                linkAttribute.getReferenceType() == ContentType.DISCUSSION_BOARD ||
                linkAttribute.getReferenceType() == ContentType.GRADED_DISCUSSION_GROUP ||
                linkAttribute.getReferenceType() == ContentType.GRADED_DISCUSSION_THREAD) && !linkAttribute.isDiscussionEnabled()) {
            return true;
        }

        switch (linkAttribute.getReferenceType()) {
            case KALTURA_MEDIA:
            case FLICKER_MASHUP:
            case SLIDERSHARE_MASHUP:
            case YOUTUBE_MASHUP:
            case LEARNINGMODULE:
            case DOCUMENT:
            case FOLDER:
            case LINK:
            case DISCUSSION_BOARD:
            case DISCUSSION_GROUP:
            case DISCUSSION_THREAD:
            case GRADED_DISCUSSION_GROUP:
            case GRADED_DISCUSSION_THREAD:
            case TEST:
            case ASSIGNMENT:
            case MY_GRADES:
            case COLLAB_SESSION_ULTRA:
            case ANNOUNCEMENTS:
                return false;
            case TURNITIN:
                return false;
            default:
                return true;
        }
    }

    /**
     * Uses the stored ids: an empty parent id clears newness for the whole course outline,
     * otherwise only for that parent object. Both calls block the calling thread.
     */
    public void removeNewContentIndicators() {
        if (StringUtil.isEmpty(parentId))
            provider.removeCourseOutlineNewness(courseId, organization);
        else
            provider.removeCourseOutlineObjectNewness(courseId, parentId, organization);
    }
}
