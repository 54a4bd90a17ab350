/*
 * Holds one needs-attention entry and turns it into a row title, a due-date subtitle and a
 * content-type icon, grouped under NEED_ATTENTION. It is Parcelable: writeToParcel writes lastItem
 * then needAttention, and the Parcel constructor reads them back in that same order, so the two
 * must change together. The organization flag is not written to the parcel. Equality and hashing
 * consider only lastItem and needAttention.
 */
package com.melnofen.android.courseoverview.library.data.itemdata;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;

import com.melnofen.android.courseoverview.library.R;
import com.melnofen.android.courseoverview.library.data.NeedAttention;
import com.melnofen.mobile.android.bbfoundation.util.DateFormatUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitCourseContentDrawableUtil;

import java.util.Date;
import java.util.List;

public class CourseOverviewAttentionData extends CourseOverviewBaseItemData<CourseOverviewAttentionData.Type, CourseOverviewBaseItemData> implements Parcelable {
    /**
     * Returned by the count getters when there is no attention data or no grade summary, letting
     * callers tell missing data from a real count of 0.
     */
    public static final int INVALID_COUNT = -1;

    public enum Type {
        NORMAL,
    }

    /**
     * Starts true until a caller marks otherwise; it takes part in equals, hashCode and parceling.
     */
    public boolean lastItem = true;

    public NeedAttention needAttention;
    public boolean organization;

    public CourseOverviewAttentionData(NeedAttention needAttention) {
        if (needAttention != null) {
            this.needAttention = needAttention;
        }
    }

    /**
     * Reads fields in the order writeToParcel writes them; organization keeps its default false
     * after unparceling.
     */
    public CourseOverviewAttentionData(Parcel in) {
        lastItem = in.readByte() != 0;
        needAttention = (NeedAttention) in.readParcelable(NeedAttention.class.getClassLoader());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CourseOverviewAttentionData that = (CourseOverviewAttentionData) o;

        if (lastItem != that.lastItem) return false;
        return needAttention.equals(that.needAttention);
    }

    public int getGradeCount() {
        if (needAttention == null || needAttention.getGradeSummary() == null) return INVALID_COUNT;
        return needAttention.getGradeSummary().getToGrade();
    }

    @Override
    public GroupDataType getGroupDataType() {
        return GroupDataType.NEED_ATTENTION;
    }
    @Override
    public Type getItemDataType() {
        return Type.NORMAL;
    }

    public Drawable getLeftIconDrawable(Context context) {
        if (needAttention == null) return null;
        // No attention data gives no icon; otherwise the drawable is picked from the content type
        // and attribute.
        return BbKitCourseContentDrawableUtil.getCourseContentDrawable(context, needAttention.getContentType(), needAttention.getContentAttribute());
    }

    public NeedAttention getNeedAttention() {
        return needAttention;
    }

    public int getPostCount() {
        if (needAttention == null || needAttention.getGradeSummary() == null) return INVALID_COUNT;
        return needAttention.getGradeSummary().getToPost();
    }

    @Override
    public List<ItemInfo> getSubTitleList(Context context) {
        if (needAttention == null) {
            return null;
        }
        // The list is cleared before the due-time check, so an item without a due time ends with
        // an empty list while this method returns null.
        mSubTitleList.clear();

        if(needAttention.getDueTime()!=null){
            long time = needAttention.getDueTime();
            // The same format resource wraps two renderings of the due time, a display string and
            // an accessibility string, in one entry.
            mSubTitleList.add(new ItemInfo( context.getResources().getString(R.string.bb_courseoverview_needs_attention_due, DateFormatUtil.getDateTimeStringFromDate(new Date(time), context.getResources())),
                    context.getResources().getString(R.string.bb_courseoverview_needs_attention_due, DateFormatUtil.getAxDateTimeStringFromDate(new Date(time), context.getResources()))));

            return mSubTitleList;
        }
        return null;
    }



    @Override
    public ItemInfo getTitle(Context context, boolean isOrganization) {
        if(needAttention == null){
            return null;
        }
        return new ItemInfo(needAttention.getTitle(), null);
    }

    @Override
    public int hashCode() {
        int result = lastItem ? 1 : 0;
        result = 31 * result + needAttention.hashCode();
        return result;
    }

    public boolean isLastItem() {
        return lastItem;
    }

    public boolean isOrganization() {
        return organization;
    }

    public void setLastItem(boolean lastItem) {
        this.lastItem = lastItem;
    }

    public void setNeedAttention(NeedAttention needAttention) {
        this.needAttention = needAttention;
    }

    public void setOrganization(boolean organization) {
        this.organization = organization;
    }

    @Override
    public String toString() {
        return "CourseOverviewAttentionData{" +
                "isLastItem=" + lastItem +
                ", mNeedAttention=" + needAttention +
                '}';
    }

    @Override
    public CourseOverviewBaseItemData<Type, CourseOverviewBaseItemData> CourseOverviewBaseItemData(CourseOverviewBaseItemData d) {
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte(lastItem ? (byte) 1 : (byte) 0);
        dest.writeParcelable(needAttention, flags);
    }

    public static final Creator<CourseOverviewAttentionData> CREATOR = new Creator<CourseOverviewAttentionData>() {
        @Override
        public CourseOverviewAttentionData createFromParcel(Parcel in) {
            return new CourseOverviewAttentionData(in);
        }

        @Override
        public CourseOverviewAttentionData[] newArray(int size) {
            return new CourseOverviewAttentionData[size];
        }
    };
}
