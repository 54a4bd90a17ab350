/*
 * Models one discussion post: id, owner name and avatar, content, an anonymity flag, a modified
 * timestamp, a state, an attachment list and a title. equals and hashCode cover all nine fields,
 * and toString lists them. Parcel support writes the fields in one fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them in that same order. The state and the
 * attachments use their own encodings.
 */
package com.melnofen.android.coursediscussioneditform.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbkit.data.Avatar;

import java.util.List;

public class DiscussionPost implements Parcelable {

	public String postId;
	public String ownerDisplayName;
	public Avatar ownerAvatar;
	public String content;
	/**
	 * A Boolean rather than a boolean, so it can also be unset; equals, hashCode and parceling all
	 * keep null apart from false.
	 */
	public Boolean anonymous;
	public long modifiedDate;
	public DiscussionPostState state;
	public List<DocumentAttribute> attachments;
	public String title;

	public DiscussionPost() {}

	/**
	 * Requires the exact same class. modifiedDate is compared by value and state by identity;
	 * every other field is compared with equals, two nulls counting as equal. attachments use
	 * List.equals, which checks elements pairwise in order.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		DiscussionPost that = (DiscussionPost) o;

		if (getModifiedDate() != that.getModifiedDate()) return false;
		if (getPostId() != null ? !getPostId().equals(that.getPostId()) : that
				.getPostId() != null)
			return false;
		if (getOwnerDisplayName() != null ? !getOwnerDisplayName().equals(that
				.getOwnerDisplayName()) : that.getOwnerDisplayName() != null)
			return false;
		if (getOwnerAvatar() != null ? !getOwnerAvatar().equals(that.getOwnerAvatar()) : that
				.getOwnerAvatar() != null)
			return false;
		if (getContent() != null ? !getContent().equals(that.getContent()) : that.getContent() != null)
			return false;
		if (anonymous != null ? !anonymous.equals(that.anonymous) : that.anonymous != null)
			return false;
		if (getState() != that.getState()) return false;
		if (getAttachments() != null ? !getAttachments().equals(that
				.getAttachments()) : that.getAttachments() != null)
			return false;
		return getTitle() != null ? getTitle().equals(that.getTitle()) : that.getTitle() == null;

	}

	public Boolean getAnonymous() {
		return anonymous;
	}

	public List<DocumentAttribute> getAttachments() {
		return attachments;
	}

	public String getContent() {
		return content;
	}

	public long getModifiedDate() {
		return modifiedDate;
	}

	public Avatar getOwnerAvatar() {
		return ownerAvatar;
	}

	public String getOwnerDisplayName() {
		return ownerDisplayName;
	}

	public String getPostId() {
		return postId;
	}

	public DiscussionPostState getState() {
		return state;
	}

	public String getTitle() {
		return title;
	}

	/**
	 * Chains every field that equals checks through the multiply-by-31 step. The long timestamp is
	 * folded by XORing its high and low halves: 4294967301 (2^32 + 5) gives 1 ^ 5 = 4.
	 */
	@Override
	public int hashCode() {
		int result = getPostId() != null ? getPostId().hashCode()
				: 0;
		result = 31 * result + (getOwnerDisplayName() != null ? getOwnerDisplayName().hashCode() :
				0);
		result = 31 * result + (getOwnerAvatar() != null ? getOwnerAvatar().hashCode() : 0);
		result = 31 * result + (getContent() != null ? getContent().hashCode() : 0);
		result = 31 * result + (anonymous != null ? anonymous.hashCode() : 0);
		result = 31 * result + (int) (getModifiedDate() ^ (getModifiedDate() >>> 32));
		result = 31 * result + (getState() != null ? getState().hashCode() : 0);
		result = 31 * result + (getAttachments() != null ? getAttachments().hashCode() : 0);
		result = 31 * result + (getTitle() != null ? getTitle().hashCode() : 0);
		return result;
	}

	public void setAnonymous(Boolean anonymous) {
		this.anonymous = anonymous;
	}

	public void setAttachments(List<DocumentAttribute> attachments) {
		this.attachments = attachments;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setModifiedDate(long modifiedDate) {
		this.modifiedDate = modifiedDate;
	}

	public void setOwnerAvatar(Avatar ownerAvatar) {
		this.ownerAvatar = ownerAvatar;
	}

	public void setOwnerDisplayName(String ownerDisplayName) {
		this.ownerDisplayName = ownerDisplayName;
	}

	public void setPostId(String postId) {
		this.postId = postId;
	}

	public void setState(DiscussionPostState state) {
		this.state = state;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	@Override
	public String toString() {
		return "DiscussionPost{" +
				"mPostId='" + postId + '\'' +
				", mOwnerDisplayName='" + ownerDisplayName + '\'' +
				", mOwnerAvatar=" + ownerAvatar +
				", mContent='" + content + '\'' +
				", mIsAnonymous=" + anonymous +
				", mModifiedDate=" + modifiedDate +
				", mState=" + state +
				", mAttachments=" + attachments +
				", mTitle='" + title + '\'' +
				'}';
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(postId);
		dest.writeString(ownerDisplayName);
		dest.writeParcelable(ownerAvatar, flags);
		dest.writeString(content);
		// writeValue tags the value with its type, so a null anonymous and false stay distinct
		// when read back with readValue.
		dest.writeValue(anonymous);
		dest.writeLong(modifiedDate);
		// State goes out as its ordinal, with -1 standing for null. The reader indexes values()
		// with it, so reordering or removing DiscussionPostState constants changes what stored
		// parcels decode to.
		dest.writeInt(state == null ? -1 : state.ordinal());
		// writeTypedList records a length before the elements, -1 for a null list.
		// createTypedArrayList on the read side returns null for -1.
		dest.writeTypedList(attachments);
		dest.writeString(title);
	}

	/**
	 * Must read the fields in exactly the order writeToParcel wrote them; any mismatch shifts
	 * every later read.
	 */
	public DiscussionPost(Parcel in) {
		this.postId = in.readString();
		this.ownerDisplayName = in.readString();
		this.ownerAvatar = in.readParcelable(Avatar.class.getClassLoader());
		this.content = in.readString();
		this.anonymous = (Boolean) in.readValue(Boolean.class.getClassLoader());
		this.modifiedDate = in.readLong();
		int tmpState = in.readInt();
		// -1 maps back to null, and 2, for example, gives IS_DELETED; any other out-of-range value
		// throws ArrayIndexOutOfBoundsException.
		this.state = tmpState == -1 ? null : DiscussionPostState.values()[tmpState];
		// Rebuilds the attachments through DocumentAttribute.CREATOR, the counterpart of
		// writeTypedList.
		this.attachments = in.createTypedArrayList(DocumentAttribute.CREATOR);
		this.title = in.readString();
	}

	public static final Creator<DiscussionPost> CREATOR = new Creator<DiscussionPost>() {
		@Override
		public DiscussionPost createFromParcel(Parcel source) {
			return new DiscussionPost(source);
		}

		@Override
		public DiscussionPost[] newArray(int size) {
			return new DiscussionPost[size];
		}
	};
}
