/*
 * Maps course content to an IconRes, which pairs a drawable selector id with an accessibility
 * string id, using one of three inputs: a grade category, a content type with an optional
 * attribute, or a file type. The three-argument contentIconWithType holds the main switch, and the
 * two other overloads delegate to it. For assessment, LTI and SCORM content it refines the result
 * through contentIconWithGradeCategory, and for single-attachment documents through
 * fileIconWithType. Each icon is picked in its warning or normal variant from the
 * isMissingSacContent flag. The class keeps no state; each method is static and its only side
 * effect is logging.
 */
package com.melnofen.mobile.android.bbkit.util;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.FileType;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.AssessmentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.CourseLinkAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.LTIConnectionAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ScormAttribute;
import com.melnofen.mobile.android.bbfoundation.data.grade.GradeCategory;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.FileTypeUtil;
import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.data.IconRes;

/**
 * Util functions for course content related icons.
 */

public final class BbKitIconUtil {

    /**
     * Starts from the default link icon and the "unsupported" description, then replaces both when
     * the category has a case. For example, EXAM with isMissingSacContent true yields the exam
     * warning selector and the exam description. A null category or one without a case returns the
     * defaults unchanged.
     */
    @NonNull
    public static IconRes contentIconWithGradeCategory(@Nullable GradeCategory category, boolean isMissingSacContent) {
        // Goes through defaultIconRes so that an unmatched category still gets the link icon in
        // the right warning or normal variant.
        int id = defaultIconRes(isMissingSacContent);
        // The description stays "unsupported" unless a case below matches, so the fallback is
        // never announced as a real category.
        int resId = R.string.bbkit_file_icon_accessibility_unsupported;

        if (category != null) {
            switch (category) {
                case HOMEWORK:
                    id = isMissingSacContent ? R.drawable.bbkit_content_object_homework_warning_selector
                            : R.drawable.bbkit_content_object_homework_selector;
                    resId = R.string.bbkit_content_icon_accessibility_homework;
                    break;
                case EXAM:
                    id = isMissingSacContent ? R.drawable.bbkit_content_object_exam_warning_selector
                            : R.drawable.bbkit_content_object_exam_selector;
                    resId = R.string.bbkit_content_icon_accessibility_exam;
                    break;
                case PRESENTATION:
                    id = isMissingSacContent ? R.drawable.bbkit_content_object_presentation_warning_selector
                            : R.drawable.bbkit_content_object_presentation_selector;
                    resId = R.string.bbkit_content_icon_accessibility_presentation;
                    break;
                case ASSIGNMENT:
                    id = isMissingSacContent ? R.drawable.bbkit_course_object_assignment_warning_selector
                            : R.drawable.bbkit_course_object_assignment_selector;
                    resId = R.string.bbkit_content_icon_accessibility_assignment;
                    break;
                case TEST:
                    id = isMissingSacContent ? R.drawable.bbkit_course_object_test_warning_selector
                            : R.drawable.bbkit_course_object_test_selector;
                    resId = R.string.bbkit_content_icon_accessibility_test;
                    break;
                case SURVEY:
                    id = isMissingSacContent ? R.drawable.bbkit_course_object_survey_warning_selector
                            : R.drawable.bbkit_course_object_survey_selector;
                    resId = R.string.bbkit_content_icon_accessibility_survey;
                    break;
                case QUIZ:
                    id = isMissingSacContent ? R.drawable.bbkit_course_object_quiz_warning_selector
                            : R.drawable.bbkit_course_object_quiz_selector;
                    resId = R.string.bbkit_content_icon_accessibility_quiz;
                    break;
                case DISCUSSION:
                    id = isMissingSacContent ? R.drawable.bbkit_course_object_discussion_warning_selector
                            : R.drawable.bbkit_course_object_discussion_selector;
                    resId = R.string.bbkit_content_icon_accessibility_discussion;
                    break;
                case CUSTOM_ASSESSMENT:
                    id = isMissingSacContent ? R.drawable.bbkit_content_object_custom_assessment_warning_selector
                            : R.drawable.bbkit_content_object_custom_assessment_selector;
                    resId = R.string.bbkit_content_icon_accessibility_custom_assessment;
                    break;
                // Reached by categories without a case, including GradeCategory.UNSUPPORTED. The
                // link icon and "unsupported" description are kept, and only a debug line is
                // logged.
                default:
                    Logr.debug("Unknown grade category: " + category);
                    break;
            }
        } else {
            // A null category is logged at error level, while an unknown non-null category is only
            // logged at debug.
            Logr.error("Unknown grade category!!!");
        }

        return new IconRes(id, resId);
    }

