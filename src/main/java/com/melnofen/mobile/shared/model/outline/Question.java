/*
 * Binds a native question to Java through JavaCPP. Scalar fields, the grade and the attachment
 * pass as single values, while answer options, blocks, correct answers, filled answers and the two
 * id lists arrive as native vectors through adapters. Each raw vector getter has a Java helper
 * that wraps its elements into an ArrayList, and each raw setter has a helper that builds a native
 * array from a Java list. For the id lists, the setters take plain Strings and wrap each one,
 * while the getters return the StringWrapper elements themselves.
 */
package com.melnofen.mobile.shared.model.outline;

import com.melnofen.mobile.shared.model.grade.Grade;
import com.melnofen.mobile.shared.utils.StringWrapper;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;
import org.bytedeco.javacpp.annotation.StdString;

/**
 * The include list covers each element type that crosses the boundary, so the generated bindings
 * can compile against the full declarations.
 */
@Namespace("BBMobileSDK")
@Name("Question")
@Platform(
        link = "BlackboardMobile",
        include = {
            "shared/model/outline/AnswerOption.h",
            "shared/model/outline/Attachment.h",
            "shared/model/outline/StandardAnswer.h",
            "shared/model/grade/Grade.h",
            "shared/model/outline/BlankFilledAnswer.h",
            "shared/model/outline/QuestionBlock.h",
            "shared/model/outline/Question.h"
        }
)
public class Question extends Pointer {
    public Question() {
        allocate();
    }

    private native void allocate();

    public Question(int i) {
        allocateArray(i);
    }

    private native void allocateArray(int size);

    public Question(Pointer p) {
        super(p);
    }

    @StdString
    public native String GetId();
    public native void SetId(@StdString String id);

    public native int GetType();
    public native void SetType(int type);

    @StdString
    public native String GetText();
    public native void SetText(@StdString String text);

    @StdString
    public native String GetTitle();
    public native void SetTitle(@StdString String title);

    // The attachment and the grade travel as smart pointers to the named C++ types in both
    // directions.
    @SmartPtr(retType = "BBMobileSDK::Attachment")
    public native Attachment GetAttachment();
    @SmartPtr(paramType = "BBMobileSDK::Attachment")
    public native void SetAttachment(Attachment attachment);

    // Each adapter-backed getter returns one pointer spanning the whole native vector, with
    // capacity equal to the element count that the list helpers loop over.
    @Adapter("VectorAdapter<BBMobileSDK::AnswerOption>")
    public native AnswerOption GetAnswerOptions();
    public native void SetAnswerOptions(@Adapter("VectorAdapter<BBMobileSDK::AnswerOption>") AnswerOption answerOptions);

    @Adapter("VectorAdapter<BBMobileSDK::QuestionBlock>")
    public native QuestionBlock GetBlocks();
    public native void SetBlocks(@Adapter("VectorAdapter<BBMobileSDK::QuestionBlock>") QuestionBlock Blocks);

    @Adapter("VectorAdapter<BBMobileSDK::StandardAnswer>")
    public native StandardAnswer GetCorrectAnswers();
    public native void SetCorrectAnswers(@Adapter("VectorAdapter<BBMobileSDK::StandardAnswer>") StandardAnswer correctAnswers);

    @Adapter("VectorAdapter<BBMobileSDK::BlankFilledAnswer>")
    public native BlankFilledAnswer GetFilledAnswers();
    public native void SetFilledAnswers(@Adapter("VectorAdapter<BBMobileSDK::BlankFilledAnswer>") BlankFilledAnswer filledAnswers);

    // Selected and correct answer ids are vectors of StringWrapper rather than strings, so the
    // list setters must wrap each id first.
    @Adapter("VectorAdapter<BBMobileSDK::StringWrapper>")
    public native StringWrapper GetSelectedAnswerIds();
    public native void SetSelectedAnswerIds(@Adapter("VectorAdapter<BBMobileSDK::StringWrapper>") StringWrapper selectedAnswerIds);

    @Adapter("VectorAdapter<BBMobileSDK::StringWrapper>")
    public native StringWrapper GetCorrectAnswerIds();

    public native void SetCorrectAnswerIds(@Adapter("VectorAdapter<BBMobileSDK::StringWrapper>") StringWrapper CorrectAnswerIds);

    @StdString public native String GetCorrectAnswerId();
    public native void SetCorrectAnswerId(@StdString String correctAnswerId);

    public native boolean GetIsCorrect();
    public native void SetIsCorrect(boolean isCorrect);

    public native double GetScore();
    public native void SetScore(double score);

    public native double GetTotalScore();
    public native void SetTotalScore(double TotalScore);

    @SmartPtr(retType = "BBMobileSDK::Grade")
    public native Grade GetGrade();
    @SmartPtr(paramType = "BBMobileSDK::Grade")
    public native void SetGrade(Grade grade);

    @StdString
    public native String GetFeedback();
    public native void SetFeedback(@StdString String feedback);

    @StdString
    public native String GetFilledAnswer();
    public native void SetFilledAnswer(@StdString String FilledAnswer);

    @StdString
    public native String GetSelectedAnswerId();
    public native void SetSelectedAnswerId(@StdString String SelectedAnswerId);

