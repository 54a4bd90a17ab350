/*
 * Converts a SubmissionBean from the shared outline model into the Submission model that the
 * submission detail screen reads. getSubmissionFromBean is the entry point: it calls each build
 * method on the same bean and stores the parts, from start parameters and summary through question
 * sections, extra submitted content, timer and view criteria, then grade, comment and content
 * type. Question beans become sections through fillQuestion and buildQuestionSection, and
 * attachments go through SubmissionDetailBeanUtil.getAttachmentFromBean. The methods keep no state
 * and dereference the bean without a null check, and several also read its course work directly.
 */
package com.melnofen.android.bbinstructor.submissiondetail;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.melnofen.android.bbinstructor.util.CourseSDKUtil;
import com.melnofen.android.submissiondetail.data.Attachment;
import com.melnofen.android.submissiondetail.data.submissionDetail.AdditionalContent;
import com.melnofen.android.submissiondetail.data.submissionDetail.Block;
import com.melnofen.android.submissiondetail.data.submissionDetail.EssayQuestion;
import com.melnofen.android.submissiondetail.data.submissionDetail.EssayResponse;
import com.melnofen.android.submissiondetail.data.submissionDetail.FileBlock;
import com.melnofen.android.submissiondetail.data.submissionDetail.FileSection;
import com.melnofen.android.submissiondetail.data.submissionDetail.MultipleAnswerQuestion;
import com.melnofen.android.submissiondetail.data.submissionDetail.MultipleAnswerResponse;
import com.melnofen.android.submissiondetail.data.submissionDetail.MultipleChoiceQuestion;
import com.melnofen.android.submissiondetail.data.submissionDetail.MultipleChoiceResponse;
import com.melnofen.android.submissiondetail.data.submissionDetail.Question;
import com.melnofen.android.submissiondetail.data.submissionDetail.QuestionOption;
import com.melnofen.android.submissiondetail.data.submissionDetail.QuestionSection;
import com.melnofen.android.submissiondetail.data.submissionDetail.Response;
import com.melnofen.android.submissiondetail.data.submissionDetail.ResponseViewCriteria;
import com.melnofen.android.submissiondetail.data.submissionDetail.Section;
import com.melnofen.android.submissiondetail.data.submissionDetail.Submission;
import com.melnofen.android.submissiondetail.data.submissionDetail.SubmissionDuration;
import com.melnofen.android.submissiondetail.data.submissionDetail.Summary;
import com.melnofen.android.submissiondetail.data.submissionDetail.TextBlock;
import com.melnofen.android.submissiondetail.data.submissionDetail.TextSection;
import com.melnofen.android.submissiondetail.fragment.AssessmentSubmissionPresenter;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.outline.bean.AnswerOptionBean;
import com.melnofen.mobile.shared.model.outline.bean.AttachmentBean;
import com.melnofen.mobile.shared.model.outline.bean.CourseWorkBean;
import com.melnofen.mobile.shared.model.outline.bean.QuestionBean;
import com.melnofen.mobile.shared.model.outline.bean.QuestionBlockBean;
import com.melnofen.mobile.shared.model.outline.bean.SubmissionBean;
import com.melnofen.mobile.shared.model.outline.bean.SubmissionBlockBean;
import com.melnofen.mobile.shared.model.outline.bean.TestViewCriteriaBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Holds only static mapping methods; nothing is cached between calls, so each call builds fresh
 * model objects.
 */
public class SubmissionDetailAdapter {

