/*
 * Shows the end-of-batch summary page in a vertical scrolling pager, with a button that closes the
 * activity and reports whether the overview must reload. create puts the page count and a
 * scroll-dispatch flag into the arguments. initCustomView builds the content and header and wires
 * the button.
 */
package com.melnofen.android.bbassessmentgrading.library;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.android.bbassessmentgrading.library.data.AssessmentGradingDataHelper;
import com.melnofen.android.feature.vertical.fragment.VerticalScrollableBaseFragment;

public class AssessmentGradingEmptyFragment extends VerticalScrollableBaseFragment<BbPresenter> implements Viewer{

    public static AssessmentGradingEmptyFragment create(int pageCount) {
        // Save page count
        Bundle bundle = new Bundle();
        bundle.putBoolean("extra_dispatch_scroll_event_to_parent", true);
        bundle.putInt("key_page_count", pageCount);
        AssessmentGradingEmptyFragment fragment = new AssessmentGradingEmptyFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public CharSequence getHeaderText() {
        return BbAppKitApplication.getInstance().getString(R.string.assessment_grading_batch_summary_title);
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void initCustomView(Bundle savedInstanceState) {
        setContentView(R.layout.assessment_grading_empty_fragment_layout);

        final View container = getContentView();

        setHeaderView(R.layout.assessment_grading_content_sticky_header_layout);
        // Posted so it runs after the current setup pass, placing the content below the sticky
        // header wrapper once the header view is set. The cast requires the content to sit in a
        // RelativeLayout.
        getHeaderView().post(new Runnable() {
            @Override
            public void run() {
                final RelativeLayout.LayoutParams containerParams = (RelativeLayout.LayoutParams) getContentView().getLayoutParams();
                containerParams.addRule(RelativeLayout.BELOW, R.id.assessment_grading_sticky_container_wrapper);
                getContentView().setLayoutParams(containerParams);
            }
        });

        View returnBt = container.findViewById(R.id.return_to_overview);
        returnBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean anyFeedbackChangeState = AssessmentGradingDataHelper.getInstance().anyFeedbackStateChanged;
                // A reload is forced when any feedback state changed or any submission grade draft
                // exists in the shared data helper. Both extras are strings, so the caller
                // receives "true" or "false" rather than booleans.
                final boolean forceReload = anyFeedbackChangeState || AssessmentGradingDataHelper.getInstance().anySubmissionGradeDraft;
                Intent data = new Intent();
                data.putExtra("return_to_overview", String.valueOf(true));
                data.putExtra("force_reload", String.valueOf(forceReload));
                setResult(Activity.RESULT_OK, data);
                finish();
            }
        });
    }
}