    /**
     * Passes isOrganization as false, so a COURSE_LINK through this overload always gets the
     * course-link description.
     */
    @NonNull
    public static IconRes contentIconWithType(@NonNull ContentType type, @Nullable ContentAttribute contentAttribute) {
        return contentIconWithType(type, contentAttribute, false);
    }

    /**
     * Only DOCUMENT uses the string: it is resolved to a FileType by FileTypeUtil and mapped with
     * the warning flag forced off. Every other type is handled as if it had no attribute.
     */
    @NonNull
    public static IconRes contentIconWithType(@NonNull ContentType type, @Nullable String mimeType) {
        switch (type) {
            case DOCUMENT: {
                IconRes ir = fileIconWithType(FileTypeUtil.fileTypeWithExtension(mimeType), false);
                // Rebuilds an IconRes from the same drawable and description ids that
                // fileIconWithType returned.
                return new IconRes(ir.getDrawableId(), ir.getContentDescriptionId());
            }
            default: {
                // The cast is needed because a bare null would match both this String overload and
                // the ContentAttribute overload. A null attribute means no warning variant and no
                // attribute-based refinement.
                return contentIconWithType(type, (ContentAttribute) null);
            }
        }
    }

    /**
     * The warning variant is chosen only from the attribute's isWarning, so a null attribute
     * always gives normal icons. Each case overwrites the drawable and description. Types that set
     * neither keep the link icon and "unsupported" description.
     */
    @NonNull
    public static IconRes contentIconWithType(@NonNull ContentType type, @Nullable ContentAttribute contentAttribute, boolean isOrganization) {
        // Short-circuits on null, so a missing attribute counts as "not missing content" rather
        // than throwing.
        boolean isMissingSacContent = contentAttribute != null && contentAttribute.isWarning();
        int id = defaultIconRes(isMissingSacContent);
        int resId = R.string.bbkit_file_icon_accessibility_unsupported;

        switch (type) {
            // These two types deliberately keep the defaults and, unlike the default branch, log
            // nothing.
            case OTHER:
            case UNSUPPORTED: {
                break;
            }
            case ASSIGNMENT: {
                id = isMissingSacContent ? R.drawable.bbkit_course_object_assignment_warning_selector
                        : R.drawable.bbkit_course_object_assignment_selector;
                resId = R.string.bbkit_content_icon_accessibility_assignment;

                // Only an AssessmentAttribute can refine the generic assignment icon. Any other
                // attribute, or null, logs and keeps it.
                if (contentAttribute instanceof AssessmentAttribute) {
                    AssessmentAttribute assessmentAttribute = (AssessmentAttribute) contentAttribute;
                    GradeCategory gradeCategory = assessmentAttribute.getCategory();

                    // UNSUPPORTED is excluded here because contentIconWithGradeCategory has no
                    // case for it and would replace the assignment icon with the link icon and the
                    // "unsupported" description.
                    if (gradeCategory != null && gradeCategory != GradeCategory.UNSUPPORTED) {
                        // Takes both ids from the category, so an ASSIGNMENT with category QUIZ
                        // shows the quiz selector and the quiz description. The same warning flag
                        // is passed on so the warning state is kept.
                        IconRes ir = contentIconWithGradeCategory(gradeCategory, isMissingSacContent);
                        id = ir.getDrawableId();
                        resId = ir.getContentDescriptionId();
                    } else {
                        // default
                        id = isMissingSacContent ? R.drawable.bbkit_course_object_assignment_warning_selector
                                : R.drawable.bbkit_course_object_assignment_selector;
                    }
                } else {
                    Logr.debug("Unknown ASSIGNMENT type: " + type);
                }
                break;
            }
            case TEST: {
                id = isMissingSacContent ? R.drawable.bbkit_course_object_test_warning_selector
                        : R.drawable.bbkit_course_object_test_selector;
                resId = R.string.bbkit_content_icon_accessibility_test;

                // Same refinement as ASSIGNMENT: a supported category overrides both the test icon
                // and the test description, and anything else keeps the test ones.
                if (contentAttribute instanceof AssessmentAttribute) {
                    AssessmentAttribute assessmentAttribute = (AssessmentAttribute) contentAttribute;
                    GradeCategory gradeCategory = assessmentAttribute.getCategory();

                    if (gradeCategory != null && gradeCategory != GradeCategory.UNSUPPORTED) {
                        IconRes ir = contentIconWithGradeCategory(gradeCategory, isMissingSacContent);
                        id = ir.getDrawableId();
                        resId = ir.getContentDescriptionId();
                    } else {
                        // default
                        id = isMissingSacContent ? R.drawable.bbkit_course_object_test_warning_selector
                                : R.drawable.bbkit_course_object_test_selector;
                    }
                } else {
                    Logr.debug("Unknown test type: " + type);
                }
                break;
            }
            case QUIZ: {
                id = isMissingSacContent ? R.drawable.bbkit_course_object_quiz_warning_selector
                        : R.drawable.bbkit_course_object_quiz_selector;
                resId = R.string.bbkit_content_icon_accessibility_quiz;
                break;
            }
            case SURVEY: {
                // Shares surveyIconRes with SELF_AND_PEER, so the two differ only in their
                // description.
                id = surveyIconRes(isMissingSacContent);
                resId = R.string.bbkit_content_icon_accessibility_survey;
                break;
            }
            // Singular and plural type names map to the same icon and description. The same holds
            // for JOURNAL/JOURNALS and WIKI/WIKIS below.
            case BLOG:
            case BLOGS: {
                id = isMissingSacContent ? R.drawable.bbkit_course_object_blog_warning_selector
                        : R.drawable.bbkit_course_object_blog_selector;
                resId = R.string.bbkit_content_icon_accessibility_blog;
                break;
            }
            case JOURNAL:
            case JOURNALS: {
                id = isMissingSacContent ? R.drawable.bbkit_course_object_journal_warning_selector
                        : R.drawable.bbkit_course_object_journal_selector;
                resId = R.string.bbkit_content_icon_accessibility_journal;
                break;
            }
            case WIKI:
            case WIKIS: {
                id = isMissingSacContent ? R.drawable.bbkit_course_object_wiki_warning_selector
                        : R.drawable.bbkit_course_object_wiki_selector;
                resId = R.string.bbkit_content_icon_accessibility_wiki;
                break;
            }
            // Uses the multiple-document icon but its own content-item description.
            case CONTENT_ITEM: {
                id = documentMultipleIconRes(isMissingSacContent);
                resId = R.string.bbkit_content_icon_accessibility_content_item;
                break;
            }
            // These five types share the blank-document icon and generic document description as a
            // starting point. The attribute then decides whether a file-specific or
            // multiple-document icon replaces it.
            case DOCUMENT:
            case KALTURA_MEDIA:
            case YOUTUBE_MASHUP:
            case FLICKER_MASHUP:
            case SLIDERSHARE_MASHUP: {
                id = isMissingSacContent ? R.drawable.bbkit_course_object_document_blank_warning_selector
                        : R.drawable.bbkit_course_object_document_blank_selector;
                resId = R.string.bbkit_file_icon_accessibility_document;

                // A DocumentAttribute with one attachment is mapped by its file type. One with
                // several attachments, or a CourseLinkAttribute, gets the multiple-document icon
                // and description. Any other attribute keeps the blank document.
                if (contentAttribute instanceof DocumentAttribute) {
                    DocumentAttribute documentAttribute = (DocumentAttribute) contentAttribute;
                    if (!documentAttribute.isMultiAttachment()) {
                        // The mime type is turned into a FileType and both ids come from
                        // fileIconWithType. For example, a type that resolves to PDF gives the PDF
                        // selector and PDF description, with the warning flag carried over.
                        IconRes ir = fileIconWithType(FileTypeUtil.fileTypeWithExtension(documentAttribute.getMimeType()), isMissingSacContent);
                        id = ir.getDrawableId();
                        resId = ir.getContentDescriptionId();
                    } else {
                        id = documentMultipleIconRes(isMissingSacContent);
                        resId = R.string.bbkit_content_icon_accessibility_document_multiple;
                    }
                } else if (contentAttribute instanceof CourseLinkAttribute) {
                    id = documentMultipleIconRes(isMissingSacContent);
                    resId = R.string.bbkit_content_icon_accessibility_document_multiple;
                } else {
                    Logr.debug("Unknown document type=" + type);
                }
                break;
            }
            case WEB_LINK: {
                id = linkIconRes(isMissingSacContent);
                resId = R.string.bbkit_content_icon_accessibility_web_link;
                break;
            }
            case COLLAB_SESSION:
            case COLLAB_SESSION_ULTRA: {
                id = isMissingSacContent ? R.drawable.bbkit_course_object_collab_session_warning_selector
                        : R.drawable.bbkit_course_object_collab_session_selector;
                resId = R.string.bbkit_content_icon_accessibility_collab_session;
                break;
            }
            // The textbook icon has no warning variant, so isMissingSacContent has no effect here.
            case TEXTBOOK: {
                id = textBookIconRes();
                resId = R.string.bbkit_content_icon_accessibility_text_book;
                // missing SaC support for TEXTBOOK
                break;
            }
            case FOLDER: {
                id = folderIconRes(isMissingSacContent);
                resId = R.string.bbkit_content_icon_accessibility_folder;
                break;
            }
            case ANNOUNCEMENTS: {
                id = isMissingSacContent ? R.drawable.bbkit_course_object_announcements_warning_selector
                        : R.drawable.bbkit_course_object_announcements_selector;
                resId = R.string.bbkit_content_icon_accessibility_announcements;
                break;
            }
            case MY_GRADES: {
                id = isMissingSacContent ? R.drawable.bbkit_course_object_my_grades_warning_selector
                        : R.drawable.bbkit_course_object_my_grades_selector;
                resId = R.string.bbkit_content_icon_accessibility_my_grades;
                break;
            }
            case COURSE_LINK: {
                // keeps the default icon, only the description depends on the link target
                resId = isOrganization ? R.string.bbkit_content_icon_accessibility_organization_link : R.string.bbkit_content_icon_accessibility_course_link;
                break;
            }
            // Same pattern as the assessment cases, except that the category comes from
            // LTIConnectionAttribute.getGradeCategory. Without a supported category it keeps the
            // LTI icon and LTI description.
            case LTI_CONNECTION: {
                id = ltiIconRes(isMissingSacContent);
                resId = R.string.bbkit_content_icon_accessibility_lti_connection;

                if (contentAttribute instanceof LTIConnectionAttribute) {
                    LTIConnectionAttribute ltiConnection = (LTIConnectionAttribute) contentAttribute;
                    GradeCategory gradeCategory = ltiConnection.getGradeCategory();

                    // As with assessments, UNSUPPORTED is kept away from
                    // contentIconWithGradeCategory so the LTI icon is not swapped for the link
                    // fallback.
                    if (gradeCategory != null && gradeCategory != GradeCategory.UNSUPPORTED) {
                        IconRes ir = contentIconWithGradeCategory(gradeCategory, isMissingSacContent);
                        id = ir.getDrawableId();
                        resId = ir.getContentDescriptionId();
                    } else {
                        // default
                        id = ltiIconRes(isMissingSacContent);
                    }
                } else {
                    Logr.debug("Unknown LTI connection type: " + type);
                }
                break;
            }
            case TURNITIN: {
                // DEV: treat them like ASSESSMENT generic assignment icon
                id = assignmentIconRes(isMissingSacContent);
                // Uses the generic assignment icon, but keeps a Turnitin-specific description so
                // screen readers can tell it apart from a plain assignment.
                resId = R.string.bbkit_content_icon_accessibility_turnitin_assignment;
                break;
            }
            case TEXTBOOK_MANUAL: {
                // Like TEXTBOOK, this ignores the warning flag because textBookIconRes has only
                // one variant.
                id = textBookIconRes();
                resId = R.string.bbkit_content_icon_accessibility_text_book_manual;
                break;
            }
            case LINK: {
                id = linkIconRes(isMissingSacContent);
                resId = R.string.bbkit_content_icon_accessibility_link;
                break;
            }
            // Graded and ungraded discussion groups share one icon and differ only in their
            // description.
            case GRADED_DISCUSSION_GROUP: {
                id = discussionGroupIconRes(isMissingSacContent);
                resId = R.string.bbkit_content_icon_accessibility_graded_discussion_group;
                break;
            }
            case DISCUSSION_GROUP: {
                id = discussionGroupIconRes(isMissingSacContent);
                resId = R.string.bbkit_content_icon_accessibility_discussion_group;
                break;
            }
            // The discussion board and both kinds of discussion thread share discussionIconRes and
            // are told apart only by their descriptions.
            case DISCUSSION_BOARD: {
                id = discussionIconRes(isMissingSacContent);
                resId = R.string.bbkit_content_icon_accessibility_discussion_board;
                break;
            }
            case GRADED_DISCUSSION_THREAD: {
                id = discussionIconRes(isMissingSacContent);
                resId = R.string.bbkit_content_icon_accessibility_graded_discussion;
                break;
            }
            case DISCUSSION_THREAD: {
                id = discussionIconRes(isMissingSacContent);
                resId = R.string.bbkit_content_icon_accessibility_discussion;
                break;
            }
            case CALCULATED_GRADE: {
                id = calculatedGradeIconRes(isMissingSacContent);
                resId = R.string.bbkit_content_icon_accessibility_calculated_grade;
                break;
            }
            case LEARNINGMODULE: {
                id = learningModuleIconRes(isMissingSacContent);
                resId = R.string.bbkit_content_icon_accessibility_learning_module;
                break;
            }
            case SELF_AND_PEER: {
                id = surveyIconRes(isMissingSacContent);
                resId = R.string.bbkit_content_icon_accessibility_self_and_peer;
                break;
            }
            case GROUPS:
            case GROUP: {
                id = isMissingSacContent ? R.drawable.bbkit_course_object_group_warning_selector
                        : R.drawable.bbkit_course_object_group_selector;
                resId = R.string.bbkit_content_icon_accessibility_group;
                break;
            }
            case SYLLABUS: {
                // A fixed selector with no warning variant, so a flagged syllabus looks the same
                // as an unflagged one.
                id = R.drawable.bbkit_course_object_text_document_selector;
                resId = R.string.bbkit_content_icon_accessibility_syllabus;
                break;
            }
            // SCORM starts from the text icon. A supported grade category replaces the drawable,
            // and a gradable package without a category gets the assignment icon. Otherwise the
            // text icon stays.
            case SCORM: {
                id = isMissingSacContent ? R.drawable.bbkit_content_object_text_warning_selector
                        : R.drawable.bbkit_content_object_text_selector;

                if (contentAttribute instanceof ScormAttribute) {
                    ScormAttribute scormAttribute = (ScormAttribute) contentAttribute;
                    GradeCategory gradeCategory = scormAttribute.getCategory();

                    if (gradeCategory != null && gradeCategory != GradeCategory.UNSUPPORTED) {
                        // Only the drawable is taken from the category, so a SCORM item with
                        // category EXAM shows the exam icon but keeps the SCORM description.
                        id = contentIconWithGradeCategory(gradeCategory, isMissingSacContent).getDrawableId();
                    } else if (scormAttribute.isGradable()) {
                        id = isMissingSacContent ? R.drawable.bbkit_course_object_assignment_warning_selector
                                : R.drawable.bbkit_course_object_assignment_selector;
                    }
                } else {
                    Logr.debug("Unknown SCORM type: " + type);
                }
                // Set after the attribute branches so that every SCORM outcome announces itself as
                // SCORM, whatever drawable was chosen.
                resId = R.string.bbkit_content_icon_accessibility_scorm;
                break;
            }

            // Content types without a case log at debug level and return the link icon with the
            // "unsupported" description.
            default: {
                Logr.debug("Unknown content type=" + type);
                break;
            }
        }

        return new IconRes(id, resId);
    }

