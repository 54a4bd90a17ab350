package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.outline.Question;
import com.melnofen.mobile.shared.model.outline.Test;

import java.util.ArrayList;

/**
 * CourseWork mirror for a test, adding a question list on top of the inherited fields.
 */
public class TestBean extends CourseWorkBean {
       
    private ArrayList<QuestionBean> questions;
    

    /**
    * Constructor
    * @public
    **/
    public TestBean(){
        // Starts with an empty list instead of null so it can be added to directly.
        questions = new ArrayList<QuestionBean>();
    }

    @Override
    public Test toNativeObject(){
        Test tempTest = new Test();
        convertToNativeObject(tempTest);
        return tempTest;
    }

    /**
    * Convert this bean to a native object, supply an existing native object
    * @param Test obj need update
    * @public
    **/
    public void convertToNativeObject(final Test tempTest) {
        // The parent fields are written first, then the questions; an empty or null question list
        // leaves the Test's questions unchanged.
        super.convertToNativeObject(tempTest);
if(null != this.getQuestions() && this.getQuestions().size() > 0){
            ArrayList<Question> questionList = new ArrayList<Question>();
            for (int i=0; i<this.getQuestions().size(); i++){
                // Null questions are dropped instead of being passed on to the native list.
                if(null != this.getQuestions().get(i)){
                    questionList.add(this.getQuestions().get(i).toNativeObject());
                }
            }
            tempTest.setQuestions(questionList);
         }
    }

    /**
    * Construct an TestBean with native object
    * @param native JAVA Test object
    * @public
    **/
    public TestBean(Test tempTest)  {
        super(tempTest);
        // The list is created after super(), so it is never null here, even when the native Test
        // is null.
        questions = new ArrayList<QuestionBean>();
        if (tempTest != null && !tempTest.isNull()) {
            // Questions are read only when the native list exists and is not isNull().
            if (tempTest.GetQuestions() != null && !tempTest.GetQuestions().isNull()) {
                for (Question question : tempTest.getQuestions()) {
                    QuestionBean questionBean  = new QuestionBean(question);
                    questions.add(questionBean);
                }
            }
        }
    }
    
    /**
    * set questions
    * @param ArrayList<QuestionBean> questions
    * @public
    **/
    public void setQuestions(ArrayList<QuestionBean> questions) {
        this.questions = questions;
    };

    /**
    * get questions
    * @return ArrayList<QuestionBean>
    * @public
    **/
    public ArrayList<QuestionBean> getQuestions() {
        return this.questions;
    };
}
