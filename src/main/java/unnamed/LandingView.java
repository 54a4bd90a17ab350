/*
 * View contract a landing presenter drives: routing to login or navigation, copying a CA
 * certificate file, and reporting errors.
 */
package unnamed;

import com.melnofen.android.base.mvp.AbstractViewer;

import java.io.File;
import java.io.IOException;

public interface LandingView extends AbstractViewer {
    void toLogin();

    boolean isInstructor();

    void route();

    void copyCaCertFile(File caFile) throws IOException;

    void onError();

    void toNavigation(Integer msgCount);

    boolean isNeedLandingPageApi();
}
