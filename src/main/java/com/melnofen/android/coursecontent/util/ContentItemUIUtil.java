/*
 * Builds the data a course content list row needs from a ContentItem: title and accessibility
 * text, a type-specific subtitle, availability info, enabled and interactive flags, and an icon
 * with its download status. convertListItemData drives the work, calling isWarningItem, the two
 * offline subtitle methods and getContentItemDrawable, which uses getAttributeCreator to copy the
 * attribute through a Parcel. convertListItemData also writes back into the item it receives: it
 * can reset the download status to NONE and, online, reset the attribute state to NORMAL, so
 * callers see those changes afterwards. The other helpers check SCORM launch support and enable or
 * disable items in place by document MIME type.
 */
package com.melnofen.android.coursecontent.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbcoursecontent.R;
import com.melnofen.android.coursecontent.data.ContentItem;
import com.melnofen.android.coursecontent.data.DownloadStatus;
import com.melnofen.android.coursecontent.data.DownloadStatusGraphicData;
import com.melnofen.android.feature.conditionalavailability.ConditionAvailableVisibility;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.StateType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.AssessmentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.CourseLinkAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DiscussionThreadAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.FolderAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.GradedDiscussionThreadAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.LTIConnectionAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.LinkAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ScormAttribute;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbfoundation.util.attribute.AssessmentAttributeUtil;
import com.melnofen.mobile.android.bbfoundation.util.attribute.DiscussionThreadAttributeUtil;
import com.melnofen.mobile.android.bbfoundation.util.attribute.DocumentAttributeUtil;
import com.melnofen.mobile.android.bbfoundation.util.attribute.FolderAttributeUtil;
import com.melnofen.mobile.android.bbfoundation.util.attribute.GradeDiscussionThreadAttributeUtil;
import com.melnofen.mobile.android.bbfoundation.util.attribute.LinkAttributeUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitCourseContentDrawableUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitIconUtil;
import com.melnofen.mobile.android.bbkit.view.listitem.data.AdditionalInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.GradePillGraphicalData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;
import com.melnofen.mobile.android.bbkit.view.listitem.util.AdditionalInfoUtil;

import java.util.Date;
import java.util.List;

/**
 * Content item UI util class
 */
public class ContentItemUIUtil {

    /**
     * Log tag used when an item arrives with no content type.
     */
    private static final String TAG = "ContentItemUIUtil";

    /**
     * The same string serves as both the shown text and the accessibility text, next to the icon
     * resource res.
     */
    @NonNull
    public static AdditionalInfoData createAdditionalInfo(String html, int res) {
        AdditionalInfoData availInfo = new AdditionalInfoData();
        availInfo.setGraphicalIconResId(res);
        availInfo.setAxString(html);
        availInfo.setDisplayString(html);
        return availInfo;
    }

