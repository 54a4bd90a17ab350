/*
 * Instructor row of the course overview list. findViews adds the avatar to the base views.
 * fillData fills the title, first subtitle, avatar, bottom line and enabled state from
 * InstructorItemData, using the viewer's context. Availability drives both the enabled flag and
 * the alpha of the content, so a closed instructor is dimmed as well as disabled.
 */
package com.melnofen.android.courseoverview.library.list;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.annotation.RequiresApi;

import com.melnofen.android.courseoverview.library.R;
import com.melnofen.android.courseoverview.library.data.itemdata.CourseOverviewBaseItemData;
import com.melnofen.android.courseoverview.library.data.itemdata.InstructorItemData;
import com.melnofen.android.courseoverview.library.data.itemdata.ItemInfo;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbkit.data.Avatar;
import com.melnofen.mobile.android.bbkit.view.BbKitAvatarView;

import java.util.List;

/**
 * Row for one instructor: avatar, name and role. A tap writes a message to the instructor, which
 * the click action names; closed instructors are shown disabled.
 */
public class CourseOverviewInstructorItemView extends CourseOverviewNormalItemView<InstructorItemData> {
    public BbKitAvatarView mAvatar;

    public CourseOverviewInstructorItemView(Context context) {
        super(context);
    }

    public CourseOverviewInstructorItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CourseOverviewInstructorItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CourseOverviewInstructorItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void findViews() {
        super.findViews();
        mAvatar = findViewById(R.id.id_course_overview_item_avatar);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.bb_fragment_course_overview_instructor_item;
    }

    @Override
    public void fillData(InstructorItemData data) {
        setTextAndDes(mTitle, data.getTitle(mViewer.getContext(), mViewer.isOrganization()));
        List<ItemInfo> subTitles = data.getSubTitleList(mViewer.getContext());
        // An absent or empty subtitle list hides the subtitle; only the first entry is shown.
        if (CollectionUtil.isNotEmpty(subTitles)) {
            setTextAndDes(mSubTitle, subTitles.get(0));
        } else {
            mSubTitle.setVisibility(GONE);
        }
        // A null initial string becomes empty, so the Avatar is never built with null initials;
        // the image URL is passed as it is, null included.
        mAvatar.setAvatar(new Avatar(data.getInitialString() == null ? "" : data.getInitialString(), data.getLeftIconUrl()));
        // The line under the row shows only when the data asks for it.
        mBottomLine.setVisibility(data.isNeedShowBottomLine() ? VISIBLE : GONE);
        setEnabled(data.isAvailable());
        // Example: an available instructor shows at alpha 1.0 and a closed one at 0.6; both
        // branches set the value, so the alpha never carries over from earlier data bound to the
        // same view.
        mContentLl.setAlpha(data.isAvailable() ? 1.0f : 0.6f);
    }

    @Override
    public void handleItemShowWhenFetchingData(CourseOverviewBaseItemData item) {
    }
}
