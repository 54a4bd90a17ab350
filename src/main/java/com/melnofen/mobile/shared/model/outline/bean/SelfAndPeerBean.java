/*
 * Adds a due date and a next due day, both held as long values, to the gradable outline bean, and
 * converts to and from the native SelfAndPeer. Construction lets GradableCourseOutlineObjectBean
 * read the shared fields before reading the two dates. toNativeObject does not call a superclass
 * converter. Instead it sets each inherited field itself before adding the dates, so any new
 * inherited field must also be copied there.
 */
package com.melnofen.mobile.shared.model.outline.bean;

import com.melnofen.mobile.shared.model.grade.GradeScale;
import com.melnofen.mobile.shared.model.outline.SelfAndPeer;

import java.util.ArrayList;

public class SelfAndPeerBean extends GradableCourseOutlineObjectBean {

    private long dueDate;
    private long nextDueDay;

    public SelfAndPeerBean()
    {

    }

    public long getDueDate() {
        return dueDate;
    }

    public long getNextDueDay() {
        return nextDueDay;
    }

    public void setDueDate(long dueDate) {
        this.dueDate = dueDate;
    }

    public void setNextDueDay(long nextDueDay) {
        this.nextDueDay = nextDueDay;
    }

    /**
     * The superclass reads the shared fields first. Both dates stay 0 when the native object is
     * null or null-marked.
     */
    public SelfAndPeerBean(SelfAndPeer selfAndPeer)
    {
        super(selfAndPeer);
        if(selfAndPeer != null && ! selfAndPeer.isNull())
        {
            dueDate = selfAndPeer.GetDueDate();
            nextDueDay = selfAndPeer.GetNextDueDay();
        }
    }

    /**
     * The id, title, view URL, course and grade are copied only when non-null. The created date,
     * outline type, exempt and graded flags and both dates are always written. Grade scales follow
     * the rule used elsewhere: they are converted only if the list is non-empty and null entries
     * are dropped, so two scales plus a null give a native list of two.
     */
    @Override
    public SelfAndPeer toNativeObject()
    {
        SelfAndPeer selfAndPeer = new SelfAndPeer();
        if(getId() != null) {
            selfAndPeer.SetId(getId());
        }

        if(getTitle() != null) {
            selfAndPeer.SetTitle(getTitle());
        }

        selfAndPeer.SetCreatedDate(getCreatedDate());

        selfAndPeer.SetCourseOutLineType(getCourseOutLineType());

        if(getViewUrl() != null) {
            selfAndPeer.SetViewUrl(getViewUrl());
        }

        if(getCourse() != null) {
            selfAndPeer.SetCourse(getCourse().toNativeObject());
        }

        if(getGrade()!= null)
        {
            selfAndPeer.SetGrade(getGrade().toNativeObject());
        }

        if(getGradeScales() != null && getGradeScales().size() > 0) {
            ArrayList<GradeScale> gradeScales = new ArrayList<GradeScale>();
            for(int i = 0; i < getGradeScales().size(); i++) {
                if(getGradeScales().get(i) != null) {
                    gradeScales.add(getGradeScales().get(i).toNativeObject());
                }
            }
            selfAndPeer.setGradeScales(gradeScales);
        }

        selfAndPeer.SetIsExempt(isExempt());
        selfAndPeer.SetIsGraded(isGraded());
        selfAndPeer.SetDueDate(getDueDate());
        selfAndPeer.SetNextDueDay(getNextDueDay());
        return selfAndPeer;
    }
}
