/*
 * Pairs a blank index with an optional answer-evaluation model, and converts to and from the
 * native StandardAnswer that QuestionBean uses for a question's correct answers.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.StandardAnswer;

public class StandardAnswerBean {
    private int blankIndex;
    private AnswerEvaluationBean evaluationModel;

    public StandardAnswerBean() {

    }

    public int getBlankIndex() {
        return blankIndex;
    }

    public AnswerEvaluationBean getEvaluationModel() {
        return evaluationModel;
    }

    public void setBlankIndex(int blankIndex) {
        this.blankIndex = blankIndex;
    }

    public void setEvaluationModel(AnswerEvaluationBean evaluationModel) {
        this.evaluationModel = evaluationModel;
    }

    /**
     * blankIndex is always written, so an unset bean sends 0. The evaluation model is converted
     * only when one is present.
     */
    public StandardAnswer toNativeObject() {
        StandardAnswer standardAnswer =new StandardAnswer();

        standardAnswer.SetBlankIndex(getBlankIndex());

        if(getEvaluationModel() != null){
            standardAnswer.SetEvaluationModel(getEvaluationModel().toNativeObject());
        }
        return standardAnswer;
    }

    /**
     * A null or null-marked native answer leaves blankIndex at 0 and no model. A null-marked
     * evaluation model is likewise left as null.
     */
    public StandardAnswerBean(StandardAnswer standardAnswer) {
        if(standardAnswer!= null && !standardAnswer.isNull()) {
            blankIndex = standardAnswer.GetBlankIndex();

            if(standardAnswer.GetEvaluationModel() != null && !standardAnswer.GetEvaluationModel().isNull()) {
                evaluationModel = new AnswerEvaluationBean(standardAnswer.GetEvaluationModel());
            }
        }
    }
}
