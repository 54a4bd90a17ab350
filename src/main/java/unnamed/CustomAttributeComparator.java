/*
 * Orders Crashlytics custom attributes by delegating each comparison to
 * AttributeSorter.compareAttributes; the comparator holds no state, so getInstance hands out one
 * shared INSTANCE.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;

import java.util.Comparator;

/**
 * Comparator for custom attributes of a crash report.
 */
public final class CustomAttributeComparator implements Comparator {
	public static final CustomAttributeComparator INSTANCE = new CustomAttributeComparator();

	public CustomAttributeComparator() {
	}

	@Override
	public int compare(Object o1, Object o2) {
		// Both arguments must be CustomAttribute; any other type throws ClassCastException.
		return AttributeSorter.compareAttributes((CrashlyticsReport.CustomAttribute) o1, (CrashlyticsReport.CustomAttribute) o2);
	}

	public static Comparator getInstance() {
		return INSTANCE;
	}
}
