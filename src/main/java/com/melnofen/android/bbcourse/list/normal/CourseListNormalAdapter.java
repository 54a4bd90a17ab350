/*
 * Shows a term's course cards with the hidden ones taken out, while counting them for a footer.
 * Besides cards, the list can hold an empty view, a prompt view at the second-to-last position,
 * and a hidden-courses footer at the last position. Each of these views is set or cleared from
 * outside, and every such change triggers notifyDataSetChanged. getBasicItemCount includes the
 * optional views through flags passed to CourseCardUtil. getBasicItemViewType maps positions to
 * view types, and binding lays out the footer according to the hidden count and whether avatars
 * are shown.
 */
package com.melnofen.android.bbcourse.list.normal;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.melnofen.android.bbcourse.R;
import com.melnofen.android.bbcourse.list.CourseListBasePresenter;
import com.melnofen.android.bbcourse.list.adapter.CourseListBaseAdapter;
import com.melnofen.android.bbcourse.list.data.CourseCard;
import com.melnofen.android.bbcourse.timeline.data.Term;
import com.melnofen.android.bbcourse.util.CourseCardUtil;
import com.melnofen.android.bbcourse.util.TermUtil;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseListNormalAdapter extends CourseListBaseAdapter {

    /**
     * View type ids that getBasicItemViewType returns and the create and bind methods dispatch on.
     */
    public static final int TYPE_ITEM = 1;

    public static final int TYPE_FOOTER = 2;

    public static final int TYPE_PROMPT = 3;

    public static final int TYPE_EMPTY = 4;

    /**
     * Each of these is null when its row is absent, and a non-null view adds a row through
     * getBasicItemCount.
     */
    public View emptyView;
    public View promptView;
    public View hiddenCourseFooterView;
    /**
     * Counted in refreshCourseCardList before the hidden cards are removed; it picks the footer's
     * text, spacing and tap-to-change visibility.
     */
    public int hiddenCourseCount;

    public CourseListNormalAdapter(Context context, CourseListBasePresenter presenter) {
        super(context, presenter);
    }

    @Override
    public AccessibilityNodeInfoCompat.AccessibilityActionCompat getAccessibilityClickAction(CourseCard courseCard) {
        String action = mContext.getString(R.string.bbcourse_card_learn_more_action_ax);
        return new AccessibilityNodeInfoCompat.AccessibilityActionCompat(AccessibilityNodeInfoCompat.ACTION_CLICK, action);
    }

    @Override
    public boolean isDisabledStyle(CourseCard courseCard) {
        return false;
    }

    @Override
    public void updateAccessibilityInfo(BaseViewHolder viewHolder, CourseCard courseCard) {
        super.updateAccessibilityInfo(viewHolder, courseCard);
        // The accessibility text is cleared for any card not marked as hidden from students.
        if (!courseCard.isDisplayHiddenFromStudents()) {
            viewHolder.mAxInfoView.setText("");
        }
    }

    public final boolean hasCards() {
        // False when there is no term or it has no cards.
        return mTerm != null && CollectionUtil.isNotEmpty(mTerm.getCards());
    }

    public void setEmptyView(View view) {
        // Clears the footer and prompt first so the empty view stands alone; the title text
        // depends on whether the presenter is in organization mode.
        resetHiddenCourseFooterView();
        resetPromptView();
        this.emptyView = view;
        int stringRes = mPresenter.isOrganization() ? R.string.bbcourse_empty_title_organization : R.string.bbcourse_empty_title;
        TextView emptyTitle = this.emptyView.findViewById(R.id.course_timeline_empty_title);
        String emptyTitleText = mContext.getString(stringRes);
        emptyTitle.setText(emptyTitleText);
        notifyDataSetChanged();
    }

    @SuppressWarnings("ChainedMethodCall")
    public void showHiddenCourseFooterView(View view) {
        hiddenCourseFooterView = view;
        notifyDataSetChanged();
    }

    public void resetHiddenCourseFooterView() {
        hiddenCourseFooterView = null;
        notifyDataSetChanged();
    }

    /**
     * Shows the prompt view only when the term has cards.
     */
    @SuppressWarnings("ChainedMethodCall")
    public void showPromptView(View view) {
        // With no cards the call does nothing, so any prompt view set earlier stays in place.
        if (hasCards()) {
            promptView = view;
            notifyDataSetChanged();
        }
    }

    public void resetPromptView() {
        promptView = null;
        notifyDataSetChanged();
    }

    @Override
    public int getBasicItemViewType(int position){
        // The checks run in order, so the empty view wins whenever the count is 1. Otherwise, with
        // a count of 5 and both views set, position 3 is the prompt, 4 is the footer and 0 to 2
        // are cards.
        if (getBasicItemCount() == 1 && emptyView != null) {
            return TYPE_EMPTY;
        } else if(position == getBasicItemCount() - 2 && promptView != null) {
            return TYPE_PROMPT;
        } else if(position == getBasicItemCount() - 1 && hiddenCourseFooterView != null) {
            return TYPE_FOOTER;
        } else {
            return TYPE_ITEM;
        }
    }

    @Override
    public BaseViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            // The footer and empty rows get the click listener; the prompt row gets none, so its
            // taps are not reported.
            return new BaseViewHolder(hiddenCourseFooterView, mOnItemClickListener);
        } else if(viewType == TYPE_PROMPT) {
            return new BaseViewHolder(promptView, null);
        } else if (viewType == TYPE_EMPTY) {
            return new BaseViewHolder(emptyView, mOnItemClickListener);
        } else {
            return super.onCreateBasicItemViewHolder(parent, viewType);
        }
    }

    @Override
    public void onBindBasicItemViewHolder(BaseViewHolder holder, int position){
        // The position is recorded on the holder for every type before dispatching.
        holder.mCourseItemPosition = position;
        int type = getBasicItemViewType(position);
        switch (type) {
            case TYPE_FOOTER:
                bindHiddenCourseFooter(holder);
                break;

            case TYPE_ITEM:
                // Card rows index mTerm's cards directly, so cards must fill the positions before
                // the prompt and footer. A card that is not available gets a disabled row.
                CourseCard card = mTerm.getCards().get(position);
                super.onBindBasicItemViewHolder(holder, position);
                holder.itemView.setEnabled(card.isAvailable());
                break;

            // The prompt and empty rows are shown as supplied, with nothing bound.
            default:
                break;
        }
    }

    /**
     * Lays out the footer in two modes, some cards hidden or none. Each spacing value below picks
     * one of two dimensions by hiddenCourseCount, and several then pick again by whether the term
     * displays avatars.
     */
    public final void bindHiddenCourseFooter(CourseListBaseAdapter.BaseViewHolder viewHolder) {
        final int DEFAULT_MARGIN = mContext.getResources().getDimensionPixelSize(R.dimen.courses_time_line_relative_params_default_margin_0);
        final int COMMON_PADDING_START = mContext.getResources().getDimensionPixelSize(R.dimen.courses_time_line_content_common_padding_start);
        final int HIDDEN_COURSES_FOOTER_TEXT_PADDING_BOTTOM_CHANGE = mContext.getResources().getDimensionPixelSize(R.dimen.courses_time_line_hidden_courses_footer_text_padding_bottom_change_5);

        // Avatar terms use the strip start margin; the others use the plain relative start margin.
        int cardContentMarginStart = mTerm.isNeedDisplayAvatar() ? mContext.getResources().getDimensionPixelSize(R.dimen.courses_time_line_strip_margin_start) : mContext.getResources().getDimensionPixelSize(R.dimen.courses_time_line_relative_params_margin_start);

        int cardContentMarginEnd = mContext.getResources().getDimensionPixelSize(R.dimen.courses_time_line_hidden_courses_footer_margin_end);

        int hidden_courses_footer_text_padding_top = hiddenCourseCount > 0 ? mContext.getResources().getDimensionPixelSize(R.dimen.courses_time_line_hidden_courses_footer_text_padding_top) : mContext.getResources().getDimensionPixelSize(R.dimen.courses_time_line_hidden_courses_footer_text_padding_top_change_5);

        int hidden_courses_footer_text_padding_bottom = hiddenCourseCount > 0 ? mContext.getResources().getDimensionPixelSize(R.dimen.courses_time_line_hidden_courses_footer_text_padding_bottom) : mContext.getResources().getDimensionPixelSize(R.dimen.courses_time_line_relative_params_default_margin_0);

        int hidden_courses_footer_circle_margin_start = hiddenCourseCount > 0 ? mContext.getResources().getDimensionPixelSize(R.dimen.courses_time_line_relative_params_default_margin_0) : mContext.getResources().getDimensionPixelSize(R.dimen.courses_time_line_hidden_courses_footer_circle_margin_start);

        int hidden_courses_footer_circle_margin_top = mContext.getResources().getDimensionPixelSize(hiddenCourseCount > 0 ? R.dimen.courses_time_line_hidden_courses_footer_circle_margin_top_change : R.dimen.courses_time_line_hidden_courses_footer_circle_margin_top);

        int hidden_courses_footer_circle_margin_bottom = hiddenCourseCount > 0 ? mContext.getResources().getDimensionPixelSize(R.dimen.courses_time_line_relative_params_default_margin_0) : mContext.getResources().getDimensionPixelSize(R.dimen.courses_time_line_hidden_courses_footer_circle_margin_bottom);

        int hidden_courses_footer_text_margin_top = mContext.getResources().getDimensionPixelSize(hiddenCourseCount > 0 ? R.dimen.courses_time_line_hidden_courses_footer_text_margin_top_no_avatar : R.dimen.courses_time_line_hidden_courses_footer_text_margin_top_no_hidden_courses);

        int hidden_courses_footer_text_margin_bottom = hiddenCourseCount > 0 ? mContext.getResources().getDimensionPixelSize(R.dimen.courses_time_line_hidden_courses_footer_text_margin_bottom_no_avatar) : mContext.getResources().getDimensionPixelSize(R.dimen.courses_time_line_relative_params_default_margin_0);

        boolean isCoReorder = mPresenter.isOrganization();
        @StringRes int noHiddenText = isCoReorder ? R.string.bbcourse_card_no_hidden_course_organization : R.string.bbcourse_card_no_hidden_course;
        @PluralsRes int hiddenCount = isCoReorder ? R.plurals.bbcourse_card_hidden_item_message_organization : R.plurals.bbcourse_card_hidden_item_message;
        // Zero uses a fixed string; otherwise the count is both the plural quantity and the format
        // argument, so 3 selects the form for 3 and shows "3".
        String hiddenText = hiddenCourseCount == 0 ? mContext.getString(noHiddenText) : mContext.getResources().getQuantityString(hiddenCount, hiddenCourseCount, hiddenCourseCount);

        TextView txtCount = hiddenCourseFooterView.findViewById(R.id.tv_hidden_course_count);
        txtCount.setText(hiddenText);
        // With avatars, the start padding is the common padding and the top and bottom use the
        // padding values; without avatars, the start is the default margin and the top and bottom
        // use the margin values.
        txtCount.setPaddingRelative(mTerm.isNeedDisplayAvatar() ? COMMON_PADDING_START : DEFAULT_MARGIN, !mTerm.isNeedDisplayAvatar() ? hidden_courses_footer_text_margin_top : hidden_courses_footer_text_padding_top, DEFAULT_MARGIN, !mTerm.isNeedDisplayAvatar() ? hidden_courses_footer_text_margin_bottom : hidden_courses_footer_text_padding_bottom);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewHolder.mCourseFooterContainer.getLayoutParams();
        layoutParams.setMarginStart(cardContentMarginStart);
        layoutParams.setMarginEnd(cardContentMarginEnd);
        // requestLayout applies the changed margins to the container.
        viewHolder.mCourseFooterContainer.requestLayout();

        ImageView image = hiddenCourseFooterView.findViewById(R.id.iv_hidden_course_icon);
        image.setImageResource(R.drawable.hidden_course_icon);
        // Exactly one icon shows: the icon container for avatar terms, the instructor footer icon
        // otherwise.
        viewHolder.mInstructorFooterIcon.setVisibility(mTerm.isNeedDisplayAvatar() ? View.GONE : View.VISIBLE);
        viewHolder.mFooterIconContainer.setVisibility(mTerm.isNeedDisplayAvatar() ? View.VISIBLE : View.GONE);
        RelativeLayout.LayoutParams courseHiddenIconParams = (RelativeLayout.LayoutParams) viewHolder.mFooterIconContainer.getLayoutParams();
        courseHiddenIconParams.setMargins(hidden_courses_footer_circle_margin_start, hidden_courses_footer_circle_margin_top, DEFAULT_MARGIN, hidden_courses_footer_circle_margin_bottom);
        viewHolder.mFooterIconContainer.requestLayout();

        // "Tap to change" appears only when no course is hidden.
        viewHolder.mTapToChange.setVisibility(hiddenCourseCount > 0 ? View.GONE : View.VISIBLE);
        viewHolder.mTapToChange.setPaddingRelative(mTerm.isNeedDisplayAvatar() ? COMMON_PADDING_START : DEFAULT_MARGIN, DEFAULT_MARGIN, DEFAULT_MARGIN, !mTerm.isNeedDisplayAvatar() ? mContext.getResources().getDimensionPixelSize(R.dimen.courses_time_line_hidden_courses_footer_tap_change_margin_top_no_hidden_courses) : HIDDEN_COURSES_FOOTER_TEXT_PADDING_BOTTOM_CHANGE);
    }

    @Override
    public void refreshCourseCardList(Term term) {
        // Works on the result of TermUtil.cloneTerm and not on the term that was passed in,
        // removing hidden cards from that result's card list.
        Term cloneTerm = TermUtil.cloneTerm(term);
        // Counted before removal: with 5 cards of which 2 are hidden, hiddenCourseCount becomes 2
        // and the base adapter gets 3 cards.
        hiddenCourseCount = CourseCardUtil.getHiddenCourseCount(cloneTerm.getCards());
        List<CourseCard> cards = cloneTerm.getCards();
        List<CourseCard> removeAllCards = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(cards)) {
            for (CourseCard card : cards) {
                if (card.isHidden()) {
                    removeAllCards.add(card);
                }
            }
        }
        cards.removeAll(removeAllCards);

        // The base adapter receives the filtered term, and the card rows then index into it.
        super.refreshCourseCardList(cloneTerm);
    }

    @Override
    public int getBasicItemCount(){
        // The three flags tell the count helper which extra rows to add to the cards.
        return CourseCardUtil.getCourseItemCount(mTerm, this.promptView != null,
                this.hiddenCourseFooterView != null, this.emptyView != null);
    }
}
