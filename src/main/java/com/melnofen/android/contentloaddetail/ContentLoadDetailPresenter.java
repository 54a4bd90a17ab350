/*
 * Decides which screen a course content item should open and stores a URI for that screen in
 * mAppUri. The no-argument loadContentDetail fetches the item from the data provider on an IO
 * thread and hands it to onContentDetailLoaded on the main thread, which passes it to checkFlow.
 * checkFlow routes the item by content type. Course links are first turned into a new item by
 * checkCourseLinkFlow and checked again. Every branch ends in resolveAppUri or notifyLoadFailed,
 * which set mAppUri before calling stopLoadDetailDialog on the viewer; doStartComponent then hands
 * mAppUri to the viewer.
 */
package com.melnofen.android.contentloaddetail;

import androidx.annotation.VisibleForTesting;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.contentloaddetail.model.ContentDetail;
import com.melnofen.android.contentloaddetail.util.ContentLoadDetailUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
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
import com.melnofen.mobile.android.bbkit.view.BbKitErrorInfo;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.JSONArrayInstrumentation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@Instrumented
public class ContentLoadDetailPresenter extends BbPresenter<ContentLoadDetailViewer, ContentLoadDetailDataProvider> {
    /**
     * The course and content ids used by the no-argument loadContentDetail; onContentDetailLoaded
     * also routes with the stored course id and flags, even for a thread reloaded from a course
     * link with its own reference id.
     */
    public String mCourseId;
    public String mContentId;
    public ContentType mContentType;
    public boolean mIsOrganization;
    /**
     * In resolveAppUri and notifyLoadFailed (when called with this value), picks between the full
     * app URI built by the data provider and the bare component URI.
     */
    public boolean mUseAppUri;
    /**
     * Destination written by resolveAppUri, notifyLoadFailed or setAppUri and read by
     * doStartComponent and getAppUri; the constructor leaves it null.
     */
    public String mAppUri;

    public ContentLoadDetailPresenter(ContentLoadDetailViewer viewer, ContentLoadDetailDataProvider provider,
                                      String courseId, String contentId, ContentType contentType, boolean isOrganization, boolean useAppUri) {
        super(viewer, provider);
        mCourseId = courseId;
        mContentId = contentId;
        mContentType = contentType;
        mIsOrganization = isOrganization;
        mUseAppUri = useAppUri;
    }

    /**
     * Is the type of course link we do not support
     *
     * @param attribute course link attribute
     * @return true if the course link is not supported
     */
    public boolean isUnsupportedCourseLink(CourseLinkAttribute attribute) {
        // The checks run in this order, so a DISCUSSION_BOARD reference is accepted before the
        // reference id or the discussion flag is looked at, even when the id is empty.
        if (attribute == null) {
            return true;
        } else if (attribute.getReferenceType() == ContentType.DISCUSSION_BOARD) {
            return false;
        } else if (StringUtil.isEmpty(attribute.getReferenceId())) {
            // Example: a DOCUMENT reference whose reference id is empty returns true here, before
            // its type is checked.
            return true;
        } else if (attribute.getReferenceType() == null) {
            return true;
        } else if (((attribute.getReferenceType() == ContentType.DISCUSSION_GROUP)
                || (attribute.getReferenceType() == ContentType.DISCUSSION_THREAD)
                || (attribute.getReferenceType() == ContentType.DISCUSSION_BOARD)
                || (attribute.getReferenceType() == ContentType.GRADED_DISCUSSION_GROUP)
                || (attribute.getReferenceType() == ContentType.GRADED_DISCUSSION_THREAD))
                && !attribute.isDiscussionEnabled()) {
            // Example: a link to a DISCUSSION_THREAD whose isDiscussionEnabled is false returns
            // true, so checkCourseLinkFlow opens it as UNSUPPORTED.
            return true;
        } else {
            // These are the reference types that checkCourseLinkFlow can unwrap; any other type,
            // such as SCORM, counts as unsupported.
            switch (attribute.getReferenceType()) {
                case DOCUMENT:
                case TEST:
                case ASSIGNMENT:
                case GRADED_DISCUSSION_THREAD:
                case DISCUSSION_THREAD:
                case DISCUSSION_GROUP:
                case GRADED_DISCUSSION_GROUP:
                case FOLDER:
                case DISCUSSION_BOARD:
                case LINK:
                    return false;
                default:
                    return true;
            }
        }
    }

