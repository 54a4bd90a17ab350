/*
 * Base row view for the course overview list. Each constructor inflates a layout chosen by the
 * subclass into this RelativeLayout, or a default course-material layout, and then looks up the
 * shared child views by id. Subclasses bind a typed item through fillData and supply their own
 * display for items still being fetched. After setViewer is called, the viewer's context decides
 * the RTL arrow and supplies the label of an accessibility click action, so isRTL and handleRTL
 * need the viewer set first.
 */
package com.melnofen.android.courseoverview.library.list;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.melnofen.android.courseoverview.library.CourseOverviewViewer;
import com.melnofen.android.courseoverview.library.R;
import com.melnofen.android.courseoverview.library.data.itemdata.CourseOverviewBaseItemData;
import com.melnofen.android.courseoverview.library.data.itemdata.ItemInfo;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbfoundation.util.HtmlUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitBadgeView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

public abstract class CourseOverviewNormalItemView<D extends CourseOverviewBaseItemData> extends RelativeLayout {
    /**
     * Sentinel that getLayoutResId returns to ask for the default course-material layout.
     */
    public static final int INVALID_RES_ID = -1;

    public BbKitTintImageView mStartIcon;
    public BbKitTintImageView mEndIcon;
    public LinearLayout mContentLl;
    public LinearLayout mSubTitleContainer;
    public BbKitTextView mTitle;
    public BbKitTextView mSubTitle;
    public View mBottomLine;
    /**
     * Set through setViewer after construction and null until then, so getAccessibilityClickAction
     * yields no action and isRTL cannot be used before it is set.
     */
    public CourseOverviewViewer mViewer;

    public BbKitBadgeView mUnreadCount;

    /**
     * Records the id that getLayoutResId returned at inflation, which stays INVALID_RES_ID when
     * the default layout was used.
     */
    @LayoutRes
    public int layout_id = INVALID_RES_ID;

    public CourseOverviewNormalItemView(Context context) {
        super(context);

        inflateLayout(context);
    }

    public CourseOverviewNormalItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflateLayout(context);
    }

    /**
     * Called from every constructor through inflateLayout, while the superclass constructor chain
     * is still running, so subclass fields are not yet initialized and the result must not depend
     * on them.
     */
    public abstract int getLayoutResId();

    public CourseOverviewNormalItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflateLayout(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CourseOverviewNormalItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        inflateLayout(context);
    }

    public void inflateLayout(Context context) {
        int resId = getLayoutResId();
        layout_id = resId;

        // Inflating with this as root attaches the layout's children directly to this view, which
        // findViews then searches.
        if (resId == INVALID_RES_ID) {
            inflate(context, R.layout.bb_fragment_course_overview_course_material_item, this);
        } else {
            inflate(context, resId, this);
        }

        findViews();
    }

    /**
     * An id that is absent from the inflated layout leaves its field null, which is why
     * setTextAndDes and handleRTL check their views for null.
     */
    public void findViews() {
        mStartIcon = findViewById(R.id.id_course_overview_item_start_icon);
        mEndIcon = findViewById(R.id.id_course_overview_item_end_icon);
        mContentLl = findViewById(R.id.id_course_overview_item_content_ll);
        mSubTitleContainer = findViewById(R.id.subtitle_container);
        mTitle = findViewById(R.id.id_course_overview_item_title);
        mSubTitle = findViewById(R.id.id_course_overview_item_sub_title);
        mBottomLine = findViewById(R.id.id_course_overview_item_bottom_line);
        mUnreadCount = findViewById(R.id.av_unread_count);
    }

    public abstract void fillData(D data);

    /**
     * Returns null when no viewer is set or the string resource is empty, and in that case
     * updateAccessibilityClickAction installs no delegate.
     */
    @Nullable
    public AccessibilityNodeInfoCompat.AccessibilityActionCompat getAccessibilityClickAction() {
        String actionText = "";

        if (mViewer != null) {
            actionText = mViewer.getContext().getResources().getString(R.string.bb_courseoverview_send_mail_action_ax);
        }

        if (StringUtil.isEmpty(actionText)) {
            return null;
        }

        // Reuses the standard click action id with a custom label, so accessibility services
        // announce that label for the existing click instead of exposing a new action.
        return new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, actionText);
    }

    /**
     * Uses rtlId when the viewer's context is right-to-left, otherwise ltrId, and requires mViewer
     * to be set because isRTL reads it.
     */
    public void handleRTL(ImageView iv, @DrawableRes int rtlId, @DrawableRes int ltrId) {
        if (iv == null) {
            return;
        }

        if (isRTL()) {
            iv.setImageResource(rtlId);
        } else {
            iv.setImageResource(ltrId);
        }
    }

    /**
     * Default chevron: a left arrow in RTL and a right arrow in LTR.
     */
    public void handleRTL(ImageView iv) {
        handleRTL(iv, R.drawable.course_overview_arrow_left_default, R.drawable.course_overview_arrow_right_default);
    }

    /**
     * Only items in the UP_COMING state count as still fetching, and every other state gets the
     * normal display.
     */
    public boolean isNeedShowFetchingDataUI(CourseOverviewBaseItemData item) {
        return item.getState() == CourseOverviewBaseItemData.ItemDataState.UP_COMING;
    }

    public abstract void handleItemShowWhenFetchingData(CourseOverviewBaseItemData item);

    public boolean isRTL() {
        return BbRtlUtil.isRtl(mViewer.getContext());
    }

    public void setTextAndDes(BbKitTextView tv, ItemInfo info) {
        if (tv != null && info != null) {
            tv.setText(HtmlUtil.getPlainText(info.getShowingString()));
            tv.setContentDescription(HtmlUtil.getPlainText(info.getAxString()));
            // Visibility follows the raw showing string, not its plain-text form, so an empty
            // showing string hides the view even though the content description is still set.
            tv.setVisibility(StringUtil.isEmpty(info.getShowingString()) ? GONE : VISIBLE);
        }
    }

    /**
     * Returns the base type for chaining, so callers that need a subclass must cast the result.
     */
    public CourseOverviewNormalItemView setViewer(CourseOverviewViewer viewer) {
        this.mViewer = viewer;
        updateAccessibilityClickAction();
        return this;
    }

    public void updateAccessibilityClickAction() {
        final AccessibilityNodeInfoCompat.AccessibilityActionCompat clickAction = getAccessibilityClickAction();

        // When no label is available, any accessibility delegate already on this view is left in
        // place.
        if (clickAction != null) {
            ViewCompat.setAccessibilityDelegate(
                    this,
                    new AccessibilityDelegateCompat() {
                        @Override
                        public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                            // Calling super first fills the default node info before the extra
                            // action is appended.
                            super.onInitializeAccessibilityNodeInfo(host, info);

                            info.addAction(clickAction);
                        }
                    }
            );
        }
    }
}
