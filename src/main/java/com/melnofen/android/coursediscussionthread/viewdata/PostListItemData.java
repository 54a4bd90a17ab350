/*
 * Static factories turn discussion posts, grade comments and a grading-criteria entry into
 * list-row view data built on BbKitListItemData. buildPostListItemData does the shared post work:
 * it sets the avatar, the name or anonymous label, a relative date reworded by post state, the
 * content, a replies count and one child row per attachment. createListItemDataForPost and
 * createListItemDataForSeedPost wrap it, and the seed variant retypes the row afterwards.
 * formatFileSize supplies the attachment size text, and all row state sits in public fields that
 * also have getters and setters.
 */
package com.melnofen.android.coursediscussionthread.viewdata;

import android.content.Context;
import android.content.res.Resources;

import com.melnofen.android.coursediscussionthread.R;
import com.melnofen.android.coursediscussionthread.model.AttachmentAttribute;
import com.melnofen.android.coursediscussionthread.model.DiscussionGradeComment;
import com.melnofen.android.coursediscussionthread.model.DiscussionPost;
import com.melnofen.android.coursediscussionthread.model.Role;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.data.Avatar;
import com.melnofen.mobile.android.bbkit.util.BbKitCourseContentIconUtil;
import com.melnofen.mobile.android.bbkit.view.listitem.data.AdditionalInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.AvatarGraphicalData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;

import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * View data for the post item in the list
 */
public class PostListItemData extends BbKitListItemData {
	/**
	 * Set only by buildPostListItemData, so comment and grading-criteria rows leave it null.
	 */
	public String postId;
	/**
	 * Only createListItemDataForSeedPost sets this, from post.isSelfCreate(), so every other row
	 * keeps false.
	 */
	public boolean itemContentClickable;
	//for post
	public String repliesText;
	/**
	 * Post rows always get a fresh list, which is empty when there are no attachments; comment and
	 * grading-criteria rows leave it null.
	 */
	public ArrayList<BbKitListItemData> attachments;

	/**
	 * True only when the post state is PENDING_APPROVAL.
	 */
	public boolean pendingApproval;
	/**
	 * Meaningful only for COMMENT rows, where the caller passes in the expanded state.
	 */
	public boolean commentExpanded;
	public PostListItemType postListItemType;
	public boolean unread;
	public boolean hasUnreadReplies;

	public PostListItemData(PostListItemType postListItemType){
		this.postListItemType = postListItemType;
	}

