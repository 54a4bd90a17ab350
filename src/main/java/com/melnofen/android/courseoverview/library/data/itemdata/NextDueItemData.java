/*
 * Turns a NextDue summary into data for the next-due row of the course overview. The constructor
 * stores the summary and its assignment list, using a new empty list when either is null, and then
 * classifies the summary into a Type. The title and subtitles are built from string resources on
 * the first getTitle or getSubTitleList call, because that is where a Context becomes available.
 * generateShowingStyle maps the Type to an icon, a subtitle colour and a font style. It needs a
 * Context and must run before the style getters return set values.
 */
package com.melnofen.android.courseoverview.library.data.itemdata;

import android.content.Context;
import android.content.res.ColorStateList;

import com.melnofen.android.courseoverview.library.R;
import com.melnofen.android.courseoverview.library.data.AssignmentEvent;
import com.melnofen.android.courseoverview.library.data.NextDue;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbkit.font.BbKitFontStyle;

import java.util.ArrayList;
import java.util.List;

public class NextDueItemData extends CourseOverviewBaseItemData<AssignmentEvent.Type, NextDue>{
    public int startIconResource;
    public ColorStateList leftIconSelector;
    public ColorStateList subTitleSelector;
    public BbKitFontStyle subTitleFontStyle;
    public boolean dataLoaded;
    /**
     * Defaults to INS. A null user type passed to the constructor keeps this default.
     */
    public UserType userType = UserType.INS;

    /**
     * generateShowingStyle splits these values into an alert style for the WITH_OVER_DUE values
     * and a plain style for the others.
     */
    public enum Type{
        NONE_ASSIGNMENT,
        ONE_ASSIGNMENT_WITHOUT_OVER_DUE,
        ONE_ASSIGNMENT_WITH_OVER_DUE,
        MULTIPLE_ASSIGNMENTS_WITHOUT_OVER_DUE,
        MULTIPLE_ASSIGNMENTS_WITH_OVER_DUE
    }

    public enum UserType{
        INS,
        STU
    }

    public NextDue mNextDue;
    /**
     * The constructor sets this to the summary's list or to a new empty list, so it is not null
     * after construction.
     */
    public List<AssignmentEvent> mAssignmentEvents;

    public NextDueItemData.Type mType;

    public NextDueItemData(NextDue nextDue, UserType uType){
        if (uType != null){
            userType = uType;
        }
        mNextDue = nextDue;
        if (mNextDue != null && mNextDue.getAssignmentEvents() != null){
            mAssignmentEvents = mNextDue.getAssignmentEvents();
        }else {
            mAssignmentEvents = new ArrayList<>();
        }
        // parserTypeFromAssignments writes mType itself as well as returning it. It gets the raw
        // summary, so a null summary gives NONE_ASSIGNMENT.
        mType = parserTypeFromAssignments(mNextDue);
    }

    public Type getType() {
        return mType;
    }

    public UserType getUserType() {
        return userType;
    }

    @Override
    public CourseOverviewBaseItemData<AssignmentEvent.Type, NextDue> CourseOverviewBaseItemData(NextDue data) {
        // The new instance passes null, so it keeps the default INS user type.
        return new NextDueItemData(data,null);
    }

    @Override
    public AssignmentEvent.Type getItemDataType() {
        return AssignmentEvent.Type.ASSIGNMENT_EVENT;
    }

    @Override
    public List<ItemInfo> getSubTitleList(Context context) {
        // Whichever of getTitle or getSubTitleList runs first builds both the title and the
        // subtitles. Later calls return the cached objects, so the Context of the first call
        // decides the strings.
        if (!dataLoaded){
            dataLoaded = true;
            generateTitleAndSubTitle(context,mType,mAssignmentEvents);
        }
        return mSubTitleList;
    }

    @Override
    public ItemInfo getTitle(Context context, boolean isOrganization) {
        // This uses the same one-time guard as getSubTitleList. With a null summary, generation
        // returns early and mTitle is not assigned here.
        if (!dataLoaded){
            dataLoaded = true;
            generateTitleAndSubTitle(context,mType,mAssignmentEvents);
        }
        return mTitle;
    }

    @Override
    public GroupDataType getGroupDataType() {
        return GroupDataType.NEXT_DUE;
    }

    public int getStartIconResource() {
        return startIconResource;
    }

    public ColorStateList getLeftIconSelector() {
        return leftIconSelector;
    }

    public ColorStateList getSubTitleSelector() {
        return subTitleSelector;
    }

    public BbKitFontStyle getSubTitleFontStyle() {
        return subTitleFontStyle;
    }

    public void setStartIconResource(int startIconResource) {
        this.startIconResource = startIconResource;
    }

    public void setUserType(UserType userType) {
        this.userType = userType;
    }

