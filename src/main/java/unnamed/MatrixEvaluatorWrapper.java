/*
 * Matrix evaluator that reports each animation fraction to an ExpandableLayout before letting
 * MatrixEvaluator compute the matrix.
 */
package unnamed;

import android.graphics.Matrix;

import androidx.annotation.NonNull;

import com.google.android.material.animation.MatrixEvaluator;

public class MatrixEvaluatorWrapper extends MatrixEvaluator {
    public final ExpandableLayout layout;

    public MatrixEvaluatorWrapper(ExpandableLayout expandableLayout) {
        this.layout = expandableLayout;
    }

    @Override // com.google.android.material.animation.MatrixEvaluator, android.animation.TypeEvaluator
    public Matrix evaluate(float fraction, @NonNull Matrix startValue, @NonNull Matrix endValue) {
        // The report runs first on every frame, so the layout sees each fraction before the matrix
        // for it is returned.
        ExpandableLayout.notifyFraction(this.layout, fraction);
        return super.evaluate(fraction, startValue, endValue);
    }
}
