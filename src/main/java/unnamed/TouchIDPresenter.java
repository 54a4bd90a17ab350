/*
 * Presenter for the Touch ID screen: it saves the user's enable choice as a boolean preference,
 * and it starts a biometric prompt that reports to a callback supplied by the caller.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.base.util.biometricManagerUtils.BiometricBuilder;
import com.melnofen.android.base.util.biometricManagerUtils.BiometricCallback;
import com.melnofen.android.bbtouchid.TouchIDDataProvider;
import com.melnofen.android.bbtouchid.view.TouchIDLayout;
import com.melnofen.mobile.android.bbfoundation.util.AndroidPrefs;

public class TouchIDPresenter extends BbPresenter<TouchIDViewer, TouchIDDataProvider> implements TouchIDLayout.ContentViewInteractionListener
{

    public TouchIDPresenter(final TouchIDViewer viewer, final TouchIDDataProvider dataProvider) {
        super(viewer, dataProvider);
    }

    @Override
    public void onTouchIDEnable(final boolean isEnabled) {
        // Stored under touch_id_authenticate, replacing any earlier choice.
        this.getPreferences().saveBoolean("touch_id_authenticate", isEnabled);
    }

    public void authenticate(final AppCompatActivity appCompatActivity, final BiometricCallback biometricCallback) {
        // The title and cancel text come from string resources, while the description is a fixed
        // English string; authenticate is called with false as its second argument.
        new BiometricBuilder(appCompatActivity).setDescription("Unlock ExampleLearn with your fingerprint.").setNegativeButtonText(appCompatActivity.getString(com.melnofen.android.bbtouchid.R.string.cancel)).setTitle(appCompatActivity.getString(com.melnofen.android.bbtouchid.R.string.bbtouch_id_title)).build().authenticate(biometricCallback, false);
    }

    public AndroidPrefs getPreferences() {
        // Fetched from the application singleton on every call rather than held in a field.
        return BbBaseApplication.getInstance().getAndroidPrefs();
    }
}
