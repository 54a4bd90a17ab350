package unnamed;

import com.melnofen.android.base.mvp.Viewer;

/**
 * Callbacks for the result of polling login; only success carries the token and user id.
 */
public interface FtwLoginView extends Viewer {
    void onPollingLoginSucceed(String token, String userId);
    void onPollingLoginFailed();
}
