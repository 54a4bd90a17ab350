/*
 * Shows a list of learned outcomes that arrives through the launching intent. The static launcher
 * wraps the list in a nested bundle, and onCreate reads it back into the outcomes field before the
 * adapter is attached. The list shows a header row at position 0 and one content row per outcome
 * after it: OutcomeAdapter picks view type 1 or 2, and OutcomeViewHolder binds each content row to
 * the outcome at position minus one. DividerDecoration draws lines around the content rows. On
 * tablets the list width is capped to the shorter screen side, while other devices are locked to
 * portrait. Telemetry is logged at creation and again at destruction from one shared parameter
 * map.
 */
package com.melnofen.android.assessmentdetail.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.navigation.Component;
import com.melnofen.android.appkit.navigation.controls.BbToolbar;
import com.melnofen.android.assessmentdetail.R;
import com.melnofen.android.assessmentdetail.data.assessmentDetail.LearnedOutcome;
import com.melnofen.android.assessmentdetail.util.AssessmentResUtil;
import com.melnofen.android.assessmentdetail.util.AssessmentUiUtil;
import com.melnofen.android.base.activity.BbActivity;
import com.melnofen.android.base.mvp.Presenter;
import com.melnofen.mobile.android.bbfoundation.telemetry.TelemetryLogUtil;
import com.melnofen.mobile.android.bbfoundation.util.BbRtlUtil;
import com.melnofen.mobile.android.bbfoundation.util.BundleUtil;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.android.bbfoundation.util.TelemetryUtil;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The type parameter P is used only as the return type of createPresenter.
 */
public class LearnedOutcomeActivity<P extends Presenter> extends BbActivity {
    /**
     * Set only in onCreate, and only when the intent carries the bundle; otherwise it stays null,
     * which the adapter treats as a header with no outcomes.
     */
    public List<LearnedOutcome> outcomes;

    public BbToolbar toolbar;
    public RecyclerView outcomeList;
    public LayoutInflater inflater;
    /**
     * Shared by onCreate and onDestroy: "Result" is written once, and "Type" is overwritten, so
     * the end log carries the same result with the end network status.
     */
    public HashMap<String, String> telemetryParams = new HashMap<>();

    /**
     * The list goes into its own Bundle, which is stored as an extra, both under the key
     * "PARAM_OUTCOME", so onCreate must use that key at both levels. The transition is set after
     * startActivity so it applies to this launch: in RTL layouts the screen slides in from the
     * left, otherwise from the right.
     */
    public static void startLearnedOutcomeActivity(FragmentActivity activity, List<LearnedOutcome> outcomes) {
        Intent goToLearnOutcome = new Intent(activity, LearnedOutcomeActivity.class);
        Bundle savedOutcome = new Bundle();
        BundleUtil.saveIntoBundle(savedOutcome, "PARAM_OUTCOME", outcomes);
        goToLearnOutcome.putExtra("PARAM_OUTCOME", savedOutcome);
        activity.startActivity(goToLearnOutcome);
        if (BbRtlUtil.isRtl(activity)) {
            activity.overridePendingTransition(R.anim.bbkit_slide_in_left, R.anim.bbkit_fade_out);
        } else {
            activity.overridePendingTransition(R.anim.bbkit_slide_in_right, R.anim.bbkit_fade_out);
        }
    }

    @Nullable
    @Override
    public BbToolbar getToolbar() {
        return toolbar;
    }

    /**
     * Uses the shorter screen side so the list keeps its portrait width in landscape; for example,
     * a 1280x800 screen gives 800. This needs outcomeList to be already bound, and it runs again
     * on each configuration change this activity receives.
     */
    public final void setListWidth() {
        int width = Math.min(DeviceUtil.getScreenWidth(this), DeviceUtil.getScreenHeight(this));
        AssessmentUiUtil.setWidth(outcomeList, width);
    }

    @Override
    public void onBackPressed() {
        finish();
        if (BbRtlUtil.isRtl(this)) {
            overridePendingTransition(R.anim.bbkit_fade_in, R.anim.bbkit_slide_out_left);
        } else {
            overridePendingTransition(R.anim.bbkit_fade_in, R.anim.bbkit_slide_out_right);
        }
    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        setListWidth();
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.bbassessment_outcome);

