/*
 * Holds thread-form settings: groupDescription and title strings, an editPost and two flags. It is
 * Parcelable so the thread wrappers can carry it. equals and hashCode both cover all five fields.
 * writeToParcel and the Parcel constructor share one order: the two strings, the post, then two
 * flag bytes.
 */
package com.melnofen.android.coursediscussioneditform.data;

import android.os.Parcel;
import android.os.Parcelable;

public class DiscussionEditFormThreadConfig implements Parcelable {

	public String groupDescription;
	public String title;
	public DiscussionPost editPost;
	public boolean allowsAnonymous;
	public boolean supportAttachments;
	
	public static final Parcelable.Creator<DiscussionEditFormThreadConfig> CREATOR = 
		new Parcelable.Creator<DiscussionEditFormThreadConfig>()
		{
			@Override
			public DiscussionEditFormThreadConfig createFromParcel(Parcel source) {
				return new DiscussionEditFormThreadConfig(source);
			}

			@Override
			public DiscussionEditFormThreadConfig[] newArray(int size) {
				return new DiscussionEditFormThreadConfig[size];
			}
		};

	public DiscussionEditFormThreadConfig() {}


	/**
	 * Needs the exact same class and compares the flags first, then the strings and the post. Two
	 * nulls count as equal; one null against a value counts as different.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		DiscussionEditFormThreadConfig that = (DiscussionEditFormThreadConfig) o;

		if (isAllowsAnonymous() != that.isAllowsAnonymous()) return false;
		if (isSupportAttachments() != that.isSupportAttachments()) return false;
		if (getGroupDescription() != null ? !getGroupDescription().equals(that.getGroupDescription
				()) : that.getGroupDescription() != null) return false;
		if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null)
			return false;
		return getEditPost() != null ? getEditPost().equals(that.getEditPost()) : that.getEditPost() == null;

	}

	public DiscussionPost getEditPost() {
		return editPost;
	}

	public String getGroupDescription() {
		return groupDescription;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * Combines the five fields equals checks with the multiply-by-31 step, null as 0 and flags as
	 * 1 or 0. With every reference null and both flags true, the steps give 0, 0, 0, 1, 32.
	 */
	@Override
	public int hashCode() {
		int result = getGroupDescription() != null ? getGroupDescription().hashCode() : 0;
		result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
		result = 31 * result + (getEditPost() != null ? getEditPost().hashCode() : 0);
		result = 31 * result + (isAllowsAnonymous() ? 1 : 0);
		result = 31 * result + (supportAttachments ? 1 : 0);
		return result;
	}

	public boolean isAllowsAnonymous() {
		return allowsAnonymous;
	}

	public boolean isSupportAttachments() {
		return supportAttachments;
	}

	public void setAllowsAnonymous(boolean allowsAnonymous) {
		this.allowsAnonymous = allowsAnonymous;
	}

	public void setEditPost(DiscussionPost editPost) {
		this.editPost = editPost;
	}

	public void setGroupDescription(String groupDescription) {
		this.groupDescription = groupDescription;
	}

	public void setSupportAttachments(boolean supportAttachments) {
		this.supportAttachments = supportAttachments;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * writeString accepts null and readString returns it as null, so the strings need no separate
	 * marker; keep this order in step with the Parcel constructor.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(groupDescription);
		dest.writeString(title);
		dest.writeParcelable(editPost, flags);
		dest.writeByte(allowsAnonymous ? (byte) 1 : (byte) 0);
		dest.writeByte(supportAttachments ? (byte) 1 : (byte) 0);
	}

	/**
	 * Reads in the written order; any nonzero byte becomes true, and a null editPost returns as
	 * null.
	 */
	public DiscussionEditFormThreadConfig(Parcel in) {
		this.groupDescription = in.readString();
		this.title = in.readString();
		this.editPost = in.readParcelable(DiscussionPost.class.getClassLoader());
		this.allowsAnonymous = in.readByte() != 0;
		this.supportAttachments = in.readByte() != 0;
	}
}
