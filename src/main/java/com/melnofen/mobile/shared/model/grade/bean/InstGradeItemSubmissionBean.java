/*
 * Pairs a grade item, held as a CourseOutlineObjectBean, with the list of user submissions for it,
 * and converts the whole tree to and from the native InstGradeItemSubmission. The grade item goes
 * through CourseOutlineObjectBean's static factories newInstance and newNativeInstance rather than
 * through a constructor. Each submission is wrapped in, or unwrapped from, an
 * InstUserSubmissionBean.
 */
package com.melnofen.mobile.shared.model.grade.bean;

import com.melnofen.mobile.shared.model.grade.InstGradeItemSubmission;
import com.melnofen.mobile.shared.model.grade.InstUserSubmission;
import com.melnofen.mobile.shared.model.outline.bean.CourseOutlineObjectBean;

import java.util.ArrayList;

public class InstGradeItemSubmissionBean {
	private CourseOutlineObjectBean gradeItem;
	/**
	 * Starts empty so the native-object constructor can append entries; a setter call may replace
	 * it with null.
	 */
	private ArrayList<InstUserSubmissionBean> userSubmissions = new ArrayList<InstUserSubmissionBean>();

	public InstGradeItemSubmissionBean() {
	}

	/**
	 * Fills an existing native object. A null grade item, or a null or empty submission list, is
	 * skipped and leaves nativeObj's current value. Null entries in the list are dropped.
	 */
	public void convertToNativeObject(InstGradeItemSubmission nativeObj) {
		if (getGradeItem() != null) {
			nativeObj.SetGradeItem(CourseOutlineObjectBean.newNativeInstance(getGradeItem()));
		}
		if (getUserSubmissions() != null && getUserSubmissions().size() > 0) {
			ArrayList<InstUserSubmission> list = new ArrayList<InstUserSubmission>();
			for (int i = 0; i < getUserSubmissions().size(); i++) {
				if (getUserSubmissions().get(i) != null) {
					list.add(getUserSubmissions().get(i).toNativeObject());
				}
			}
			nativeObj.setUserSubmissions(list);
		}
	}

	public CourseOutlineObjectBean getGradeItem() {
		return this.gradeItem;
	}

	public ArrayList<InstUserSubmissionBean> getUserSubmissions() {
		return this.userSubmissions;
	}

	public void setGradeItem(CourseOutlineObjectBean gradeItem) {
		this.gradeItem = gradeItem;
	}

	public void setUserSubmissions(ArrayList<InstUserSubmissionBean> userSubmissions) {
		this.userSubmissions = userSubmissions;
	}

	public InstGradeItemSubmission toNativeObject() {
		InstGradeItemSubmission nativeObj = new InstGradeItemSubmission();
		convertToNativeObject(nativeObj);
		return nativeObj;
	}

	/**
	 * Submissions are appended in native order. If the source, its grade item or its submission
	 * list is null or isNull, the matching field keeps its default: null, or the empty list.
	 */
	public InstGradeItemSubmissionBean(InstGradeItemSubmission nativeObj) {
		if ((nativeObj != null) && (!nativeObj.isNull())) {
			if ((nativeObj.GetGradeItem() != null) && (!nativeObj.GetGradeItem().isNull())) {
				this.gradeItem = CourseOutlineObjectBean.newInstance(nativeObj.GetGradeItem());
			}
			if ((nativeObj.GetUserSubmissions() != null) && (!nativeObj.GetUserSubmissions().isNull())) {
				for (com.melnofen.mobile.shared.model.grade.InstUserSubmission u : nativeObj.getUserSubmissions()) {
					InstUserSubmissionBean b = new InstUserSubmissionBean(u);
					this.userSubmissions.add(b);
				}
			}
		}
	}
}