    /**
     * Returns null for a null bean; otherwise bean.getCourseWork() must be non-null, as it is read
     * here and in several build methods. courseWorkBean is optional and only supplies the
     * responsive URL and settings flag; when it is null those two fields stay unset.
     */
    public static Submission getSubmissionFromBean(SubmissionBean bean, @Nullable CourseWorkBean courseWorkBean) {
        Submission submission = null;
        if (bean != null) {
            submission = new Submission();
            submission.setInitParameter(buildInitParameter(bean));
            submission.setSummary(buildSummary(bean));
            submission.setSections(buildSections(bean));
            submission.setAdditionalContent(buildAdditionalContent(bean));
            submission.setDuration(buildDuration(bean));
            submission.setCriteria(buildViewCriteria(bean));
            submission.setSubmissionGrade(CourseSDKUtil.convertGradeBean(bean.getGrade()));
            // The review comment comes from the nested comment object, giving null when the bean
            // has no comment object.
            submission.setReviewComments(bean.getComment() == null ? null : bean.getComment().getComment());
            submission.setGradeCriteriaId(bean.getCourseWork().getGradeCriteriasId());
            submission.setContentType(ContentType.fromValue(bean.getCourseWork().getCourseOutLineType()));
            // Reads back the content type set just above, so setContentType must run before this
            // call.
            submission.setAssessmentAttribute(CourseSDKUtil.convertAssessment(submission.getContentType(),
                    bean.getCourseWork()));
            if(courseWorkBean != null){
                submission.setResponsiveUrl(courseWorkBean.getRwdUrl());
                submission.setIsSettingsSupported(courseWorkBean.getIsSettingsSupportedForContent());
            }
        }
        return submission;
    }

    /**
     * Builds the parameters the presenter starts with. Mode is "preview" while isPreview holds;
     * otherwise it is "edit" for a submission in NEW or DRAFT status and "review" for any other
     * status.
     */
    public static AssessmentSubmissionPresenter.InitParameter buildInitParameter(SubmissionBean bean) {
        AssessmentSubmissionPresenter.InitParameter initParameter = new AssessmentSubmissionPresenter.InitParameter();
        initParameter.setSubmissionNumber(bean.getSubmissionNumber());
        initParameter.setForceComplete(bean.getCourseWork().isForceComplete());
        initParameter.setAutoSubmit(bean.getCourseWork().isAutoSubmitOn());
        initParameter.setRequirePassword(bean.getCourseWork().isHasPassword());
        initParameter.setCourseworkName(bean.getCourseWork().getTitle());
        if (SubmissionDetailBeanUtil.isPreview()) {
            initParameter.setMode("preview");
        } else {
            initParameter.setMode(SubmissionDetailBeanUtil.isDraft(bean) ? "edit" : "review");
        }
        return initParameter;
    }

    /**
     * The course work instruction becomes the summary text. Attachments are converted in order;
     * when the list is null or empty the summary's attachment list is not set at all.
     */
    public static Summary buildSummary(SubmissionBean bean) {
        Summary summary = new Summary();
        summary.setSummary(bean.getCourseWork().getInstruction());
        List<AttachmentBean> attachments = bean.getAttachments();
        if (CollectionUtil.isNotEmpty(attachments)) {
            List<Attachment> attachmentList = new ArrayList<>(attachments.size());
            for (AttachmentBean attachment : attachments) {
                attachmentList.add(SubmissionDetailBeanUtil.getAttachmentFromBean(attachment));
            }
            summary.setAttachments(attachmentList);
        }
        return summary;
    }

