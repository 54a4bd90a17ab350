/*
 * Adapter item that wraps either a course announcement or a decoration (group header) model. The
 * model type picks the layout in getLayout and the binding path in bind. Each path casts the
 * holder to the view holder class that owns that layout. The announcement shown is cached during
 * bind so that callers can read it later through getAnnouncement.
 */
package com.melnofen.android.bbcourse.announcements.view;

import com.melnofen.android.bbcourse.announcements.model.BaseAnnouncementsModel;
import com.melnofen.android.bbcourse.announcements.model.CourseAnnouncementsModel;
import com.melnofen.android.bbcourse.announcements.model.DecorationModel;
import com.melnofen.android.bbcourse.announcements.widget.groupadapter.BaseViewHolder;
import com.melnofen.android.bbcourse.announcements.widget.groupadapter.Item;
import com.melnofen.mobile.android.bbfoundation.data.announcement.Announcement;

public class CourseAnnouncementsItemDetails extends Item<BaseViewHolder> {
    public final BaseAnnouncementsModel announcementModel;
    /**
     * Set only when a CourseAnnouncementsModel is bound, so it stays null before the first bind
     * and for decoration items.
     */
    public Announcement announcement;
    public final String courseType;

    public CourseAnnouncementsItemDetails(BaseAnnouncementsModel announcementModel,String courseType) {
        this.announcementModel = announcementModel;
        this.courseType = courseType;
    }

    @Override
    public void bind(BaseViewHolder holder, int position) {
        // The holder cast relies on getLayout having returned
        // CourseAnnouncementsItemViewHolder.RES_LAYOUT for this same model. A holder of another
        // type throws ClassCastException.
        if (announcementModel instanceof CourseAnnouncementsModel) {
            CourseAnnouncementsItemViewHolder courseHolder = (CourseAnnouncementsItemViewHolder) holder;
            CourseAnnouncementsModel courseModel = (CourseAnnouncementsModel) announcementModel;
            courseHolder.setTitleTv(courseModel.announceTitle());
            courseHolder.setInstructorAndDateTv(courseModel.announcement());
            courseHolder.setInstructorAvatar(courseModel.announcement());
            courseHolder.updateNewIcon(courseModel.announcement(),courseType);
            courseHolder.updateDraftLabel(courseModel.announcement());
            announcement = courseModel.announcement();

            courseHolder.setIsAvailable(courseModel.isOutGoing(),courseModel.isExpired());
        } else if (announcementModel instanceof DecorationModel) {
            DecorationViewHolder decorationHolder = (DecorationViewHolder) holder;
            DecorationModel decorationModel = (DecorationModel) announcementModel;

            decorationHolder.setTitleTv(decorationModel.getTitle());
            // Only the item at adapter position 0 hides the shadow above its header.
            decorationHolder.setIsFirstItem(position == 0);
        } else {
            // Any other BaseAnnouncementsModel subtype fails at once, the same way getLayout does.
            throw new RuntimeException("Unknown model type: " + announcementModel.getClass().getName());
        }
        // Runs after both branches, so every bound holder is marked non-recyclable.
        holder.setIsRecyclable(false);
    }

    public Announcement getAnnouncement() {
        return announcement;
    }

    public BaseAnnouncementsModel getAnnouncementModel() {
        return announcementModel;
    }

    @Override
    public int getLayout() {
        // Must stay in step with bind: each model type maps to the RES_LAYOUT of the holder class
        // that bind casts to.
        if (announcementModel instanceof CourseAnnouncementsModel) {
            return CourseAnnouncementsItemViewHolder.RES_LAYOUT;
        } else if (announcementModel instanceof DecorationModel) {
            return DecorationViewHolder.RES_LAYOUT;
        }

        throw new RuntimeException("Unknown model type: " + announcementModel.getClass().getName());
    }
}