    /**
     * Check whether the entry of content item or link item is legal
     *
     * @param content courseID content attribute info
     */
    public void checkCourseLinkFlow(ContentDetail<CourseLinkAttribute> content, String courseId, boolean isOrganization, boolean useAppUri) throws IllegalArgumentException {
        Map<String, String> contentExtraInfo;
        // checkFlow reads content before it delegates here, so only direct callers can reach this
        // IllegalArgumentException.
        if (content == null) {
            throw new IllegalArgumentException("Content Item is invalid !!!");
        }

        CourseLinkAttribute attribute = content.getAttribute(); // safe to convert here since, checkFlow() already checks null, as well this convert methods only be invoked when the item is course link
        // An unsupported link becomes an UNSUPPORTED item that keeps only its view URL and title.
        // checkFlow's switch has no UNSUPPORTED case, so if its attribute counts as enabled it
        // ends in the default content-browser branch.
        if (isUnsupportedCourseLink(attribute)) {
            ContentDetail subContent = new ContentDetail();
            subContent.setViewUrl(content.getViewUrl());
            ContentAttribute titleAttribute = new ContentAttribute();
            titleAttribute.setTitle(attribute.getTitle());
            subContent.setAttribute(titleAttribute);
            subContent.setType(ContentType.UNSUPPORTED);
            checkFlow(subContent, courseId, isOrganization, useAppUri);
            return;
        }
        switch (attribute.getReferenceType()) {
            // Each supported case builds a new item with the referenced id and type and a fresh
            // attribute of the class that checkFlow casts to for that type, so the casts there
            // succeed.
            case DOCUMENT:
                ContentDetail<DocumentAttribute> subDoc = new ContentDetail<>();
                DocumentAttribute documentAttribute = new DocumentAttribute();
                documentAttribute.setTitle(attribute.getTitle());
                // Because multiAttachment is set, checkFlow always sends a linked document to the
                // attachment viewer and never needs a file name, MIME type or file URL.
                documentAttribute.setMultiAttachment(true);
                subDoc.setType(attribute.getReferenceType());
                subDoc.setContentId(attribute.getReferenceId());
                subDoc.setAttribute(documentAttribute);
                checkFlow(subDoc, courseId, isOrganization, useAppUri);
                break;
            case TEST:
            case ASSIGNMENT:
                ContentDetail<AssessmentAttribute> subAssessment = new ContentDetail<>();
                // For TEST and ASSIGNMENT, checkFlow routes by type alone and reads only the
                // common attribute fields, so only the title and the content id matter here.
                AssessmentAttribute testAttribute = new AssessmentAttribute(AssessmentAttribute.State.ASSESSMENT_STATE_DEFAULT, null, -1, false, -1, null);
                testAttribute.setTitle(attribute.getTitle());
                subAssessment.setContentId(attribute.getReferenceId());
                subAssessment.setType(attribute.getReferenceType());
                subAssessment.setAttribute(testAttribute);
                checkFlow(subAssessment, courseId, isOrganization, useAppUri);
                break;
            case DISCUSSION_GROUP:
            case GRADED_DISCUSSION_GROUP:
                ContentDetail<DiscussionGroupAttribute> subGroup = new ContentDetail<>();
                DiscussionGroupAttribute discussionGroup = new DiscussionGroupAttribute();
                // The copied flag decides in checkFlow between the discussion-group screen and the
                // content browser; the group id is set to the reference id, so the group id and
                // content id extras are equal.
                discussionGroup.setDiscussionEnabled(attribute.isDiscussionEnabled());
                discussionGroup.setTitle(attribute.getTitle());
                subGroup.setType(attribute.getReferenceType());
                subGroup.setContentId(attribute.getReferenceId());
                subGroup.setAttribute(discussionGroup);
                discussionGroup.setGroupId(attribute.getReferenceId());
                checkFlow(subGroup, courseId, isOrganization, useAppUri);
                break;

            case DISCUSSION_THREAD:
            case GRADED_DISCUSSION_THREAD:
                // The link lacks the thread and group ids, so the thread is loaded first and
                // checkFlow runs with the loaded item.
                loadContentDetail(courseId, attribute.getReferenceId(), attribute.getReferenceType(), isOrganization, useAppUri);
                break;

            case FOLDER:
                ContentDetail<FolderAttribute> subFolder = new ContentDetail<>();
                FolderAttribute folderAttribute = new FolderAttribute();
                folderAttribute.setTitle(attribute.getTitle());
                // The need-load state is carried over, but checkFlow's FOLDER branch routes to
                // course content whatever its value.
                folderAttribute.setNeedLoadDetailState(attribute.getNeedLoadDetailState());
                subFolder.setType(attribute.getReferenceType());
                subFolder.setContentId(attribute.getReferenceId());
                subFolder.setAttribute(folderAttribute);
                checkFlow(subFolder, courseId, isOrganization, useAppUri);
                break;

            case DISCUSSION_BOARD:
                ContentDetail<ContentAttribute> subBoard = new ContentDetail<>();
                ContentAttribute boardAttribute = new ContentAttribute();
                boardAttribute.setTitle(attribute.getTitle());
                subBoard.setContentId(attribute.getReferenceId());
                subBoard.setType(attribute.getReferenceType());
                subBoard.setAttribute(boardAttribute);
                checkFlow(subBoard, courseId, isOrganization, useAppUri);
                break;

            case LINK:
                // A LINK reference skips checkFlow and goes straight to the content browser with
                // the link's title, reference id and reference type, built on the course-content
                // start component.
                contentExtraInfo = new HashMap<>();
                CourseLinkAttribute link = content.getAttribute();
                contentExtraInfo.put(ContentLoadDetailModuleList.EXTRA_FILE_VIEW_NAME, link.getTitle());
                contentExtraInfo.put(ContentLoadDetailModuleList.COURSE_ID_KEY, courseId);
                contentExtraInfo.put(ContentLoadDetailModuleList.CONTENT_ID_KEY, link.getReferenceId());
                // The type travels as the decimal text of its getValue result.
                contentExtraInfo.put(ContentLoadDetailModuleList.CONTENT_TYPE_KEY, link.getReferenceType().getValue() + "");
                contentExtraInfo.put(ContentLoadDetailModuleList.KEY_IS_ORGANIZATION, String.valueOf(mIsOrganization));
                resolveAppUri(ContentLoadDetailModuleList.COMPONENT_CONTENT_BROWSER_NAME,
                        contentExtraInfo, courseId, isOrganization, useAppUri, ContentLoadDetailModuleList.COMPONENT_COURSE_CONTENT);
                break;

            default:
                break;
        }
    }