    /**
     * Each call returns a new row object, but the passed item is changed too: its download status
     * may be set to NONE and its attribute state may be set to NORMAL. With
     * shouldShowSecondaryInfo false the subtitle is dropped and every row whose resolved type is
     * not FOLDER or DOCUMENT is disabled; isOffline chooses between offline status subtitles and
     * clearing the download status.
     */
    public static BbKitListItemData<IconGraphicalData, GradePillGraphicalData> convertListItemData(Context context, @NonNull ContentItem contentItem, boolean shouldShowSecondaryInfo, boolean isInstructor, boolean isOffline) {
        Resources resources = context.getResources();
        BbKitListItemData<IconGraphicalData, GradePillGraphicalData> itemData = new BbKitListItemData<>();
        ContentInfoData primaryInfo = new ContentInfoData();
        ContentInfoData secondary = new ContentInfoData();

        // A missing attribute gives an empty title, which the accessibility text below replaces
        // with the unknown-title string.
        String title = contentItem.getContentAttribute() == null ? "" : contentItem.getContentAttribute().getTitle();
        primaryInfo.setDisplayString(title);
        // The accessibility text is the type description, a colon and the title; a document titled
        // Syllabus reads as the document description followed by ': Syllabus'.
        String contentTypeText = resources.getString(BbKitIconUtil.contentIconWithType(contentItem.getType(), contentItem.getContentAttribute(), isInstructor).getContentDescriptionId()) + ": ";
        String primaryString = StringUtil.isEmpty(title) ? resources.getString(R.string.bbcourse_content_ax_title_unknown) : title;
        primaryInfo.setAxString(contentTypeText + primaryString);

        itemData.setPrimaryInfo(primaryInfo);

        // contentType can be replaced in the COURSE_LINK case, and that replaced value is what the
        // FOLDER/DOCUMENT check and the icon call use later.
        ContentType contentType = contentItem.getType();
        if (contentType != null) {
            switch (contentType) {
                case ASSIGNMENT:
                case TEST:
                case SURVEY:
                case TURNITIN:
                    // Each case sets a subtitle only when the attribute has the matching class;
                    // otherwise the subtitle stays empty and is dropped further down.
                    if (contentItem.getContentAttribute() instanceof AssessmentAttribute) {
                        secondary.setDisplayString(AssessmentAttributeUtil.getAssessmentAttributeSubtitle((AssessmentAttribute) contentItem.getContentAttribute(), resources));
                    }
                    break;
                case YOUTUBE_MASHUP:
                case FLICKER_MASHUP:
                case SLIDERSHARE_MASHUP:
                case KALTURA_MEDIA:
                case DOCUMENT:
                    if (contentItem.getContentAttribute() instanceof DocumentAttribute) {
                        secondary.setDisplayString(DocumentAttributeUtil.getDisplaySubText((DocumentAttribute) contentItem.getContentAttribute(), resources));
                    }
                    break;
                case LEARNINGMODULE:
                case FOLDER:
                    if (contentItem.getContentAttribute() instanceof FolderAttribute) {
                        secondary.setDisplayString(FolderAttributeUtil.getDisplaySubText((FolderAttribute) contentItem.getContentAttribute(), resources));
                        // Folders and learning modules become interactive only when they carry a
                        // FolderAttribute.
                        itemData.setInteractive(true);
                    }
                    // NONE is forced for every folder or module before isWarningItem and the
                    // offline subtitle read the status, so these rows never show a download state
                    // or download error.
                    contentItem.setDownloadStatus(DownloadStatus.NONE);
                    break;
                case DISCUSSION_THREAD:
                    if (contentItem.getContentAttribute() instanceof DiscussionThreadAttribute) {
                        secondary.setDisplayString(DiscussionThreadAttributeUtil.getDiscussionThreadSubTitle((DiscussionThreadAttribute) contentItem.getContentAttribute(), resources));
                    }
                    break;
                case DISCUSSION_BOARD:
                case DISCUSSION_GROUP:
                case GRADED_DISCUSSION_GROUP:
                    // Boards and groups get no subtitle; they are interactive exactly when the
                    // attribute is enabled, and never when it is missing.
                    itemData.setInteractive(contentItem.getContentAttribute() == null ? false : contentItem.getContentAttribute().isEnable());
                    break;
                case GRADED_DISCUSSION_THREAD:
                    if (contentItem.getContentAttribute() instanceof GradedDiscussionThreadAttribute) {
                        secondary.setDisplayString(GradeDiscussionThreadAttributeUtil.getGradeDiscussionThreadSubTitle((GradedDiscussionThreadAttribute) contentItem.getContentAttribute(), resources));
                    }
                    break;
                case SCORM:
                    // Only gradable SCORM items get a subtitle, built by the assessment subtitle
                    // helper from the same attribute.
                    if (contentItem.getContentAttribute() instanceof ScormAttribute
                        && ((ScormAttribute) contentItem.getContentAttribute()).isGradable()) {
                        secondary.setDisplayString(AssessmentAttributeUtil.getAssessmentAttributeSubtitle((AssessmentAttribute) contentItem.getContentAttribute(), resources));
                    }
                    break;
                case LINK:
                    if (contentItem.getContentAttribute() instanceof LinkAttribute) {
                        secondary.setDisplayString(LinkAttributeUtil.getDisplaySubText((LinkAttribute) contentItem.getContentAttribute(), resources));
                    }
                    break;
                case COURSE_LINK:
                    if (contentItem.getContentAttribute() instanceof CourseLinkAttribute) {
                        ContentType referenceType = ((CourseLinkAttribute) contentItem.getContentAttribute()).getReferenceType();
                        // a course link is treated as its referenced type from here on
                        contentType = referenceType;
                        // Only links to folders, discussion groups, graded discussion groups or
                        // boards can be tapped, and only while the link attribute is enabled.
                        if (referenceType == ContentType.FOLDER || referenceType == ContentType.DISCUSSION_GROUP || referenceType == ContentType.GRADED_DISCUSSION_GROUP || referenceType == ContentType.DISCUSSION_BOARD) {
                            itemData.setInteractive(contentItem.getContentAttribute().isEnable());
                        } else {
                            itemData.setInteractive(false);
                        }
                        // The break sits inside the check, so a COURSE_LINK without a
                        // CourseLinkAttribute runs on into default, which also does nothing.
                        break;
                    }
                default:
                    break;
            }
        } else {
            // With a null type no subtitle is set here, and the row is still built below.
            Logr.error(TAG, "content type is null !!!");
        }

        // A missing attribute counts as NORMAL, so the icon is not drawn as hidden.
        StateType stateType = contentItem.getContentAttribute() == null ? StateType.NORMAL : contentItem.getContentAttribute().getStateType();
        // Any of these four states makes the icon be drawn as hidden or unavailable.
        boolean isNotAvailableType = (stateType == StateType.HIDDEN
                || stateType == StateType.NOT_AVAILABLE_TOO_LATE
                || stateType == StateType.NOT_AVAILABLE_TOO_EARLY
                || stateType == StateType.CONDITIONAL_AVAILABILITY_HIDDEN);

        // Online this is the attribute's warning flag; offline with a status other than NONE it is
        // true only for ERROR or UPDATE_ERROR. It runs before the status is cleared below, which
        // does not matter online since that branch ignores the status.
        boolean isWarning = isWarningItem(contentItem.getContentAttribute(), isOffline, contentItem.getDownloadStatus());
        String shortOfflineStatus = getShortOfflineStatusSubtitle(context, contentItem);
        // Offline, a non-empty status text, such as the downloading text, replaces any type
        // subtitle set above.
        if (isOffline) {
            if (!StringUtil.isEmpty(shortOfflineStatus)) {
                secondary.setDisplayString(shortOfflineStatus);
                secondary.setAxString(getOfflineStatusSubtitle(context, contentItem));
            }
        } else {
            // Online the item's status is cleared, so the status handed to the icon data below is
            // NONE.
            contentItem.setDownloadStatus(DownloadStatus.NONE);
        }

        // The warning text goes only into accessibility strings; the shown text does not change.
        String warningPrefixAx = "";
        if (isWarning) {
            warningPrefixAx = resources.getString(R.string.bbcourse_content_ax_warning);
        }

        // An empty subtitle becomes null, and the warning text is appended straight to the primary
        // accessibility string with no separator.
        if (StringUtil.isEmpty(secondary.getDisplayString())) {
            secondary = null;
            primaryInfo.setAxString(primaryInfo.getAxString() + warningPrefixAx);
        } else {
            String prefix = "";
            if (!StringUtil.isEmpty(warningPrefixAx)) {
                prefix = warningPrefixAx + ": ";
            }
            // The accessibility subtitle is the optional warning text plus ': ', then the subtitle
            // with each ' - ' turned into ' , ', so 'Graded - 10 points' becomes 'Graded , 10
            // points'.
            secondary.setAxString(prefix + secondary.getDisplayString().replaceAll(" - "," , "));
        }

        // A null result means no availability line is shown.
        AdditionalInfoUtil.AdditionalInfoWrap availabilityInfo = AdditionalInfoUtil.getAvailabilityInfo(contentItem.getContentAttribute(), resources, isInstructor, isWarning);
        if (availabilityInfo != null) {
            itemData.setAdditionalContentInfo(createAdditionalInfo(availabilityInfo.getAvailabilityStr(), availabilityInfo.getGraphicalIconResId()));
        }

        boolean isAttributeEnable = contentItem.getContentAttribute() != null && contentItem.getContentAttribute().isEnable();
        // Conditional availability settings apply only when CommonUtil.isInstructor() is false,
        // not the isInstructor argument; then the row is enabled only if the attribute is enabled
        // and the visibility equals VISIBLE's value.
        if (!(contentItem.getConditionalAvailabilitySettings() == null)
            && !CommonUtil.isInstructor()) {
            boolean isVisible = contentItem.getConditionalAvailabilitySettings().getVisibility() == ConditionAvailableVisibility.VISIBLE.getValue();
            itemData.setEnable(isAttributeEnable && isVisible);
        } else {
            itemData.setEnable(isAttributeEnable);
        }

        itemData.setPrimaryInfo(primaryInfo);
        if (shouldShowSecondaryInfo) {
            itemData.setSecondaryInfo(secondary);
        } else {
            // This uses contentType after the course link swap, so a link to a folder keeps its
            // flags here.
            if (contentType != ContentType.FOLDER && contentType != ContentType.DOCUMENT) {
                itemData.setEnable(false);
                itemData.setInteractive(false);
            }
        }

        DownloadStatusGraphicData graphicalData = new DownloadStatusGraphicData();
        graphicalData.setSizeType(IconGraphicalData.SizeType.LARGE);

        // Online, isWarning implies a non-null attribute (see isWarningItem), so the call below
        // has an object to work on; a disabled warning row has its stored state reset to NORMAL
        // before the icon is built.
        if (!isOffline) {
            if (isWarning && (!itemData.isEnable())) {
                contentItem.getContentAttribute().setStateType(StateType.NORMAL);
            }
        }
        // The possibly swapped type is what is passed for the icon.
        graphicalData.setDrawable(getContentItemDrawable(context, contentType, contentItem.getContentAttribute(), isNotAvailableType, isWarning));
        graphicalData.setDownloadStatus(contentItem.getDownloadStatus());
        itemData.setPrimaryGraphicalData(graphicalData);
        itemData.setAxClickAction(resources.getString(R.string.bbcourse_content_ax_tap_action_hint_learn_more));

        return itemData;
    }

