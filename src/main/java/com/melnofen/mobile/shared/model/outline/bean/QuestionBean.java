/*
 * Holds one question's data as plain Java fields and converts it to and from the native Question
 * model. The Question-taking constructor reads the scalar values directly and rebuilds each nested
 * list by wrapping every native element in its bean type. toNativeObject creates a fresh Question
 * and hands it to convertToNativeObject, which writes the fields back and converts nested beans
 * through their own toNativeObject methods. Null strings and empty bean lists are skipped on the
 * way out, so those fields of the target keep whatever they already held. Lists are held by
 * reference: each getter returns the live list and each setter replaces it.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.grade.bean.GradeBean;
import com.melnofen.mobile.shared.model.outline.AnswerOption;
import com.melnofen.mobile.shared.model.outline.BlankFilledAnswer;
import com.melnofen.mobile.shared.model.outline.Question;
import com.melnofen.mobile.shared.model.outline.QuestionBlock;
import com.melnofen.mobile.shared.model.outline.StandardAnswer;
import com.melnofen.mobile.shared.utils.StringWrapper;

import java.util.ArrayList;

public class QuestionBean {

    private String id;
    private String title;
    private String text;
    private double score;
    private double totalScore;
    private boolean isCorrect;
    private int type;
    private String selectedAnswerId;
    private String correctAnswerId;
    private String filledAnswer;
    /**
     * The list fields start as empty lists so the converting constructor can append to them
     * directly. A setter can still replace any of them with null, and convertToNativeObject checks
     * the four bean lists for that.
     */
    private ArrayList<String> selectedAnswerIds = new ArrayList<String>();
    private ArrayList<String> correctAnswerIds = new ArrayList<String>();
    private ArrayList<StandardAnswerBean> correctAnswers = new ArrayList<StandardAnswerBean>();
    private ArrayList<BlankFilledAnswerBean> filledAnswers = new ArrayList<BlankFilledAnswerBean>();
    private ArrayList<AnswerOptionBean> answerOptions = new ArrayList<AnswerOptionBean>();
    private String feedback;
    private AttachmentBean attachment;
    private ArrayList<QuestionBlockBean> blocks = new ArrayList<QuestionBlockBean>();
    private GradeBean grade;


    public QuestionBean()
    {
    }

    /**
     * Copies this bean into an existing Question and is what toNativeObject uses to fill a new
     * one. Strings are written only when non-null, while score, totalScore, isCorrect and type are
     * always written, so a bean left at 0 or false overwrites those values in the target.
     */
    public void convertToNativeObject(Question obj) {

        if(getId() != null) {
            obj.SetId(getId());
        }

        if(getTitle() != null) {
            obj.SetTitle(getTitle());
        }

        if(getText() != null) {
            obj.SetText(getText());
        }

        obj.SetScore(getScore());
        obj.SetTotalScore(getTotalScore());
        obj.SetIsCorrect(isCorrect());
        obj.SetType(getType());

        if(getSelectedAnswerId() != null) {
            obj.SetSelectedAnswerId(getSelectedAnswerId());
        }

        if(getCorrectAnswerId() != null) {
            obj.SetCorrectAnswerId(getCorrectAnswerId());
        }

        if(getFilledAnswer() != null) {
            obj.SetFilledAnswer(getFilledAnswer());
        }

        // Both id lists are passed through as they stand, with no null or empty check, unlike the
        // bean lists below.
        obj.setSelectedAnswerIds(getSelectedAnswerIds());
        obj.setCorrectAnswerIds(getCorrectAnswerIds());

        // A bean list is converted only when it is non-empty, and null entries are dropped: a list
        // of [a, null, b] becomes a native list of two, and an empty list leaves the target's
        // correct answers untouched.
        if(getCorrectAnswers()!= null && getCorrectAnswers().size() > 0) {
            ArrayList<StandardAnswer> correctAnswers = new ArrayList<StandardAnswer>();
            for(int i = 0; i < getCorrectAnswers().size(); i++) {
                if(getCorrectAnswers().get(i) != null) {
                    correctAnswers.add(getCorrectAnswers().get(i).toNativeObject());
                }
            }
            obj.setCorrectAnswers(correctAnswers);
        }

        // Filled answers, answer options and blocks below follow the same rule: non-empty only,
        // with null entries skipped.
        if(getFilledAnswers() != null && getFilledAnswers().size() > 0) {
            ArrayList<BlankFilledAnswer> filledAnswers = new ArrayList<BlankFilledAnswer>();
            for(int i = 0; i < getFilledAnswers().size(); i++) {
                if(getFilledAnswers().get(i) != null) {
                    filledAnswers.add(getFilledAnswers().get(i).toNativeObject());
                }
            }
            obj.setFilledAnswers(filledAnswers);
        }

        if(getAnswerOptions() != null && getAnswerOptions().size() > 0) {
            ArrayList<AnswerOption> answerOptions = new ArrayList<AnswerOption>();
            for(int i = 0; i < getAnswerOptions().size(); i++) {
                if(getAnswerOptions().get(i) != null) {
                    answerOptions.add(getAnswerOptions().get(i).toNativeObject());
                }
            }
            obj.setAnswerOptions(answerOptions);
        }

        if(getFeedback() != null) {
            obj.SetFeedback(getFeedback());
        }

        // The attachment is converted through its own toNativeObject only when one is set, so a
        // bean without one never clears the target's attachment.
        if(getAttachment() != null) {
            obj.SetAttachment(getAttachment().toNativeObject());
        }

        if(getBlocks() != null && getBlocks().size() > 0) {
            ArrayList<QuestionBlock> blocks = new ArrayList<QuestionBlock>();
            for(int i = 0; i < getBlocks().size(); i++) {
                if(getBlocks().get(i) != null) {
                    blocks.add(getBlocks().get(i).toNativeObject());
                }
            }
            obj.setBlocks(blocks);
        }
        if(getGrade() != null)
        {
            obj.SetGrade(getGrade().toNativeObject());
        }
    }

    public ArrayList<AnswerOptionBean> getAnswerOptions() {
        return answerOptions;
    }
    public AttachmentBean getAttachment() {
        return attachment;
    }
    public ArrayList<QuestionBlockBean> getBlocks() {
        return blocks;
    }
    public String getCorrectAnswerId() {
        return correctAnswerId;
    }
    public ArrayList<String> getCorrectAnswerIds() {
        return correctAnswerIds;
    }
    public ArrayList<StandardAnswerBean> getCorrectAnswers() {
        return correctAnswers;
    }
    public String getFeedback() {
        return feedback;
    }

    public String getFilledAnswer() {
        return filledAnswer;
    }

    public ArrayList<BlankFilledAnswerBean> getFilledAnswers() {
        return filledAnswers;
    }
    public GradeBean getGrade(){return grade;}
    public String getId() {
        return id;
    }
    public double getScore() {
        return score;
    }
    public String getSelectedAnswerId() {
        return selectedAnswerId;
    }
    public ArrayList<String> getSelectedAnswerIds() {
        return selectedAnswerIds;
    }

    public String getText() {
        return text;
    }
    public String getTitle() {
        return title;
    }
    public double getTotalScore() {
        return totalScore;
    }
    public int getType() {
        return type;
    }

    public boolean isCorrect() {
        return isCorrect;
    }

    public void setAnswerOptions(ArrayList<AnswerOptionBean> answerOptions) {
        this.answerOptions = answerOptions;
    }

    public void setAttachment(AttachmentBean attachment) {
        this.attachment = attachment;
    }

    public void setBlocks(ArrayList<QuestionBlockBean> blocks) {
        this.blocks = blocks;
    }

    public void setCorrectAnswerId(String correctAnswerId) {
        this.correctAnswerId = correctAnswerId;
    }

    public void setCorrectAnswerIds(ArrayList<String> correctAnswerIds) {
        this.correctAnswerIds = correctAnswerIds;
    }

    public void setCorrectAnswers(ArrayList<StandardAnswerBean> correctAnswers) {
        this.correctAnswers = correctAnswers;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public void setFilledAnswer(String filledAnswer) {
        this.filledAnswer = filledAnswer;
    }

    public void setFilledAnswers(ArrayList<BlankFilledAnswerBean> filledAnswers) {
        this.filledAnswers = filledAnswers;
    }

    public void setGrade(GradeBean grade){this.grade = grade;}

    public void setId(String id) {
        this.id = id;
    }

    public void setIsCorrect(boolean isCorrect) {
        this.isCorrect = isCorrect;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setSelectedAnswerId(String selectedAnswerId) {
        this.selectedAnswerId = selectedAnswerId;
    }

    public void setSelectedAnswerIds(ArrayList<String> selectedAnswerIds) {
        this.selectedAnswerIds = selectedAnswerIds;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTotalScore(double totalScore) {
        this.totalScore = totalScore;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Each call builds a separate Question, so changes to the returned object do not affect this
     * bean.
     */
    public Question toNativeObject() {
        Question obj = new Question();
        convertToNativeObject(obj);
        return obj;
    }

    /**
     * Builds a bean from a native Question. A null argument, or one whose isNull() is true, leaves
     * every field at its default: null strings, zero scores, false and empty lists.
     */
    public QuestionBean (Question question) {
        if(question != null && !question.isNull()) {

            id = question.GetId();
            title = question.GetTitle();
            text = question.GetText();
            score = question.GetScore();
            totalScore = question.GetTotalScore();
            isCorrect = question.GetIsCorrect();
            type = question.GetType();
            selectedAnswerId = question.GetSelectedAnswerId();
            correctAnswerId = question.GetCorrectAnswerId();
            filledAnswer = question.GetFilledAnswer();

            // Each id list is read only when its native holder exists and is not null-marked. The
            // text of every StringWrapper is copied into a new String and appended to the
            // initially empty list.
            if(question.GetSelectedAnswerIds() != null &&  !question.GetSelectedAnswerIds().isNull()){
                ArrayList<StringWrapper> selectedAnswerIdsWrapper = question.getSelectedAnswerIds();
                for(StringWrapper stringWrapper :selectedAnswerIdsWrapper)
                {
                    String answerStr = new String(stringWrapper.GetString());
                    selectedAnswerIds.add(answerStr);
                }
            }

            if(question.GetCorrectAnswerIds() != null && !question.GetCorrectAnswerIds().isNull()) {
                ArrayList<StringWrapper> correctAnswerIdsWrapper = question.getCorrectAnswerIds();
                for(StringWrapper stringWrapper :correctAnswerIdsWrapper)
                {
                    String correctAnsStr = new String(stringWrapper.GetString());
                    correctAnswerIds.add(correctAnsStr);
                }
            }


            // Native elements are not filtered here; each one is wrapped in a new bean.
            // StandardAnswerBean's constructor leaves its fields at their defaults for a null
            // element.
            if(question.GetCorrectAnswers() != null && !question.GetCorrectAnswers().isNull()) {
                ArrayList<StandardAnswer> selectedCorrectAnswers = question.getCorrectAnswers();
                for(StandardAnswer standardAnswer: selectedCorrectAnswers)
                {
                    StandardAnswerBean standardAnswerBean = new StandardAnswerBean(standardAnswer);
                    correctAnswers.add(standardAnswerBean);
                }
            }

            if(question.GetFilledAnswers() != null && !question.GetFilledAnswers().isNull()) {
                ArrayList<BlankFilledAnswer> blankFilledAnswers = question.getFilledAnswers();
                for(BlankFilledAnswer blankFilledAnswer : blankFilledAnswers) {
                    BlankFilledAnswerBean blankFilledAnswerBean = new BlankFilledAnswerBean(blankFilledAnswer);
                    filledAnswers.add(blankFilledAnswerBean);
                }
            }

            if(question.GetAnswerOptions() != null && !question.GetAnswerOptions().isNull()) {
                ArrayList<AnswerOption> answerOptions = question.getAnswerOptions();
                for(AnswerOption answerOption : answerOptions) {
                    AnswerOptionBean answerOptionBean = new AnswerOptionBean(answerOption);
                    this.answerOptions.add(answerOptionBean);
                }
            }

            feedback = question.GetFeedback();

            // The attachment and the grade are built only when the native value is present and not
            // null-marked. Otherwise they stay null, and convertToNativeObject then skips them.
            if(question.GetAttachment() != null && !question.GetAttachment().isNull()) {
                attachment = new AttachmentBean(question.GetAttachment());
            }

            if(question.GetBlocks() != null && !question.GetBlocks().isNull()) {
                ArrayList<QuestionBlock> questionBlocks = question.getBlocks();
                for(QuestionBlock block : questionBlocks){
                    QuestionBlockBean questionBlockBean = new QuestionBlockBean(block);
                    blocks.add(questionBlockBean);
                }
            }

            if(question.GetGrade() != null && !question.GetGrade().isNull())
            {
                grade = new GradeBean(question.GetGrade());
            }
        }
    }
}