    /**
     * Starts from the blank-document icon and blank-document description, then replaces both for
     * each listed FileType. A null or unlisted type returns the blank document. WORD and TEXT
     * share the text selector but have different descriptions.
     */
    @NonNull
    public static IconRes fileIconWithType(@NonNull FileType fileType, boolean isMissingSacContent) {
        int id = isMissingSacContent ? R.drawable.bbkit_course_object_document_blank_warning_selector
                : R.drawable.bbkit_course_object_document_blank_selector;
        int resId = R.string.bbkit_content_icon_accessibility_document_blank;

        // Null is checked despite the annotation, and falls back to the blank document after
        // logging.
        if (fileType != null) {
            switch (fileType) {
                case WORD: {
                    id = isMissingSacContent ? R.drawable.bbkit_content_object_text_warning_selector
                            : R.drawable.bbkit_content_object_text_selector;
                    resId = R.string.bbkit_file_icon_accessibility_document;
                    break;
                }
                case TEXT: {
                    id = isMissingSacContent ? R.drawable.bbkit_content_object_text_warning_selector
                            : R.drawable.bbkit_content_object_text_selector;
                    resId = R.string.bbkit_file_icon_accessibility_plain_text;
                    break;
                }
                case EXCEL: {
                    id = isMissingSacContent ? R.drawable.bbkit_content_object_spreadsheet_warning_selector
                            : R.drawable.bbkit_content_object_spreadsheet_selector;
                    resId = R.string.bbkit_file_icon_accessibility_spreadsheet;
                    break;
                }
                case POWER_POINT: {
                    id = isMissingSacContent ? R.drawable.bbkit_content_object_presentation_warning_selector
                            : R.drawable.bbkit_content_object_presentation_selector;
                    resId = R.string.bbkit_file_icon_accessibility_presentation;
                    break;
                }
                case PDF: {
                    id = isMissingSacContent ? R.drawable.bbkit_content_object_pdf_warning_selector
                            : R.drawable.bbkit_content_object_pdf_selector;
                    resId = R.string.bbkit_file_icon_accessibility_pdf;
                    break;
                }
                case ZIP: {
                    id = isMissingSacContent ? R.drawable.bbkit_content_object_zip_warning_selector
                            : R.drawable.bbkit_content_object_zip_selector;
                    resId = R.string.bbkit_file_icon_accessibility_zip;
                    break;
                }
                case PHOTO: {
                    id = isMissingSacContent ? R.drawable.bbkit_content_object_photo_warning_selector
                            : R.drawable.bbkit_content_object_photo_selector;
                    resId = R.string.bbkit_file_icon_accessibility_image;
                    break;
                }
                case VIDEO: {
                    id = isMissingSacContent ? R.drawable.bbkit_content_object_video_warning_selector
                            : R.drawable.bbkit_content_object_video_selector;
                    resId = R.string.bbkit_file_icon_accessibility_video;
                    break;
                }
                case AUDIO: {
                    id = isMissingSacContent ? R.drawable.bbkit_content_object_audio_warning_selector
                            : R.drawable.bbkit_content_object_audio_selector;
                    resId = R.string.bbkit_file_icon_accessibility_audio;
                    break;
                }
                default: {
                    Logr.debug("Unknown document type: " + fileType);
                    break;
                }
            }
        } else {
            Logr.debug("Unknown document type: " + fileType);
        }

        return new IconRes(id, resId);
    }

