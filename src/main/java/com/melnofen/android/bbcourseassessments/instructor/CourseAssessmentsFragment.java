/*
 * Shows a course's assessments as a list and opens the one the user taps. onCreate fills a
 * CourseAssessmentDetails from the arguments or the saved state and hands it to the presenter, and
 * onCreateView starts the load. The presenter then calls back into the viewer methods here to show
 * loading, set the course color and fill the list through updateCourseAssessment. A tap goes
 * through onItemClick to openGradableContent, which starts the assessment overview component or
 * shows a web-only dialog. onStop asks the presenter to close course loading and ends the loading
 * state.
 */
package com.melnofen.android.bbcourseassessments.instructor;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.bbcourseassessments.R;
import com.melnofen.android.bbcourseassessments.instructor.data.CourseAssessmentDetails;
import com.melnofen.android.bbcourseassessments.instructor.data.CourseAssessmentsData;
import com.melnofen.android.bbcourseassessments.instructor.util.CourseAssessmentsUtil;
import com.melnofen.android.courseassessments.CourseAssessmentsCompositeListContentItem;
import com.melnofen.android.gradelist.AppKitGradeListContentItem;
import com.melnofen.android.protocols.AssessmentOverviewProtocol;
import com.melnofen.android.protocols.CourseAssessments;
import com.melnofen.android.protocols.Protocol;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.ContentAttribute;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.GradableContent;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbkit.view.BbKitAlertDialog;
import com.melnofen.mobile.android.bbkit.widget.SectionDecoration;
import com.xwray.groupie.GroupAdapter;
import com.xwray.groupie.Item;
import com.xwray.groupie.OnItemClickListener;