	/**
	 * Always builds a REPLY_POST row; callers that need another kind overwrite the type after this
	 * returns. isInitialPost only changes the wording of deleted states.
	 */
	public static PostListItemData buildPostListItemData(DiscussionPost post,
	                                                     boolean isGradedPost,
	                                                     boolean isInitialPost,
	                                                     Context context){
		PostListItemData listItemData = new PostListItemData(PostListItemType.REPLY_POST);
		listItemData.setPostId(post.getPostId());
		listItemData.setEnable(true);

		/** set up primary graphical data*/
		AvatarGraphicalData avatarGraphicalData = new AvatarGraphicalData();
		Avatar avatarData = post.getOwnerAvatarData();
		// A missing owner avatar is replaced by an empty Avatar, so the graphical data never
		// receives null.
		if (avatarData == null){
			avatarData = new Avatar();
		}
		avatarGraphicalData.setAvatar(avatarData);
		listItemData.setPrimaryGraphicalData(avatarGraphicalData);

		/** set up primary info*/
		ContentInfoData primaryInfo = new ContentInfoData();
		// Anonymous posts show a fixed label instead of the owner's name.
		if (post.isAnonymous()){
			primaryInfo.setDisplayString(context.getString(R.string.bbcourse_discussion_thread_anonymous));
		}
		else {
			primaryInfo.setDisplayString(post.getOwnerDisplayName());
		}
		listItemData.setPrimaryInfo(primaryInfo);

		/** set up secondary info and additional content info*/
		String date = DateFormatUtil.pastDateTimeRelativeStringFromDate(new Date(post.getModifiedDate()),context);
		String axDate = DateFormatUtil.axPastDateTimeRelativeStringFromDate(new Date(post.getModifiedDate()),context);
		String content = post.getContent();


		// The state wraps the date in a state-specific string. Both deleted states use the same
		// wording for the initial post, but replies are worded differently: self-deleted replies
		// use reply_deleted and other deleted replies use reply_removed.
		switch(post.getState()){
			case IS_SELF_DELETED:
			{
				if(isInitialPost){
					date = context.getString(R.string.bbcourse_discussions_thread_comment_deleted, date);
					axDate = context.getString(R.string.bbcourse_discussions_thread_comment_deleted, axDate);
				}
				else{
					date = context.getString(R.string.bbcourse_discussions_thread_comment_reply_deleted, date);
					axDate = context.getString(R.string.bbcourse_discussions_thread_comment_reply_deleted, axDate);
				}
				break;
			}
			case IS_DELETED:
			{
				if(isInitialPost){
					date = context.getString(R.string.bbcourse_discussions_thread_comment_deleted, date);
					axDate = context.getString(R.string.bbcourse_discussions_thread_comment_deleted, axDate);
				}
				else{
					date = context.getString(R.string.bbcourse_discussions_thread_comment_reply_removed, date);
					axDate = context.getString(R.string.bbcourse_discussions_thread_comment_reply_removed, axDate);
				}
				break;
			}
			// Pending approval drops the date entirely, uses one string for both display and ax
			// text, and flags the row.
			case PENDING_APPROVAL:
			{
				date = context.getString(R.string.bbcourse_discussions_thread_comment_pending_approval);
				axDate = date;
				listItemData.pendingApproval = true;
				break;
			}
			case IS_EDITED:
			{
				date = context.getString(R.string.bbcourse_discussions_thread_comment_edited, date);
				axDate = context.getString(R.string.bbcourse_discussions_thread_comment_edited, axDate);
				break;
			}
			// Any other state keeps the plain relative dates unchanged.
			default:
			{
				Logr.debug("Show normal secondary/additional content because state is:" + post.getState());
			}
		}

		ContentInfoData secondaryInfo = new ContentInfoData();
		secondaryInfo.setDisplayString(date);
		secondaryInfo.setAxString(axDate);
		listItemData.setSecondaryInfo(secondaryInfo);

		// No additional content info is set when the post body is empty.
		if(!StringUtil.isEmpty(content)) {
			AdditionalInfoData additionalInfo = new AdditionalInfoData();
			additionalInfo.setDisplayString(content);
			listItemData.setAdditionalContentInfo(additionalInfo);
		}

		/** set up post specific data*/
		int numberOfReplies = post.getNumberOfReplies();
		if (!post.isLeafPost()){
			listItemData.setRepliesText(context.getResources().getQuantityString(R.plurals.bbcourse_discussions_thread_comment_replies, numberOfReplies, numberOfReplies));
		}

		//setup attachment items
		int attachmentSize = CollectionUtil.size(post.getAttachments());
		// The list is set before the loop, so a post with no attachments still ends up with an
		// empty list rather than null.
		listItemData.setAttachments(new ArrayList<BbKitListItemData>());
		for(int i=0;i<attachmentSize;i++){
			AttachmentAttribute attr = post.getAttachments().get(i);
			BbKitListItemData attachmentItemData = new BbKitListItemData();
			attachmentItemData.setEnable(true);

			/** set up primary graphical data*/
			IconGraphicalData iconGraphicalData = new IconGraphicalData();
			// Every attachment is passed to the icon lookup as a DOCUMENT, with its attributes
			// deciding the specific icon.
			iconGraphicalData.setIconResId(BbKitCourseContentIconUtil.getCourseContentIcon(ContentType.DOCUMENT, attr));
			iconGraphicalData.setSizeType(IconGraphicalData.SizeType.LARGE);
			attachmentItemData.setPrimaryGraphicalData(iconGraphicalData);

			/** set up primary info*/
			ContentInfoData primaryInfoAttachment = new ContentInfoData();
			primaryInfoAttachment.setDisplayString(attr.getFileName());
			attachmentItemData.setPrimaryInfo(primaryInfoAttachment);

			/** set up secondary info*/
			ContentInfoData secondaryInfoAttachment = new ContentInfoData();
			// The second line shows the size converted into a unit string by formatFileSize.
			secondaryInfoAttachment.setDisplayString(formatFileSize(context.getResources(), attr.getFileSize()));
			attachmentItemData.setSecondaryInfo(secondaryInfoAttachment);

			listItemData.getAttachments().add(attachmentItemData);
		}

		// Read flags are copied straight from the post after all the display data is built.
		listItemData.unread = post.isUnread();
		listItemData.hasUnreadReplies = post.isHasUnreadReplies();

		return listItemData;
	}

