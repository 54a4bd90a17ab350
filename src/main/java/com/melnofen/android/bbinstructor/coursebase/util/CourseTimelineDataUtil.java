/*
 * Converts course timeline beans from the shared model into the term and course card objects the
 * course list shows. convertTimelineBeanToTerm picks a title by the bean's period, converts each
 * course through convertCourseBeanToCourseCard, which in turn converts roster instructors, and
 * then derives a term id. The id comes from generateTermId, which joins an English form of the
 * title with the cards' course ids and hashes the result with md5Hex. The English form is read
 * through a US-locale configuration so the id does not change with the device language.
 */
package com.melnofen.android.bbinstructor.coursebase.util;

import android.content.Context;
import android.content.res.Configuration;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.bbcourse.list.data.CourseCard;
import com.melnofen.android.bbcourse.list.data.Instructor;
import com.melnofen.android.bbcourse.list.data.ReviewPromptType;
import com.melnofen.android.bbcourse.timeline.data.Term;
import com.melnofen.android.bbinstructor.R;
import com.melnofen.android.bbinstructor.coursebase.data.CourseCardImpl;
import com.melnofen.android.bbinstructor.coursebase.data.InstructorImpl;
import com.melnofen.android.bbinstructor.coursebase.data.TermImpl;
import com.melnofen.android.bbinstructor.featurelist.BbFeatureListManager;
import com.melnofen.android.bbinstructor.util.CourseSDKUtil;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.course.bean.CourseBean;
import com.melnofen.mobile.shared.model.course.bean.CourseTimelineBean;
import com.melnofen.mobile.shared.model.profile.bean.InstructorBean;
import com.melnofen.mobile.shared.model.profile.bean.RosterBean;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * Static helpers with no state of their own; getEnglishString and createUsLocaleConfiguration
 * reach the application through BbBaseApplication.getInstance() rather than the passed Context.
 */
public class CourseTimelineDataUtil {
    /**
     * Returns null only for a null bean; otherwise every field is copied or derived from the bean,
     * and the card is always marked available and course-private.
     */
    @Nullable
    public static CourseCardImpl convertCourseBeanToCourseCard(Context context, CourseBean bean, boolean isOrg) {
        if (bean == null) {
            return null;
        }
        CourseCardImpl card = new CourseCardImpl();
        card.setOrganization(isOrg);
        card.setCourseId(bean.getId());
        card.setTitle(bean.getName());
        card.setCourseViewType(bean.getCourseViewType());
        card.setAvailable(true);
        // The card stays available either way; an unavailable bean only turns on the
        // hidden-from-students display flag.
        card.setDisplayHiddenFromStudents(!bean.isAvailable());
        card.setColor(bean.getColor());
        // Hidden is the inverse of bean visibility, a flag separate from availability above.
        card.setHidden(!bean.isVisible());
        // Two distinct identifiers: the course id comes from bean.getId() while the catalog id
        // comes from bean.getCourseId().
        card.setCatalogId(bean.getCourseId());
        card.setPrivateAccessible(bean.isPrivateAccessible());
        RosterBean roster = bean.getRoster();
        // With no roster the instructor list is left unset rather than set to an empty list.
        if (roster != null) {
            List<Instructor> instructors = new ArrayList<>();
            for (InstructorBean instructorBean : roster.getInstructors()) {
                Instructor instructor = convertInstructorBeanToInstructor(instructorBean);
                // Null instructor beans convert to null and are dropped, so the list can be
                // shorter than the roster.
                if (null == instructor) {
                    continue;
                }
                instructors.add(instructor);
            }
            card.setInstructors(instructors);
        }
        // Schedule times are derived from the bean's course arrangements by CourseSDKUtil.
        card.setCourseSchedules(CourseSDKUtil.getScheduleTimesFromArrangments(bean.getCourseArrangements()));
        card.setIsClosed(bean.getIsClosed());
        card.setIsFavorite(bean.getIsFavorite());
        card.setImageUrl(bean.getImageUrl());
        card.setThumbImageUrl(bean.getThumbImageUrl());
        // Set for every card, independent of the bean's content.
        card.setIsCoursePrivate(true);
        return card;
    }

    /**
     * Null in, null out; the user name is built by CourseSDKUtil from the whole bean rather than
     * copied from one field.
     */
    @Nullable
    public static Instructor convertInstructorBeanToInstructor(InstructorBean bean) {
        if (bean == null) {
            return null;
        }
        InstructorImpl instructor = new InstructorImpl();
        instructor.setAvatarUrl(bean.getAvatarUrl());
        instructor.setInitial(bean.getInitial());
        instructor.setUserName(CourseSDKUtil.getDisplayName(bean));
        return instructor;
    }

    /**
     * Resolves a string resource in US English whatever the device locale, by creating a context
     * from the application with the configuration from createUsLocaleConfiguration.
     */
    public static String getEnglishString(@StringRes int resId){
        Configuration configuration = createUsLocaleConfiguration();
        Context context = BbBaseApplication.getInstance().createConfigurationContext(configuration);
        return context.getResources().getString(resId);
    }

