/*
 * Flattens an AssessmentGrading into the ordered sections a grading view lists: an instruction
 * title and instruction, then one response section, then an uploaded-content title followed by one
 * section per attachment. Each group is added only when its source data is non-empty, so the
 * result can be empty but is never null. Title text comes from string resources through the
 * application singleton.
 */
package com.melnofen.android.bbassessmentgrading.library.util;

import android.text.TextUtils;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.bbassessmentgrading.library.R;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGrading;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingAssignmentSection;
import com.melnofen.android.bbassessmentgrading.library.data.SubmissionAttachment;
import com.melnofen.android.bbassessmentgrading.library.data.SubmissionBlock;
import com.melnofen.android.bbassessmentgrading.library.data.SubmissionInfo;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Assessment Grading Data util class.
 */
public class AssessmentGradingDataUtil {

    /**
     * assessmentGrading must be non-null, since it is dereferenced at once.
     */
    public static List<AssessmentGradingAssignmentSection> convertAssessmentGradingToAssignmentSections(AssessmentGrading assessmentGrading) {
        List<AssessmentGradingAssignmentSection> sectionList = new ArrayList<>();
        if (!TextUtils.isEmpty(assessmentGrading.getInstruction())) {
            AssessmentGradingAssignmentSection instructionTitleSection = new AssessmentGradingAssignmentSection();
            instructionTitleSection.setSectionType(AssessmentGradingAssignmentSection.SectionType.TITLE);
            instructionTitleSection.setTitle(BbAppKitApplication.getInstance().getResources().getString(R.string.assessment_grading_content_instruction_title));
            sectionList.add(instructionTitleSection);

            AssessmentGradingAssignmentSection instructionSection = new AssessmentGradingAssignmentSection();
            instructionSection.setSectionType(AssessmentGradingAssignmentSection.SectionType.INSTRUCTION);
            instructionSection.setInstruction(assessmentGrading.getInstruction());
            sectionList.add(instructionSection);
        }


        // Stores each block's clone() result rather than the block held by submissionInfo.
        List<SubmissionBlock> responseList = new ArrayList<>();
        SubmissionInfo submissionInfo = assessmentGrading.getSubmission();
        // Without a submission only the instruction sections, if any, are returned.
        if (submissionInfo != null) {
            List<SubmissionBlock> submissionBlocks = submissionInfo.getBlocks();
            for (SubmissionBlock block : submissionBlocks) {
                responseList.add(block.clone());
            }

            if (!CollectionUtil.isEmpty(responseList)) {
                AssessmentGradingAssignmentSection responseInfoSection = new AssessmentGradingAssignmentSection();

                boolean isLateSubmit;
                Long dueDate = assessmentGrading.getDueDate();
                long submitDate = submissionInfo.getSubmitDate();
                // Late means a due date is set, is not Long.MAX_VALUE, and is earlier than
                // submitDate; e.g. due 1000 and submitted 1200 is late, while submitted 1000 is
                // not.
                isLateSubmit = dueDate != null && dueDate < Long.MAX_VALUE && submitDate > dueDate;

                // Long.MAX_VALUE marks a submission that is not late, so a real date is stored
                // only for late ones.
                responseInfoSection.setSubmitDate(isLateSubmit ? submitDate : Long.MAX_VALUE);
                responseInfoSection.setSectionType(AssessmentGradingAssignmentSection.SectionType.RESPONSE);
                responseInfoSection.setContentAttribute(assessmentGrading.getContentAttribute());
                responseInfoSection.setResponseList(responseList);
                sectionList.add(responseInfoSection);
            }

            List<SubmissionAttachment> attachmentList = submissionInfo.getAttachments();
            if (!CollectionUtil.isEmpty(attachmentList)) {
                AssessmentGradingAssignmentSection attachmentTitleSection = new AssessmentGradingAssignmentSection();
                attachmentTitleSection.setSectionType(AssessmentGradingAssignmentSection.SectionType.TITLE);
                attachmentTitleSection.setTitle(BbAppKitApplication.getInstance().getResources().getString(R.string.assessment_grading_content_uploaded_content_title));
                sectionList.add(attachmentTitleSection);

                // Indexes count from 0 in the attachment list's order and are stored on each
                // section, apart from the section's position in sectionList.
                for (int index = 0; index < attachmentList.size(); index++) {
                    SubmissionAttachment attachment = attachmentList.get(index);
                    AssessmentGradingAssignmentSection attachmentSection = new AssessmentGradingAssignmentSection();
                    attachmentSection.setAttachmentIndex(index);
                    attachmentSection.setSectionType(AssessmentGradingAssignmentSection.SectionType.ATTACHMENT);
                    attachmentSection.setAttachment(attachment);
                    sectionList.add(attachmentSection);
                }
            }
        }

        return sectionList;
    }
}