    /**
     * Returns null, not an empty list, when the bean has no questions. Each question maps to at
     * most one section in input order; types matched by no case are dropped, so the result can be
     * shorter than the question list or even empty.
     */
    public static List<Section> buildSections(SubmissionBean bean) {
        List<Section> sections = null;
        List<QuestionBean> questions = bean.getQuestions();
        if (CollectionUtil.isNotEmpty(questions)) {
            sections = new ArrayList<Section>(questions.size());
            for (QuestionBean question : questions) {
                SharedConst.QuestionType questionType = SharedConst.QuestionType.getTypeFromValue(question.getType());
                switch (questionType) {
                    // Choice-style types share one model: the response holds the selected option
                    // id and the standard response the correct one, each as a single key.
                    case MULTIPLE_CHOICE:
                    case EITHER_OR:
                    case TRUE_FALSE: {
                        MultipleChoiceQuestion questionModel = new MultipleChoiceQuestion();
                        fillQuestion(questionModel, question);

                        MultipleChoiceResponse responseModel = new MultipleChoiceResponse();
                        responseModel.setOptionKey(question.getSelectedAnswerId());

                        MultipleChoiceResponse standardModel = new MultipleChoiceResponse();
                        standardModel.setOptionKey(question.getCorrectAnswerId());

                        sections.add(buildQuestionSection(questionModel, responseModel, standardModel));
                        break;
                    }
                    // Multiple answer keeps lists of keys for both the selected and the correct
                    // options.
                    case MULTIPLE_ANSWER: {
                        MultipleAnswerQuestion questionModel = new MultipleAnswerQuestion();
                        fillQuestion(questionModel, question);

                        MultipleAnswerResponse responseModel = new MultipleAnswerResponse();
                        responseModel.setOptionKeys(question.getSelectedAnswerIds());

                        MultipleAnswerResponse standardModel = new MultipleAnswerResponse();
                        standardModel.setOptionKeys(question.getCorrectAnswerIds());

                        sections.add(buildQuestionSection(questionModel, responseModel, standardModel));
                        break;
                    }
                    // Short answer and essay carry the typed answer; the standard response gets no
                    // content from the bean.
                    case SHORT_ANSWER:
                    case ESSAY: {
                        EssayQuestion questionModel = new EssayQuestion();
                        fillQuestion(questionModel, question);

                        EssayResponse responseModel = new EssayResponse();
                        responseModel.setContent(question.getFilledAnswer());

                        EssayResponse standardModel = new EssayResponse();

                        sections.add(buildQuestionSection(questionModel, responseModel, standardModel));
                        break;
                    }
                    // Text and attachment items become plain sections with no question, grade or
                    // response.
                    case TEXT: {
                        String text = question.getText();
                        sections.add(new TextSection(text));
                        break;
                    }
                    case ATTACHMENT: {
                        AttachmentBean attachmentBean = question.getAttachment();
                        // The section can wrap null when the question has no attachment, since
                        // getAttachmentFromBean returns null for null input.
                        sections.add(new FileSection(SubmissionDetailBeanUtil.getAttachmentFromBean(attachmentBean)));
                        break;
                    }
                    default:
                        break;
                }
            }
        }
        return sections;
    }

    /**
     * Fills the passed model in place with id, title, grade, body blocks and answer options taken
     * from the bean.
     */
    public static void fillQuestion(Question model, QuestionBean bean) {
        model.setQuestionId(bean.getId());
        model.setTitle(bean.getTitle());

        // fill grade
        Grade grade = CourseSDKUtil.convertGradeBean(bean.getGrade());

        // a total score of Double.MAX_VALUE is replaced by the question's total score
        if (grade != null && grade.getTotalScore() == Double.MAX_VALUE) {
            // Example: a converted grade with total Double.MAX_VALUE and a question total of 10
            // ends with total 10; any other total, or a null grade, is kept as it is.
            grade.setTotalScore(bean.getTotalScore());
        }
        model.setGrade(grade);

        // fill blocks
        List<QuestionBlockBean> blocksBean = bean.getBlocks();
        // Blocks of any type other than text or attachment are skipped, so a non-empty block list
        // with no such entries yields an empty block list rather than the text fallback.
        if (CollectionUtil.isNotEmpty(blocksBean)) {
            List<Block> blocks = new ArrayList<>();
            for (QuestionBlockBean blockBean : blocksBean) {
                if (blockBean.getType() == SharedConst.QuestionBlockType.TEXT.value()) {
                    TextBlock block = new TextBlock();
                    block.setText(blockBean.getText());
                    blocks.add(block);
                } else if (blockBean.getType() == SharedConst.QuestionBlockType.ATTACHMENT.value()) {
                    FileBlock block = new FileBlock();
                    block.setAttachment(SubmissionDetailBeanUtil.getAttachmentFromBean(blockBean.getAttachment()));
                    blocks.add(block);
                }
            }
            model.setBlocks(blocks);
        } else if (!TextUtils.isEmpty(bean.getText())) {
            List<Block> blocks = new ArrayList<>();
            TextBlock block = new TextBlock();
            block.setText(bean.getText());
            blocks.add(block);
            model.setBlocks(blocks);
        }

        // fill options
        List<AnswerOptionBean> optionsBean = bean.getAnswerOptions();
        // Options keep bean order; the index comes from displaySeq, the key from the option id and
        // the value from the option text.
        if (CollectionUtil.isNotEmpty(optionsBean)) {
            List<QuestionOption> options = new ArrayList<>();
            for (AnswerOptionBean optionBean : optionsBean) {
                QuestionOption option = new QuestionOption();
                option.setIndex(optionBean.getDisplaySeq());
                option.setKey(optionBean.getOptionId());
                option.setValue(optionBean.getText());
                options.add(option);
            }
            // Only the two choice models receive options; for an essay question the built list is
            // discarded.
            if (model instanceof MultipleChoiceQuestion) {
                ((MultipleChoiceQuestion) model).setOptions(options);
            } else if(model instanceof MultipleAnswerQuestion) {
                ((MultipleAnswerQuestion) model).setOptions(options);
            }
        }

    }

