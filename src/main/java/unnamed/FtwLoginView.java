package unnamed;

import com.melnofen.android.base.mvp.Viewer;

/**
 * Callbacks for the result of polling login; only success carries the user id and cookies.
 */
public interface FtwLoginView extends Viewer {
    void onPollingLoginSucceed(String userId, String cookies);
    void onPollingLoginFailed();
}