        Intent jumpIntent = getIntent();
        Bundle dataBundle = jumpIntent.getBundleExtra("PARAM_OUTCOME");
        if (null != dataBundle) {
            // The TypeToken of ArrayList<LearnedOutcome> keeps the generic element type for
            // deserialisation, and the unchecked cast relies on that type.
            outcomes = (List<LearnedOutcome>) BundleUtil.getFromBundle(dataBundle, "PARAM_OUTCOME", new TypeToken<ArrayList<LearnedOutcome>>() {
            }.getType());
        }

        String title = getString(R.string.bbassessment_detail_learned_outcomes_detail_title);
        inflater = LayoutInflater.from(this);

        toolbar = findViewById(R.id.bb_toolbar);
        toolbar.setNavIconStyle(Component.Mode.MODAL);
        setTitle(title);
        // The navigation icon goes through onBackPressed so that it finishes with the same exit
        // animation as the back key.
        toolbar.addToolbarInteractionListener(new BbToolbar.ToolbarInteractionListenerAdapter() {
            @Override
            public boolean onNavigationClick() {
                LearnedOutcomeActivity.this.onBackPressed();
                return true;
            }
        });

        outcomeList = findViewById(R.id.outcome_list);
        outcomeList.addItemDecoration(new DividerDecoration());
        outcomeList.setLayoutManager(new LinearLayoutManager(this));
        outcomeList.setAdapter(new OutcomeAdapter());
        // Tablets keep any orientation and get a capped list width; other devices are forced to
        // portrait, and setRequestedOrientation is called only when portrait is not already
        // requested.
        if (DeviceUtil.isTablet(this)) {
            setListWidth();
        } else {
            if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        }

