/*
 * Feeds a vertical RecyclerView with the sections of one assignment grading screen. setData
 * replaces the section list and refreshes it. getBasicItemViewType turns each section's
 * SectionType into an AssessmentGradingViewType ordinal, and onCreateBasicItemViewHolder turns
 * that ordinal back into a view and holder, wiring in the shared click subject and, for response
 * views, the response subject. onBindBasicItemViewHolder then hands the section at the same
 * position to whichever holder was created for it.
 */
package com.melnofen.android.bbassessmentgrading.library.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingAssignmentSection;
import com.melnofen.android.bbassessmentgrading.library.view.AssessmentGradingContentAttachmentView;
import com.melnofen.android.bbassessmentgrading.library.view.AssessmentGradingContentInstructionView;
import com.melnofen.android.bbassessmentgrading.library.view.AssessmentGradingContentResponseView;
import com.melnofen.android.bbassessmentgrading.library.view.AssessmentGradingContentTitleView;
import com.melnofen.android.bbassessmentgrading.library.view.holder.AssessmentGradingContentAttachmentViewHolder;
import com.melnofen.android.bbassessmentgrading.library.view.holder.AssessmentGradingContentInstructionViewHolder;
import com.melnofen.android.bbassessmentgrading.library.view.holder.AssessmentGradingContentResponseViewHolder;
import com.melnofen.android.bbassessmentgrading.library.view.holder.AssessmentGradingContentTitleViewHolder;
import com.melnofen.android.bbassessmentgrading.library.view.holder.AssessmentGradingContentViewHolderBase;
import com.melnofen.android.feature.vertical.adapter.VerticalRecyclerViewBaseAdapter;

import java.util.ArrayList;
import java.util.List;

import rx.subjects.PublishSubject;

/**
 * ADAPTER
 * <p>
 * Handle information within the assignment grading view.
 */
public class AssessmentGradingRecycleAdapter extends VerticalRecyclerViewBaseAdapter {

    /**
     * These values reach the RecyclerView only as ordinals and come back through
     * values()[viewType], so any new constant needs a case both there and in getBasicItemViewType.
     */
    public enum AssessmentGradingViewType {
        ITEM_TITLE, INSTRUCTION, RESPONSE, ATTACHMENT
    }

    /**
     * Stays null until setData is first called; getBasicItemCount reports 0 in that state, and the
     * bind and type methods index into it by adapter position.
     */
    public List<AssessmentGradingAssignmentSection> sections;
    /**
     * Every created holder gets this same subject as its click listener, so clicks from all rows
     * arrive on one stream as the clicked section.
     */
    public PublishSubject<AssessmentGradingAssignmentSection> sectionClickSubject;
    /**
     * Only response views receive this subject; the other row types never see it.
     */
    public PublishSubject<String> responseSubject;

    public AssessmentGradingRecycleAdapter(PublishSubject<AssessmentGradingAssignmentSection> subject, PublishSubject<String> responseSubject) {
        this.sectionClickSubject = subject;
        this.responseSubject = responseSubject;
    }

    @Override
    public int getBasicItemCount() {
        // Zero while no data has been set, so the list draws empty instead of indexing a null
        // list.
        return sections == null ? 0 : sections.size();
    }

    @Override
    public int getBasicItemViewType(int position) {
        // The names line up one to one except TITLE, which maps to ITEM_TITLE; the default branch
        // also falls back to the title row.
        switch (sections.get(position).getSectionType()) {
            case ATTACHMENT:
                return AssessmentGradingViewType.ATTACHMENT.ordinal();
            case RESPONSE:
                return AssessmentGradingViewType.RESPONSE.ordinal();
            case INSTRUCTION:
                return AssessmentGradingViewType.INSTRUCTION.ordinal();
            case TITLE:
            default:
                return AssessmentGradingViewType.ITEM_TITLE.ordinal();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateBasicItemViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder vh;
        // viewType is an ordinal produced by getBasicItemViewType, e.g. a RESPONSE section gives
        // 2, and values()[2] is RESPONSE again.
        switch (AssessmentGradingViewType.values()[viewType]) {
            case ITEM_TITLE:
                vh = new AssessmentGradingContentTitleViewHolder(new AssessmentGradingContentTitleView(parent.getContext()));
                break;
            case INSTRUCTION:
                vh = new AssessmentGradingContentInstructionViewHolder(new AssessmentGradingContentInstructionView(parent.getContext()));
                break;
            case RESPONSE:
                vh = new AssessmentGradingContentResponseViewHolder(new AssessmentGradingContentResponseView(parent.getContext(), responseSubject));
                break;
            case ATTACHMENT:
                vh = new AssessmentGradingContentAttachmentViewHolder(new AssessmentGradingContentAttachmentView(parent.getContext()));
                break;
            default:
                // Same title row as ITEM_TITLE, matching the fallback in getBasicItemViewType.
                vh = new AssessmentGradingContentTitleViewHolder(new AssessmentGradingContentTitleView(parent.getContext()));
        }
        // The attachment holder is tested on its own branch, so it is wired to the click subject
        // whether or not it derives from the base holder; a holder matching neither type gets no
        // listener.
        if (vh instanceof AssessmentGradingContentViewHolderBase) {
            ((AssessmentGradingContentViewHolderBase) vh).setOnItemClickListener(sectionClickSubject);
        } else if (vh instanceof AssessmentGradingContentAttachmentViewHolder) {
            ((AssessmentGradingContentAttachmentViewHolder) vh).setOnItemClickListener(sectionClickSubject);
        }

        return vh;
    }

    @Override
    public void onBindBasicItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Same two-way dispatch as at creation: the section at this position goes to whichever
        // holder type matches, and a holder of neither type is left unbound.
        if (holder instanceof AssessmentGradingContentViewHolderBase) {
            ((AssessmentGradingContentViewHolderBase) holder).setData(sections.get(position));
        } else if (holder instanceof AssessmentGradingContentAttachmentViewHolder) {
            ((AssessmentGradingContentAttachmentViewHolder) holder).setData(sections.get(position));
        }
    }

    /**
     * Copies the items into the adapter's own list instead of keeping the caller's list, so later
     * changes to data are not seen until setData runs again; a null data makes addAll throw.
     */
    public void setData(List<AssessmentGradingAssignmentSection> data) {
        if (sections == null) {
            sections = new ArrayList<>();
        }
        sections.clear();
        sections.addAll(data);
        // Full refresh: no per-item change is computed.
        notifyDataSetChanged();
    }
}
