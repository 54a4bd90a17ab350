/*
 * Binds a term's course cards into RecyclerView rows, using a tile layout when the term is
 * ultra-enabled and a list layout otherwise. refreshCourseCardList stores the Term and forces a
 * full rebind. onBindBasicItemViewHolder then takes the card at the index and runs a fixed
 * sequence of update methods, each writing text, colors, visibility or spoken descriptions into
 * the holder's views. isDisabledStyle chooses the muted colors throughout. The static
 * sUltraEnabled flag is rewritten on every bind and read by the item style and the item
 * decoration. Row clicks and favorite toggles reach OnRecyclerViewItemClickListener through
 * BaseViewHolder and a per-row click handler.
 */
package com.melnofen.android.bbcourse.list.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.util.CommonUtil;
import com.melnofen.android.bbcourse.BarrierStatusLinearLayout;
import com.melnofen.android.bbcourse.R;
import com.melnofen.android.bbcourse.list.CourseListBasePresenter;
import com.melnofen.android.bbcourse.list.data.CourseCard;
import com.melnofen.android.bbcourse.timeline.data.Term;
import com.melnofen.android.bbcourse.util.CourseCardUtil;
import com.melnofen.android.feature.vertical.adapter.VerticalRecyclerViewBaseAdapter;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.data.Avatar;
import com.melnofen.mobile.android.bbkit.view.BbKitAvatarView;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

//列表逻辑
public class CourseListBaseAdapter extends VerticalRecyclerViewBaseAdapter<CourseListBaseAdapter.BaseViewHolder> {
    /**
     * Context used for every resource, string, color and inflation call, held for the adapter's
     * lifetime.
     */
    public Context mContext;
    public LayoutInflater mLayoutInflater;
    /**
     * Term being shown. It is null until refreshCourseCardList runs, and getBasicItemCount then
     * reports zero rows. Binding and holder creation dereference it without a check, so it must be
     * set before any row is created.
     */
    public Term mTerm;
    public CourseListBasePresenter mPresenter;
    public RecyclerView.ItemDecoration mItemDecoration;
    /**
     * Static, so every adapter instance shares it. Each bind overwrites it from the term being
     * bound. isUltraEnabled, updateCourseItemStyle and the item decoration all read it, so it
     * reflects the most recently bound term.
     */
    public static boolean sUltraEnabled;

    /**
     * Each holder receives this value once, at creation, for its row clicks. The favorite click
     * handler reads this field only when tapped, so it sees later changes.
     */
    public OnRecyclerViewItemClickListener mOnItemClickListener;

    /**
     * Hides the catalog id view when the card has no id. The spoken description is read back from
     * the view's text plus ", " and passed through parseAccessibilityDigital. With no id the
     * description is empty.
     */
    public void updateCourseCatalogId(@NonNull BaseViewHolder holder, CourseCard card) {
        holder.mCourseCatalogId.setVisibility(StringUtil.isEmpty(card.getCatalogId()) ? View.GONE : View.VISIBLE);
        holder.mCourseCatalogId.setText(StringUtil.isEmpty(card.getCatalogId()) ? null : card.getCatalogId());
        // Disabled cards get one fixed color. Enabled cards get a color state list, so their text
        // color can follow the view state.
        if(isDisabledStyle(card)){
            holder.mCourseCatalogId.setTextColor(ContextCompat.getColor(mContext,R.color.course_timeline_show_hide_button_text));
        } else{
            holder.mCourseCatalogId.setTextColor(mContext.getResources().getColorStateList(R.color.course_time_line_selector_item_sub_title));
        }
        String catalogId = StringUtil.isEmpty(card.getCatalogId()) ? "" :
                CourseCardUtil.parseAccessibilityDigital(holder.mCourseCatalogId.getText() + ", ");
        holder.mCourseCatalogId.setContentDescription(catalogId);
    }

