/*
 * Tracks the ids of courses toggled in edit mode and keeps the viewer in step. Each tap on a card
 * adds its id if it is absent or removes it if present, then hands the list to the viewer. The
 * same list object is exposed to the fragment for saving, is refilled by restoreEditList, and is
 * used by restoreHiddenState to flip the hidden flag on matching cards of a term.
 */
package com.melnofen.android.bbcourse.list.edit;

import com.melnofen.android.bbcourse.list.CourseListBasePresenterImpl;
import com.melnofen.android.bbcourse.list.CourseListDataProvider;
import com.melnofen.android.bbcourse.list.data.CourseCard;
import com.melnofen.android.bbcourse.timeline.data.Term;
import com.melnofen.mobile.android.bbfoundation.util.CollectionUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseListEditPresenterImpl extends CourseListBasePresenterImpl<CourseListEditViewer> implements CourseListEditPresenter {
    public ArrayList<String> mEditedCourseIds;

    public CourseListEditPresenterImpl(CourseListEditViewer viewer, CourseListDataProvider dataProvider, boolean isOrganization) {
        super(viewer, dataProvider, isOrganization);
        mEditedCourseIds = new ArrayList<>();
    }

    /**
     * Returns the live list rather than a copy, so what the caller does to it changes the
     * presenter's state.
     */
    public ArrayList<String> getEditedCoursesIdList() {
        return mEditedCourseIds;
    }

    @Override
    public void init() {
        if (getDataProvider() != null && getDataProvider().getTerm() != null) {
            Term term = getDataProvider().getTerm();
            mViewer.updateCourseList(term);
            mViewer.updateTitle(term.getTitle());
        }
    }

    @Override
    public void restoreEditList(List<String> courseIdList) {
        // Null or empty input is ignored; otherwise ids are appended with no check for duplicates.
        if (CollectionUtil.isNotEmpty(courseIdList)) {
            mEditedCourseIds.addAll(courseIdList);
        }
    }

    public void restoreHiddenState(Term term) {
        // Each edited id flips every card whose course id matches, e.g. ids [a] on a visible card
        // a makes it hidden; running it twice on the same term flips the cards back.
        if (!CollectionUtil.isEmpty(mEditedCourseIds) && term != null && !CollectionUtil.isEmpty(term.getCards())) {
            for (String courseId : mEditedCourseIds) {
                for (CourseCard card : term.getCards()) {
                    if (StringUtil.equals(courseId, card.getCourseId())) {
                        card.setHidden(!card.isHidden());
                    }
                }
            }
        }
    }

    @Override
    public void updateItemStatusChanged(int position) {
        if (getDataProvider() != null && getDataProvider().getTerm() != null && !CollectionUtil.isEmpty(getDataProvider().getTerm().getCards())) {
            // The position indexes the provider term's card list directly.
            CourseCard card = getDataProvider().getTerm().getCards().get(position);
            if (card != null) {
                String id = card.getCourseId();
                // Acts as a toggle: with [a], tapping b gives [a, b] and tapping a then gives [b].
                if (mEditedCourseIds.contains(id)) {
                    mEditedCourseIds.remove(id);
                } else {
                    mEditedCourseIds.add(id);
                }
                mViewer.notifyCheckedDataChanged(mEditedCourseIds);
            }
        }
    }
}