    /**
     * Returns whether the item is shown with a warning. In offline mode with a download status this
     * reflects a download or update error, otherwise the attribute's own warning flag.
     */
    public static boolean isWarningItem(ContentAttribute contentAttribute, boolean isOffline,  DownloadStatus downloadStatus) {
        // Offline, any status other than NONE decides alone: DOWNLOADING gives false even when the
        // attribute's warning flag is set. A null status is not NONE, so it also takes this branch
        // and returns false.
        if (isOffline && downloadStatus != DownloadStatus.NONE) {
            return downloadStatus == DownloadStatus.ERROR || downloadStatus == DownloadStatus.UPDATE_ERROR;
        } else {
            return contentAttribute != null && contentAttribute.isWarning();
        }
    }

    /**
     * Returns the icon for a content item, built from a copy of its attribute so the
     * original state type is left untouched.
     */
    public static Drawable getContentItemDrawable(Context mContext,
                                                  ContentType contentType,
                                                  ContentAttribute contentAttribute,
                                                  boolean isHidden, boolean isWarningState) {
        // Without an attribute there is nothing to copy, so the icon is built from the type alone.
        if (contentAttribute == null) {
            return BbKitCourseContentDrawableUtil.getCourseContentDrawable(mContext, contentType, null, isHidden);
        }
        // clone the attribute through a parcel
        Parcel p = Parcel.obtain();
        // A null Parcel yields a null icon rather than an exception.
        if (p == null) {
            return null;
        }
        // Write, then rewind to position 0 so the creator reads the fields from the start; without
        // the rewind it would read past the written data.
        contentAttribute.writeToParcel(p, 0 /* parcableFlags */);
        p.setDataPosition(0);
        // The creator has to match the attribute's runtime class, or the copy would read the
        // fields back as another type.
        Parcelable.Creator creator = getAttributeCreator(contentAttribute);
        ContentAttribute cloneAttribute = (ContentAttribute) creator.createFromParcel(p);
        // The copy keeps its state for a warning row; otherwise a copy whose own warning flag is
        // set is drawn as NORMAL, and any other copy keeps the original state. So an attribute
        // with the warning flag and state HIDDEN on a row without warning is drawn NORMAL, while
        // isHidden is still passed separately.
        cloneAttribute.setStateType(isWarningState ? contentAttribute.getStateType() : (isWarningItem(cloneAttribute, false, DownloadStatus.NONE) ? StateType.NORMAL : contentAttribute.getStateType()));
        Drawable resultDrawable = BbKitCourseContentDrawableUtil.getCourseContentDrawable(mContext, contentType, cloneAttribute, isHidden);
        // The Parcel goes back to the pool only after the copy and icon are built.
        p.recycle();
        return resultDrawable;
    }