	/**
	 * The row layout depends on whether the owner has a name. With a name, the name is the primary
	 * line and the role label is the secondary line. Without one, the role label moves to primary
	 * and the submit date becomes secondary. isOrganization only selects the alternative wording
	 * of the role labels.
	 */
	public static PostListItemData createListItemDataForComment(boolean isOrganization,
	                                                            DiscussionGradeComment gradeComment,
	                                                            boolean commentExpanded,
																Context context){
		Resources resources = context.getResources();

		PostListItemData listItemData = new PostListItemData(PostListItemType.COMMENT);
		listItemData.setCommentExpanded(commentExpanded);
		listItemData.setEnable(true);

		/** set up primary graphical data*/
		AvatarGraphicalData avatarGraphicalData = new AvatarGraphicalData();
		Avatar avatarData = gradeComment.getOwnerAvatarData();
		if (avatarData == null){
			avatarData = new Avatar();
		}
		avatarGraphicalData.setAvatar(avatarData);
		listItemData.setPrimaryGraphicalData(avatarGraphicalData);

		/** set up primary and secondary info*/
		ContentInfoData primaryInfo = null;
		ContentInfoData secondaryInfo = null;
		if (!StringUtil.isEmpty(gradeComment.getOwnerDisplayName())){
			primaryInfo = new ContentInfoData();
			primaryInfo.setDisplayString(gradeComment.getOwnerDisplayName());
		}
		else {
			secondaryInfo = new ContentInfoData();
			String date = DateFormatUtil.pastDateTimeRelativeStringFromDate(new Date(gradeComment.getSubmitDate()),context);
			String axDate = DateFormatUtil.axPastDateTimeRelativeStringFromDate(new Date(gradeComment.getSubmitDate()),context);
			secondaryInfo.setDisplayString(date);
			secondaryInfo.setAxString(axDate);
		}

		ContentInfoData roleInfo = new ContentInfoData();
		// Only INSTRUCTOR and GRADER are handled; any other role is logged and then rejected with
		// IllegalArgumentException, so no row is returned.
		if (gradeComment.getOwnerRole() == Role.INSTRUCTOR){
			roleInfo.setDisplayString(resources.getString(isOrganization?
					R.string.bbcourse_discussion_thread_graded_post_instructor_comment_organization:
					R.string.bbcourse_discussion_thread_graded_post_instructor_comment));
		}
		else if (gradeComment.getOwnerRole() == Role.GRADER){
			roleInfo.setDisplayString(resources.getString(isOrganization?
					R.string.bbcourse_discussion_thread_graded_post_grader_comment_organization:
					R.string.bbcourse_discussion_thread_graded_post_grader_comment));
		}
		else{
			Logr.error("Unknown comment role:"+ gradeComment.getOwnerRole());
			throw new IllegalArgumentException("Unknown comment role:"+ gradeComment.getOwnerRole());
		}
		// primaryInfo is non-null exactly when the owner name was present, which picks between the
		// two layouts described above.
		if (primaryInfo!=null) {
			listItemData.setPrimaryInfo(primaryInfo);
			listItemData.setSecondaryInfo(roleInfo);
		}
		else{
			listItemData.setPrimaryInfo(roleInfo);
			listItemData.setSecondaryInfo(secondaryInfo);
		}

		/** set up additional content info*/
		AdditionalInfoData additionalInfo = new AdditionalInfoData();
		additionalInfo.setDisplayString(gradeComment.getComment());
		listItemData.setAdditionalContentInfo(additionalInfo);
		return listItemData;
	}

	/**
	 * A fixed row with a medium icon, a title and a tap-for-more hint. The postId parameter is not
	 * stored on the row.
	 */
	public static PostListItemData createListItemDataForGradingCriteria(String postId,
																		Resources resources){
		PostListItemData listItemData = new PostListItemData(PostListItemType.GRADING_CRITERIA);
		listItemData.setEnable(true);

		/** set up primary graphical data*/
		IconGraphicalData graphicalData = new IconGraphicalData();
		graphicalData.setIconResId(R.drawable.bbcourse_discussion_thread_grading_criteria_icon_selector);
		graphicalData.setSizeType(IconGraphicalData.SizeType.MEDIUM);
		listItemData.setPrimaryGraphicalData(graphicalData);

		/** set up primary info*/
		ContentInfoData primaryInfo = new ContentInfoData();
		primaryInfo.setDisplayString(resources.getString(R.string.bbcourse_discussions_thread_grading_criteria_title));
		listItemData.setPrimaryInfo(primaryInfo);

		/** set up secondary info*/
		ContentInfoData secondaryInfo = new ContentInfoData();
		secondaryInfo.setDisplayString(resources.getString(R.string.bbcourse_discussions_thread_grading_criteria_tap_for_more));
		listItemData.setSecondaryInfo(secondaryInfo);

		return listItemData;
	}