    /**
     * Fills the hidden accessibility summary view and prefixes the title's spoken description for
     * unavailable cards. It builds on the description updateCourseTitle just set, so it must run
     * after that method. Because updateCourseTitle resets the description on every bind, the
     * prefix is not repeated on recycled rows.
     */
    public void updateAccessibilityInfo(@NonNull BaseViewHolder holder, CourseCard card) {
        holder.mAxInfoView.setText(CourseCardUtil.getAxInfo(holder.mAxInfoView.getContext(), card));
        // The base getAccessibilityClickAction returns null, so no delegate is installed here.
        // When a subclass returns an action, it is added to the row's node info whenever that info
        // is initialised.
        AccessibilityNodeInfoCompat.AccessibilityActionCompat action = getAccessibilityClickAction(card);
        if (action != null) {
            ViewCompat.setAccessibilityDelegate(holder.itemView, new AccessibilityDelegateCompat() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    info.addAction(action);
                }
            });
        }
        // Available cards get an empty prefix. Unavailable cards get the organization wording or
        // the plain wording, based on isOrganization.
        String prefix = card.isAvailable() ? "" : mContext.getString(card.isOrganization() ? R.string.bbcourse_card_unavailable_ax_organization : R.string.bbcourse_card_unavailable_ax);
        String title = prefix + holder.mCourseTitle.getContentDescription();
        holder.mCourseTitle.setContentDescription(title);
    }

    /**
     * Hook for an extra accessibility action on a card's row. Null means no delegate is set.
     */
    public AccessibilityNodeInfoCompat.AccessibilityActionCompat getAccessibilityClickAction(CourseCard card) {
        return null;
    }

    /**
     * Hook used by every coloring and background decision in this adapter. The base version treats
     * each unavailable card as disabled.
     */
    public boolean isDisabledStyle(CourseCard card) {
        return !card.isAvailable();
    }

    /**
     * Avatar and overlay are shown only when the term asks for avatars. getDisplayAvatarType picks
     * the avatar content. One instructor gets that instructor's initial and photo URL. No
     * instructor clears the avatar. Two instructors, and any other type, get Avatar(true).
     */
    public void updateCourseAvatar(@NonNull BaseViewHolder holder, CourseCard card) {
        setCourseAvatarVisibility(holder, mTerm.isNeedDisplayAvatar() ? View.VISIBLE : View.GONE);
        setMaskVisibility(holder, !mTerm.isNeedDisplayAvatar() ? View.GONE : View.VISIBLE);
        int avatarType = CourseCardUtil.getDisplayAvatarType(card);
        switch (avatarType) {
            case CourseCardUtil.TYPE_INSTRUCTOR_ONE:
                holder.mCourseAvatar.setAvatar(new Avatar(CourseCardUtil.getSingleInitial(card), CourseCardUtil.getSingleAvatarUrl(card)));
                break;
            case CourseCardUtil.TYPE_INSTRUCTOR_TWO:
                holder.mCourseAvatar.setAvatar(new Avatar(true));
                break;
            case CourseCardUtil.TYPE_CARD_INSTRUCTOR_NULL:
                holder.mCourseAvatar.setAvatar(null);
                break;
            default:
                holder.mCourseAvatar.setAvatar(new Avatar(true));
                break;
        }
        // Sets a 0.6 alpha on the overlay over disabled cards and 0 otherwise, leaving the avatar
        // visible underneath. Visibility was already set above.
        holder.mAvatarTransparentView.setAlpha(isDisabledStyle(card) ? 0.6f : 0f);
    }

    public void setMaskVisibility(@NonNull BaseViewHolder holder, int visibility) {
        holder.mAvatarTransparentView.setVisibility(visibility);
    }

    public void setCourseAvatarVisibility(@NonNull BaseViewHolder holder, int visibility) {
        holder.mCourseAvatar.setVisibility(visibility);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Shows the instructor line only when the term displays avatars. getCourseInstructorStr
     * returns display text at index 0 and spoken text at index 1. It is called once for each.
     */
    public void updateCourseInstructor(@NonNull BaseViewHolder holder, CourseCard card) {
        holder.mCourseInstructor.setVisibility(mTerm.isNeedDisplayAvatar() ? View.VISIBLE : View.GONE);
        String instructor = CourseCardUtil.getCourseInstructorStr(mContext, card)[0];
        String instructorContentDescription = CourseCardUtil.getCourseInstructorStr(mContext, card)[1];
        holder.mCourseInstructor.setText(instructor);

        if(isDisabledStyle(card)){
            holder.mCourseInstructor.setTextColor(ContextCompat.getColor(mContext,R.color.course_timeline_show_hide_button_text));
        }else {
            holder.mCourseInstructor.setTextColor(mContext.getResources().getColorStateList(R.color.course_time_line_selector_item_sub_title));
        }
        int ax = card.isOrganization() ? R.string.bbcourse_card_instructor_name_ax_organization : R.string.bbcourse_card_instructor_name_ax;
        // The spoken label prefix is added only when the card has at least one instructor.
        // Otherwise the spoken text from the helper is used unchanged.
        instructorContentDescription = CollectionUtil.isNotEmpty(card.getInstructors()) ? mContext.getString(ax) + instructorContentDescription : instructorContentDescription;
        holder.mCourseInstructor.setContentDescription(instructorContentDescription);
    }

    /**
     * When the title is empty, the description falls back to an unknown-course string.
     * updateAccessibilityInfo may later prefix this description.
     */
    public void updateCourseTitle(@NonNull BaseViewHolder holder, CourseCard card) {
        holder.mCourseTitle.setText(card.getTitle());

        if(isDisabledStyle(card)){
            holder.mCourseTitle.setTextColor(ContextCompat.getColor(mContext,R.color.course_timeline_show_hide_button_text));
        }else{
            holder.mCourseTitle.setTextColor(mContext.getResources().getColorStateList(R.color.course_time_line_selector_item_title));
        }
        holder.mCourseTitle.setContentDescription(StringUtil.isEmpty(card.getTitle()) ? mContext.getResources().getString(R.string.bbcourse_card_unknown_ax) :card.getTitle());
    }

    /**
     * Recolors only the hidden-from-students text. The overload below sets its text, icon and
     * visibility. onBindBasicItemViewHolder does not call this version.
     */
    public void updateCourseHiddenFromStudents(@NonNull BaseViewHolder holder, CourseCard card) {
        if(isDisabledStyle(card)){
            holder.mCourseHiddenFromStudentsDeclare.setTextColor(ContextCompat.getColor(mContext,R.color.course_timeline_show_hide_button_text));
        }else {
            holder.mCourseHiddenFromStudentsDeclare.setTextColor(mContext.getResources().getColorStateList(R.color.course_time_line_selector_item_sub_title));
        }
    }

    /**
     * Sets the row's visibility and always rewrites its text and hide icon, even when hidden. On a
     * recycled row this replaces whatever updateCourseCompleted wrote during an earlier bind.
     */
    public void updateCourseHiddenFromStudents(@NonNull BaseViewHolder holder, int visibility, boolean isOrganization) {
        holder.mCourseHiddenFromStudents.setVisibility(visibility);
        int title = isOrganization ? R.string.bbcourse_card_hidden_from_students_organization : R.string.bbcourse_card_hidden_from_students;
        holder.mCourseHiddenFromStudentsDeclare.setText(mContext.getString(title));
        holder.getCourseHideIcon(holder).setImageResource(R.drawable.hidden_course_icon);
    }

    /**
     * Sets only the not-open label text, choosing the organization wording when asked. The
     * container's visibility is not touched here.
     */
    public void updateCourseOpenStatusTitle(@NonNull BaseViewHolder holder, boolean isOrganization) {
        int title = isOrganization ? R.string.bbcourse_card_not_open_organization : R.string.bbcourse_card_not_open;
        holder.mCourseOpenStatusTitle.setText(mContext.getString(title));
    }

    /**
     * Reuses the hidden-from-students row as a completed notice: forces it visible and swaps in
     * the complete text and icon. onBindBasicItemViewHolder calls it after the hidden-row update,
     * so closed cards always show this state.
     */
    public void updateCourseCompleted(@NonNull BaseViewHolder holder) {
        holder.mCourseHiddenFromStudents.setVisibility(View.VISIBLE);
        holder.mCourseHiddenFromStudentsDeclare.setText(R.string.bbcourse_timeline_complete);
        holder.getCourseHideIcon(holder).setImageResource(R.drawable.bbkit_course_complete);
    }

    /**
     * Clears the container first, so repeated calls replace the time and location views rather
     * than adding to them. A null or empty list leaves the container empty.
     */
    public void updateCourseTimeAndLocation(@NonNull BaseViewHolder holder, CourseCard card) {
        holder.mCourseTimeAndLocation.removeAllViews();
        List<View> views = CourseCardUtil.generateCourseTimeAndLocationView(mContext, card);
        if (CollectionUtil.isNotEmpty(views)) {
            for (View view : views) {
                holder.mCourseTimeAndLocation.addView(view);
            }
        }
    }

    public Term getTerm() {
        return mTerm;
    }

    /**
     * The decoration is created before a term exists. It reads mTerm only when offsets are
     * requested, so an unset term here is fine.
     */
    public CourseListBaseAdapter(Context cxt, CourseListBasePresenter presenter) {
        mContext = cxt;
        mLayoutInflater = LayoutInflater.from(mContext);
        initDecoration();
        mPresenter = presenter;
    }

    @Override
    public int getItemDecorInsets(int position) {
        return super.getItemDecorInsets(position);
    }

    @Override
    public int getBasicItemCount() {
        // A null term and an empty card list both give zero rows.
        return mTerm == null ? 0 : CollectionUtil.size(mTerm.getCards());
    }

    @Override
    public int getBasicItemViewType(int index) {
        // Every card uses view type 0. The layout is chosen from the term in
        // onCreateBasicItemViewHolder instead.
        return 0;
    }

    @Override
    public void onBindBasicItemViewHolder(@NonNull BaseViewHolder holder, int index) {
        // Written before any update method runs, because updateCourseItemStyle on the next lines
        // reads the static flag rather than the term.
        sUltraEnabled = mTerm.isUltraEnabledInstance();
        CourseCard courseCard = mTerm.getCards().get(index);
        // Stores the bound index for BaseViewHolder.onClick, which reports this value rather than
        // querying the adapter position.
        holder.mCourseItemPosition = index;
        updateCourseTitle(holder, courseCard);
        updateCourseCatalogId(holder, courseCard);
        updateCourseItemStyle(holder, courseCard);
        if (sUltraEnabled) {
            updateCourseImage(holder, courseCard);
            updateCourseStatus(holder, courseCard);
            updateFavoriteButton(holder, courseCard);
            // On tablets with at least one instructor, the tile also gets the avatar strip and
            // name. Otherwise those instructor views are not touched here.
            if (DeviceUtil.isTablet(mContext)) {
                if (CollectionUtil.isNotEmpty(courseCard.getInstructors())) {
                    updateCourseInstructors(holder, courseCard);
                    updateCourseTileInstructor(holder, courseCard);
                }
            }
            // Tile holders are never reused. addCourseStatusItem only appends status rows and
            // lowers the image alpha, and the favorite listener captures this card. A reused
            // holder would therefore carry the previous card's state.
            holder.setIsRecyclable(false);
        } else {
            updateCourseOpenStatusTitle(holder, courseCard.isOrganization());
            updateAccessibilityInfo(holder, courseCard);
            updateCourseStripColor(holder, courseCard);
            updateCourseAvatar(holder, courseCard);
            updateCourseInstructor(holder, courseCard);
            // Passes VISIBLE or GONE based on the card's hidden-from-students flag. Closed cards
            // then have this row overwritten by updateCourseCompleted.
            updateCourseHiddenFromStudents(holder, courseCard.isDisplayHiddenFromStudents() ? View.VISIBLE : View.GONE, courseCard.isOrganization());
            if (courseCard.isClosed()) {
                updateCourseCompleted(holder);
            }
        }
    }

    public static boolean isUltraEnabled(){
        // Returns the flag from the most recent bind across all instances, not a per-adapter
        // value.
        return sUltraEnabled;
    }

    /**
     * Makes the favorite icon visible and sets it from the card. The click handler flips the
     * card's isFavorite in place, swaps the icon and reports a map with one entry keyed by course
     * id. Example: tapping a favorite card sets it to false, shows the unfavorite icon and sends
     * {courseId=false}. The handler keeps the holder and card captured at bind time.
     */
    public final void updateFavoriteButton(@NonNull BaseViewHolder holder, CourseCard card) {
        holder.getCourseFavoriteIcon(holder).setVisibility(View.VISIBLE);
        int favoriteIconRes = card.isFavorite() ? R.drawable.favorite : R.drawable.unfavorite;
        holder.getCourseFavoriteIcon(holder).setImageResource(favoriteIconRes);
        holder.mCourseFavoriteContainer.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                HashMap<String, Boolean> courseFavoriteInfo = new HashMap<>();
                if (card.isFavorite()) {
                    card.setIsFavorite(false);
                    holder.getCourseFavoriteIcon(holder).setImageResource(R.drawable.unfavorite);
                } else {
                    card.setIsFavorite(true);
                    holder.getCourseFavoriteIcon(holder).setImageResource(R.drawable.favorite);
                }
                courseFavoriteInfo.put(card.getCourseId(),card.isFavorite());
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onFavoriteItemClick(courseFavoriteInfo);
                }
            }
        });
    }

    public final void updateCourseStatus(@NonNull BaseViewHolder holder, CourseCard courseCard) {
        // Badges for a past term seen by a student. With due-date accommodation, open and
        // inaccessible gives private. Closed and inaccessible gives private, then complete.
        // Without accommodation, closed and inaccessible gives complete. Example: accommodation,
        // closed, inaccessible gives two badges, lock then complete, and the check below adds
        // nothing.
        if (mTerm.isPast() && CommonUtil.isStudent()) {
            if (courseCard.isDueDateAccommodation()) {
                if (!courseCard.isClosed() && !courseCard.isCourseTermAccessible()) {
                    addCourseStatusItem(holder, R.string.bbcourse_timeline_private, R.drawable.lock);
                } else if (courseCard.isClosed() && !courseCard.isCourseTermAccessible()) {
                    addCourseStatusItem(holder, R.string.bbcourse_timeline_private, R.drawable.lock);
                    addCourseStatusItem(holder, R.string.bbcourse_timeline_complete, R.drawable.course_complete);
                }
            } else if (courseCard.isClosed() && !courseCard.isCourseTermAccessible()) {
                addCourseStatusItem(holder, R.string.bbcourse_timeline_complete, R.drawable.course_complete);
            }
            // Runs regardless of the accommodation branch. A closed card whose term is still
            // accessible gets a single complete badge.
            if (courseCard.isClosed() && courseCard.isCourseTermAccessible()) {
                addCourseStatusItem(holder, R.string.bbcourse_timeline_complete, R.drawable.course_complete);
            }
        } else {
            // Outside the past-student case, closed cards get complete. Otherwise the lock badge
            // is added when isDisplayHiddenFromStudents is true or isCoursePrivate is false.
            if (courseCard.isClosed()) {
                addCourseStatusItem(holder, R.string.bbcourse_timeline_complete, R.drawable.course_complete);
            } else if (courseCard.isDisplayHiddenFromStudents() || !courseCard.isCoursePrivate()) {
                addCourseStatusItem(holder, R.string.bbcourse_timeline_private, R.drawable.lock);
            }
        }
    }

    /**
     * Each call dims the course image to half opacity, shows the status container and appends one
     * inflated badge. Nothing here removes earlier badges. The badge is inflated with attachToRoot
     * false so it gets the container's layout params, then it is added explicitly.
     */
    public final void addCourseStatusItem(@NonNull BaseViewHolder holder, int textId, int iconId) {
        holder.mCourseImage.setAlpha(0.5f);
        holder.mCourseStatusContainer.setVisibility(View.VISIBLE);
        LayoutInflater layoutInflater = LayoutInflater.from(mContext);
        View itemView = layoutInflater.inflate(R.layout.course_status_item, holder.mCourseStatusContainer, false);
        BbKitTintImageView courseStatusIcon = (BbKitTintImageView) itemView.findViewById(R.id.iv_course_status);
        BbKitTextView courseStatusText = (BbKitTextView) itemView.findViewById(R.id.tv_course_status);
        courseStatusIcon.setImageResource(iconId);
        courseStatusText.setText(textId);
        holder.mCourseStatusContainer.addView(itemView);
    }

    /**
     * Rebuilds the avatar strip with at most five instructor avatars. Trace with 7 instructors: i
     * runs 0 to 4 adding five avatars, and at i=4 hidden is 7-5=2, so a "+2" badge is added and
     * the loop stops. With 5 instructors hidden is 0, so there is no badge. A null card or an
     * empty list leaves the strip empty.
     */
    public final void updateCourseInstructors(@NonNull BaseViewHolder holder, CourseCard courseCard) {
        holder.mCourseInstructorField.setVisibility(View.VISIBLE);
        holder.mCourseInstructorContainer.removeAllViews();
        int producedTitleMaxNumber = 5;
        //this step is used to make sure that ins avatar will display normally after reverse the order.
        if (courseCard != null && !CollectionUtil.isEmpty(courseCard.getInstructors())) {
            for (int i = 0; i < courseCard.getInstructors().size(); i++) {
                holder.mCourseInstructorContainer.addView(createInstructorAvatar(courseCard.getInstructors().get(i).getInitial(),courseCard.getInstructors().get(i).getAvatarUrl(), i));
                int hidedInsCount = courseCard.getInstructors().size() - producedTitleMaxNumber;
                if (i >= producedTitleMaxNumber - 1 && hidedInsCount > 0) {
                    holder.mCourseInstructorContainer.addView(createInstructorAvatar("+" + hidedInsCount, null, i));
                    break;
                }
            }
        }
        reverseInstructorViews(holder);
    }

    /**
     * Builds a 24dp square avatar with 12sp initials and a white-border color list. Each index
     * except 0 gets a -5dp end margin so neighbours overlap. The "+N" badge reuses the current
     * loop index, which is at least 4, so it also gets the overlap. After reversal the index-0
     * avatar sits last, with no negative margin.
     */
    public final BbKitAvatarView createInstructorAvatar(String initial,String url, int index) {
        BbKitAvatarView bbKitAvatarView = new BbKitAvatarView(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(PixelUtil.getPXFromDIP(mContext, 24), PixelUtil.getPXFromDIP(mContext, 24));
        if (index != 0) {
            layoutParams.setMarginEnd(PixelUtil.getPXFromDIP(mContext, -5));
        }
        bbKitAvatarView.setLayoutParams(layoutParams);
        bbKitAvatarView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        bbKitAvatarView.setBorderColor(ContextCompat.getColorStateList(mContext,R.color.course_ins_avatar_white_border));
        bbKitAvatarView.setAvatar(new Avatar(initial, url));
        return bbKitAvatarView;
    }

    /**
     * Snapshots the children before removing them, then re-adds them back to front. Example: [A,
     * B, C, +2] becomes [+2, C, B, A].
     */
    public final void reverseInstructorViews(@NonNull BaseViewHolder holder) {
        List<View> instructorViews = new ArrayList<>();
        for (int i = 0; i < holder.mCourseInstructorContainer.getChildCount(); i++) {
            instructorViews.add(holder.mCourseInstructorContainer.getChildAt(i));
        }
        holder.mCourseInstructorContainer.removeAllViews();
        for (int i = instructorViews.size() - 1; i >= 0; i--) {
            holder.mCourseInstructorContainer.addView(instructorViews.get(i));
        }
    }

    /**
     * Same text, color and spoken-label logic as updateCourseInstructor, applied to the tile's
     * name view. It does not change that view's visibility.
     */
    public final void updateCourseTileInstructor(@NonNull BaseViewHolder holder, CourseCard card) {
        String instructor = CourseCardUtil.getCourseInstructorStr(mContext, card)[0];
        String instructorContentDescription = CourseCardUtil.getCourseInstructorStr(mContext, card)[1];
        holder.mCourseTileInstructorName.setText(instructor);
        if (isDisabledStyle(card)) {
            holder.mCourseTileInstructorName.setTextColor(ContextCompat.getColor(mContext, R.color.course_timeline_show_hide_button_text));
        } else {
            holder.mCourseTileInstructorName.setTextColor(mContext.getResources().getColorStateList(R.color.course_time_line_selector_item_sub_title));
        }
        int ax = card.isOrganization() ? R.string.bbcourse_card_instructor_name_ax_organization : R.string.bbcourse_card_instructor_name_ax;
        instructorContentDescription = CollectionUtil.isNotEmpty(card.getInstructors()) ? mContext.getString(ax) + instructorContentDescription : instructorContentDescription;
        holder.mCourseTileInstructorName.setContentDescription(instructorContentDescription);
    }

    public final void updateCourseImage(@NonNull BaseViewHolder holder, CourseCard card) {
        holder.mCourseImageContainer.setVisibility(View.VISIBLE);
        // Prefers the thumbnail URL and falls back to the full image URL only when the thumbnail
        // is empty. An empty initial is passed, so only the image is shown.
        String url = StringUtil.isEmpty(card.getThumbImageUrl()) ? card.getImageUrl() :card.getThumbImageUrl();
        holder.mCourseImage.setAvatar(new Avatar("", url));
    }

    public final void updateCourseItemStyle(@NonNull BaseViewHolder holder, CourseCard card) {
        // Each start offset below uses a larger dimension when the term displays avatars and a
        // default dimension otherwise. All of them are resolved on every bind.
        int defaultMargin = mContext.getResources().getDimensionPixelSize(R.dimen.courses_time_line_relative_params_default_margin_0);
        int stripMarginStartForPad = mTerm.isNeedDisplayAvatar()
                ? mContext.getResources().getDimensionPixelSize(R.dimen.courses_time_line_strip_margin_start)
                : mContext.getResources().getDimensionPixelSize(R.dimen.courses_time_line_relative_params_margin_start);
        int titlePaddingStart = mTerm.isNeedDisplayAvatar()
                ? mContext.getResources().getDimensionPixelSize(R.dimen.courses_time_line_content_common_padding_start)
                : mContext.getResources().getDimensionPixelSize(R.dimen.courses_time_line_relative_params_default_margin_0);
        int instructorPaddingStart = mTerm.isNeedDisplayAvatar()
                ? mContext.getResources().getDimensionPixelSize(R.dimen.courses_time_line_content_common_padding_start)
                : mContext.getResources().getDimensionPixelSize(R.dimen.courses_time_line_relative_params_default_margin_0);
        int catapgPaddingStart = mTerm.isNeedDisplayAvatar()
                ? mContext.getResources().getDimensionPixelSize(R.dimen.courses_time_line_content_common_padding_start)
                : mContext.getResources().getDimensionPixelSize(R.dimen.courses_time_line_relative_params_default_margin_0);
        int timeLocationPaddingStart = mTerm.isNeedDisplayAvatar()
                ? mContext.getResources().getDimensionPixelSize(R.dimen.courses_time_line_content_common_padding_start)
                : mContext.getResources().getDimensionPixelSize(R.dimen.courses_time_line_relative_params_default_margin_0);

        // Applies these paddings and margins only in list mode. The tile layout keeps its own XML
        // values.
        if (!sUltraEnabled) {
            holder.mCourseTitle.setPaddingRelative(titlePaddingStart, defaultMargin, defaultMargin, defaultMargin);
            holder.mCourseInstructor.setPaddingRelative(instructorPaddingStart, defaultMargin, defaultMargin, defaultMargin);
            holder.mCourseCatalogId.setPaddingRelative(catapgPaddingStart, defaultMargin, defaultMargin, defaultMargin);
            ((RelativeLayout.LayoutParams) holder.mCourseTimeAndLocation.getLayoutParams()).setMarginStart(timeLocationPaddingStart);
            // Editing layout params in place does not trigger a layout by itself, so each edited
            // view requests one.
            holder.mCourseTimeAndLocation.requestLayout();
            ((RelativeLayout.LayoutParams) holder.mRootContainer.getLayoutParams()).setMarginStart(stripMarginStartForPad);
            holder.mRootContainer.requestLayout();
            int courseColorIndex = CourseCardUtil.getSelectedCourseCard(card);
            if (courseColorIndex == CourseCardUtil.TYPE_BOOLEAN_FALSE) {
                holder.mRootContainer.setBackground(mContext.getResources().getDrawable(R.drawable.course_list_item_background));
            }
        }
        // Runs in both modes after the list-only branch, so this background is the one the row
        // ends with. Disabled cards get a solid middle grey. Other cards get the drawable from
        // getRootItemDrawable for the current mode.
        if (isDisabledStyle(card)) {
            holder.mRootContainer.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bbkit_middle_grey));
        } else {
            holder.mRootContainer.setBackground(CourseCardUtil.getRootItemDrawable(mContext, card, sUltraEnabled));
        }
        holder.mRootContainer.setFlag(BarrierStatusLinearLayout.FLAT_DISABLE_NONE);
    }

    @Override
    public BaseViewHolder onCreateBasicItemViewHolder(ViewGroup viewGroup, int viewType) {
        // The layout comes from the term's flag, not the view type. Both layouts share
        // BaseViewHolder, whose lookups leave fields null for ids the inflated layout lacks.
        return mTerm.isUltraEnabledInstance() ? new BaseViewHolder(mLayoutInflater.inflate(R.layout.course_tile_list_item, viewGroup, false), mOnItemClickListener) : new BaseViewHolder(mLayoutInflater.inflate(R.layout.course_list_item, viewGroup, false), mOnItemClickListener);
    }

    /**
     * Replaces the term and rebinds every row. A new term can also switch the layout used for
     * newly created holders.
     */
    public void refreshCourseCardList(Term term) {
        this.mTerm = term;
        CourseListBaseAdapter.this.notifyDataSetChanged();
    }

    public RecyclerView.ItemDecoration getItemDecoration() {
        return mItemDecoration;
    }

    /**
     * Builds the decoration only once. Later calls return early and keep the existing instance,
     * which always reads the adapter's current state.
     */
    public void initDecoration() {
        if (mItemDecoration != null) {
            return;
        }
        mItemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int position = parent.getChildAdapterPosition(view);
                // With no term or no cards, every child is offset as if it held the last adapter
                // position, wherever it really sits.
                if (mTerm == null || CollectionUtil.isEmpty(mTerm.getCards())) {
                    position = getItemCount() - 1;
                }
                // Tile mode gives every row the same bottom gap. List mode chooses the gap from
                // getBaseAdapterViewType's header, footer or card result.
                if (isUltraEnabled()) {
                    outRect.bottom = mContext.getResources().getDimensionPixelSize(R.dimen.course_tile_header_decoration);
                } else {
                    // 6 is the header view type, 7 the footer view type
                    switch (CourseCardUtil.getBaseAdapterViewType(position, getItemCount())) {
                        case CourseCardUtil.TYPE_COURSE_LIST_HEADER:
                            outRect.bottom = mContext.getResources().getDimensionPixelSize(R.dimen.courses_time_line_course_list_header_padding_bottom_to_card);
                            break;
                        case CourseCardUtil.TYPE_COURSE_LIST_FOOTER:
                            outRect.bottom = mContext.getResources().getDimensionPixelSize(R.dimen.courses_time_line_course_list_footer_padding_bottom_to_screen_side);
                            break;
                        default:
                            outRect.bottom = mContext.getResources().getDimensionPixelSize(R.dimen.courses_time_line_course_list_card_padding_bottom);
                            break;
                    }
                }
            }
        };
    }

    /**
     * Holds the views of both layouts. Ids missing from the inflated layout leave their fields
     * null, so tile-only fields are null in list rows and list-only fields are null in tile rows.
     * Only the matching update methods may be called for each mode.
     */
    public class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public View mCourseStrip;
        public View mAvatarTransparentView;
        public BbKitAvatarView mCourseAvatar;
        public TextView mCourseTitle;
        public TextView mCourseInstructor;
        public TextView mCourseCatalogId;
        public TextView mCourseHiddenFromStudentsDeclare;
        public ImageView mCourseHideIcon;
        public TextView mCourseOpenStatusTitle;
        public LinearLayout mCourseTimeAndLocation;
        public LinearLayout mCourseOpenStatus;
        public LinearLayout mCourseHiddenFromStudents;
        public RelativeLayout mCourseContentContainer;
        public TextView mTapToChange;
        public LinearLayout mCourseFooterContainer;
        public BarrierStatusLinearLayout mRootContainer;
        public ImageView mFooterIconContainer;
        public ImageView mInstructorFooterIcon;
        public OnRecyclerViewItemClickListener mOnItemClickListener;
        /**
         * Rewritten on each bind and reported by onClick.
         */
        public int mCourseItemPosition;
        public TextView mAxInfoView;

        // views below are used by ultralab enabled
        public BbKitAvatarView mCourseImage;
        public TextView mCourseTileInstructorName;
        public TextView mCourseStatus;
        public ImageView mCourseFavoriteIcon;
        public LinearLayout mCourseFavoriteContainer;
        public LinearLayout mCourseStatusContainer;
        public RelativeLayout mCourseImageContainer;
        public LinearLayout mCourseInstructorContainer;
        public LinearLayout mCourseInstructorField;

        public BaseViewHolder(View itemView, OnRecyclerViewItemClickListener onItemClickListener) {
            super(itemView);
            mCourseStrip = itemView.findViewById(R.id.v_course_strip);
            mAvatarTransparentView = itemView.findViewById(R.id.v_instructor_avatar_transparent);
            mCourseAvatar = (BbKitAvatarView) itemView.findViewById(R.id.ba_instructor_avatar);
            mCourseTitle = (TextView) itemView.findViewById(R.id.tv_course_title);
            mCourseInstructor = (TextView) itemView.findViewById(R.id.tv_course_instructor_name);
            mCourseCatalogId = (TextView) itemView.findViewById(R.id.tv_course_catalog_id);
            mCourseHiddenFromStudentsDeclare = (TextView) itemView.findViewById(R.id.tv_hidden_from_students_declare);
            mCourseHideIcon = (ImageView) itemView.findViewById(R.id.iv_course_hide);
            mCourseTimeAndLocation = (LinearLayout) itemView.findViewById(R.id.ll_course_time_location_container);
            mCourseOpenStatus = (LinearLayout) itemView.findViewById(R.id.ll_course_open_status_container);
            mCourseOpenStatusTitle = (TextView) itemView.findViewById(R.id.tv_course_open_status);
            mCourseHiddenFromStudents = (LinearLayout) itemView.findViewById(R.id.ll_course_hidden_from_students);
            mCourseContentContainer = (RelativeLayout) itemView.findViewById(R.id.rl_course_content);
            mRootContainer = (BarrierStatusLinearLayout) itemView.findViewById(R.id.ll_course_content_root_container);
            mFooterIconContainer = (ImageView) itemView.findViewById(R.id.iv_hidden_course_icon);
            mInstructorFooterIcon = (ImageView) itemView.findViewById(R.id.iv_instructor_footer_icon);
            mTapToChange = (TextView) itemView.findViewById(R.id.tv_tap_to_change);
            mCourseFooterContainer = (LinearLayout) itemView.findViewById(R.id.ll_course_footer_container);
            mAxInfoView = (TextView) itemView.findViewById(R.id.ax_assistant_info_view);
            //items below are used by ultralab

            mCourseImage = (BbKitAvatarView) itemView.findViewById(R.id.course_image);
            mCourseTileInstructorName = (TextView) itemView.findViewById(R.id.tv_course_tile_instructor_name);
            mCourseStatus = (TextView) itemView.findViewById(R.id.tv_course_status);
            ImageView courseStatusIcon = (ImageView) itemView.findViewById(R.id.iv_course_status);
            mCourseFavoriteIcon = (ImageView) itemView.findViewById(R.id.iv_course_favorite_icon);
            mCourseFavoriteContainer = (LinearLayout) itemView.findViewById(R.id.ll_course_favorite);
            mCourseStatusContainer = (LinearLayout) itemView.findViewById(R.id.ll_course_status);
            mCourseInstructorContainer = (LinearLayout) itemView.findViewById(R.id.ll_course_instructor);
            mCourseInstructorField = (LinearLayout) itemView.findViewById(R.id.ll_course_instructor_container);
            mCourseImageContainer = (RelativeLayout) itemView.findViewById(R.id.rl_course_image);

            // The assignment stores the listener and tests it in one step. Row clicks are wired
            // only when a listener exists at creation time.
            if ((mOnItemClickListener = onItemClickListener) != null) {
                itemView.setOnClickListener(CourseListBaseAdapter.BaseViewHolder.this);
            }
        }

        /**
         * Static accessor that takes the holder explicitly instead of using this instance's field.
         */
        public static ImageView getCourseHideIcon(BaseViewHolder holder) {
            return holder.mCourseHideIcon;
        }

        public static ImageView getCourseFavoriteIcon(BaseViewHolder holder) {
            return holder.mCourseFavoriteIcon;
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                onItemClickDelegate(mCourseItemPosition);
                mOnItemClickListener.onItemClick(v, mCourseItemPosition);
            }
        }
    }

    /**
     * Disabled cards get a strip from the default color returned for a null card. Other cards get
     * a strip built from the card itself.
     */
    public void updateCourseStripColor(@NonNull BaseViewHolder holder, CourseCard card) {
        holder.mCourseStrip.setBackground(isDisabledStyle(card) ? CourseCardUtil.getStripItemDrawable(mContext, CourseCardUtil.getCourseCardColor(mContext, null)) : CourseCardUtil.getStripItemDrawable(mContext, card));
    }


    /**
     * Subclass hook run on each row click before the listener. The base version does nothing.
     */
    public void onItemClickDelegate(int position) {
    }


    /**
     * Receives row clicks with the bound index, and favorite toggles as a map with exactly one
     * entry: course id to the new favorite state.
     */
    public interface OnRecyclerViewItemClickListener {

        void onItemClick(View view, int position);

        void onFavoriteItemClick(HashMap<String, Boolean> courseFavoriteInfo);
    }
}