        // Logs the start event; onDestroy reuses this map and changes only the "Type" value.
        telemetryParams.put("Result", "assessment_learned_outcome");
        telemetryParams.put("Type", TelemetryUtil.getNetworkStatusViewedStart(this));
        TelemetryLogUtil.logHasMapTelemetry(this, "assessment_detail", telemetryParams);
    }

    @Override
    public void onDestroy() {
        // Runs before super.onDestroy, while the activity can still serve as the context for the
        // telemetry calls.
        telemetryParams.put("Type", TelemetryUtil.getNetworkStatusViewedEnd(this));
        TelemetryLogUtil.logHasMapTelemetry(this, "assessment_detail", telemetryParams);
        super.onDestroy();
    }

    @Override
    public P createPresenter() {
        // No presenter is used by this screen.
        return null;
    }

    /**
     * Holds either the header view (type 1) or the four content views (any other type); the other
     * set stays null, so bindItem must branch on the same viewType.
     */
    public class OutcomeViewHolder extends RecyclerView.ViewHolder {
        public TextView subtitleView;
        public TextView titleView;
        public TextView definitionView;
        public TextView goalSetCategoryTitleView;
        public TextView goalSetAndCategoryView;
        public int viewType;

        public OutcomeViewHolder(View itemView, int viewType) {
            super(itemView);
            this.viewType = viewType;
            if (viewType == 1) {
                subtitleView = itemView.findViewById(R.id.subtitle);
            } else {
                titleView = itemView.findViewById(R.id.goal_title);
                definitionView = itemView.findViewById(R.id.goal_definition);
                goalSetCategoryTitleView = itemView.findViewById(R.id.goal_set_and_category_title);
                goalSetAndCategoryView = itemView.findViewById(R.id.goal_set_and_category);
            }
        }

        /**
         * Each text view is hidden when its value is empty and shown otherwise, so a recycled
         * holder never keeps the visibility left by an earlier row.
         */
        public void bindItem(int position) {
            if (viewType == 1) {
                subtitleView.setText(R.string.bbassessment_detail_learned_outcomes_detail_header_title);
                return;
            }

            // Position 0 is the header row, so outcomes start at position 1
            LearnedOutcome outcome = outcomes.get(position - 1);
            if (StringUtil.isEmpty(outcome.getTitle())) {
                titleView.setVisibility(View.GONE);
            } else {
                titleView.setVisibility(View.VISIBLE);
                titleView.setText(outcome.getTitle());
            }

            if (StringUtil.isEmpty(outcome.getDefinition())) {
                definitionView.setVisibility(View.GONE);
            } else {
                definitionView.setVisibility(View.VISIBLE);
                definitionView.setText(outcome.getDefinition());
            }

            // The goal set and category row is hidden only when both values are empty; when one is
            // empty it becomes "", so an empty goal set with category "Math" shows " | Math".
            if (StringUtil.isEmpty(outcome.getGoalSet()) && StringUtil.isEmpty(outcome.getGoalCategory())) {
                goalSetCategoryTitleView.setVisibility(View.GONE);
                goalSetAndCategoryView.setVisibility(View.GONE);
            } else {
                goalSetCategoryTitleView.setVisibility(View.VISIBLE);
                goalSetAndCategoryView.setVisibility(View.VISIBLE);
                String slash = " | ";
                String goalSet = StringUtil.isEmpty(outcome.getGoalSet()) ? "" : outcome.getGoalSet();
                String category = StringUtil.isEmpty(outcome.getGoalCategory()) ? "" : outcome.getGoalCategory();
                goalSetAndCategoryView.setText(goalSet + slash + category);
            }
        }
    }

    public class OutcomeAdapter extends RecyclerView.Adapter<OutcomeViewHolder> {
        @Override
        public void onBindViewHolder(OutcomeViewHolder holder, int position) {
            holder.bindItem(position);
        }

        @NotNull
        @Override
        public OutcomeViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
            // Type 1 inflates the header layout and any other type the content layout;
            // attachToRoot is false so the RecyclerView adds the view itself.
            View itemView = viewType == 1 ? inflater.inflate(R.layout.bbassessment_outcome_inc_subtitle, parent, false) : inflater.inflate(R.layout.bbassessment_outcome_inc_content, parent, false);
            return new OutcomeViewHolder(itemView, viewType);
        }

        @Override
        public int getItemCount() {
            // One header row plus one row per outcome: null gives 1, and three outcomes give 4.
            return outcomes != null ? outcomes.size() + 1 : 1;
        }

        @Override
        public int getItemViewType(int position) {
            // Position 0 is the header (type 1) and every later position is content (type 2),
            // which matches the minus-one offset in bindItem.
            return position == 0 ? 1 : 2;
        }
    }

    /**
     * Draws in onDrawOver, so the dividers are painted on top of the rows.
     */
    public static class DividerDecoration extends RecyclerView.ItemDecoration {
        public Drawable divider;

        DividerDecoration() {
            // The drawable is loaded once and its bounds are reset before each draw.
            divider = AssessmentResUtil.getDrawable(R.drawable.bbassessment_divider_bg);
        }

        @Override
        public void onDrawOver(@NotNull Canvas canvas, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
            super.onDrawOver(canvas, parent, state);

            // Skips the header at position 0 and children without an adapter position. Row 1 also
            // gets a line above it, and every content row gets a line below it. The left and right
            // edges come from the first goal_container view found in the list, and the height from
            // the drawable's intrinsic height.
            if (parent.getChildCount() > 0) {
                int count = parent.getChildCount();

                for (int i = 0; i < count; i++) {
                    View child = parent.getChildAt(i);
                    int position = parent.getChildAdapterPosition(child);

                    if (position > 0) {
                        View mContainerView = parent.findViewById(R.id.goal_container);
                        if (position == 1) {
                            divider.setBounds(mContainerView.getLeft(), child.getTop() - divider.getIntrinsicHeight(), mContainerView.getRight(), child.getTop());
                            divider.draw(canvas);
                        }
                        divider.setBounds(mContainerView.getLeft(), child.getBottom(), mContainerView.getRight(), child.getBottom() + divider.getIntrinsicHeight());
                        divider.draw(canvas);
                    }
                }
            }
        }
    }
}
