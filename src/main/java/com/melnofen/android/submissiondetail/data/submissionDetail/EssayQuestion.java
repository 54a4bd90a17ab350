/*
 * Essay question, identified only by build type 11.
 */
package com.melnofen.android.submissiondetail.data.submissionDetail;

public class EssayQuestion extends Question {

    public EssayQuestion(){
        setBuildType(Question.QUESTION_TYPE_ESSAY);
    }

}
