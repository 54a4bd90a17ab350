package com.melnofen.android.bbinstructor.grading;

import com.melnofen.android.appkit.AppComponent;
import com.melnofen.android.appkit.dataprovider.DataProvider;
import com.melnofen.android.appkit.navigation.BaseComponentImpl;
import com.melnofen.android.appkit.navigation.MenuProvider;
import com.melnofen.android.appkit.navigation.SettingProvider;
import com.melnofen.android.assessmentdetail.AssessmentDetailComponent;
import com.melnofen.android.assessmentfeedback.AssessmentFeedbackComponent;
import com.melnofen.android.assessmentoverview.AssessmentOverviewComponent;
import com.melnofen.android.bbassessmentgrading.library.AssessmentGradingComponent;
import com.melnofen.android.bbcourseassessments.instructor.CourseAssessmentsComponent;
import com.melnofen.android.bbgrades.instructor.InstGradesViewPagerComponent;
import com.melnofen.android.bbinstructor.SdkTestApplication;
import com.melnofen.android.bbinstructor.assessmentdetail.InstAssessmentDetailDataProvider;
import com.melnofen.android.bbinstructor.assessmentfeedback.AssessmentFeedbackDataProviderImpl;
import com.melnofen.android.bbinstructor.assessmentgrading.AssessmentGradingDataProviderImpl;
import com.melnofen.android.bbinstructor.assessmentoverview.AssessmentOverviewDataProviderImpl;
import com.melnofen.android.bbinstructor.courseassessments.CourseAssessmentsDataProviderImpl;
import com.melnofen.android.bbinstructor.grade.base.GradesDataProviderImpl;
import com.melnofen.android.bbinstructor.gradingcriteria.GradingCriteriaDataProviderImpl;
import com.melnofen.android.bbinstructor.submissiondetail.InstSubmissionDetailDataProvider;
import com.melnofen.android.gradingcriteria.GradingCriteriaComponent;
import com.melnofen.android.submissiondetail.AssessmentSubmissionDetailComponent;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's grading screens on the SDK's stand-in: their components and data providers under the
 * names that InstructorComponentModule and InstructorDataProviderModule give them. The app's
 * DaggerInstructorAppComponent builds its maps from those modules once all its screens compile;
 * until then these entries are copied from them.
 */
public class GradingApp extends SdkTestApplication {
    @Override
    public AppComponent generateAppComponent() {
        final AppComponent base = super.generateAppComponent();
        return new AppComponent() {
            @Override
            public SettingProvider getSettingProvider() {
                return base.getSettingProvider();
            }

            @Override
            public MenuProvider getMenuDataProvider() {
                return base.getMenuDataProvider();
            }

            @Override
            public Map<String, Class<? extends BaseComponentImpl>> getComponentMap() {
                Map<String, Class<? extends BaseComponentImpl>> map = new HashMap<>();
                map.put("course_assessments", CourseAssessmentsComponent.class);
                map.put("assessment_overview", AssessmentOverviewComponent.class);
                map.put("assessment_detail", AssessmentDetailComponent.class);
                map.put("submission_detail", AssessmentSubmissionDetailComponent.class);
                map.put("assessment_grading", AssessmentGradingComponent.class);
                map.put("grading_criteria", GradingCriteriaComponent.class);
                map.put("assessment_feedback", AssessmentFeedbackComponent.class);
                map.put("grades", InstGradesViewPagerComponent.class);
                return map;
            }

            @Override
            public Map<String, Class<? extends DataProvider>> getDataProviderMap() {
                Map<String, Class<? extends DataProvider>> map = new HashMap<>();
                map.put("course_assessments", CourseAssessmentsDataProviderImpl.class);
                map.put("assessment_overview", AssessmentOverviewDataProviderImpl.class);
                map.put("assessment_detail", InstAssessmentDetailDataProvider.class);
                map.put("submission_detail", InstSubmissionDetailDataProvider.class);
                map.put("assessment_grading", AssessmentGradingDataProviderImpl.class);
                map.put("grading_criteria", GradingCriteriaDataProviderImpl.class);
                map.put("assessment_feedback", AssessmentFeedbackDataProviderImpl.class);
                map.put("grades", GradesDataProviderImpl.class);
                return map;
            }
        };
    }
}
