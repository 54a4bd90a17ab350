/*
 * Keeps the grade model last bound to a row and, when the row is tapped, pushes that model into a
 * shared subject so subscribers learn which grade was chosen.
 */
package com.melnofen.android.bbgrades.student;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbgrades.student.data.GradeModel;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.subjects.PublishSubject;

public class GradeItemViewHolder extends RecyclerView.ViewHolder {

    public GradeItemView gradeView;
    public GradeModel gradeModel;

    public GradeItemViewHolder(final GradeItemView itemView, final PublishSubject<GradeModel> positionClicks) {
        super(itemView);
        this.gradeView = itemView;

        this.gradeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is read at click time, so the model emitted is whichever was bound
                // most recently.
                positionClicks.onNext(gradeModel);
            }
        });
    }

    public void fillData(GradeModel student) {
        // Null input is logged and ignored, leaving the previous model and the displayed data in
        // place.
        if (null == student) {
            Logr.warn("GradeItemViewHolder", "The grade bean is null, you should check your data manager and avoid pass null object to view holder.");
            return;
        }

        gradeModel = student;
        gradeView.fillData(gradeModel);
    }
}
