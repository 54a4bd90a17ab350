/*
 * Elevation listener whose target is the layout's elevation plus its elevationOffset, read fresh
 * on each call.
 */
package unnamed;

public class ContentInsetTreatment extends ElevationAnimatorListener {
    public final ExpandableLayout params;

    public ContentInsetTreatment(ExpandableLayout layout) {
        super(layout, null);
        this.params = layout;
    }

    @Override
    public float computeTargetElevation() {
        return this.params.elevation + this.params.elevationOffset;
    }
}