    /**
     * Only a CURRENT term is expanded by default and marked as the default term. Every converted
     * course becomes a card in the original order, and the review prompt is shown only when
     * isInstructor is true.
     */
    @Nullable
    public static Term convertTimelineBeanToTerm(Context context, CourseTimelineBean bean, boolean isInstructor, boolean isOrg) {
        if (bean == null) {
            return null;
        }
        TermImpl term = new TermImpl();
        term.setNeedDisplayAvatar(false);
        // The bean's local period value selects which title rule below applies.
        SharedConst.TimelineConst timelineConst = SharedConst.TimelineConst.getTypeFromValue(bean.getLocalPeriod());
        boolean defaultExpand = false;
        ArrayList<CourseBean> courses = bean.getCourses();
        // English title is used to build a locale-independent term id
        String engTitle = "";
        switch (timelineConst) {
            case UPCOMING:
                term.setTitle(context.getResources().getString(R.string.bbinstructor_course_card_title_upcoming));
                engTitle = getEnglishString(R.string.bbinstructor_course_card_title_upcoming);
                break;
            case CURRENT:
                term.setTitle(context.getResources().getString(R.string.bbinstructor_course_card_title_current));
                engTitle = getEnglishString(R.string.bbinstructor_course_card_title_current);
                defaultExpand = true;
                term.setDefault(true);
                break;
            case PAST:
                // Cleared first so a PAST term with neither a local title nor courses ends with an
                // empty title and an empty English title; with no cards either, generateTermId
                // then hashes an empty string and md5Hex returns an empty id.
                term.setTitle("");
                String title = bean.getLocalTitle();
                if (!StringUtil.isEmpty(title)) {
                    term.setTitle(title);
                    engTitle = title;
                    // A non-empty local title wins and skips the year fallback below.
                    break;
                }
                if (CollectionUtil.isNotEmpty(courses)) {
                    // The year comes from the first course's end date only, read in the device's
                    // default time zone, and is formatted into the completion string as a plain
                    // number.
                    long pastTime = courses.get(0).getEndDate();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTimeInMillis(pastTime);
                    String year = calendar.get(Calendar.YEAR) + "";
                    term.setTitle(String.format(context.getResources().getString(R.string.bbinstructor_course_card_title_complete),year));
                    // The English variant is formatted with the same year so the term id matches
                    // across languages.
                    engTitle = String.format(getEnglishString(R.string.bbinstructor_course_card_title_complete), year);
                }
                break;
            default:
                term.setTitle(bean.getLocalTitle());
                engTitle = bean.getLocalTitle();
                break;
        }
        // Hide/show editing is offered only for the default-expanded CURRENT term, and only when
        // BbFeatureListManager.isUltraEnabledInstance() is false.
        boolean hideEditable = defaultExpand && !BbFeatureListManager.isUltraEnabledInstance();
        term.setShowHideEditable(hideEditable);
        List<CourseCard> cards = new ArrayList<>();
        if (CollectionUtil.isNotEmpty(courses)) {
            for (CourseBean course : courses) {
                CourseCardImpl card = convertCourseBeanToCourseCard(context, course, isOrg);
                if (null == card) {
                    continue;
                }
                card.setAvailable(true);
                cards.add(card);
            }
        }
        term.setReviewPromptType(isInstructor ? ReviewPromptType.INSTRUCTOR : ReviewPromptType.NONE);
        term.setCards(cards);
        // The id depends on the English title and on the course ids in card order, so reordering
        // or adding courses changes it.
        term.setTermId(generateTermId(engTitle, term.getCards()));
        term.setIsUltraEnabledInstance(BbFeatureListManager.isUltraEnabledInstance());
        return term;
    }

    /**
     * Copies the application's current configuration and replaces only the locale with Locale.US,
     * so other settings carry over unchanged.
     */
    public static Configuration createUsLocaleConfiguration(){
        Configuration config = new Configuration(BbBaseApplication.getInstance().getResources().getConfiguration());
        config.locale = Locale.US;
        return config;
    }

    /**
     * Appends the name and then each card's course id in list order, with no separators, and
     * hashes the result; e.g. name "Current" with course ids "A" and "B" hashes "CurrentAB". A
     * null or empty name or card list contributes nothing.
     */
    public static String generateTermId(String termName, @Nullable List<CourseCard> cards) {
        StringBuilder idBuilder = new StringBuilder();
        if (!StringUtil.isEmpty(termName)) {
            idBuilder.append(termName);
        }
        if (CollectionUtil.isNotEmpty(cards)) {
            for (CourseCard card : cards) {
                idBuilder.append(card.getCourseId());
            }
        }
        return md5Hex(idBuilder.toString());
    }

    /**
     * Returns the lowercase 32-character hex MD5 of the text's bytes in the platform default
     * charset. Null or empty input returns an empty string without hashing, and so does a missing
     * MD5 algorithm.
     */
    public static String md5Hex(@Nullable String text) {
        if (StringUtil.isEmpty(text)) {
            return "";
        }
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digest = md.digest(text.getBytes());

            StringBuilder md5Builder = new StringBuilder();
            for (byte aDigest : digest) {
                // Masking with 0xff maps the signed byte to 0..255, so a byte of -1 gives "ff"
                // rather than a sign-extended value; one-digit results get a leading zero, e.g.
                // 0x0a becomes "0a", keeping two characters per byte.
                String hex = Integer.toHexString(0xff & aDigest);
                if (hex.length() == 1) {
                    md5Builder.append("0").append(hex);
                } else {
                    md5Builder.append(hex);
                }
            }
            return md5Builder.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return "";
    }
}