    /**
     * Check whether the entry of content item is legal
     *
     * @param content content attribute info
     */
    public void checkFlow(ContentDetail content, String courseId, boolean isOrganization, boolean useAppUri) {
        // The component starts empty and stays empty only for a SCORM item that is neither
        // gradable nor a supported SCO.
        String component = "";
        Map<String, String> contentExtraInfo;
        List<String> extensions;

        // A null course id becomes "", so every extras entry and URI gets a string.
        if (null == courseId)
            courseId = "";

        // For grouped discussion items, the extras map passed on is null, so only the course id
        // and the flags reach the data provider.
        if ((content.getAttribute() != null) && (content.getAttribute().isGroup()) &&
                ((content.getType() == ContentType.DISCUSSION_BOARD) || (content.getType() == ContentType.DISCUSSION_THREAD) || (content.getType() == ContentType.DISCUSSION_GROUP) || (content.getType() == ContentType.GRADED_DISCUSSION_GROUP) || (content.getType() == ContentType.GRADED_DISCUSSION_THREAD))) {
            // If it is a discussion object in due dates
            resolveAppUri("due_dates", null, courseId, isOrganization, useAppUri, ContentLoadDetailModuleList.COMPONENT_COURSE_CONTENT);
        } else {
            if ((content.getAttribute() != null) && content.getAttribute().isEnable()) { // only an enabled item with attributes can be opened
                // Course links are handled wholly by checkCourseLinkFlow, including its own call
                // to resolveAppUri or a reload.
                if (content.getType() == ContentType.COURSE_LINK) {
                    checkCourseLinkFlow(content, courseId, isOrganization, useAppUri);
                } else {
                    // These base extras replace nulls with "", so the type branches below only
                    // add, overwrite or remove keys.
                    contentExtraInfo = new HashMap<>();
                    contentExtraInfo.put(ContentLoadDetailModuleList.COURSE_ID_KEY, courseId);
                    contentExtraInfo.put(ContentLoadDetailModuleList.CONTENT_ID_KEY, (content.getContentId() == null) ? "" : content.getContentId());
                    contentExtraInfo.put(ContentLoadDetailModuleList.TITLE_KEY, (content.getAttribute().getTitle() == null) ? "" : content.getAttribute().getTitle());
                    contentExtraInfo.put(ContentLoadDetailModuleList.EXTRA_FILE_VIEW_NAME, (content.getAttribute().getTitle() == null) ? "" : content.getAttribute().getTitle());
                    contentExtraInfo.put(ContentLoadDetailModuleList.URL_VIEW_KEY, (content.getViewUrl() == null) ? "" : content.getViewUrl());
                    contentExtraInfo.put(ContentLoadDetailModuleList.CONTENT_TYPE_KEY, content.getType().getValue() + "");
                    contentExtraInfo.put(ContentLoadDetailModuleList.COMPONENT_COURSEWORK_ID, (content.getContentId() == null) ? "" : content.getContentId());
                    contentExtraInfo.put(ContentLoadDetailModuleList.COMPONENT_COURSEWORK_NAME, (content.getAttribute().getTitle() == null) ? "" : content.getAttribute().getTitle());
                    // empty JSONArray
                    extensions = new ArrayList<>();
                    // The list is always empty here, so the stored value is the literal "[]".
                    contentExtraInfo.put(ContentLoadDetailModuleList.EXTENSION_KEY, listToJson(extensions));
                    contentExtraInfo.put(ContentLoadDetailModuleList.KEY_IS_ORGANIZATION, String.valueOf(isOrganization));

                    boolean isGraded;
                    // The default label sits before SCORM, but Java matches case labels whatever
                    // their order, so default only catches types with no label, such as
                    // UNSUPPORTED or LINK.
                    switch (content.getType()) {
                        case TEST:
                        case ASSIGNMENT:
                            component = ContentLoadDetailModuleList.COMPONENT_ASSESSMENTS_DETAIL_NAME;
                            break;

                        case FOLDER:
                            if (content.getAttribute() instanceof FolderAttribute) {
                                FolderAttribute folder = (FolderAttribute) content.getAttribute();
                            } else if (content.getAttribute() instanceof CourseLinkAttribute) {
                                CourseLinkAttribute link = (CourseLinkAttribute) content.getAttribute();
                            }

                            // Folders always open in course content, whichever attribute class
                            // they carry.
                            component = ContentLoadDetailModuleList.COMPONENT_COURSE_CONTENT;

                            break;

                        case DOCUMENT:
                            // The cast assumes every DOCUMENT item carries a DocumentAttribute,
                            // which holds for the items checkCourseLinkFlow builds.
                            DocumentAttribute document = (DocumentAttribute) content.getAttribute();
                            if (document.isMultiAttachment()) {
                                component = ContentLoadDetailModuleList.COMPONENT_CONTENT_ATTACHMENT_VIEWER_NAME;
                            } else {
                                // A single-file document overwrites the file-view name and view
                                // URL set above with its file name and file URL.
                                contentExtraInfo.put(ContentLoadDetailModuleList.EXTRA_FILE_VIEW_NAME, (document.getFileName() == null) ? "" : document.getFileName());
                                contentExtraInfo.put(ContentLoadDetailModuleList.KEY_FILE_VIEW_EXTENSION, document.getMimeType());
                                contentExtraInfo.put(ContentLoadDetailModuleList.URL_VIEW_KEY, document.getFileUrl());
                                // The file id is stored as "" when absent, matching the
                                // empty-string defaults of the base map.
                                contentExtraInfo.put("ally_file_id", (content.getFileId() != null) ? content.getFileId() : "");
                                component = ContentLoadDetailModuleList.COMPONENT_CONTENT_VIEWER_NAME;
                            }
                            break;

                        default:
                            component = ContentLoadDetailModuleList.COMPONENT_CONTENT_BROWSER_NAME;
                            break;

                        case SCORM:
                            ScormAttribute scorm = (ScormAttribute) content.getAttribute();
                            // Gradability is checked first, so a gradable SCORM item goes to
                            // assessments even if isSupportedSco would reject it.
                            if (scorm.isGradable()) {
                                component = ContentLoadDetailModuleList.COMPONENT_ASSESSMENTS_DETAIL_NAME;
                            } else if (ContentLoadDetailUtil.isSupportedSco(scorm)) { // supported SCO
                                component = ContentLoadDetailModuleList.COMPONENT_CONTENT_BROWSER_NAME;
                            }
                            // an unsupported SCO leaves the component empty
                            break;

                        case GRADED_DISCUSSION_THREAD:
                            GradedDiscussionThreadAttribute gradedDiscussionThreadAttribute = (GradedDiscussionThreadAttribute) content.getAttribute();

                            // Unlike the base map, the thread content id is stored as returned,
                            // without the "" default.
                            contentExtraInfo.put(ContentLoadDetailModuleList.KEY_DISCUSSION_THREAD_CONTENT_ID, content.getContentId());
                            contentExtraInfo.put(ContentLoadDetailModuleList.KEY_DISCUSSION_THREAD_ID, gradedDiscussionThreadAttribute.getThreadId());
                            contentExtraInfo.put(ContentLoadDetailModuleList.KEY_DISCUSSION_GROUP_IS_GRADED_THREAD, Boolean.toString(true));
                            contentExtraInfo.put(ContentLoadDetailModuleList.KEY_DISCUSSION_GROUP_ID, gradedDiscussionThreadAttribute.getGroupId());
                            // Example: a thread with discussions disabled goes to the content
                            // browser, and the check below then removes the content id and type
                            // keys, so the browser works from the view URL.
                            if (gradedDiscussionThreadAttribute.isDiscussionEnabled()) {
                                component = ContentLoadDetailModuleList.COMPONENT_DISCUSSION_THREAD_NAME;
                            } else {
                                component = ContentLoadDetailModuleList.COMPONENT_CONTENT_BROWSER_NAME;
                            }
                            // This test is true exactly when the else branch above ran.
                            if (ContentLoadDetailModuleList.COMPONENT_CONTENT_BROWSER_NAME.equals(component)) {
                                contentExtraInfo.remove(ContentLoadDetailModuleList.CONTENT_ID_KEY);
                                contentExtraInfo.remove(ContentLoadDetailModuleList.CONTENT_TYPE_KEY);
                            }
                            break;

                        case DISCUSSION_THREAD:
                            DiscussionThreadAttribute discussionThreadAttribute = (DiscussionThreadAttribute) content.getAttribute();

                            contentExtraInfo.put(ContentLoadDetailModuleList.KEY_DISCUSSION_THREAD_CONTENT_ID, content.getContentId());
                            contentExtraInfo.put(ContentLoadDetailModuleList.KEY_DISCUSSION_THREAD_ID, discussionThreadAttribute.getThreadId());
                            contentExtraInfo.put(ContentLoadDetailModuleList.KEY_DISCUSSION_GROUP_IS_GRADED_THREAD, Boolean.toString(false));
                            contentExtraInfo.put(ContentLoadDetailModuleList.KEY_DISCUSSION_GROUP_ID, discussionThreadAttribute.getGroupId());
                            // When discussions are disabled, open the thread in the content browser instead
                            if (discussionThreadAttribute.isDiscussionEnabled()) {
                                component = ContentLoadDetailModuleList.COMPONENT_DISCUSSION_THREAD_NAME;
                            } else {
                                component = ContentLoadDetailModuleList.COMPONENT_CONTENT_BROWSER_NAME;
                            }
                            if (ContentLoadDetailModuleList.COMPONENT_CONTENT_BROWSER_NAME.equals(component)) {
                                contentExtraInfo.remove(ContentLoadDetailModuleList.CONTENT_ID_KEY);
                                contentExtraInfo.remove(ContentLoadDetailModuleList.CONTENT_TYPE_KEY);
                            }

                            break;

                        case DISCUSSION_GROUP:
                        case GRADED_DISCUSSION_GROUP:
                            DiscussionGroupAttribute discussionGroupAttribute = (DiscussionGroupAttribute) content.getAttribute();

                            contentExtraInfo.put(ContentLoadDetailModuleList.KEY_DISCUSSION_GROUP_ID, discussionGroupAttribute.getGroupId());

                            // The graded flag comes from the type: GRADED_DISCUSSION_GROUP gives
                            // "true" and DISCUSSION_GROUP gives "false".
                            isGraded = content.getType() == ContentType.GRADED_DISCUSSION_GROUP;
                            contentExtraInfo.put(ContentLoadDetailModuleList.KEY_DISCUSSION_GROUP_IS_GRADED_GROUP, Boolean.toString(isGraded));

                            if (discussionGroupAttribute.isDiscussionEnabled()) {
                                component = ContentLoadDetailModuleList.COMPONENT_DISCUSSION_GROUP;
                            } else {
                                component = ContentLoadDetailModuleList.COMPONENT_CONTENT_BROWSER_NAME;
                            }
                            if (ContentLoadDetailModuleList.COMPONENT_CONTENT_BROWSER_NAME.equals(component)) {
                                contentExtraInfo.remove(ContentLoadDetailModuleList.CONTENT_ID_KEY);
                                contentExtraInfo.remove(ContentLoadDetailModuleList.CONTENT_TYPE_KEY);
                            }
                            break;

                        case DISCUSSION_BOARD:
                            // Boards get no keys beyond the base extras.
                            component = ContentLoadDetailModuleList.COMPONENT_DISCUSSION_BOARD;
                            break;
                    }

                    // Every enabled non-link item ends here, including an unsupported SCO, whose
                    // component is still "".
                    resolveAppUri(component, contentExtraInfo, courseId, isOrganization, useAppUri, ContentLoadDetailModuleList.COMPONENT_COURSE_CONTENT);
                }
            } else {
                // An item without attributes, or one that is disabled, gets the general error and
                // the course-overview fallback.
                notifyLoadFailed(courseId, isOrganization, useAppUri, createGeneralException());
                return;
            }
        }
    }

