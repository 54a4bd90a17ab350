/*
 * Turns a content item's availability state into an icon resource and a display string for a list
 * item's additional-info area. getAvailabilityInfo switches on the attribute's state type and
 * formats any start or end date through ContentAttributeUtil into a localized string. It picks the
 * icon through the small icon getters and packs both into an AdditionalInfoWrap, or returns null
 * when nothing should be shown. isWarning only selects the icon variant, and isOrganization only
 * selects the wording.
 */
package com.melnofen.mobile.android.bbkit.view.listitem.util;

import android.content.res.Resources;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.util.attribute.ContentAttributeUtil;
import com.melnofen.mobile.android.bbkit.R;

public class AdditionalInfoUtil {
    /**
     * AdditionalInfoWrap is a wrapper class that contains two information blocks visible in the additional info view.
     *  graphicalIconResId is a graphical piece that indicated the information contained in the block.
     *  availabilityStr is a text containing the secondary information associated with the graphical icon.
     */
    public static class AdditionalInfoWrap {
        /**
         * The constructor always overwrites this default, so -1 appears only if a caller passes it
         * in.
         */
        public int graphicalIconResId = -1;
        public String availabilityStr;

        public AdditionalInfoWrap(int iconResId, String availabilityStr){
            graphicalIconResId = iconResId;
            this.availabilityStr = availabilityStr;
        }

        public String getAvailabilityStr() {
            return availabilityStr;
        }

        public int getGraphicalIconResId() {
            return graphicalIconResId;
        }
    }

    /**
     * Timer icons are used for every state whose text carries a date; isWarning swaps in the
     * warning variant.
     */
    public static final int getTimerIconResId(boolean isWarning) {
        return isWarning ? R.drawable.bbkit_content_timer_warning_icon_selector : R.drawable.bbkit_content_timer_icon_selector;
    }

    public static final int getConditionalReleaseIconResId(){
        return R.drawable.bbkit_lm_conditional_release_selector;
    }

    public static final int getHiddenFromStudentIconResId(boolean isWarning) {
        return isWarning? R.drawable.bbkit_content_hidden_from_student_warning_icon_selector :
                R.drawable.bbkit_content_hidden_from_student_icon_selector;
    }

    /**
     * The availability information is condensed into the graphical icon and the text summarizing the availability.
     * Returns null when there is no availability information to show.
     */
    public static AdditionalInfoWrap getAvailabilityInfo(ContentAttribute attribute, Resources res, boolean isOrganization, boolean isWarning) {

        // These placeholders never reach the result: each case either assigns both values or
        // returns null first.
        String availbilityStr = "";
        int graphicalIconResId = -1;

        // Switching on the state type throws NullPointerException if the attribute or its state
        // type is null.
        switch (attribute.getStateType()) {
            case NORMAL:
                // A normal item shows text only when it has an end date, e.g. "available until"
                // plus the formatted date with the timer icon; with no end date there is nothing
                // to show, so null is returned.
                if (attribute.getAvailableEndDate() != null) {
                    availbilityStr = res.getString(
                            R.string.bbkit_attribute_available_until,
                            ContentAttributeUtil.getDateTimeString(attribute.getAvailableEndDate(), res));
                    graphicalIconResId = getTimerIconResId(isWarning);
                } else {
                    return null;
                }
                break;
            case HIDDEN:
                availbilityStr = res.getString(isOrganization ? R.string.bbkit_attribute_hidden_from_students_organization : R.string.bbkit_attribute_hidden_from_students);
                graphicalIconResId = getHiddenFromStudentIconResId(isWarning);
                break;
            case NOT_AVAILABLE_TOO_EARLY:
                // With a start date, e.g. isWarning true, the result is the too-early text with
                // that date and the timer warning icon; without one it falls back to the generic
                // not-available text and hidden icon.
                if (attribute.getAvailableStartDate() != null) {
                    availbilityStr = res.getString(
                            R.string.bbkit_attribute_not_available_too_early,
                            ContentAttributeUtil.getDateTimeString(attribute.getAvailableStartDate(), res));
                    graphicalIconResId = getTimerIconResId(isWarning);
                } else {
                    availbilityStr = res.getString(isOrganization ? R.string.bbkit_attribute_not_available_to_students_organization : R.string.bbkit_attribute_not_available_to_students);
                    graphicalIconResId = getHiddenFromStudentIconResId(isWarning);
                }
                break;
            case NOT_AVAILABLE_TOO_LATE:
                // Too-late checks the end date, not the start date, and uses the same fallback as
                // the too-early case.
                if (attribute.getAvailableEndDate() != null) {
                    availbilityStr =  res.getString(
                            R.string.bbkit_attribute_not_available_too_late,
                            ContentAttributeUtil.getDateTimeString(attribute.getAvailableEndDate(), res));
                    graphicalIconResId = getTimerIconResId(isWarning);
                } else {
                    availbilityStr = res.getString(isOrganization ? R.string.bbkit_attribute_not_available_to_students_organization : R.string.bbkit_attribute_not_available_to_students);
                    graphicalIconResId = getHiddenFromStudentIconResId(isWarning);
                }
                break;
            // Both conditional states share one text and icon, and neither isWarning nor
            // isOrganization affects them.
            case CONDITIONAL_AVAILABILITY_HIDDEN:
            case CONDITIONAL_AVAILABILITY_VISIBLE:
                availbilityStr = res.getString(R.string.bbkit_conditional_availability_enabled_text);
                graphicalIconResId = getConditionalReleaseIconResId();
                break;
            // Any other state type has no additional info and yields null, like a normal item
            // without an end date.
            default:
                return null;
        }

        // Reached only after a case set a real icon, so the wrapper never holds -1 here.
        return new AdditionalInfoWrap(graphicalIconResId,availbilityStr);
    }
}
