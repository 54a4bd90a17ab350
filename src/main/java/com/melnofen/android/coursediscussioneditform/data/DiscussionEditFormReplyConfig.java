/*
 * Holds reply-form settings: two DiscussionPost references, editPost and targetPost, plus four
 * boolean flags. It is Parcelable so the reply wrappers can carry it inside their own parcels.
 * equals and hashCode cover the same six fields, so equal configs hash alike. writeToParcel and
 * the Parcel constructor must keep one field order: the posts first, then the four flag bytes.
 */
package com.melnofen.android.coursediscussioneditform.data;

import android.os.Parcel;
import android.os.Parcelable;

public class DiscussionEditFormReplyConfig implements Parcelable {

	public DiscussionPost editPost;
	public DiscussionPost targetPost;
	public boolean targetPostIsThread;
	public boolean allowsAnonymous;
	public boolean supportAttachments;
	public boolean mHasTitle;
	
	public static final Parcelable.Creator<DiscussionEditFormReplyConfig> CREATOR = 
		new Parcelable.Creator<DiscussionEditFormReplyConfig>()
		{
			@Override
			public DiscussionEditFormReplyConfig createFromParcel(Parcel source) {
				return new DiscussionEditFormReplyConfig(source);
			}

			@Override
			public DiscussionEditFormReplyConfig[] newArray(int size) {
				return new DiscussionEditFormReplyConfig[size];
			}
		};

	public DiscussionEditFormReplyConfig() {}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Requires the exact same class, then compares the flags before the posts. The posts are
	 * compared with DiscussionPost.equals and count as equal when both are null.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		DiscussionEditFormReplyConfig that = (DiscussionEditFormReplyConfig) o;

		if (isTargetPostIsThread() != that.isTargetPostIsThread()) return false;
		if (isAllowsAnonymous() != that.isAllowsAnonymous()) return false;
		if (isSupportAttachments() != that.isSupportAttachments()) return false;
		if (isHasTitle() != that.isHasTitle()) return false;
		if (getEditPost() != null ? !getEditPost().equals(that
				.getEditPost()) : that.getEditPost() != null)
			return false;
		return getTargetPost() != null ? getTargetPost().equals(that.getTargetPost()) : that
				.getTargetPost() == null;

	}

	public DiscussionPost getEditPost() {
		return editPost;
	}

	public DiscussionPost getTargetPost() {
		return targetPost;
	}

	/**
	 * Folds in each field with the multiply-by-31 step, a null post counting as 0 and each flag as
	 * 1 or 0. With both posts null and only targetPostIsThread true, the steps give 0, 0, 1, 31,
	 * 961, 29791.
	 */
	@Override
	public int hashCode() {
		int result = getEditPost() != null ? getEditPost().hashCode()
				: 0;
		result = 31 * result + (getTargetPost() != null ? getTargetPost().hashCode() : 0);
		result = 31 * result + (isTargetPostIsThread() ? 1 : 0);
		result = 31 * result + (isAllowsAnonymous() ? 1 : 0);
		result = 31 * result + (isSupportAttachments() ? 1 : 0);
		result = 31 * result + (isHasTitle() ? 1 : 0);
		return result;
	}

	public boolean isAllowsAnonymous() {
		return allowsAnonymous;
	}

	public boolean isHasTitle() {
		return mHasTitle;
	}

	public boolean isSupportAttachments() {
		return supportAttachments;
	}

	public boolean isTargetPostIsThread() {
		return targetPostIsThread;
	}

	public void setAllowsAnonymous(boolean allowsAnonymous) {
		this.allowsAnonymous = allowsAnonymous;
	}

	public void setEditPost(DiscussionPost editPost) {
		this.editPost = editPost;
	}

	public void setHasTitle(boolean hasTitle) {
		this.mHasTitle = hasTitle;
	}

	public void setSupportAttachments(boolean supportAttachments) {
		this.supportAttachments = supportAttachments;
	}

	public void setTargetPost(DiscussionPost targetPost) {
		this.targetPost = targetPost;
	}

	public void setTargetPostIsThread(boolean targetPostIsThread) {
		this.targetPostIsThread = targetPostIsThread;
	}

	/**
	 * Each boolean goes out as one byte, 1 or 0. This is the exact order the Parcel constructor
	 * reads, so reordering either side shifts every later field.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(editPost, flags);
		dest.writeParcelable(targetPost, flags);
		dest.writeByte(targetPostIsThread ? (byte) 1 : (byte) 0);
		dest.writeByte(allowsAnonymous ? (byte) 1 : (byte) 0);
		dest.writeByte(supportAttachments ? (byte) 1 : (byte) 0);
		dest.writeByte(mHasTitle ? (byte) 1 : (byte) 0);
	}

	/**
	 * Any nonzero byte reads as true; posts load with DiscussionPost's class loader, and a null
	 * post comes back null.
	 */
	public DiscussionEditFormReplyConfig(Parcel in) {
		this.editPost = in.readParcelable(DiscussionPost.class.getClassLoader());
		this.targetPost = in.readParcelable(DiscussionPost.class.getClassLoader());
		this.targetPostIsThread = in.readByte() != 0;
		this.allowsAnonymous = in.readByte() != 0;
		this.supportAttachments = in.readByte() != 0;
		this.mHasTitle = in.readByte() != 0;
	}

}