    /**
     * Uses the values given to the constructor.
     */
    public void loadContentDetail() {
        loadContentDetail(mCourseId, mContentId, mContentType, mIsOrganization, mUseAppUri);
    }

    /**
     * A null result is ignored, so neither resolveAppUri nor notifyLoadFailed runs for it.
     */
    public void onContentDetailLoaded(ContentDetail content) {
        if (content != null) {
            checkFlow(content, mCourseId, mIsOrganization, mUseAppUri);
        }
    }

    /**
     * Pass the resolved appUri to the viewer to start the component
     */
    public void doStartComponent() {
        // Passes whatever mAppUri holds at the moment, which is null if nothing has resolved yet.
        mViewer.doStartComponent(mAppUri);
    }

    /**
     * generate the appUri
     *
     * @param component  next destination component
     * @param extra      component extra info
     * @param courseId   courseID
     * @param useAppUri  flag to build App Uri
     */
    public final void resolveAppUri(String component, Map<String, String> extra, String courseId, boolean isOrganization, boolean useAppUri, String startComponent) {
        // All four URIs are built on every call even though only one is kept. mAppUri is assigned
        // before the viewer is told of success, so getAppUri inside that callback already returns
        // the new value.
        String appUri = getDataProvider().buildAppUri(startComponent, extra, courseId, isOrganization);
        String nextUri = ContentLoadDetailUtil.buildComponentUri(component, extra, true, false, false);
        String componentUri = ContentLoadDetailUtil.buildComponentUri(component, extra);
        String appUriDest = ContentLoadDetailUtil.buildAppUri(true, appUri, componentUri);
        mAppUri = useAppUri ? appUriDest : nextUri;
        mViewer.stopLoadDetailDialog(true, null);
    }