	/**
	 * Passes false for isInitialPost, so deleted replies get the reply-specific wording.
	 */
	public static PostListItemData createListItemDataForPost(DiscussionPost post, Context context) {
		return buildPostListItemData (post,
				false,
				false,
				context);
	}

	/**
	 * Passes true for isInitialPost, so both deleted states use the comment_deleted wording. The
	 * REPLY_POST type set during the build is then replaced with SEED_POST.
	 */
	public static PostListItemData createListItemDataForSeedPost(DiscussionPost post, boolean isGradedPost, Context context) {
		PostListItemData listItemData = buildPostListItemData (post,
				isGradedPost,
				true,
				context);

		listItemData.setPostListItemType(PostListItemType.SEED_POST);
		// Only posts the current user created have clickable content.
		listItemData.setItemContentClickable(post.isSelfCreate());
		return listItemData;
	}

	/**
	 * Picks a unit at the 1024 and 1048576 byte thresholds and divides to match. For example, 500
	 * gives 500 in bytes, 1536 gives 1.5 in kilobytes and 2621440 gives 2.5 in megabytes. Because
	 * rounding happens after the unit is chosen, 1048575 bytes is about 1023.999 KB and shows as
	 * 1024 (with a grouping separator in some locales) in kilobytes, not as 1 MB.
	 */
	public static String formatFileSize(Resources resources, double sizeInBytes) {
		int unitStringId = R.string.bbcourse_discussions_thread_attachment_file_size_bytes;
		double formatSize;
		if(sizeInBytes < 1024) {
			formatSize = sizeInBytes;
		} else if(sizeInBytes < 1024 * 1024) {
			formatSize = sizeInBytes / 1024;
			unitStringId = R.string.bbcourse_discussions_thread_attachment_file_size_kilo_bytes;
		} else {
			formatSize = sizeInBytes / 1024 / 1024;
			unitStringId = R.string.bbcourse_discussions_thread_attachment_file_size_mega_bytes;
		}
		// Uses the default locale, so decimal and grouping separators vary. The output has zero or
		// one fraction digit, rounded half up: 2.0 shows as 2 and 1.25 shows as 1.3.
		NumberFormat num = NumberFormat.getInstance();
		num.setMinimumFractionDigits(0);
		num.setMaximumFractionDigits(1);
		num.setRoundingMode(RoundingMode.HALF_UP);

		return resources.getString(unitStringId, num.format(formatSize));
	}

	/**
	 * Returns the stored list itself, which buildPostListItemData appends attachment rows to.
	 */
	public ArrayList<BbKitListItemData> getAttachments() {
		return attachments;
	}

	public String getPostId() {
		return postId;
	}

	public PostListItemType getPostListItemType() {
		return postListItemType;
	}

	public String getRepliesText() {
		return repliesText;
	}

	public boolean isCommentExpanded() {
		return commentExpanded;
	}

	public boolean isHasUnreadReplies() {
		return hasUnreadReplies;
	}

	public boolean isItemContentClickable() {
		return itemContentClickable;
	}

	public boolean isPendingApproval() {
		return pendingApproval;
	}

	public boolean isUnread() {
		return unread;
	}

	public void setAttachments(ArrayList<BbKitListItemData> attachments) {
		this.attachments = attachments;
	}

	public void setCommentExpanded(boolean commentExpanded) {
		this.commentExpanded = commentExpanded;
	}

	public void setItemContentClickable(boolean itemContentClickable) {
		this.itemContentClickable = itemContentClickable;
	}

	public void setPostId(String postId) {
		this.postId = postId;
	}

	/**
	 * createListItemDataForSeedPost uses this to retype a row after it has been built.
	 */
	public void setPostListItemType(PostListItemType postListItemType) {
		this.postListItemType = postListItemType;
	}

	public void setRepliesText(String repliesText) {
		this.repliesText = repliesText;
	}

}
