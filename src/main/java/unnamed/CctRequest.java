/*
 * Immutable holder of a target URL, a zzo config and an optional API key. withUrl returns a copy
 * with only the URL replaced, and the original is unchanged.
 */
package unnamed;

import androidx.annotation.Nullable;

import com.google.android.datatransport.cct.a.zzo;

import java.net.URL;

public final class CctRequest {
  public final URL url;
  public final zzo config;
  @Nullable public final String apiKey;

  public CctRequest(URL url, zzo config, @Nullable String apiKey) {
    this.url = url;
    this.config = config;
    this.apiKey = apiKey;
  }

  public CctRequest withUrl(URL url) {
    return new CctRequest(url, this.config, this.apiKey);
  }
}
