/*
 * Extends BaseLoadParams with a graded flag and three ids: threadId, threadContentId and
 * editPostId. equals and hashCode each start from the superclass result, then add these four
 * fields. Parceling writes the superclass's data before its own, so the Parcel constructor must
 * call super(in) first to read in the same order.
 */
package com.melnofen.android.coursediscussioneditform.data;

import android.os.Parcel;
import android.os.Parcelable;

public class EditReplyLoadParams extends BaseLoadParams implements Parcelable {

	//Info to retrieve discussion post detail
	public boolean gradedThread;
	public String threadId;
	public String threadContentId;
	public String editPostId;

	public EditReplyLoadParams() {
		super();
	}


	/**
	 * Checks instanceof, then lets super.equals decide first. The four own fields are compared
	 * after that, with two null ids counting as equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof EditReplyLoadParams)) return false;
		if (!super.equals(o)) return false;

		EditReplyLoadParams that = (EditReplyLoadParams) o;

		if (isGradedThread() != that.isGradedThread()) return false;
		if (getThreadId() != null ? !getThreadId().equals(that.getThreadId()) : that
				.getThreadId() != null)
			return false;
		if (getThreadContentId() != null ? !getThreadContentId().equals(that
				.getThreadContentId()) : that.getThreadContentId() != null)
			return false;
		return getEditPostId() != null ? getEditPostId().equals(that.getEditPostId()) : that
				.getEditPostId() == null;

	}

	public String getEditPostId() {
		return editPostId;
	}

	public String getThreadContentId() {
		return threadContentId;
	}

	public String getThreadId() {
		return threadId;
	}

	/**
	 * Seeds with super.hashCode, then adds the flag as 1 or 0 and each id, null as 0, with the
	 * multiply-by-31 step, over the same fields equals compares.
	 */
	@Override
	public int hashCode() {
		int result = super.hashCode();
		result = 31 * result + (isGradedThread() ? 1 : 0);
		result = 31 * result + (getThreadId() != null ? getThreadId().hashCode() : 0);
		result = 31 * result + (getThreadContentId() != null ? getThreadContentId().hashCode() : 0);
		result = 31 * result + (getEditPostId() != null ? getEditPostId().hashCode() : 0);
		return result;
	}

	public boolean isGradedThread() {
		return gradedThread;
	}

	public void setEditPostId(String editPostId) {
		this.editPostId = editPostId;
	}

	public void setGradedThread(boolean gradedThread) {
		this.gradedThread = gradedThread;
	}

	public void setThreadContentId(String threadContentId) {
		this.threadContentId = threadContentId;
	}

	public void setThreadId(String threadId) {
		this.threadId = threadId;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The superclass writes first; the flag byte and the three strings follow in the order the
	 * Parcel constructor reads them.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeByte(gradedThread ? (byte) 1 : (byte) 0);
		dest.writeString(threadId);
		dest.writeString(threadContentId);
		dest.writeString(editPostId);
	}

	/**
	 * super(in) must run first to consume the superclass's part of the parcel before these fields
	 * are read; any nonzero byte reads as true.
	 */
	public EditReplyLoadParams(Parcel in) {
		super(in);
		this.gradedThread = in.readByte() != 0;
		this.threadId = in.readString();
		this.threadContentId = in.readString();
		this.editPostId = in.readString();
	}

	public static final Creator<EditReplyLoadParams> CREATOR = new
			Creator<EditReplyLoadParams>() {
				@Override
				public EditReplyLoadParams createFromParcel(Parcel source) {
					return new EditReplyLoadParams(source);
				}

				@Override
				public EditReplyLoadParams[] newArray(int size) {
					return new EditReplyLoadParams[size];
				}
			};
}
