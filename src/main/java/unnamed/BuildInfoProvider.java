/*
 * Gathers diagnostic data and uploads it as one zip archive in a multipart POST. uploadLogs drives
 * the flow. collectUploadFiles builds a name-to-stream map holding a pretty-printed device-info
 * JSON plus the database and log files when they are readable. writeMultipartBody writes the part
 * header and zips every stream straight into the connection's output. uploadLogs then appends the
 * closing boundary, requires HTTP 200, parses the reply and clears the log file.
 * createUploadLogsItem and getAppName are standalone helpers.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;

import androidx.annotation.NonNull;

import com.melnofen.android.bbdebugsetting.mvp.model.SettingItem;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.shared.service.BBUtilityService;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.URLConnectionInstrumentation;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.jetbrains.annotations.NotNull;

@Instrumented
public abstract class BuildInfoProvider {

    public static String getAppName(Context context) {
        return getApplicationLabel(context);
    }

    /**
     * Skips silently when the path is missing, is a directory or cannot be read, so the archive
     * just lacks that entry. The map key is the bare file name, so a second file with the same
     * name replaces the first entry. The opened stream is closed later by writeMultipartBody.
     */
    public static void addFileEntry(HashMap<String, InputStream> map, File file) throws FileNotFoundException {
        if (file.exists() && file.isFile() && file.canRead()) {
            map.put(file.getName(), new FileInputStream(file));
        }
    }

    /**
     * Builds a plain button setting item with a fixed title and description; nothing here attaches
     * an action to it.
     */
    @NonNull
    public static SettingItem createUploadLogsItem() {
        SettingItem settingItem = new SettingItem();
        settingItem.setType(SettingItem.SettingItemType.BUTTON);
        settingItem.setTitle("Upload Logs");
        settingItem.setDesc("Click button to upload log files");
        return settingItem;
    }

    @NonNull
    public static HashMap<String, InputStream> collectUploadFiles() throws UnsupportedEncodingException, FileNotFoundException {
        String deviceInfoJson = buildDeviceInfoJson();
        HashMap<String, InputStream> files = new HashMap<>();
        // The JSON is kept in memory as UTF-8 bytes under a fixed entry name, so it is always in
        // the archive even when both files are skipped.
        files.put("device_info.json", new ByteArrayInputStream(deviceInfoJson.getBytes("utf-8")));
        // Both the database path and the log path come from the same service instance.
        BBUtilityService service = ServiceManager.getInstance().get(BBUtilityService.class);
        addFileEntry(files, new File(service.getDbPath()));
        addFileEntry(files, new File(service.getLogPath()));
        return files;
    }

    public static String buildDeviceInfoJson() {
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        DeviceInfoCollector deviceInfo = DeviceInfoCollector.collectDeviceInfo();
        // gson is always a Gson here, so the instrumented toJson wrapper is the branch taken.
        String json = !(gson instanceof Gson) ? gson.toJson(deviceInfo) : GsonInstrumentation.toJson(gson, deviceInfo);
        Logr.debug("UploadLogsUtil", json);
        return json;
    }

    @NonNull
    public static String createArchiveName() {
        // Uses local time to the second, giving fourteen digits followed by .zip, so two archives
        // made in the same second share a name.
        return new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(new Date()) + ".zip";
    }

    public static String getApplicationLabel(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        int labelRes = applicationInfo.labelRes;
        // labelRes of 0 means the label is a literal string rather than a resource, so
        // nonLocalizedLabel is used; otherwise the resource is resolved through the context.
        return labelRes == 0 ? applicationInfo.nonLocalizedLabel.toString() : context.getString(labelRes);
    }

    public static String uploadLogs() throws Exception {
        HttpURLConnection connection = null;
        try {
            // The same boundary string must be used in the Content-Type header and in the body;
            // appending the current milliseconds varies it per upload.
            String boundary = "WebKitFormBoundary" + System.currentTimeMillis();
            connection = (HttpURLConnection) URLConnectionInstrumentation.openConnection(new URL("http://203.0.113.100:8088/api/files").openConnection());
            // Each timeout is 10000 ms, i.e. 10 seconds, one for connecting and one for each read.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setDoOutput(true);
            connection.setDoInput(true);
            connection.setUseCaches(false);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Connection", "Keep-Alive");
            connection.setRequestProperty("Cache-Control", "max-age=0");
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
            OutputStream outputStream = connection.getOutputStream();
            // The part header is written first, then the zip is produced on the fly into the same
            // stream, so no archive file or byte array is built here.
            writeMultipartBody(outputStream, boundary, createArchiveName(), collectUploadFiles());
            // The CRLF ends the file part's data, and the boundary with a trailing -- ends the
            // whole body; writeMultipartBody leaves the stream open so these can be appended.
            outputStream.write("\r\n".getBytes("utf-8"));
            outputStream.write(("--" + boundary + "--\r\n").getBytes("utf-8"));
            outputStream.flush();
            outputStream.close();
            // Any status other than 200, including other 2xx codes, becomes a plain Exception
            // carrying the response message; it is not an IOException, so the catch below does not
            // log it.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new Exception(connection.getResponseMessage());
            }
            Logr.info("UploadLogsUtil", connection.getResponseMessage());
            InputStreamReader reader = new InputStreamReader(connection.getInputStream(), "utf-8");
            UploadLogsConfig config = UploadLogsConfig.fromReader(reader);
            reader.close();
            // The log file is cleared only after a 200 reply has been read and parsed; any earlier
            // failure leaves the logs in place.
            ServiceManager.getInstance().get(BBUtilityService.class).ClearLogFile();
            return "uploaded to:\n" + UploadLogsConfig.getUrl(config);
        } catch (IOException e) {
            // Timeouts, connection failures and write errors are logged and rethrown unchanged.
            Logr.info("UploadLogsUtil", e);
            throw e;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Copies one stream into a new zip entry in 8192-byte chunks until read returns -1. The
     * BufferedOutputStream is flushed but never closed, because closing it would close the zip
     * stream and the connection behind it. The flush must come before closeEntry, or buffered
     * bytes would land after the entry ends. The caller closes the input.
     */
    public static void writeZipEntry(@NotNull ZipOutputStream zipOutputStream, @NotNull String entryName, InputStream inputStream) throws IOException {
        zipOutputStream.putNextEntry(new ZipEntry(entryName));
        BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream);
        BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(zipOutputStream);
        byte[] buffer = new byte[8192];
        while (true) {
            int read = bufferedInputStream.read(buffer);
            if (read != -1) {
                bufferedOutputStream.write(buffer, 0, read);
            } else {
                bufferedOutputStream.flush();
                zipOutputStream.closeEntry();
                return;
            }
        }
    }

    /**
     * Writes one multipart part named file, with the given filename and type application/zip, then
     * zips every map entry directly into the same output. Entry order follows HashMap iteration
     * and is not fixed. Each input is closed in a finally block, even when copying fails.
     */
    public static void writeMultipartBody(OutputStream outputStream, String boundary, String fileName, HashMap<String, InputStream> files) throws IOException {
        StringBuilder sb = new StringBuilder();
        sb.append("--");
        sb.append(boundary);
        sb.append("\r\n");
        sb.append("Content-Disposition: form-data; name=\"file\"; filename=\"");
        sb.append(fileName);
        sb.append("\"");
        sb.append("\r\n");
        sb.append("Content-Type: application/zip");
        sb.append("\r\n\r\n");
        outputStream.write(sb.toString().getBytes("utf-8"));
        ZipOutputStream zipOutputStream = new ZipOutputStream(outputStream);
        for (Map.Entry entry : files.entrySet()) {
            InputStream inputStream = (InputStream) entry.getValue();
            try {
                writeZipEntry(zipOutputStream, (String) entry.getKey(), inputStream);
            } finally {
                inputStream.close();
            }
        }
        zipOutputStream.flush();
        // finish writes the zip's central directory without closing the underlying stream, which
        // leaves it open for the caller to append the closing boundary.
        zipOutputStream.finish();
    }
}
