/*
 * Turns a Submission into the ordered AdapterData rows the submission adapter shows, creates the
 * view for each view type and binds row data to it. generateViewDataAndType fills the rows and
 * records contentStartPosition and contentEndPosition. hasSubmissionController and hasTopMargin
 * read those bounds, so they hold only after the rows are generated. The static builders wrap new
 * or existing additional items for the presenter to insert. Which rows appear, and whether they
 * are editable, follow adapter.isEditable().
 */
package com.melnofen.android.submissiondetail.adapter;

import android.text.TextUtils;
import android.view.ViewGroup;

import com.melnofen.android.submissiondetail.R;
import com.melnofen.android.submissiondetail.data.Attachment;
import com.melnofen.android.submissiondetail.data.submissionDetail.AdapterData;
import com.melnofen.android.submissiondetail.data.submissionDetail.AdditionalContent;
import com.melnofen.android.submissiondetail.data.submissionDetail.EssayQuestion;
import com.melnofen.android.submissiondetail.data.submissionDetail.FileSection;
import com.melnofen.android.submissiondetail.data.submissionDetail.QuestionSection;
import com.melnofen.android.submissiondetail.data.submissionDetail.Section;
import com.melnofen.android.submissiondetail.data.submissionDetail.Submission;
import com.melnofen.android.submissiondetail.data.submissionDetail.TextSection;
import com.melnofen.android.submissiondetail.util.AssessmentAttachmentUtil;
import com.melnofen.android.submissiondetail.util.AssessmentUtil;
import com.melnofen.android.submissiondetail.view.AssessmentBaseView;
import com.melnofen.android.submissiondetail.view.AssessmentBlockAnnotatedFileView;
import com.melnofen.android.submissiondetail.view.AssessmentBlockBaseView;
import com.melnofen.android.submissiondetail.view.AssessmentBlockHeaderView;
import com.melnofen.android.submissiondetail.view.AssessmentBlockOtherView;
import com.melnofen.android.submissiondetail.view.AssessmentBlockPhotoView;
import com.melnofen.android.submissiondetail.view.AssessmentBlockRubricView;
import com.melnofen.android.submissiondetail.view.AssessmentBlockSimpleHeaderView;
import com.melnofen.android.submissiondetail.view.AssessmentBlockTextView;
import com.melnofen.android.submissiondetail.view.AssessmentBlockVideoView;
import com.melnofen.android.submissiondetail.view.AssessmentGradedHeaderView;
import com.melnofen.android.submissiondetail.view.AssessmentQuestionBaseView;
import com.melnofen.android.submissiondetail.view.AssessmentQuestionEssayShortAnswerView;
import com.melnofen.android.submissiondetail.view.AssessmentQuestionMultiChoiceView;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.FileType;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.FileUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class AssessmentSubmissionViewFactory {
    /**
     * View type keys shared by generateViewDataAndType, createView and bindView. Summary
     * attachments and file sections always use ASSESSMENT_ITEM_VIEW_FILE_OTHERS; only additional
     * file items in edit mode are split into photo, video and other.
     */
    public static final int ASSESSMENT_ITEM_VIEW_TEXT = 1;
    public static final int ASSESSMENT_ITEM_VIEW_FILE_PHOTO = 2;
    public static final int ASSESSMENT_ITEM_VIEW_FILE_VIDEO = 3;
    public static final int ASSESSMENT_ITEM_VIEW_FILE_OTHERS = 4;
    public static final int ASSESSMENT_ITEM_VIEW_CHOICE = 5;
    public static final int ASSESSMENT_ITEM_VIEW_ESSAY = 6;
    public static final int ASSESSMENT_ITEM_VIEW_BLOCK_HEADER = 7;
    public static final int ASSESSMENT_ITEM_VIEW_GRADED_HEADER = 8;
    public static final int ASSESSMENT_ITEM_VIEW_RUBRIC_HEADER = 9;
    public static final int ASSESSMENT_ITEM_VIEW_ASSIGNMENT_DETAILS_HEADER = 10;
    public static final int ASSESSMENT_ITEM_VIEW_ANNOTATED_FILE = 11;

    /**
     * Section row bounds, start inclusive and end exclusive, reset on each generation.
     * contentEndPosition is also where the block header row lands, since it is added right after
     * the sections.
     */
    public int contentEndPosition = 0;
    public int contentStartPosition = 0;

    public AssessmentSubmissionAdapter adapter;

    public AssessmentSubmissionViewFactory(AssessmentSubmissionAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Photo and video get their own views; every other file type falls to
     * ASSESSMENT_ITEM_VIEW_FILE_OTHERS.
     */
    public static AdapterData createFileAdapterData(AdditionalContent.FileAdditionalItem item, boolean isEditable) {
        FileType fileType = AssessmentAttachmentUtil.getAttachmentFileType(item.getAttachment());
        int viewType;
        switch (fileType) {
            case PHOTO:
                viewType = ASSESSMENT_ITEM_VIEW_FILE_PHOTO;
                break;
            case VIDEO:
                viewType = ASSESSMENT_ITEM_VIEW_FILE_VIDEO;
                break;
            default:
                viewType = ASSESSMENT_ITEM_VIEW_FILE_OTHERS;
                break;
        }

        return new AdapterData(item, viewType, isEditable);
    }

    /**
     * Builds an item for a locally picked file: the title is the given name, the path is kept as
     * the local path, and the document type is the path's extension.
     */
    public static AdapterData getFileSubmissionBlockAdapterData(String fileName, String filePath, boolean isEdibale) {
        Attachment attachment = new Attachment();
        attachment.setTitle(fileName);
        attachment.setLocalPath(filePath);
        attachment.setDocumentType(FileUtil.getFileExtension(filePath));
        AdditionalContent.FileAdditionalItem selectedFileItem = new AdditionalContent.FileAdditionalItem();
        selectedFileItem.setAttachment(attachment);

        return createFileAdapterData(selectedFileItem, isEdibale);
    }

    /**
     * The presenter adds this same item object to the model list, so later setText calls on it
     * change what both hold.
     */
    public static AdapterData getTextSubmissionBlockAdapterData(String text, boolean isEdibale) {
        AdditionalContent.TextAdditionalItem textBlockItem = new AdditionalContent.TextAdditionalItem();
        textBlockItem.setText(text);
        return new AdapterData(textBlockItem, AssessmentSubmissionViewFactory.ASSESSMENT_ITEM_VIEW_TEXT, isEdibale);
    }

    /**
     * Essay questions get the essay view; any other question type is shown as a choice question.
     */
    public final AdapterData createQuestionAdapterData(QuestionSection section) {
        int viewType;
        if (section.getQuestion() instanceof EssayQuestion) {
            viewType = AssessmentSubmissionViewFactory.ASSESSMENT_ITEM_VIEW_ESSAY;
        } else {
            viewType = AssessmentSubmissionViewFactory.ASSESSMENT_ITEM_VIEW_CHOICE;
        }

        return new AdapterData(section, viewType, adapter.isEditable());
    }

    /**
     * Fills a view built by createView from the row's data. Text rows accept a text item or a
     * TextSection and otherwise use an empty string. File rows accept a file item, a FileSection
     * or a bare Attachment and otherwise pass null. The graded header needs nothing here because
     * createView fills it. An annotated-file row carries only an index into the annotated item
     * list.
     */
    public void bindView(final AssessmentBaseView baseView, final AdapterData data) {
        Object attachedData = data.getData();
        switch (data.getViewType()) {
            case ASSESSMENT_ITEM_VIEW_TEXT:
                String text = (attachedData instanceof AdditionalContent.TextAdditionalItem) ?
                        ((AdditionalContent.TextAdditionalItem) attachedData).getText() :
                        (attachedData instanceof TextSection) ? ((TextSection) attachedData).getBody() : "";

                ((AssessmentBlockBaseView)baseView).updateView(text, data.isEditable());
                break;
            case ASSESSMENT_ITEM_VIEW_FILE_PHOTO:
            case ASSESSMENT_ITEM_VIEW_FILE_VIDEO:
            case ASSESSMENT_ITEM_VIEW_FILE_OTHERS:
                Attachment attachment = null;
                if (attachedData instanceof AdditionalContent.FileAdditionalItem)  {
                    attachment = ((AdditionalContent.FileAdditionalItem) attachedData).getAttachment();
                } else if (attachedData instanceof FileSection) {
                    attachment = ((FileSection) attachedData).getAttachment();
                } else if (attachedData instanceof Attachment) {
                    attachment = (Attachment) attachedData;
                }
                ((AssessmentBlockBaseView)baseView).updateView(attachment, data.isEditable());
                break;
            case ASSESSMENT_ITEM_VIEW_CHOICE:
            case ASSESSMENT_ITEM_VIEW_ESSAY:
                // Question rows hold a QuestionSection, as createQuestionAdapterData builds them.
                QuestionSection section = (QuestionSection) attachedData;
                ((AssessmentQuestionBaseView)baseView).updateView(section, data.isEditable(), data.isExpanding());
                break;
            case ASSESSMENT_ITEM_VIEW_BLOCK_HEADER:
                ((AssessmentBlockHeaderView)baseView).updateView(adapter.getSubmission(), data.isEditable());
                break;
            case ASSESSMENT_ITEM_VIEW_GRADED_HEADER:
                break;
            case ASSESSMENT_ITEM_VIEW_RUBRIC_HEADER:
                ((AssessmentBlockRubricView)baseView).updateView(adapter.getSubmission());
                break;
            case ASSESSMENT_ITEM_VIEW_ASSIGNMENT_DETAILS_HEADER:
                ((AssessmentBlockSimpleHeaderView)baseView).updateView(R.string.bbassessment_submission_assignment_details_title);
                break;

            // Unboxes the Integer index stored by generateViewDataAndType.
            case ASSESSMENT_ITEM_VIEW_ANNOTATED_FILE:
                ((AssessmentBlockAnnotatedFileView)baseView).updateView((int)attachedData);
                break;
            default:
                Logr.error("viewType is unknown, viewType=" + data.getViewType());
                return;
        }
    }

    /**
     * Blank only when both file name and title are empty; such attachments get no row.
     */
    public final boolean isBlankAttachment(Attachment attachment) {
        return StringUtil.isEmpty(attachment.getFileName()) && StringUtil.isEmpty(attachment.getTitle());
    }

    /**
     * Text, choice, graded-header and annotated-file views take submission-wide data when created:
     * summary attachments, criteria, listeners or the annotated items. The graded header is fully
     * set up here instead of in bindView. An unknown type is logged and yields null.
     */
    public AssessmentBaseView createView(ViewGroup parent, int viewType) {
        AssessmentBaseView baseView = null;

        switch (viewType) {
            case ASSESSMENT_ITEM_VIEW_TEXT:
                AssessmentBlockTextView textView = new AssessmentBlockTextView(parent.getContext());
                List<Attachment> summaryAttachments = adapter.getSubmission().getSummary().getAttachments();
                textView.setAttachments(summaryAttachments);
                baseView = textView;
                break;
            case ASSESSMENT_ITEM_VIEW_FILE_PHOTO:
                baseView = new AssessmentBlockPhotoView(parent.getContext());
                break;
            case ASSESSMENT_ITEM_VIEW_FILE_VIDEO:
                baseView = new AssessmentBlockVideoView(parent.getContext());
                break;
            case ASSESSMENT_ITEM_VIEW_FILE_OTHERS:
                baseView = new AssessmentBlockOtherView(parent.getContext());
                break;
            case ASSESSMENT_ITEM_VIEW_CHOICE:
                AssessmentQuestionMultiChoiceView multiChoiceView = new AssessmentQuestionMultiChoiceView(parent.getContext());
                multiChoiceView.setTestViewCriteria(adapter.getSubmission().getCriteria());
                baseView = multiChoiceView;
                break;
            case ASSESSMENT_ITEM_VIEW_ESSAY:
                baseView = new AssessmentQuestionEssayShortAnswerView(parent.getContext());
                break;
            case ASSESSMENT_ITEM_VIEW_BLOCK_HEADER:
                baseView = new AssessmentBlockHeaderView(parent.getContext());
                break;
            case ASSESSMENT_ITEM_VIEW_GRADED_HEADER: {
                AssessmentGradedHeaderView gradedHeaderView = new AssessmentGradedHeaderView(parent.getContext());
                gradedHeaderView.updateView(adapter.getSubmission(), adapter.isEditable());
                gradedHeaderView.setAssessmentSubmissionViewListeners(adapter.getViewListeners());
                gradedHeaderView.setAttachments(adapter.getSubmission().getSummary().getAttachments());
                baseView = gradedHeaderView;
                break;
            }
            case ASSESSMENT_ITEM_VIEW_RUBRIC_HEADER:
                baseView = new AssessmentBlockRubricView(parent.getContext());
                break;
            case ASSESSMENT_ITEM_VIEW_ASSIGNMENT_DETAILS_HEADER:
                baseView = new AssessmentBlockSimpleHeaderView(parent.getContext());
                break;
            case ASSESSMENT_ITEM_VIEW_ANNOTATED_FILE:
                // Relies on annotated items stored by generateViewDataAndType, because bindView
                // passes this view only an index.
                baseView = new AssessmentBlockAnnotatedFileView(parent.getContext(), adapter.getSubmission().getAdditionalContent().getAnnotatedItems());
                break;
            default:
                Logr.error("viewType is unknown, viewType=" + viewType);
                return null;
        }
        return baseView;
    }

    /**
     * Clears and refills datas in this order: graded header, read-only and only with a grade or
     * review comments; then summary text and attachments, editable only; then sections, block
     * header and additional items. Read-only mode adds assignment details with the summary, and a
     * rubric link adds the rubric header. Example, editable with a summary, one attachment and
     * three sections: rows 0-1 are summary, 2-4 sections, so the bounds are 2 and 5 and the block
     * header is row 5. A null submission leaves the list empty and the bounds unchanged.
     */
    public void generateViewDataAndType(Submission submission, List<AdapterData> datas) {
        datas.clear();

        if (submission == null) {
            return;
        }

        // Graded header
        if (!adapter.isEditable()) {
            Grade grade = submission.getSubmissionGrade();
            String reviewedComments = submission.getReviewComments();
            if (grade != null || !StringUtil.isEmpty(reviewedComments)) {
                datas.add(new AdapterData(submission, AssessmentSubmissionViewFactory.ASSESSMENT_ITEM_VIEW_GRADED_HEADER, false));
            }
        }

        String summary = submission.getSummary().getSummary();
        // Summary
        if (adapter.isEditable()) {
            if (!TextUtils.isEmpty(summary)) {
                datas.add(new AdapterData(new TextSection(summary), ASSESSMENT_ITEM_VIEW_TEXT, false));
            }

            // Select existed summary attachment
            List<Attachment> summaryAttachments = submission.getSummary().getAttachments();
            if (CollectionUtil.isNotEmpty(summaryAttachments)) {
                for(Attachment attachment : summaryAttachments) {
                    // Ignore blank attachment
                    if (isBlankAttachment(attachment)) {
                        continue;
                    }
                    datas.add(new AdapterData(attachment, AssessmentSubmissionViewFactory.ASSESSMENT_ITEM_VIEW_FILE_OTHERS, false));
                }
            }
        }

        // Questions or Text or File
        contentStartPosition = datas.size();
        List<Section> sections = submission.getSections();
        if (CollectionUtil.isNotEmpty(sections)) {
            for (Section section : sections) {
                if (section instanceof TextSection) {
                    datas.add(new AdapterData(section, AssessmentSubmissionViewFactory.ASSESSMENT_ITEM_VIEW_TEXT, false));
                } else if (section instanceof FileSection){
                    datas.add(new AdapterData(section, AssessmentSubmissionViewFactory.ASSESSMENT_ITEM_VIEW_FILE_OTHERS, false));
                } else if (section instanceof QuestionSection) {
                    datas.add(createQuestionAdapterData((QuestionSection) section));
                }
            }
        }
        contentEndPosition = datas.size();

        // Text or file block header
        datas.add(new AdapterData(submission, ASSESSMENT_ITEM_VIEW_BLOCK_HEADER, adapter.isEditable()));

        // Select existed additional items
        List<AdditionalContent.AdditionalItem> existItems = AssessmentUtil.getAdditionalItems(submission);

        // Additional text or file
        List<AdditionalContent.AdditionalItem> annotatedItems = new ArrayList<>();

        if (CollectionUtil.isNotEmpty(existItems)) {
            for (AdditionalContent.AdditionalItem item : existItems) {
                if (item instanceof AdditionalContent.TextAdditionalItem) {
                    datas.add(new AdapterData(item, ASSESSMENT_ITEM_VIEW_TEXT, adapter.isEditable()));
                } else if (item instanceof AdditionalContent.FileAdditionalItem) {
                    // Read-only, each file item becomes an annotated-file row whose data is its
                    // index in annotatedItems: the first is 0, the second 1, and text items are
                    // not counted.
                    if (adapter.isEditable()) {
                        AdapterData data = createFileAdapterData((AdditionalContent.FileAdditionalItem) item, adapter.isEditable());
                        datas.add(data);
                    } else {
                        AdapterData data = new AdapterData(annotatedItems.size(), ASSESSMENT_ITEM_VIEW_ANNOTATED_FILE, false);
                        datas.add(data);
                        // Individual summary attachment
                        annotatedItems.add(item);
                    }
                }
            }

            // Stored on the adapter's submission, and only when additional items exist, so
            // createView can hand the list to the annotated-file view.
            adapter.getSubmission().getAdditionalContent().setAnnotatedItems(annotatedItems);
        }

        // Assignment details
        if (!adapter.isEditable()) {
            boolean hasSummary = !TextUtils.isEmpty(summary);
            List<Attachment> summaryAttachments = submission.getSummary().getAttachments();
            if (CollectionUtil.isNotEmpty(summaryAttachments) || hasSummary) {
                // Header
                datas.add(new AdapterData(submission, ASSESSMENT_ITEM_VIEW_ASSIGNMENT_DETAILS_HEADER, false));
                // Summary
                if (hasSummary) {
                    datas.add(new AdapterData(new TextSection(summary), ASSESSMENT_ITEM_VIEW_TEXT, false));
                }

                // Attachment summary
                if (CollectionUtil.isNotEmpty(summaryAttachments)) {
                    for(Attachment attachment : summaryAttachments) {
                        // Ignore blank attachment
                        if (isBlankAttachment(attachment)) {
                            continue;
                        }
                        datas.add(new AdapterData(attachment, AssessmentSubmissionViewFactory.ASSESSMENT_ITEM_VIEW_FILE_OTHERS, false));
                    }
                }
            }
        }

        // Rubric
        if (!StringUtil.isEmpty(submission.getRubricMoreDetailsUrl())) {
            datas.add(new AdapterData(submission, AssessmentSubmissionViewFactory.ASSESSMENT_ITEM_VIEW_RUBRIC_HEADER, false));
        }
    }

    /**
     * Only in edit mode can a row show add-block controls. With no additional items, rows after
     * the block header qualify. Otherwise, while a text dialog row is pending (>= 0), only that
     * row qualifies; with none pending, every row from the block header on does. Example with
     * contentEndPosition 5: no items gives rows 6 and up, items with no dialog give rows 5 and up,
     * and a dialog at 7 gives only row 7.
     */
    public boolean hasSubmissionController(int position, int currentTextDialogPosition) {
        boolean hasController = false;
        if (adapter.isEditable()) {
            List<AdditionalContent.AdditionalItem> existItems = AssessmentUtil.getAdditionalItems(adapter.getSubmission());
            if (CollectionUtil.isEmpty(existItems)) {
                if (position > contentEndPosition) {
                    hasController = true;
                }
            } else {
                boolean isAdding = currentTextDialogPosition >= 0;
                hasController = (isAdding && position == currentTextDialogPosition) || (!isAdding && position >= contentEndPosition);
            }
        }
        return hasController;
    }

    /**
     * Only section rows get a top margin, and never row 0. Example: with bounds 2 and 5, rows 2, 3
     * and 4 have one.
     */
    public boolean hasTopMargin(int position) {
        boolean hasMargin = false;
        if (position == 0) {
            hasMargin = false;
        } else if (position >= contentStartPosition && position < contentEndPosition) {
            hasMargin = true;
        }
        return hasMargin;
    }
}
