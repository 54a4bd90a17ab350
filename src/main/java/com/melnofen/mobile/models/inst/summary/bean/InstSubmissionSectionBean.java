/*
 * Pairs a grade status with a list of submission results, converting to and from the native
 * InstSubmissionSection. Each result goes through InstSubmissionResultBean, which in turn converts
 * its own grade and users.
 */
package com.melnofen.mobile.models.inst.summary.bean;

import com.melnofen.mobile.models.inst.summary.InstSubmissionResult;
import com.melnofen.mobile.models.inst.summary.InstSubmissionSection;

import java.util.ArrayList;

public class InstSubmissionSectionBean {
        public int gradeStatus;
        /**
         * Starts empty so the constructor can append; setSubmissionResults replaces it by
         * reference.
         */
        public ArrayList<InstSubmissionResultBean> submissionResults = new ArrayList<InstSubmissionResultBean>();

        public InstSubmissionSectionBean() {
        }

        public int getGradeStatus() {
            return gradeStatus;
        }

        public ArrayList<InstSubmissionResultBean> getSubmissionResults() {
            return submissionResults;
        }

        public void setGradeStatus(int gradeStatus) {
            this.gradeStatus = gradeStatus;
        }

        public void setSubmissionResults(ArrayList<InstSubmissionResultBean> submissionResults) {
            this.submissionResults = submissionResults;
        }


        /**
         * With a null or null-flagged p, the status stays zero and the list stays empty.
         */
        public InstSubmissionSectionBean(InstSubmissionSection p) {
            if(p != null && !p.isNull()) {
                this.gradeStatus = p.GetGradeStatus();
                if(p.GetSubmissionResults() != null && !p.GetSubmissionResults().isNull()) {
                    for(InstSubmissionResult ip : p.getSubmissionResults()) {
                        InstSubmissionResultBean temp = new InstSubmissionResultBean(ip);
                        submissionResults.add(temp);
                    }
                }
            }
        }


        /**
         * The status is written unconditionally. Results are set only for a non-null, non-empty
         * list, and null entries are left out, so [r1, null, r2] yields two native results in that
         * order.
         */
        public InstSubmissionSection toNativeObject() {
            InstSubmissionSection nativeObj = new InstSubmissionSection();

            nativeObj.SetGradeStatus(this.getGradeStatus());
            if(this.getSubmissionResults() != null && this.getSubmissionResults().size() > 0){
                ArrayList<InstSubmissionResult> submissions = new ArrayList<InstSubmissionResult>();
                for(int i = 0; i < this.getSubmissionResults().size(); i++){
                    if(this.getSubmissionResults().get(i) != null) {
                        InstSubmissionResult submission = this.getSubmissionResults().get(i).toNativeObject();
                        submissions.add(submission);
                    }
                }

                nativeObj.setSubmissionResults(submissions);
            }

            return nativeObj;
        }
}
