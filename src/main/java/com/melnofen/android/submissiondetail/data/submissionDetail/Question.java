/*
 * Base for questions, holding grade, content blocks, id and title; subclasses set one of three
 * type codes in their constructors.
 */
package com.melnofen.android.submissiondetail.data.submissionDetail;

import com.melnofen.android.submissiondetail.data.AssessmentBuildType;
import com.melnofen.mobile.android.bbfoundation.data.grade.Grade;

import java.util.List;

public abstract class Question extends AssessmentBuildType {

    /**
     * These values match Response's codes, so a question and its answer of the same kind share a
     * build type; for example, an essay pairs 11 with 11.
     */
    public static final int QUESTION_TYPE_ESSAY = 11;
    public static final int QUESTION_TYPE_MUTIPLE_CHOICE = 12;
    public static final int QUESTION_TYPE_MUTIPLE_ANSWER = 13;


    public Grade grade;
    public List<Block> blocks;
    public String questionId;
    public String title;

    public List<Block> getBlocks() {
        return blocks;
    }

    public Grade getGrade() {
        return grade;
    }


    public String getQuestionId() {
        return questionId;
    }

    public String getTitle() {
        return title;
    }

    public void setBlocks(List<Block> blocks) {
        this.blocks = blocks;
    }

    public void setGrade(Grade grade) {
        this.grade = grade;
    }

    public void setQuestionId(String questionId){this.questionId = questionId;}

    public void setTitle(String title) {
        this.title = title;
    }
}