    /**
     * Chooses the texts from the summary's due day, its count and the list size. A due day of
     * MAX_VALUE, a count of 0 or an empty list gives the none-assignments texts. A count of 1 with
     * one event shows that event's title and a subtitle chosen by day offset. A count or list size
     * above 1 shows the multiple-items title.
     */
    public final void generateTitleAndSubTitle(Context context, NextDueItemData.Type type,List<AssignmentEvent> assignments){
        if (mNextDue == null) return;
        // The list is cleared first so that a repeat call replaces the subtitles instead of
        // appending to them.
        mSubTitleList.clear();
        if (mNextDue.getNextDueDay() == Integer.MAX_VALUE
                || mNextDue.getNextDueNum() == 0 || CollectionUtil.size(assignments) == 0){
            mTitle = new ItemInfo(context.getResources().getString(R.string.bb_courseoverview_nextdue_none_assignments),null);
            mSubTitleList.add(new ItemInfo(
                    context.getResources().getString(R.string.bb_courseoverview_nextdue_none_assignments_subtitle),""));
        }else {
            if (mNextDue.getNextDueNum() == 1 && CollectionUtil.size(assignments) == 1){
                mTitle = new ItemInfo(
                        assignments.get(0).getTitle(),null);
                if (mNextDue.getNextDueDay() == 0){
                    mSubTitleList.add(new ItemInfo(
                            context.getResources().getString(R.string.bb_courseoverview_nextdue_due_today),null));
                }else if (mNextDue.getNextDueDay() == 1){
                    mSubTitleList.add(new ItemInfo(
                            context.getResources().getString(R.string.bb_courseoverview_nextdue_due_tomorrow),null));
                }else if (mNextDue.getNextDueDay() > 1){
                    // getQuantityString takes the day count both to pick the plural form and as
                    // the format argument. For example, 3 days passes 3 twice.
                    mSubTitleList.add(new ItemInfo(
                            context.getResources().getQuantityString(R.plurals.bb_courseoverview_nextdue_one_assignment_time_format,mNextDue.getNextDueDay(),mNextDue.getNextDueDay()),null));
                }else {
                    // Reached for a negative day offset. The title is already set, but no subtitle
                    // is added.
                    Logr.error("next due day is wrong!!!");
                }
            }else if (mNextDue.getNextDueNum() > 1 || CollectionUtil.size(assignments) > 1){
                // The number in the title is the summary's count, not the list size. For example,
                // a count of 5 with 2 loaded events shows 5. The subtitle reuses the
                // none-assignments subtitle resource.
                mTitle = new ItemInfo(context.getResources().getString(R.string.bb_courseoverview_nextdue_multiple_items_due,mNextDue.getNextDueNum()),null);
                mSubTitleList.add(new ItemInfo(
                        context.getResources().getString(R.string.bb_courseoverview_nextdue_none_assignments_subtitle),null));
            }else {
                // Reached only when the count is below zero and the list holds exactly one event,
                // for example a count of -1. Both texts are then empty.
                mTitle = new ItemInfo("","");
                mSubTitleList.add(new ItemInfo("",""));
            }
        }
    }

    /**
     * This checks getNextDueNum against MAX_VALUE, while generateTitleAndSubTitle checks
     * getNextDueDay. A mismatched count and size, such as 1 and 2, gives the multiple type, as in
     * generateTitleAndSubTitle. This method never produces the WITH_OVER_DUE types.
     */
    public Type parserTypeFromAssignments(NextDue nextDue){
        if (nextDue == null || nextDue.getNextDueNum() == Integer.MAX_VALUE
                || nextDue.getNextDueNum() == 0 || CollectionUtil.isEmpty(nextDue.getAssignmentEvents())){
            mType = Type.NONE_ASSIGNMENT;
        }else {
            if (nextDue.getNextDueNum() == 1 && CollectionUtil.size(nextDue.getAssignmentEvents()) == 1){
                mType = Type.ONE_ASSIGNMENT_WITHOUT_OVER_DUE;
            }else if (nextDue.getNextDueNum() > 1 || CollectionUtil.size(nextDue.getAssignmentEvents()) > 1){
                mType = Type.MULTIPLE_ASSIGNMENTS_WITHOUT_OVER_DUE;
            }
        }

        return mType;
    }

    /**
     * Sets the three style fields from mType. The WITH_OVER_DUE values get the alert calendar
     * icon, the red subtitle selector and semi-bold type. The other three values get the plain
     * icon, the normal selector and regular type.
     */
    public void generateShowingStyle(Context context){
        switch (mType){
            case ONE_ASSIGNMENT_WITH_OVER_DUE:
            case MULTIPLE_ASSIGNMENTS_WITH_OVER_DUE:
                startIconResource = R.drawable.course_overview_calendar_start_icon_alert_selector;
                subTitleSelector = context.getResources().getColorStateList(R.color.course_overview_item_sub_title_red_text_color_selector);
                subTitleFontStyle = BbKitFontStyle.SEMI_BOLD;
                break;
            case NONE_ASSIGNMENT:
            case ONE_ASSIGNMENT_WITHOUT_OVER_DUE:
            case MULTIPLE_ASSIGNMENTS_WITHOUT_OVER_DUE:
                startIconResource = R.drawable.course_overview_calendar_start_icon_selector;
                subTitleSelector = context.getResources().getColorStateList(R.color.course_overview_item_sub_title_text_color_selector);
                subTitleFontStyle = BbKitFontStyle.REGULAR;
                break;
            default:
                break;
        }
    }
}