    /**
     * Unlisted attribute classes fall back to ContentAttribute.CREATOR, which reads back only a
     * base ContentAttribute. The first matching instanceof wins, so the order of the checks
     * decides which creator a subclass gets.
     */
    public static Parcelable.Creator getAttributeCreator(ContentAttribute cloneAttribute) {
        Parcelable.Creator creator = ContentAttribute.CREATOR;
        if(cloneAttribute instanceof DocumentAttribute){
            creator = DocumentAttribute.CREATOR;
        }else if(cloneAttribute instanceof CourseLinkAttribute){
            creator = CourseLinkAttribute.CREATOR;
        }else if(cloneAttribute instanceof ScormAttribute){
            creator = ScormAttribute.CREATOR;
        }else if(cloneAttribute instanceof AssessmentAttribute){
            creator = AssessmentAttribute.CREATOR;
        }else if(cloneAttribute instanceof LTIConnectionAttribute){
            creator = LTIConnectionAttribute.CREATOR;
        }else if(cloneAttribute instanceof CourseLinkAttribute){
            creator = CourseLinkAttribute.CREATOR;
        }
        return creator;
    }

    public static String getShortOfflineStatusSubtitle(Context context, ContentItem contentItem) {
        // A null status is treated as NONE, which, like any status without a case, returns an
        // empty string.
        DownloadStatus downloadStatus = (contentItem.getDownloadStatus() == null ? DownloadStatus.NONE : contentItem.getDownloadStatus());
        switch (downloadStatus) {
            case NONE:
                break;
            case PENDING_DOWNLOAD:
                return context.getString(R.string.bbcourse_content_offline_subtitle_download_pending);
            case DOWNLOADING:
                return context.getString(R.string.bbcourse_content_offline_subtitle_downloading);
            case DOWNLOAD_FINISHED:
                // Negative timestamps are clamped to 0 before formatting, so they format as the
                // epoch start rather than as an earlier time.
                return context.getString(R.string.bbcourse_content_offline_subtitle_downloaded, DateFormatUtil.shortDateStringFromDate(new Date(contentItem.getDownloadedTimestamp() >= 0 ? contentItem.getDownloadedTimestamp() : 0)));
            case ERROR:
                // An error reuses the retry button string as the subtitle.
                return context.getString(R.string.bbcourse_content_items_not_download_retry_button);
            case PENDING_UPDATE:
                return context.getString(R.string.bbcourse_content_offline_subtitle_update_pending, DateFormatUtil.shortDateStringFromDate(new Date(contentItem.getDownloadedTimestamp() >= 0 ? contentItem.getDownloadedTimestamp() : 0)));
            case UPDATING:
                return context.getString(R.string.bbcourse_content_offline_subtitle_updating);
            case UPDATE_ERROR:
                return context.getString(R.string.bbcourse_content_offline_subtitle_update_error);
            case UPDATE_AVAILABLE:
                // UPDATE_AVAILABLE formats the updated timestamp, not the downloaded one.
                return context.getString(R.string.bbcourse_content_offline_subtitle_update_available, DateFormatUtil.shortDateStringFromDate(new Date(contentItem.getUpdatedTimestamp() >= 0 ? contentItem.getUpdatedTimestamp() : 0)));
            default:
                break;
        }
        return "";
    }

