/*
 * Holds the upload URL read from a JSON config. parse deserializes a Reader with Gson through
 * GsonInstrumentation and logs the result, re-serialized to JSON, at debug level; fromReader only
 * delegates to parse.
 */
package unnamed;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.FileNotFoundException;
import java.io.Reader;
import java.io.UnsupportedEncodingException;

@Instrumented
public class UploadLogsConfig {
    /**
     * Gson fills this from the JSON key url.
     */
    @SerializedName("url")
    public String url;

    public static UploadLogsConfig fromReader(Reader reader) throws FileNotFoundException, UnsupportedEncodingException {
        return parse(reader);
    }

    public static UploadLogsConfig parse(Reader reader) throws FileNotFoundException, UnsupportedEncodingException {
        Gson gson = new Gson();
        UploadLogsConfig uploadLogsConfig = GsonInstrumentation.fromJson(gson, reader, UploadLogsConfig.class);
        Logr.debug("UploadLogsUtil", GsonInstrumentation.toJson(gson, uploadLogsConfig));
        return uploadLogsConfig;
    }

    /**
     * Static accessor; a null config throws NullPointerException.
     */
    public static String getUrl(UploadLogsConfig config) {
        return config.url;
    }
}
