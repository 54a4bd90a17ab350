/*
 * Exposes a native C++ wrapper object to Java through JavaCPP, so Java code can hold a course
 * outline item along with typed views of it. Each Get and Set pair calls into native code and
 * passes the item as a smart pointer of the named BBMobileSDK class. The Java class keeps no
 * fields of its own. Every value lives in the native object this Pointer addresses, which the
 * constructors either allocate or adopt from an existing Pointer. An allocating constructor, or a
 * Pointer cast from a live native object, must come before any getter or setter, because each call
 * works on that native address.
 */
package com.melnofen.mobile.shared.model.outline;

import com.melnofen.mobile.shared.model.discussion.DiscussionGroup;
import com.melnofen.mobile.shared.model.discussion.DiscussionThread;
import com.melnofen.mobile.shared.model.discussion.GradedDiscussionGroup;
import com.melnofen.mobile.shared.model.discussion.GradedDiscussionThread;

import org.bytedeco.javacpp.Pointer;
import org.bytedeco.javacpp.annotation.Name;
import org.bytedeco.javacpp.annotation.Namespace;
import org.bytedeco.javacpp.annotation.Platform;
import org.bytedeco.javacpp.annotation.SmartPtr;

@Name("CourseOutlineObjectWrapper")
@Platform(include = {
    "shared/model/outline/LTIConnection.h",
    "shared/model/discussion/DiscussionGroup.h",
    "shared/model/outline/Journal.h",
    "shared/model/outline/GradableCourseOutlineObject.h",
    "shared/model/outline/Document.h",
    "shared/model/outline/Assignment.h",
    "shared/model/outline/CourseLink.h",
    "shared/model/outline/Test.h",
    "shared/model/discussion/GradedDiscussionThread.h",
    "shared/model/discussion/DiscussionThread.h",
    "shared/model/outline/LearningModule.h",
    "shared/model/outline/Survey.h",
    "shared/model/outline/DiscussionBoard.h",
    "shared/model/outline/Textbook.h",
    "shared/model/outline/Syllabus.h",
    "shared/model/outline/Announcements.h",
    "shared/model/outline/Link.h",
    "shared/model/outline/NonCalculatedItem.h",
    "shared/model/outline/MyGrades.h",
    "shared/model/outline/SelfAndPeer.h",
    "shared/model/outline/Folder.h",
    "shared/model/outline/Turnitin.h",
    "shared/model/outline/Scorm.h",
    "shared/model/outline/Blog.h",
    "shared/model/outline/TextbookManual.h",
    "shared/model/outline/CourseOutlineObject.h",
    "shared/model/discussion/GradedDiscussionGroup.h",
    "shared/model/outline/Wiki.h",
    "shared/model/outline/Other.h",
    "shared/model/outline/KalturaMedia.h",
    "shared/model/outline/CourseOutlineObjectWrapper.h"
}, link = "BlackboardMobile")
@Namespace("BBMobileSDK")

public class CourseOutlineObjectWrapper extends Pointer {

    /** Default native constructor. */
    public CourseOutlineObjectWrapper() { allocate(); }
    /** Native array allocator. Access with {@link Pointer#position(long)}. */
    public CourseOutlineObjectWrapper(int size) { allocateArray(size); }
    /** Pointer cast constructor. Invokes {@link Pointer#Pointer(Pointer)}. */
    public CourseOutlineObjectWrapper(Pointer p) { super(p); }
    // Runs the C++ default constructor and stores the resulting address in this Pointer; only the
    // no-argument constructor calls it.
    private native void allocate();
    // Allocates size native objects in one contiguous block. This Pointer addresses the first one,
    // and a caller moves position to reach the others before calling any getter or setter.
    private native void allocateArray(int size);

    // Accessor for the base outline item. In the smart pointer annotations, retType names the C++
    // class returned and paramType the class accepted. The getter wraps the native result in a
    // Java object of the matching class, and the setter hands its argument to native code.
    public native @SmartPtr(retType = "BBMobileSDK::CourseOutlineObject") CourseOutlineObject GetOutlineObject();
    public native @SmartPtr(paramType = "BBMobileSDK::CourseOutlineObject") void SetOutlineObject(CourseOutlineObject outlineobject);

