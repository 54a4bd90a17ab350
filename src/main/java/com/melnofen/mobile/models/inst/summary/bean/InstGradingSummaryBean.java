/*
 * Wraps a grading summary: the summary event type through the base bean, plus a list of
 * course-work beans and a count of ungraded items. It converts to and from InstGradingSummary.
 */
package com.melnofen.mobile.models.inst.summary.bean;

import com.melnofen.mobile.models.inst.outline.InstCourseWork;
import com.melnofen.mobile.models.inst.outline.bean.InstCourseWorkBean;
import com.melnofen.mobile.models.inst.summary.InstGradingSummary;

import java.util.ArrayList;

public class InstGradingSummaryBean extends InstSummaryObjectBean {
    public ArrayList<InstCourseWorkBean> courseWorks = new ArrayList<InstCourseWorkBean>();
    public int totalUngradedCount;

    public InstGradingSummaryBean() {
    }

    public ArrayList<InstCourseWorkBean> getCourseWorks() {
        return courseWorks;
    }

    public int getTotalUngradedCount() {
        return totalUngradedCount;
    }

    public void setCourseWorks(ArrayList<InstCourseWorkBean> courseWorks) {
        this.courseWorks = courseWorks;
    }

    public void setTotalUngradedCount(int totalUngradedCount) {
        this.totalUngradedCount = totalUngradedCount;
    }

    /**
     * super(p) copies the event type under the same null and isNull() test used here. A null or
     * null-flagged p therefore leaves the event type zero, courseWorks empty and the count zero.
     */
    public InstGradingSummaryBean(InstGradingSummary p) {
        super(p);

        if (p != null && !p.isNull()) {
            if(p.GetCourseWorks() != null && !p.GetCourseWorks().isNull()) {
                // Each course work is wrapped in a new InstCourseWorkBean and appended in source
                // order.
                for(InstCourseWork iCourseWorks: p.getCourseWorks()){
                    InstCourseWorkBean temp = new InstCourseWorkBean(iCourseWorks);
                    courseWorks.add(temp);
                }
            }

            this.totalUngradedCount = p.GetTotalUngradedCount();
        }
    }


	/**
	 * Builds an InstGradingSummary instead of calling the base method, so the event type is set
	 * here explicitly. Null course-work entries are dropped, and an empty or null list skips
	 * setCourseWorks, so for [c1, null] the native list holds one element.
	 */
	@Override
	public InstGradingSummary toNativeObject() {
        InstGradingSummary nativeObj = new InstGradingSummary();
        nativeObj.SetSummaryEventType(this.getSummaryEventType());

        if (this.getCourseWorks() != null && this.getCourseWorks().size() > 0) {
            ArrayList<InstCourseWork> courseWorks = new ArrayList<InstCourseWork>();

            for ( int i = 0; i < this.getCourseWorks().size(); i++) {
                if (this.getCourseWorks().get(i) != null) {
                    InstCourseWork content = this.getCourseWorks().get(i).toNativeObject();
                    courseWorks.add(content);
                }
            }

            nativeObj.setCourseWorks(courseWorks);
        }

        nativeObj.SetTotalUngradedCount(this.getTotalUngradedCount());

        return  nativeObj;
    }
}