    /**
     * Same mapping as the short version but with long dates; it has no UPDATE_AVAILABLE case, so
     * that status returns an empty string here.
     */
    public static String getOfflineStatusSubtitle(Context context, ContentItem contentItem) {
        DownloadStatus downloadStatus = (contentItem.getDownloadStatus() == null ? DownloadStatus.NONE : contentItem.getDownloadStatus());
        switch (downloadStatus) {
            case NONE:
                break;
            case PENDING_DOWNLOAD:
                return context.getString(R.string.bbcourse_content_offline_subtitle_download_pending);
            case DOWNLOADING:
                return context.getString(R.string.bbcourse_content_offline_subtitle_downloading);
            case DOWNLOAD_FINISHED:
                return context.getString(R.string.bbcourse_content_offline_subtitle_downloaded, DateFormatUtil.longDateStringFromDate(new Date(contentItem.getDownloadedTimestamp() >= 0 ? contentItem.getDownloadedTimestamp() : 0)));
            case ERROR:

                return context.getString(R.string.bbcourse_content_items_not_download_retry_button);
            case PENDING_UPDATE:
                return context.getString(R.string.bbcourse_content_offline_subtitle_update_pending, DateFormatUtil.longDateStringFromDate(new Date(contentItem.getDownloadedTimestamp() >= 0 ? contentItem.getDownloadedTimestamp() : 0)));
            case UPDATING:
                return context.getString(R.string.bbcourse_content_offline_subtitle_updating);
            case UPDATE_ERROR:
                return context.getString(R.string.bbcourse_content_offline_subtitle_update_error);
            default:
                break;
        }
        return "";
    }