    public final CommonException createGeneralException() {
        // The message is read through the viewer, so a viewer must be attached.
        return new CommonException(CommonErrorCode.GENERAL_ERROR, mViewer.getString(BbKitErrorInfo.GENERAL_ERROR.msgResId()));
    }

    public String getAppUri() {
        return mAppUri;
    }

    public final void notifyLoadFailed(String courseId, boolean isOrganization, boolean useAppUri, Throwable error) {
        CommonException commonException;
        // Every failure falls back to the course overview for the same course id and organization
        // flag.
        String componentName = ContentLoadDetailModuleList.COMPONENT_COURSE_OVERVIEW;
        HashMap<String, String> extraInfo = new HashMap<>();
        extraInfo.put(ContentLoadDetailModuleList.COURSE_ID_KEY, courseId);
        extraInfo.put(ContentLoadDetailModuleList.KEY_IS_ORGANIZATION, String.valueOf(isOrganization));
        // With useAppUri, this is the provider's URI for the overview alone; unlike resolveAppUri,
        // no component URI is added to it.
        mAppUri = useAppUri ? getDataProvider().buildAppUri(componentName, extraInfo, courseId, isOrganization) : ContentLoadDetailUtil.buildComponentUri(componentName, extraInfo, true, false, false);
        commonException = toCommonException(error);
        // The viewer gets false and the error text, but mAppUri already points to the fallback, so
        // doStartComponent can still navigate.
        mViewer.stopLoadDetailDialog(false, commonException.getMessage());
    }