    // Returns a new list of block wrappers, one per native element, or an empty list when the
    // vector pointer is null. For example, two blocks give wrappers at positions 0 and 1.
    public ArrayList<QuestionBlock> getBlocks() {
        Pointer p = GetBlocks();
        ArrayList<QuestionBlock> list = new ArrayList<QuestionBlock>();

        if (p == null) {
            return list;
        }

        // position(i) repositions p itself, so each wrapper must be created right away rather than
        // keeping p for later.
        for (int i = 0; i < p.capacity(); i++) {
            list.add(new QuestionBlock(p.position(i)));
        }
        return list;
    }

    // Sizes a native block array to the list, fills it with AddList and hands it to the adapter;
    // passing null throws at values.size().
    public void setBlocks(ArrayList<QuestionBlock> values) {
        QuestionBlock value = new QuestionBlock(values.size());
        value.AddList(values);
        SetBlocks(value);
    }

    // Uses the same element-wise conversion as getBlocks, here for the correct standard answers.
    public ArrayList<StandardAnswer> getCorrectAnswers() {
        Pointer p = GetCorrectAnswers();
        ArrayList<StandardAnswer> list = new ArrayList<StandardAnswer>();

        if (p == null) {
            return list;
        }

        for (int i = 0; i < p.capacity(); i++) {
            list.add(new StandardAnswer(p.position(i)));
        }
        return list;
    }

    public void setCorrectAnswers(ArrayList<StandardAnswer> values) {
        StandardAnswer value = new StandardAnswer(values.size());
        value.AddList(values);
        SetCorrectAnswers(value);
    }

    // Uses the same element-wise wrapping for blank-filled answers; an empty native vector yields
    // an empty list.
    public ArrayList<BlankFilledAnswer> getFilledAnswers() {
        Pointer p = GetFilledAnswers();
        ArrayList<BlankFilledAnswer> list = new ArrayList<BlankFilledAnswer>();

        if (p == null) {
            return list;
        }

        for (int i = 0; i < p.capacity(); i++) {
            list.add(new BlankFilledAnswer(p.position(i)));
        }
        return list;
    }

    public void setFilledAnswers(ArrayList<BlankFilledAnswer> values) {
        BlankFilledAnswer value = new BlankFilledAnswer(values.size());
        value.AddList(values);
        SetFilledAnswers(value);
    }

    // Returns the selected ids still wrapped, so callers read each id through its StringWrapper
    // rather than as a String.
    public ArrayList<StringWrapper> getSelectedAnswerIds() {
        Pointer p = GetSelectedAnswerIds();
        ArrayList<StringWrapper> list = new ArrayList<StringWrapper>();

        if (p == null) {
            return list;
        }

        for (int i = 0; i < p.capacity(); i++) {
            list.add(new StringWrapper(p.position(i)));
        }
        return list;
    }

    // Turns plain id strings into native wrappers. value is a native array sized to the list, and
    // list gathers one newly allocated StringWrapper per id, which AddList then receives. For
    // example, ["a", "b"] gives two wrappers holding "a" and "b" and a two-slot array. A null
    // entry throws NullPointerException at toString before the native setter runs.
    public void setSelectedAnswerIds(ArrayList<String> values) {
        ArrayList<StringWrapper> list = new ArrayList<StringWrapper>();
        int listSize = values.size();
        StringWrapper value = new StringWrapper(listSize);

        for (int i = 0; i < listSize; i++) {
            StringWrapper str = new StringWrapper();
            str.SetString(values.get(i).toString());
            list.add(str);
        }
        value.AddList(list);
        SetSelectedAnswerIds(value);
    }

    // Wraps each native answer option as getBlocks does, or returns an empty list when the pointer
    // is null.
    public ArrayList<AnswerOption> getAnswerOptions() {
        Pointer p = GetAnswerOptions();
        ArrayList<AnswerOption> list = new ArrayList<AnswerOption>();

        if (p == null) {
            return list;
        }

        for (int i = 0; i < p.capacity(); i++) {
            list.add(new AnswerOption(p.position(i)));
        }
        return list;
    }

    public void setAnswerOptions(ArrayList<AnswerOption> values) {
        AnswerOption value = new AnswerOption(values.size());
        value.AddList(values);
        SetAnswerOptions(value);
    }

    public ArrayList<StringWrapper> getCorrectAnswerIds() {
        Pointer p = GetCorrectAnswerIds();
        ArrayList<StringWrapper> list = new ArrayList<StringWrapper>();

        if (p == null) {
            return list;
        }

        for (int i = 0; i < p.capacity(); i++) {
            list.add(new StringWrapper(p.position(i)));
        }
        return list;
    }

    // Mirrors setSelectedAnswerIds for the correct answer ids. Each String is copied into a new
    // StringWrapper, and the collected wrappers go to AddList on an array of matching size before
    // the native setter is called.
    public void setCorrectAnswerIds(ArrayList<String> values) {
        ArrayList<StringWrapper> list = new ArrayList<StringWrapper>();
        int listSize = values.size();
        StringWrapper value = new StringWrapper(listSize);

        for (int i = 0; i < listSize; i++) {
            StringWrapper str = new StringWrapper();
            str.SetString(values.get(i).toString());
            list.add(str);
        }
        value.AddList(list);
        SetCorrectAnswerIds(value);
    }
}
