/*
 * RecyclerView adapter that owns its own copy of the grade list and builds every row in code as a
 * GradeItemView. Each holder gets the one shared clicks subject, so taps from all rows arrive on
 * the single stream that getPositionClicks exposes.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.bbgrades.student.GradeItemView;
import com.melnofen.android.bbgrades.student.GradeItemViewHolder;
import com.melnofen.android.bbgrades.student.data.GradeModel;

import java.util.ArrayList;
import java.util.List;

import rx.subjects.PublishSubject;

/**
 * Rows of the grades list, one per course grade; a tapped row is published to the clicks subject.
 */
public class GradeListAdapter extends RecyclerView.Adapter<GradeItemViewHolder> {
    public final Context context;
    public final List<GradeModel> grades = new ArrayList<>();
    /**
     * A PublishSubject emits only to subscribers already attached, so taps made before anyone
     * subscribes are not replayed.
     */
    public final PublishSubject<GradeModel> positionClicks = PublishSubject.create();

    public GradeListAdapter(Context context) {
        this.context = context;
    }

    public PublishSubject<GradeModel> getPositionClicks() {
        return positionClicks;
    }

    public void setGrades(List<? extends GradeModel> gradeModels) {
        // The list is replaced, not merged. A null argument leaves the adapter empty, and the
        // caller's list is copied, so later changes to it reach the rows only through another
        // setGrades call.
        grades.clear();
        if (gradeModels != null) {
            grades.addAll(gradeModels);
        }
        // Full refresh with no item animations; every visible row is bound again.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GradeItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        GradeItemView itemView = new GradeItemView(context);
        // Rows span the list's width and size to their content, because a view built in code has
        // no layout params of its own.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GradeItemViewHolder(itemView, positionClicks);
    }

    @Override
    public void onBindViewHolder(@NonNull GradeItemViewHolder holder, int position) {
        holder.fillData(grades.get(position));
    }

    @Override
    public int getItemCount() {
        return grades.size();
    }
}