    public static boolean isUnsupportedSco(final ScormAttribute mScorm) {
        // Only a launch type equal to FRAMESET ignoring case, such as 'frameset', counts as
        // supported; null or any other value is unsupported. mScorm must not be null.
        return mScorm.getScoLaunchType() == null || !mScorm.getScoLaunchType().equalsIgnoreCase("FRAMESET");
    }

    /**
     * Changes the items' enable flags in place. Entries of extensionsIn are compared with the
     * lower-cased document MIME type, so they must be lower case to match; 'application/pdf'
     * matches a document typed 'application/PDF'.
     */
    public static void filterItemByExtensions(List<ContentItem> dataList, List<String> extensionsIn) {
        // An empty filter list, as CollectionUtil.isEmpty judges it, leaves every item as it is.
        if (CollectionUtil.isEmpty(extensionsIn)) {
            return;
        }
        for (ContentItem contentItem : dataList) {
            final ContentType type = contentItem.getType();
            // Items already disabled stay disabled; the filter never re-enables them.
            if (contentItem.getContentAttribute() != null && !contentItem.getContentAttribute().isEnable()) {
                continue;
            }
            if (type == ContentType.DOCUMENT) {
                ContentAttribute contentAttribute = contentItem.getContentAttribute();
                // A DOCUMENT whose attribute is null or not a DocumentAttribute keeps its flag.
                if (contentAttribute instanceof DocumentAttribute) {
                    DocumentAttribute documentAttribute = (DocumentAttribute) contentAttribute;
                    if ((!StringUtil.isEmpty(documentAttribute.getMimeType())) && extensionsIn.contains(documentAttribute.getMimeType().toLowerCase())) {
                        documentAttribute.setEnable(true);
                    } else {
                        documentAttribute.setEnable(false);
                    }
                }
            } else if (type != ContentType.FOLDER && contentItem.getContentAttribute() != null) {
                // Non-folder items that have an attribute are disabled.
                contentItem.getContentAttribute().setEnable(false);
            }
        }
    }

}
