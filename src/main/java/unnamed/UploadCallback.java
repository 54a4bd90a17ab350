/*
 * ResponseCallback that passes the status code, throwable, body bytes and the stored tag to
 * owner.d. It does not pass on the first string argument or the response headers.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzkk;

import java.util.List;
import java.util.Map;

public final class UploadCallback implements ResponseCallback {
	public final zzkk owner;
	public final String tag;

	public UploadCallback(zzkk owner, String tag) {
		this.owner = owner;
		this.tag = tag;
	}

	@Override
	public final void onResponse(String unused, int statusCode, Throwable throwable, byte[] data,
		Map<String, List<String>> headers) {
		owner.d(statusCode, throwable, data, tag);
	}
}