    // Typed view for items that carry grading data. Whether it shares storage with the base item
    // set above is decided in native code.
    public native @SmartPtr(retType = "BBMobileSDK::GradableCourseOutlineObject") GradableCourseOutlineObject GetGradableCourseOutlineObject();
    public native @SmartPtr(paramType = "BBMobileSDK::GradableCourseOutlineObject") void SetGradableCourseOutlineObject(GradableCourseOutlineObject gradableOutlineObject);

    // The capital B in TextBook is part of the native method name, so renaming it here would break
    // the binding to the C++ member.
    public native @SmartPtr(retType = "BBMobileSDK::Textbook") Textbook GetTextBook();
    public native @SmartPtr(paramType = "BBMobileSDK::Textbook") void SetTextBook(Textbook textBook);

    public native @SmartPtr(retType = "BBMobileSDK::Syllabus") Syllabus GetSyllabus();
    public native @SmartPtr(paramType = "BBMobileSDK::Syllabus") void SetSyllabus(Syllabus syllabus);

    // The discussion classes come from the separate discussion package imported above, so their
    // headers are listed under the discussion path in @Platform.
    public native @SmartPtr(retType = "BBMobileSDK::DiscussionGroup") DiscussionGroup GetDiscussionGroup();
    public native @SmartPtr(paramType = "BBMobileSDK::DiscussionGroup") void SetDiscussionGroup(DiscussionGroup discussionGroup);

    public native @SmartPtr(retType = "BBMobileSDK::DiscussionThread") DiscussionThread GetDiscussionThread();
    public native @SmartPtr(paramType = "BBMobileSDK::DiscussionThread") void SetDiscussionThread(DiscussionThread discussionThread);

    public native @SmartPtr(retType = "BBMobileSDK::Journal") Journal GetJournal();
    public native @SmartPtr(paramType = "BBMobileSDK::Journal") void SetJournal(Journal journal);

    public native @SmartPtr(retType = "BBMobileSDK::Document") Document GetDocument();
    public native @SmartPtr(paramType = "BBMobileSDK::Document") void SetDocument(Document document);

    public native @SmartPtr(retType = "BBMobileSDK::Assignment") Assignment GetAssignment();
    public native @SmartPtr(paramType = "BBMobileSDK::Assignment") void SetAssignment(Assignment assignment);

    public native @SmartPtr(retType = "BBMobileSDK::CourseLink") CourseLink GetCourseLink();
    public native @SmartPtr(paramType = "BBMobileSDK::CourseLink") void SetCourseLink(CourseLink courseLink);

    public native @SmartPtr(retType = "BBMobileSDK::Test") Test GetTest();
    public native @SmartPtr(paramType = "BBMobileSDK::Test") void SetTest(Test test);

    // Graded counterpart of the discussion group pair above, exposed as its own class with a
    // separate getter and setter.
    public native @SmartPtr(retType = "BBMobileSDK::GradedDiscussionGroup") GradedDiscussionGroup GetGradedDiscussionGroup();
    public native @SmartPtr(paramType = "BBMobileSDK::GradedDiscussionGroup") void SetGradedDiscussionGroup(GradedDiscussionGroup gradedDiscussionGroup);

    public native @SmartPtr(retType = "BBMobileSDK::GradedDiscussionThread") GradedDiscussionThread GetGradedDiscussionThread();
    public native @SmartPtr(paramType = "BBMobileSDK::GradedDiscussionThread") void SetGradedDiscussionThread(GradedDiscussionThread gradedDiscussionThread);

    public native @SmartPtr(retType = "BBMobileSDK::LearningModule") LearningModule GetLearningModule();
    public native @SmartPtr(paramType = "BBMobileSDK::LearningModule") void SetLearningModule(LearningModule learningModule);

    public native @SmartPtr(retType = "BBMobileSDK::Folder") Folder GetFolder();
    public native @SmartPtr(paramType = "BBMobileSDK::Folder") void SetFolder(Folder folder);

