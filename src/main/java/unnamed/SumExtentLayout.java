/*
 * Elevation animator listener whose target is the layout's base elevation plus its extra
 * elevation, read fresh on each call; for example, 2 and 4 give 6.
 */
package unnamed;

public class SumExtentLayout extends ElevationAnimatorListener {
    public final ExpandableLayout source;

    public SumExtentLayout(ExpandableLayout expandableLayout) {
        // Passes null as the base class's second argument and also keeps the layout for
        // computeTargetElevation.
        super(expandableLayout, null);
        this.source = expandableLayout;
    }

    @Override // unnamed.ElevationAnimatorListener
    public float computeTargetElevation() {
        ExpandableLayout source = this.source;
        return source.baseElevation + source.extraElevation;
    }
}
