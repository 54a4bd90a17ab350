/*
 * Expand toggle made of an icon and a placeholder view. It starts collapsed with the add icon and
 * the expand accessibility text. setExpandedStatus switches the icon, the accessibility text and
 * the placeholder visibility together, and does nothing when the state is unchanged. A tap on the
 * icon can only expand; collapsing needs a caller to use setExpandedStatus(false).
 */
package com.melnofen.android.submissiondetail.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.melnofen.android.submissiondetail.R;
import com.melnofen.android.submissiondetail.util.AssessmentResUtil;

public class AssessmentBlockControllerView extends LinearLayout implements View.OnClickListener
{
    public Context context;
    public boolean expanded;

    public ImageView controlIcon;
    public View placeholder;

    public AssessmentBlockControllerView(Context context)
    {
        super(context);
        this.context = context;
        initView();
    }

    public final void initView()
    {
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setBackgroundColor(AssessmentResUtil.getColor(R.color.transparent));

        LayoutInflater.from(context).inflate(R.layout.bbassessment_submission_block_controller, this, true);
        placeholder = findViewById(R.id.submission_block_placeholder);
        controlIcon = (ImageView) findViewById(R.id.assessment_submission_control_icon);
        // The initial icon matches expanded being false. The placeholder's starting visibility
        // comes from the layout.
        controlIcon.setImageResource(R.drawable.bbassessment_submission_control_icon_add);
        controlIcon.setOnClickListener(this);
        controlIcon.setContentDescription(AssessmentResUtil.getString(R.string.bbassessment_submission_block_expand_ax));
        expanded = false;
    }

    public boolean isExpanded()
    {
        return expanded;
    }

    @Override
    public void onClick(View v)
    {
        if (v.getId() == R.id.assessment_submission_control_icon)
        {
            // A tap while already expanded does nothing.
            if (!expanded)
            {
                setExpandedStatus(true);
            }
        }
    }

    public void setExpandedStatus(boolean expand)
    {
        // Repeated calls with the same state return here, without touching the views.
        if (expanded == expand)
        {
            return;
        }

        expanded = expand;
        if (expand)
        {
            placeholder.setVisibility(View.VISIBLE);
            controlIcon.setImageResource(R.drawable.bbassessment_submission_control_icon_close);
            controlIcon.setContentDescription(AssessmentResUtil.getString(R.string.bbassessment_submission_block_collapse_ax));
        }
        else
        {
            placeholder.setVisibility(View.GONE);
            controlIcon.setImageResource(R.drawable.bbassessment_submission_control_icon_add);
            controlIcon.setContentDescription(AssessmentResUtil.getString(R.string.bbassessment_submission_block_expand_ax));
        }
    }
}