    public final void handleError(Throwable error) {
        if (error != null) {
            // A null error is ignored; otherwise the trace is printed and logged under this
            // class's simple name.
            error.printStackTrace();
            Logr.error(ContentLoadDetailPresenter.class.getSimpleName(), error);
        }
    }

    public final CommonException toCommonException(Throwable e) {
        CommonException ce = null;
        // Example: a CommonException is returned unchanged, while an IllegalStateException or null
        // becomes the general error with the viewer's message.
        if (e != null && e instanceof CommonException) {
            ce = (CommonException) e;
        }
        if (ce == null) {
            return createGeneralException();
        }
        return (CommonException) e;
    }

    @VisibleForTesting
    public static String listToJson(List<String> list) {
        // An empty list short-circuits to the literal "[]" without building a JSONArray.
        if (CollectionUtil.isEmpty(list)) {
            return "[]";
        }
        JSONArray json = new JSONArray();
        for (String item : list) {
            json.put(item);
        }
        // Example: the list ["pdf", "doc"] gives ["pdf","doc"], serialized through the New Relic
        // JSONArray instrumentation.
        return JSONArrayInstrumentation.toString(json);
    }

    public void loadContentDetail(final String courseId, final String contentId, final ContentType contentType,
                                  final boolean isOrganization, final boolean useAppUri) {
        // The dialog is shown before the work starts; it is closed only through
        // stopLoadDetailDialog in resolveAppUri or notifyLoadFailed.
        mViewer.showLoadDetailDialog();
        Subscription subscription = Observable.create(new Observable.OnSubscribe<ContentDetail>() {
            @Override
            public void call(Subscriber<? super ContentDetail> subscriber) {
                try {
                    // The provider call runs on the IO scheduler, and results are delivered on the
                    // Android main thread.
                    ContentDetail contentDetail = getDataProvider().loadContentDetail(courseId, contentId, contentType, isOrganization);
                    subscriber.onNext(contentDetail);
                    subscriber.onCompleted();
                } catch (CommonException e) {
                    // A CommonException passes through with its own code and message; any other
                    // exception is replaced by the general error.
                    subscriber.onError(e);
                } catch (Exception e) {
                    subscriber.onError(createGeneralException());
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ContentDetail>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The fallback URI and the viewer notification come first, then the error
                        // is logged.
                        notifyLoadFailed(courseId, isOrganization, useAppUri, e);
                        handleError(e);
                    }

                    @Override
                    public void onNext(ContentDetail contentDetail) {
                        onContentDetailLoaded(contentDetail);
                    }
                });
        // The subscription is handed to the base presenter's subscribe.
        subscribe(subscription);
    }

    /**
     * Replaces any URI chosen by resolveAppUri or notifyLoadFailed.
     */
    public void setAppUri(String appUri) {
        mAppUri = appUri;
    }
}