public class CourseAssessmentsFragment extends ComponentFragment<CourseAssessmentsPresenter>
        implements CourseAssessmentsViewPagerViewer, OnItemClickListener {

    public RecyclerView recyclerView;
    /**
     * Created fresh in onCreate and shared with the presenter through init, so the presenter reads
     * the same course id and organization flag that populateDetails writes.
     */
    public CourseAssessmentDetails courseAssessmentDetails;

    @Override
    public CourseAssessmentsPresenter createPresenter() {
        // The data provider is cast to CourseAssessmentsViewPagerDataProvider because the
        // presenter calls its getCourseAssessments and closeCourseLoading.
        return new CourseAssessmentsPresenter(this,(CourseAssessmentsViewPagerDataProvider)getDataProvider());
    }


    /**
     * The presenter closes course loading on an io thread, while loadingFinished runs at once
     * without waiting for that work.
     */
    public final void closeRefreshLoading() {
        mPresenter.closeRefreshCourseLoading();
        loadingFinished();
    }

    @Override
    public OfflineMsgViewer.RetryAction createOfflineRetryAction() {
        // A retry reruns the full load, so it starts again from the cache-only pass.
        return new OfflineMsgViewer.RetryAction() {
            @Override
            public void retry() {
                mPresenter.loadCourseAssessments();
            }
        };
    }

    public final void openGradableContent(GradableContent gradableContent, String courseId) {
        ContentAttribute contentAttribute = gradableContent.getContentAttribute();

        // Only SUPPORTED and UNSUPPORTED are handled; a tap on content of any other type does
        // nothing.
        if (gradableContent.getGradableType() == GradableContent.GradableType.SUPPORTED) {
            startAssessmentOverview(courseId, gradableContent.getColumnId(), contentAttribute.getTitle());
        } else if (gradableContent.getGradableType() == GradableContent.GradableType.UNSUPPORTED) {
            startWebOnlyDialog();
        }
    }

    /**
     * Reads the keys "course_id", "title" and "is_organization". A missing id or title is stored
     * as null. courseAssessmentDetails must already exist when this runs.
     */
    public final void populateDetails(Bundle bundle) {
        CourseAssessments courseAssessments = Protocol.obtain(CourseAssessments.class);
        courseAssessmentDetails.setCourseId(bundle.getString("course_id"));
        courseAssessmentDetails.setTitle(bundle.getString("title"));
        // The organization flag may arrive either as a string or as a boolean extra
        boolean isOrganization;
        // Bundle's typed getters return their default on a type mismatch. A boolean extra
        // therefore makes getString yield null, and parseBoolean(null) is false, while a string
        // extra makes getBoolean yield false. For example, "true" as a string or true as a boolean
        // both give true, and a missing key gives false.
        if (Boolean.parseBoolean(bundle.getString("is_organization"))
                || bundle.getBoolean("is_organization")) {
            isOrganization = true;
        } else {
            isOrganization = false;
        }
        courseAssessmentDetails.setIsOrganization(isOrganization);
    }


    @Override
    public void loadingFinished() {
        super.loadingFinished();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Copies the launch arguments into the saved state, so that onCreate can read the same
        // keys from savedInstanceState through populateDetails when the fragment is recreated.
        outState.putAll(requireArguments());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        courseAssessmentDetails = new CourseAssessmentDetails();
        // A first launch reads the fragment arguments. A recreation reads the saved bundle, which
        // onSaveInstanceState filled with those same arguments.
        if (savedInstanceState == null) {
            populateDetails(requireArguments());
        } else {
            populateDetails(savedInstanceState);
        }
        // The presenter must get the details before onCreateView calls loadCourseAssessments,
        // because fetchCourseAssessments reads the course id and organization flag from them.
        mPresenter.init(courseAssessmentDetails);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title from the arguments is shown first; updateCourseAssessment later replaces it
        // with the course name from the loaded data.
        setTitle(courseAssessmentDetails.getTitle());
        // The load starts before the layout is inflated. Results are observed on the main thread,
        // so they arrive only after this method returns and initVar has set recyclerView. The
        // subscriber's onStart runs during this call and shows loading.
        getPresenter().loadCourseAssessments();
        View root = inflater.inflate(R.layout.bb_course_assessment_container_item_list, container, false);
        initVar(root);
        return root;
    }

    @Override
    public void hideCourseColorBar() {
        hideColorBar();
    }

    public final void initVar(View root) {
        recyclerView = root.findViewById(R.id.rv_course_grade_root);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }


    @Override
    public void onItemClick(@NonNull Item item, @NonNull View view) {
        String courseId;
        GradableContent gradableContent;
        // Only these two item types open content; a tap on any other item is ignored.
        if (item instanceof CourseAssessmentsCompositeListContentItem) {
            CourseAssessmentsCompositeListContentItem courseAssessmentsCompositeListContentItem =
                    (CourseAssessmentsCompositeListContentItem) item;
            courseId = courseAssessmentsCompositeListContentItem.getCourseId();
            gradableContent = courseAssessmentsCompositeListContentItem.getGradableContent();
            openGradableContent(gradableContent, courseId);
        } else if (item instanceof AppKitGradeListContentItem) {
            AppKitGradeListContentItem appKitGradeListContentItem =
                    (AppKitGradeListContentItem) item;
            courseId = appKitGradeListContentItem.getCourseId();
            gradableContent = appKitGradeListContentItem.getGradableContent();
            openGradableContent(gradableContent, courseId);
        }
    }

    @Override
    public void onStop() {
        // Each stop closes course loading and ends the loading state before the base onStop runs.
        closeRefreshLoading();
        super.onStop();
    }

    @Override
    public void showCourseColorBar(int color) {
        showColorBar(color);
    }

    @Override
    public void showLoading() {
        super.showLoading();
    }


    /**
     * Builds a component URI with one path segment named after AssessmentOverviewProtocol and four
     * parameters, then starts that component only when the built string is non-empty.
     */
    public void startAssessmentOverview(String courseId, String columnId, String contentTitle) {
        AssessmentOverviewProtocol protocol = new AssessmentOverviewProtocol();
        ComponentURI.Builder uriBuilder = ComponentURI.obtain(false);
        // The organization flag is sent as the text "true" or "false", the string form that
        // populateDetails parses with Boolean.parseBoolean.
        uriBuilder.append(ComponentURI.PathSegment.obtain(protocol.name())
                .parameter("course_id", courseId)
                .parameter("column_id", columnId)
                .parameter("title", contentTitle)
                .parameter("is_organization", courseAssessmentDetails.isOrganization() + "").build());
        String content = uriBuilder.build();

        if (!StringUtil.isEmpty(content)) {
            startComponent(content);
        }
    }

    /**
     * Shows an alert with a single okay button, whose title and body come from the web-only
     * grading string resources.
     */
    public void startWebOnlyDialog() {
        BbKitAlertDialog alertDialog = BbKitAlertDialog.createOkayAlertDialog(0, getString(R.string.bbcourse_assessments_item_web_only_grading),
                getString(R.string.bbcourse_assessments_web_only_grading_dialog_content), null);
        alertDialog.setAlertDialogListener(new BbKitAlertDialog.AlertDialogListenerAdapter() {
            @Override
            public void onTapPrimaryButton(BbKitAlertDialog dialog) {
                super.onTapPrimaryButton(dialog);
                // The primary tap closes the dialog, after the base adapter handling has run.
                alertDialog.dismiss();
            }
        });

        alertDialog.show(requireFragmentManager(), "Navigation");

    }

    @Override
    public void updateCourseAssessment(CourseAssessmentsData courseAssessmentsData) {
        // Each call replaces the whole list: a new GroupAdapter is attached, so rows from an
        // earlier call are dropped.
        setTitle(courseAssessmentsData.getCourseName());
        GroupAdapter groupAdapter = new GroupAdapter();
        recyclerView.setAdapter(groupAdapter);
        // A SectionDecoration is added only once, so repeated updates do not stack decorations.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new SectionDecoration());
        }
        groupAdapter.clear();
        groupAdapter.add(CourseAssessmentsUtil.convertCourseAssessment(courseAssessmentsData, requireActivity()));
        // Row taps on the new adapter are routed to onItemClick in this fragment.
        groupAdapter.setOnItemClickListener(this);
    }
}
