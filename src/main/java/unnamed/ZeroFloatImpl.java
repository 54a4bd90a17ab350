/*
 * Elevation listener whose target elevation is always zero; it passes null as the parent's second
 * argument.
 */
package unnamed;

public class ZeroFloatImpl extends ElevationAnimatorListener {

	public ZeroFloatImpl(ExpandableLayout layout) {
		super(layout, null);
	}

	@Override
	public float computeTargetElevation() {
		return 0.0F;
	}
}
