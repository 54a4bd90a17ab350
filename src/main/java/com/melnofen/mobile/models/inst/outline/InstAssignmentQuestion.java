/*
 * Wraps a native C++ question object through JavaCPP, exposing its id, title, text, comment, score
 * and total score, plus two native vectors: one of submission blocks and one of attachments. The
 * capitalised Get/Set pairs pass values straight across JNI, with std::string converted to Java
 * strings. The lower-case helpers bridge those vectors to ArrayList. The setters copy a list into
 * a newly allocated native array before handing it to the vector setter. The getters walk the
 * array the adapter returns up to its capacity.
 */
package com.melnofen.mobile.models.inst.outline;

import java.util.ArrayList;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Adapter;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.StdString;

@Namespace("BBMobileSDK")
@Name("InstAssignmentQuestion")
@Platform(include = { "deviceapis/models/inst/outline/InstAssignmentQuestion.h" }, link = "BlackboardMobile")
public class InstAssignmentQuestion extends Pointer
{
    private native void allocate();

    private native void allocateArray(int size);

    // Wraps an existing native address without allocating; the new object takes p's address and
    // current position, which is how the list getters view single elements.
    public InstAssignmentQuestion(Pointer p) {
        super(p); }

    // Allocates a native array of size elements, so capacity() reports size; the list setters in
    // this package rely on that to size their copies.
    public InstAssignmentQuestion(int size) {
        allocateArray(size);
    }
    public InstAssignmentQuestion() {
        allocate(); }

    @StdString
    public native String GetId();

    public native void SetId(@StdString String id);

    @StdString
    public native String GetTitle();

    public native void SetTitle(@StdString String title);

    @StdString
    public native String GetText();

    public native void SetText(@StdString String text);

    // The vector adapter returns a pointer to the vector's elements whose capacity equals the
    // vector's length, which bounds the loop in getSubmissionBlocks.
    @Adapter("VectorAdapter<BBMobileSDK::InstSubmissionBlock>")
    public native InstSubmissionBlock GetSubmissionBlocks();

    public native void SetSubmissionBlocks(@Adapter("VectorAdapter<BBMobileSDK::InstSubmissionBlock>") InstSubmissionBlock blocks);

    @Adapter("VectorAdapter<BBMobileSDK::InstAttachment>")
    public native InstAttachment GetAttachments();

    public native void SetAttachments(@Adapter("VectorAdapter<BBMobileSDK::InstAttachment>") InstAttachment attachments);

    public native double GetScore();

    public native void SetScore(double score);

    public native double GetTotalScore();

    public native void SetTotalScore(double totalScore);

    @StdString
    public native String GetComment();

    public native void SetComment(@StdString String comment);

    // Sizes the native array to the list, for example three blocks give capacity 3, fills it
    // through AddList, then passes it to the native vector setter through the adapter.
    public  void setSubmissionBlocks(ArrayList<InstSubmissionBlock> blocks)
    {
        InstSubmissionBlock newList = new InstSubmissionBlock(blocks.size());
        newList.AddList(blocks);
        SetSubmissionBlocks(newList);
    }

    public  void setAttachments(ArrayList<InstAttachment> attachments)
    {
        InstAttachment newList = new InstAttachment(attachments.size());
        newList.AddList(attachments);
        SetAttachments(newList);
    }
    public  ArrayList<InstSubmissionBlock> getSubmissionBlocks()
    {
        InstSubmissionBlock list = GetSubmissionBlocks();
        ArrayList<InstSubmissionBlock> arr_list = new ArrayList<InstSubmissionBlock>();
        // A null native result yields an empty list rather than null, so callers can iterate
        // without checking.
        if(list == null)
            return arr_list;
        for(int i = 0; i < list.capacity(); i++)
        {
            // wrap each native element in its own pointer
            arr_list.add(new InstSubmissionBlock(list.position(i)));
        }
        return arr_list;
    }

    public ArrayList<InstAttachment> getAttachments()
    {
        InstAttachment list = GetAttachments();
        ArrayList<InstAttachment> arr_list = new ArrayList<InstAttachment>();
        if(list == null)
            return arr_list;
        for(int i = 0; i < list.capacity(); i++)
        {
            // wrap each native element in its own pointer
            arr_list.add(new InstAttachment(list.position(i)));
        }
        return arr_list;
    }
}
