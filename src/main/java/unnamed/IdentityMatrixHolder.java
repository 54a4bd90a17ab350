/*
 * Holds one shared MatrixImpl instance, created once when the class initializes.
 */
package unnamed;

import android.graphics.Matrix;

public abstract class IdentityMatrixHolder {

    public static final Matrix IDENTITY = new MatrixImpl();
}
