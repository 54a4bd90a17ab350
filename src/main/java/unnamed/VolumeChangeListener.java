/*
 * Compares the reporting provider with the session's field E and, when they match, combines
 * session fields C and D with the provider's control type, maximum and current volume into a
 * ParcelableVolumeInfo handed to session.K.
 */
package unnamed;

import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.ParcelableVolumeInfo;

import androidx.media.VolumeProviderCompat;

/**
 * Forwards volume changes of the session's current volume provider to the session.
 */
public class VolumeChangeListener extends VolumeProviderCompat.Callback {

	public final MediaSessionCompat.i session;

	public VolumeChangeListener(
			MediaSessionCompat.i session) {
		this.session = session;
	}

	@Override
	public void onVolumeChanged(VolumeProviderCompat volumeProvider) {
		// Identity check, not equals: a callback from any provider other than the one held in E
		// returns without effect.
		if (this.session.E != volumeProvider) {
			return;
		}
		// Volume values are read when the callback runs, so the info carries the provider's state
		// after the change.
		ParcelableVolumeInfo info =
				new ParcelableVolumeInfo(
						this.session.C,
						this.session.D,
						volumeProvider.getVolumeControl(),
						volumeProvider.getMaxVolume(),
						volumeProvider.getCurrentVolume());
		this.session.K(info);
	}
}