    public native @SmartPtr(retType = "BBMobileSDK::Survey") Survey GetSurvey();
    public native @SmartPtr(paramType = "BBMobileSDK::Survey") void SetSurvey(Survey survey);

    public native @SmartPtr(retType = "BBMobileSDK::DiscussionBoard") DiscussionBoard GetDiscussionBoard();
    public native @SmartPtr(paramType = "BBMobileSDK::DiscussionBoard") void SetDiscussionBoard(DiscussionBoard discussionBoard);

    public native @SmartPtr(retType = "BBMobileSDK::Announcements") Announcements GetAnnouncements();
    public native @SmartPtr(paramType = "BBMobileSDK::Announcements") void SetAnnouncements(Announcements announcements);

    public native @SmartPtr(retType = "BBMobileSDK::Link") Link GetLink();
    public native @SmartPtr(paramType = "BBMobileSDK::Link") void SetLink(Link link);

    public native @SmartPtr(retType = "BBMobileSDK::MyGrades") MyGrades GetMyGrades();
    public native @SmartPtr(paramType = "BBMobileSDK::MyGrades") void SetMyGrades(MyGrades myGrades);

    public native @SmartPtr(retType = "BBMobileSDK::NonCalculatedItem") NonCalculatedItem GetNonCalculatedItem();
    // The parameter name differs from the class name, but the binding matches on position and the
    // paramType class, so only the type matters here.
    public native @SmartPtr(paramType = "BBMobileSDK::NonCalculatedItem") void SetNonCalculatedItem(NonCalculatedItem calcItem);

    public native @SmartPtr(retType = "BBMobileSDK::Scorm") Scorm GetScorm();
    public native @SmartPtr(paramType = "BBMobileSDK::Scorm") void SetScorm(Scorm scorm);

    // Separate from the Textbook pair near the top. Its getter and setter use the TextbookManual
    // class and its own native methods, so a value stored through one pair is not read back
    // through the other on the Java side.
    public native @SmartPtr(retType = "BBMobileSDK::TextbookManual") TextbookManual GetTextBookManual();
    public native @SmartPtr(paramType = "BBMobileSDK::TextbookManual") void SetTextBookManual(TextbookManual textBook);

    public native @SmartPtr(retType = "BBMobileSDK::SelfAndPeer") SelfAndPeer GetSelfAndPeer();
    public native @SmartPtr(paramType = "BBMobileSDK::SelfAndPeer") void SetSelfAndPeer(SelfAndPeer selfAndPeer);

    public native @SmartPtr(retType = "BBMobileSDK::Blog") Blog GetBlog();
    public native @SmartPtr(paramType = "BBMobileSDK::Blog") void SetBlog(Blog blog);

    public native @SmartPtr(retType = "BBMobileSDK::Wiki") Wiki GetWiki();
    public native @SmartPtr(paramType = "BBMobileSDK::Wiki") void SetWiki(Wiki wiki);

    public native @SmartPtr(retType = "BBMobileSDK::Turnitin") Turnitin GetTurnitin();
    public native @SmartPtr(paramType = "BBMobileSDK::Turnitin") void SetTurnitin(Turnitin turnitin);

    public native @SmartPtr(retType = "BBMobileSDK::Other") Other GetOther();
    public native @SmartPtr(paramType = "BBMobileSDK::Other") void SetOther(Other other);

    public native @SmartPtr(retType = "BBMobileSDK::KalturaMedia") KalturaMedia GetKalturaMedia();
    public native @SmartPtr(paramType = "BBMobileSDK::KalturaMedia") void SetKalturaMedia(KalturaMedia kalturaMedia);

    // Last typed pair. Adding a new item kind needs a matching header in @Platform, an import if
    // it lives outside this package, and a Get and Set pair whose names match the C++ members
    // exactly.
    public native @SmartPtr(retType = "BBMobileSDK::LTIConnection") LTIConnection GetLTIConnection();
    public native @SmartPtr(paramType = "BBMobileSDK::LTIConnection") void SetLTIConnection(LTIConnection lti);

}
