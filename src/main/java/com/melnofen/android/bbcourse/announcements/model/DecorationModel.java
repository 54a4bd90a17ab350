/*
 * Section header row whose only value is the string resource id of its title.
 */
package com.melnofen.android.bbcourse.announcements.model;

import android.os.Parcelable;

import androidx.annotation.StringRes;

import com.melnofen.android.bbcourse.announcements.R;
import com.google.auto.value.AutoValue;

/**
 * @purpose Course Announcement model
 * @fileName: DecorationModel.java
 */
@AutoValue
public abstract class DecorationModel extends BaseAnnouncementsModel implements Parcelable {

    @StringRes
    public abstract int getTitle();

    /**
     * Each factory returns a new instance, but instances from the same factory are equal because
     * equality looks only at the resource id. The presenter calls each factory at most once per
     * list, just before the first announcement of that category.
     */
    public static DecorationModel createDecorationModelCurrent() {
        return new AutoValue_DecorationModel(R.string.bbcourse_announcements_current_ones);
    }

    public static DecorationModel createDecorationModelOutGoing() {
        return new AutoValue_DecorationModel(R.string.bbcourse_announcements_scheduled_announcements);
    }

    public static DecorationModel createDecorationModelExpired() {
        return new AutoValue_DecorationModel(R.string.bbcourse_announcements_past_announcements);
    }


    public static DecorationModel createDecorationModelDraft() {
        return new AutoValue_DecorationModel(R.string.bbcourse_announcements_draft_announcements);
    }
}
