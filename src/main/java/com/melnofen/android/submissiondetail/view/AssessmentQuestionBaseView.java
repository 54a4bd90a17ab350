/*
 * Abstract question row that inflates a shared layout holding a title, a grade pill, a content
 * area and a container of text and file blocks. The constructor inflates and binds, calling the
 * subclass's inflateView before the subclass constructor body runs, so subclass field initializers
 * run afterwards and overwrite anything inflateView assigned to those fields. updateView sets the
 * title and grade, picks an editable or read-only pill helper, and rebuilds the block views,
 * reusing views popped from two pools that recycleBlockViews refills.
 */
package com.melnofen.android.submissiondetail.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import com.melnofen.android.submissiondetail.R;
import com.melnofen.android.submissiondetail.data.submissionDetail.Block;
import com.melnofen.android.submissiondetail.data.submissionDetail.FileBlock;
import com.melnofen.android.submissiondetail.data.submissionDetail.QuestionSection;
import com.melnofen.android.submissiondetail.data.submissionDetail.TextBlock;
import com.melnofen.android.submissiondetail.helper.AssessmentEditGradePillHelper;
import com.melnofen.mobile.android.bbfoundation.util.AccessibilityUtil;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.HtmlUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitGradePillHelper;
import com.melnofen.mobile.android.bbkit.view.BbKitGradePillView;

import java.util.Stack;

public abstract class AssessmentQuestionBaseView extends AssessmentBaseView {
    public ViewGroup mContentContainer;
    public ViewGroup mBlocksContainer;
    public TextView mQuestionTitle;
    public BbKitGradePillView mBbGradePillView;

    public QuestionSection mQuestionSection;

    /**
     * Both helpers are created lazily and kept, so switching editability reuses them instead of
     * building new ones.
     */
    public BbKitGradePillHelper editGradePillHelper;
    public BbKitGradePillHelper readOnlyGradePillHelper;

    /**
     * Detached block views kept for reuse, split by type so that a popped view always matches the
     * block kind.
     */
    public Stack<AssessmentBlockBaseView> textBlockPool = new Stack<AssessmentBlockBaseView>();
    public Stack<AssessmentBlockBaseView> otherBlockPool = new Stack<AssessmentBlockBaseView>();

    public AssessmentQuestionBaseView(Context context) {
        super(context);
        inflateLayout(context);
        bindViews();
    }

    public abstract void inflateView();

    public abstract boolean isMultiple();

    /**
     * Subclasses must call this first; it stores the section that their own code then reads from
     * mQuestionSection.
     */
    @CallSuper
    public void updateView(final QuestionSection questionSection, final boolean isEditable, final boolean isExpanding) {
        mIsEditable = isEditable;
        mIsExpanding = isExpanding;
        mQuestionSection = questionSection;

        mQuestionTitle.setText(HtmlUtil.getPlainText(mQuestionSection.getQuestion().getTitle()));
        if (mIsEditable) {
            if (editGradePillHelper == null) {
                editGradePillHelper = new AssessmentEditGradePillHelper(getContext());
            }

            mBbGradePillView.setHelper(editGradePillHelper);
        } else {
            if (readOnlyGradePillHelper == null) {
                readOnlyGradePillHelper = new BbKitGradePillHelper(getContext());
            }

            mBbGradePillView.setHelper(readOnlyGradePillHelper);
        }

        mBbGradePillView.setGrade(mQuestionSection.getQuestion().getGrade());
        populateBlocks();
    }

    /**
     * Clears the container into the pools first, so views are reused rather than stacked.
     * blockView ends holding the result for the final block, so the last divider is hidden only
     * when that block produced a view. The container is made visible only when there are blocks;
     * with none, its visibility is left unchanged.
     */
    public final void populateBlocks() {
        recycleBlockViews();
        if (mQuestionSection != null && CollectionUtil.isNotEmpty(mQuestionSection.getQuestion().getBlocks())) {
            AssessmentBlockBaseView blockView = null;
            for (Block block : mQuestionSection.getQuestion().getBlocks()) {
                blockView = createBlockView(block);
                if (blockView != null) {
                    mBlocksContainer.addView(blockView);
                }
            }

            if (blockView != null) {
                blockView.setBottomDividerVisibility(false);
            }
            mBlocksContainer.setVisibility(VISIBLE);
        }
    }

    /**
     * Returns null for block types other than text and file. Reused views get fresh content, a
     * visible divider and the current listeners, so none of these carry over from their earlier
     * block.
     */
    public final AssessmentBlockBaseView createBlockView(Block block) {
        AssessmentBlockBaseView baseView = null;
        if (block instanceof TextBlock) {
            if (textBlockPool.empty()) {
                baseView = new AssessmentBlockTextView(getContext());
            } else {
                baseView = textBlockPool.pop();
            }

            baseView.updateView(((TextBlock) block).getText(), false);
        } else if (block instanceof FileBlock) {
            if (otherBlockPool.empty()) {
                baseView = new AssessmentBlockOtherView(getContext());
            } else {
                baseView = otherBlockPool.pop();
            }

            baseView.updateView(((FileBlock) block).getAttachment(), false);
        } else {
            return baseView;
        }

        baseView.setBottomDividerVisibility(true);
        baseView.setAssessmentSubmissionViewListeners(mAssessmentSubmissionViewListeners);
        return baseView;
    }

    public final void bindViews() {
        mContentContainer = (ViewGroup) findViewById(R.id.text_question_content_container);
        mBlocksContainer = (ViewGroup) findViewById(R.id.text_question_block_container);
        mQuestionTitle = (TextView) findViewById(R.id.test_question_list_item_title);
        mBbGradePillView = (BbKitGradePillView) findViewById(R.id.test_question_list_item_grade);

        // Lets the subclass fill the content area only once; a container that already has children
        // is left as inflated.
        if (mContentContainer.getChildCount() == 0) {
            inflateView();
        }

        // With splitting off, a multi-touch gesture is not divided among different block views;
        // splitting stays on when accessibility is enabled.
        if (!AccessibilityUtil.isAccessibilityEnabled(getContext())) {
            mBlocksContainer.setMotionEventSplittingEnabled(false);
        }
    }

    public final void inflateLayout(Context context) {
        setLayoutDirection(LAYOUT_DIRECTION_INHERIT);
        // Attaches the inflated layout directly to this view, which is why findViewById in
        // bindViews can reach its children.
        inflate(context, R.layout.bbassessment_submission_question_base, this);
    }

    /**
     * Children are collected before removeAllViews, so indices stay valid during the loop;
     * children of any other type are dropped rather than pooled.
     */
    public final void recycleBlockViews() {
        int count = mBlocksContainer.getChildCount();
        if (count > 0) {
            View child;
            for (int i = 0; i < count; i++) {
                child = mBlocksContainer.getChildAt(i);
                if (child instanceof AssessmentBlockTextView) {
                    textBlockPool.push((AssessmentBlockTextView) child);
                } else if (child instanceof AssessmentBlockOtherView) {
                    otherBlockPool.push((AssessmentBlockOtherView) child);
                }
            }

            mBlocksContainer.removeAllViews();
        }
    }

}