    /**
     * Each of the helpers below returns the warning selector when the flag is set and the normal
     * selector otherwise. The switches above use them where several content types share an icon.
     */
    public static int assignmentIconRes(boolean isMissingSacContent) {
        return isMissingSacContent ? R.drawable.bbkit_course_object_assignment_warning_selector
                : R.drawable.bbkit_course_object_assignment_selector;
    }

    public static int surveyIconRes(boolean isMissingSacContent) {
        return isMissingSacContent ? R.drawable.bbkit_course_object_survey_warning_selector
                : R.drawable.bbkit_course_object_survey_selector;
    }

    /**
     * Takes no flag because the textbook icon has no warning variant.
     */
    public static int textBookIconRes() {
        return R.drawable.bbkit_course_object_text_book_selector;
    }

    public static int ltiIconRes(boolean isMissingSacContent) {
        return isMissingSacContent ? R.drawable.bbkit_course_object_lti_warning_selector
                : R.drawable.bbkit_course_object_lti_selector;
    }

    public static int linkIconRes(boolean isMissingSacContent) {
        return isMissingSacContent ? R.drawable.bbkit_course_object_link_warning_selector
                : R.drawable.bbkit_course_object_link_selector;
    }

    public static int folderIconRes(boolean isMissingSacContent) {
        return isMissingSacContent ? R.drawable.bbkit_course_object_folder_warning_selector
                : R.drawable.bbkit_course_object_folder_selector;
    }

