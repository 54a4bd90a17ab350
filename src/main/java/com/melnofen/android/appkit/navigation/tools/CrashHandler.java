/*
 * Records crashes to files. init makes this the process-wide default uncaught-exception handler
 * and remembers the one it replaced. On an uncaught exception it marks the navigator's crash point
 * and writes a timestamped .crash file into CRASH_INFO_DIR holding the serialized navigator,
 * device details and the stack trace. It then passes the exception to the earlier handler. The
 * single instance comes from InstanceHolder.
 */
package com.melnofen.android.appkit.navigation.tools;

import android.os.Build;
import android.os.Environment;
import android.util.Log;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.mobile.android.bbfoundation.util.StorageUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final String TAG = "CrashHandler";

    public Thread.UncaughtExceptionHandler defaultHandler;

    /**
     * Computed once when the class is first loaded, so the application instance must be available
     * by then.
     */
    public static final String CRASH_INFO_DIR = String.format("%s/CrashInfo", StorageUtil.getLocalStoragePath(BbAppKitApplication.getInstance()));

    public CrashHandler() {
    }

    public static abstract class InstanceHolder {
        /**
         * Created the first time InstanceHolder is loaded, which happens on the first getInstance
         * call.
         */
        public static CrashHandler INSTANCE = new CrashHandler();

        public static CrashHandler get() {
            return INSTANCE;
        }
    }

    public static CrashHandler getInstance() {
        return InstanceHolder.get();
    }

    public final void dumpDeviceInfo(PrintWriter writer) {
        Log.e(TAG, "Dump device information into file.");
        writer.print("OS Version:");
        writer.print(Build.VERSION.RELEASE);
        writer.print("_");
        writer.println(Build.VERSION.SDK_INT);

        writer.print("Vendor:");
        writer.println(Build.MANUFACTURER);

        writer.print("Brand:");
        writer.println(Build.BRAND);
    }

    public final void dumpCrashLog(Throwable throwable) {
        Log.e(TAG, "Dump crash log into file.");
        // Writes nothing unless external storage reports MEDIA_MOUNTED.
        if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            Log.e(TAG, "Cannot find external storage to save file.");
            return;
        }

        File crashDir = new File(CRASH_INFO_DIR);
        if (!crashDir.exists() && !crashDir.mkdirs()) {
            Log.e(TAG, "Cannot create folder " + CRASH_INFO_DIR);
            return;
        }

        long timestamp = System.currentTimeMillis();
        // The name is precise only to the second, so two crashes in the same second use the same
        // file, and FileWriter overwrites it.
        String timestampStr = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(timestamp));

        File crashFile = new File(crashDir, timestampStr + ".crash");

        try {
            PrintWriter pw = new PrintWriter(new BufferedWriter(new FileWriter(crashFile)));

            // Navigator state comes first, then device details and two blank lines, and the stack
            // trace last.
            pw.println(AppKit.getInstance().getNavigator().serialize());
            dumpDeviceInfo(pw);

            pw.println();
            pw.println();

            throwable.printStackTrace(pw);

            pw.close();
        } catch (Exception e) {
            Log.e(TAG, " Write crash information into crash log failed.", e);
        }
    }

    public void init() {
        Log.i(TAG, "Start crash handler.");
        // The current handler must be read before it is replaced, or the chain to the earlier
        // handler would be lost.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    /**
     * Marks the crash point, writes a crash log and then passes the exception on to the previous default handler.
     *
     * @param thread    Thread.
     * @param throwable The uncaught exception.
     */
    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e(TAG, "Exception caught.");

        // The earlier handler is called only after the file is written, and if there was none the
        // method simply returns.
        AppKit.getInstance().getNavigator().markCrashPoint();
        dumpCrashLog(throwable);

        if (defaultHandler != null) {
            defaultHandler.uncaughtException(thread, throwable);
        }
    }
}
