package unnamed;

import com.melnofen.android.base.mvp.Viewer;

/**
 * Viewer of the touch ID settings screen.
 */
public interface TouchIDViewer extends Viewer {
}