    public static int documentMultipleIconRes(boolean isMissingSacContent) {
        return isMissingSacContent ? R.drawable.bbkit_course_object_document_multiple_warning_selector
                : R.drawable.bbkit_course_object_document_multiple_selector;
    }

    public static int calculatedGradeIconRes(boolean isMissingSacContent) {
        return isMissingSacContent ? R.drawable.bbkit_course_object_calculated_grade_warning_selector
                : R.drawable.bbkit_course_object_calculated_grade_selector;
    }

    public static int learningModuleIconRes(boolean isMissingSacContent) {
        return isMissingSacContent ? R.drawable.bbkit_course_object_learning_module_warning_selector
                : R.drawable.bbkit_course_object_learning_module_selector;
    }

    public static int discussionIconRes(boolean isMissingSacContent) {
        return isMissingSacContent ? R.drawable.bbkit_course_object_discussion_warning_selector
                : R.drawable.bbkit_course_object_discussion_selector;
    }

    public static int discussionGroupIconRes(boolean isMissingSacContent) {
        return isMissingSacContent ? R.drawable.bbkit_course_object_discussion_group_warning_selector
                : R.drawable.bbkit_course_object_discussion_group_selector;
    }

    /**
     * The link icon is the fallback for every unmatched input in both contentIconWithGradeCategory
     * and contentIconWithType.
     */
    public static int defaultIconRes(boolean isMissingSacContent) {
        return linkIconRes(isMissingSacContent);
    }
}
