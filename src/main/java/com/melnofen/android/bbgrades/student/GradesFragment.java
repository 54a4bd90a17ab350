/*
 * Shows the student's course grades as a list, or an empty page when there are none, with each
 * view inflated from a view stub the first time it is needed. Loading starts in onViewCreated
 * through the presenter, which calls back into onGradesLoaded or showEmptyPage; each callback
 * hides the other view before showing its own. Tapping a grade opens a course grades component for
 * that course, and on tablets the list's side margins are reapplied on configuration changes.
 */
package com.melnofen.android.bbgrades.student;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.navigation.fragment.ComponentFragment;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.bbgrades.R;
import com.melnofen.android.bbgrades.student.data.GradeModel;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.TelemetryUtil;

import java.util.HashMap;
import java.util.List;

import rx.functions.Action1;

import unnamed.GradeListAdapter;

public class GradesFragment extends ComponentFragment<GradesFragmentPresenter> implements GradesFragmentViewer {

    public GradeListAdapter adapter;

    public LinearLayout contentView;
    public RecyclerView recyclerView;
    public View emptyPageView;

    @Override
    public String getScreenTag() {
        // The tag is the component name followed by a suffix that TelemetryUtil derives from the
        // current network status.
        return GradesComponent.COMPONENT_NAME + TelemetryUtil.getPageNetworkStatusTag(requireContext());
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only tablets get the margin update, and only once the list has been inflated; before
        // that recyclerView is still null.
        if (DeviceUtil.isTablet(requireContext())) {
            if (recyclerView != null) {
                int gradePageContentMarginStart = getResources().getDimensionPixelSize(R.dimen.bbgrades_content_list_margin_start);
                int gradePageContentMarginEnd = getResources().getDimensionPixelSize(R.dimen.bbgrades_content_list_margin_end);
                ViewGroup.LayoutParams layoutParams = recyclerView.getLayoutParams();
                // Margins are set only when the list sits in a LinearLayout; other parameter types
                // are left untouched.
                if (layoutParams instanceof LinearLayout.LayoutParams) {
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams)layoutParams;
                    lp.setMarginStart(gradePageContentMarginStart);
                    lp.setMarginEnd(gradePageContentMarginEnd);
                    recyclerView.setLayoutParams(lp);
                    recyclerView.requestLayout();
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bb_fragment_grades, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle(getString(R.string.bb_grade_base_title));

        // Load data
        this.getPresenter().loadGrades();
    }

    @Override
    public void onGradesLoaded(List<? extends GradeModel> gradeBeans) {
        if (null != emptyPageView)
            emptyPageView.setVisibility(View.GONE);

        if (null == contentView) {
            // The stub is looked up on the activity, not on this fragment's view; a ViewStub
            // leaves the hierarchy once inflated, so this lookup runs only while contentView is
            // null.
            ViewStub listVsPage = (ViewStub) requireActivity().findViewById(R.id.vs_grades_content_page);

            if (null != listVsPage) {
                contentView = (LinearLayout) listVsPage.inflate();

                recyclerView = (RecyclerView) contentView.findViewById(R.id.bb_fragment_grades_rv);
                adapter = new GradeListAdapter(getActivity());
                recyclerView.setAdapter(adapter);

                // The click subscription is made once, together with the adapter, so repeated
                // loads reuse it instead of adding listeners.
                adapter.getPositionClicks().subscribe(new Action1<GradeModel>() {

                    @Override
                    public void call(GradeModel bean) {
                        // Navigation parameters: course_id always, title only when the course name
                        // is present, and is_organization as the text true or false.
                        HashMap<String, String> param = new HashMap<>();
                        param.put("course_id", bean.getCourseId());
                        CharSequence name = bean.getCourseName();
                        if (name != null) {
                            param.put("title", name.toString());
                        }
                        param.put("is_organization", String.valueOf(bean.isOrganization()));

                        startComponent(ComponentURI.createComponentUri(
                                "course_grades", param));
                    }
                });
            }
        }

        contentView.setVisibility(View.VISIBLE);
        // Each call hands the whole new list to the adapter.
        adapter.setGrades(gradeBeans);
    }

    @Override
    public void showEmptyPage() {
        if (null != contentView) {
            contentView.setVisibility(View.GONE);
        }

        if (null == emptyPageView) {
            // Like the content stub, the empty stub is inflated at most once and the view is kept
            // for later calls.
            ViewStub emptyVsPage = (ViewStub) requireActivity().findViewById(R.id.vs_grades_empty_page);
            if (null != emptyVsPage) {
                emptyPageView = emptyVsPage.inflate();
            }
        }

        emptyPageView.setVisibility(View.VISIBLE);
    }

    @Override
    public GradesFragmentPresenter createPresenter() {
        return new GradesFragmentPresenter(this, (GradesDataProvider) getDataProvider());
    }
}