    /**
     * Pairs a question with the submitted response and a standard response so the two can be shown
     * side by side.
     */
    public static QuestionSection buildQuestionSection(Question question, Response response,
                                                       Response standardResponse) {
        QuestionSection section = new QuestionSection();
        section.setQuestion(question);
        section.setResponse(response);
        section.setStandardResponse(standardResponse);
        return section;
    }

    /**
     * Returns null when the course work has no timer. The offset is time elapsed since the start:
     * with now at 1,000,000 ms and a start of 940,000 ms it is 60,000 ms.
     */
    public static SubmissionDuration buildDuration(SubmissionBean bean) {
        SubmissionDuration duration = null;
        if (bean.getCourseWork().isTimerOn()) {
            duration = new SubmissionDuration();
            duration.setTimeOffset(System.currentTimeMillis() - bean.getStartDate());
            // In preview the full limit is used, converted from minutes, so a limit of 30 gives
            // 1,800,000 ms; otherwise the bean's remaining time is passed through unchanged.
            duration.setTimeLeft(SubmissionDetailBeanUtil.isPreview() ? TimeUnit.MINUTES.toMillis(bean.getCourseWork().getTimeLimit()) : bean.getTimeLeft());
        }
        return duration;
    }

    /**
     * Returns null when the bean has no view criteria; otherwise copies the six visibility flags
     * one for one.
     */
    public static ResponseViewCriteria buildViewCriteria(SubmissionBean bean) {
        ResponseViewCriteria criteria = null;
        TestViewCriteriaBean criteriaBean = bean.getTestViewCriteria();
        if (criteriaBean != null) {
            criteria = new ResponseViewCriteria();
            criteria.setShowAllAnswers(criteriaBean.isShowAllAnswers());
            criteria.setShowSubmittedAnswers(criteriaBean.isShowSubmittedAnswers());
            criteria.setShowCorrectAnswers(criteriaBean.isShowCorrectAnswers());
            criteria.setShowIncorrectAnswers(criteriaBean.isShowIncorrectAnswers());
            criteria.setShowScorePerQuestion(criteriaBean.isShowScorePerQuestion());
            criteria.setShowFeedback(criteriaBean.isShowFeedback());
        }
        return criteria;
    }

    /**
     * Returns null unless the bean flags additional submission blocks. With the flag set but no
     * blocks, an AdditionalContent with no items list is returned. Blocks of types other than text
     * or attachment are skipped and the rest keep their order.
     */
    public static AdditionalContent buildAdditionalContent(SubmissionBean bean) {
        AdditionalContent additionalContent = null;
        if (bean.isHasAdditionalSubmissionBlocks()) {
            additionalContent = new AdditionalContent();
            if (CollectionUtil.isNotEmpty(bean.getSubmissionBlocks())) {
                List<AdditionalContent.AdditionalItem> items = new ArrayList<>();
                for (SubmissionBlockBean blockBean : bean.getSubmissionBlocks()) {
                    if (blockBean.getType() == SharedConst.SubmissionBlockType.TEXT.value()) {
                        AdditionalContent.TextAdditionalItem item = new AdditionalContent.TextAdditionalItem();
                        item.setText(blockBean.getText());
                        items.add(item);
                    } else if (blockBean.getType() == SharedConst.SubmissionBlockType.ATTACHMENT.value()) {
                        AdditionalContent.FileAdditionalItem item = new AdditionalContent.FileAdditionalItem();
                        item.setAttachment(SubmissionDetailBeanUtil.getAttachmentFromBean(blockBean.getAttachment()));
                        items.add(item);
                    }
                }
                additionalContent.setItems(items);
            }
        }
        return additionalContent;
    }

}
