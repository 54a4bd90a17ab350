/*
 * Passes each Crashlytics breadcrumb string straight to CrashlyticsCore.log on the core captured
 * at creation.
 */
package unnamed;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

public final class BreadcrumbLogger implements BreadcrumbHandler {
  public final CrashlyticsCore core;

  public BreadcrumbLogger(final CrashlyticsCore core) {
    this.core = core;
  }

  /**
   * Static factory that returns the logger typed as the BreadcrumbHandler interface.
   */
  public static BreadcrumbHandler create(final CrashlyticsCore core) {
    return new BreadcrumbLogger(core);
  }

  @Override
  public void handleBreadcrumb(String breadcrumb) {
    this.core.log(breadcrumb);
  }
}
