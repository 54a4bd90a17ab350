package com.melnofen.mobile.android.bbfoundation.util;

import android.content.Context;

import androidx.annotation.NonNull;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Static helpers for copying, reading, writing and deleting files. Errors are mostly logged and
 * reported through a boolean result rather than thrown.
 */
public class FileIOUtil {
    public static final int BUFFER_SIZE = 4 * 1024;

    /**
     * Copy the bytes from the given InputStream to the given File.
     *
     * @param in Input stream to copy from
     * @param out File to copy to
     * @return true if success, false if failure
     */
    public static boolean copyToFile(InputStream in, File out) {
        // Stays false unless the whole stream is read to its end without an exception.
        boolean boolResult = false;
        try {
            // An existing target is removed first so the new content replaces it instead of being
            // appended to it.
            if (out.exists()) {
                out.delete();
            }

            FileOutputStream output = new FileOutputStream(out);
            try {
                byte[] buffer = new byte[BUFFER_SIZE];
                int len;
                // read returns -1 at end of stream. A zero-length read is written as an empty
                // chunk and the loop continues.
                while ((len = in.read(buffer)) >= 0) {
                    output.write(buffer, 0, len);
                }
                boolResult = true;
            } finally {
                // The flush, sync and close run even if the copy fails, so the descriptor is
                // always released. An exception from any of them still reaches the outer catch.
                output.flush();

                try {
                    // ensure that data which is buffered within the underlying implementation is written out
                    output.getFD().sync();
                } catch (IOException e) {
                    // A failed sync is only logged. The copy still counts as a success if the
                    // write loop finished.
                    Logr.error("Could not ensure that data which is buffered within the underlying implementation is written out", e);
                }

                output.close();
            }
        } catch (IOException e) {
            // This catches failures from opening, writing, flushing or closing, not only from
            // closing.
            Logr.error("Could not close the stream in copyToFile", e);
            boolResult = false;
        }
        return boolResult;
    }

    /**
     * Copy the given File to the given File.
     *
     * @param in  File to copy from
     * @param out File to copy to
     * @return true if success, false if failure
     */
    public static boolean copyFile(File in, File out) {
        // The caller keeps ownership of neither stream. The input opened here is closed here, and
        // copyToFile closes the output.
        boolean boolResult = false;
        try {
            InputStream input = new FileInputStream(in);

            try {
                boolResult = copyToFile(input, out);
            } finally {
                input.close();
            }
        } catch (IOException e) {
            Logr.error("Error in copyFile", e);
        }
        return boolResult;
    }

    /**
     * Delete the file and child folders/files(if the file is folder)
     *
     * @param context - Application context
     * @param file    - The file intended to delete
     */
    public static boolean deleteFile(Context context, File file) {
        // Returns whether the top-level file or folder itself was deleted. Failures to delete its
        // children are ignored, except that a non-empty folder then fails to delete.
        boolean deleteSucceeded;
        try {
            if (file.isDirectory()) {
                // listFiles returns null if the directory cannot be listed. The resulting
                // exception is caught below and reported as false.
                for (File child : file.listFiles())
                    if (child.isDirectory()) {
                        deleteFile(context, child);
                    } else {
                        child.delete();
                    }
                deleteSucceeded = file.delete();
            } else {
                deleteSucceeded = file.delete();
            }
        } catch (Exception e) {
            Logr.error("Error deleting file", e);
            deleteSucceeded = false;
        }
        return deleteSucceeded;
    }

    /**
     * Reads the whole file into memory. The int cast limits this to files under 2 GB; a larger
     * length would wrap around and give a wrong array size.
     */
    public static byte[] getBytesFromFile(@NonNull File file) throws IOException {
        // Get the size of the file
        int length = (int) file.length();

        // Create the byte array to hold the data
        byte[] bytes = new byte[length];

        // A second buffer of the full length is used to hold the reads that follow a short first
        // read.
        byte[] tmpBytes = new byte[length];

        InputStream is = new FileInputStream(file);

        try {
            // Read in the bytes
            int numRead = is.read(bytes, 0, length);
            // A single read may return fewer bytes than asked for, so the rest is read in a loop.
            // If end of file comes first, read returns -1 and arraycopy throws.
            if (numRead < length) {
                int tmpRead;
                for (int remaining = length - numRead; remaining > 0; remaining -= tmpRead) {
                    // Read in the temporary bytes
                    tmpRead = is.read(tmpBytes, 0, remaining);
                    // Copy the temporary bytes into the main byte array
                    System.arraycopy(tmpBytes, 0, bytes, length - remaining, tmpRead);
                }
            }
        } finally {
            is.close();
        }

        return bytes;
    }

    /**
     * Every line, including the last, is followed by "\n". CRLF line endings become "\n", and the
     * platform default charset is used.
     */
    public static String readFileToString(String filePath) throws IOException {
        File fl = new File(filePath);
        FileInputStream fin = new FileInputStream(fl);
        BufferedReader reader = new BufferedReader(new InputStreamReader(fin));
        StringBuilder sb = new StringBuilder();
        String line = null;
        while ((line = reader.readLine()) != null) {
            sb.append(line).append("\n");
        }
        reader.close();
        fin.close();
        return sb.toString();
    }

    /**
     * A listener for reading file chunk string.
     */
    public interface ReadFileChunkStringUpdateListener {
        /**
         * Called once per line, with the line terminator put back as "\n".
         */
        void publishProgress(String chunkString);
    }

    /**
     * @param filePath       the path of the file to be read
     * @param updateListener the listener of read file chunk string
     */
    public static void readFileToStringWithUpdateListener(String filePath, ReadFileChunkStringUpdateListener updateListener) throws IOException {
        // When the listener is null the file is still read to the end, but nothing is published.
        File fl = new File(filePath);
        FileInputStream fin = new FileInputStream(fl);
        BufferedReader reader = new BufferedReader(new InputStreamReader(fin));
        String line = null;
        while ((line = reader.readLine()) != null) {
            if (updateListener != null) {
                updateListener.publishProgress(line + "\n");
            }
        }
        reader.close();
        fin.close();
    }

    /**
     * @param filePath       the path of the file to be read
     * @param updateListener the listener of read file chunk string
     * @param delay          in milliseconds
     */
    public static void readFileToStringWithUpdateListener(String filePath, ReadFileChunkStringUpdateListener updateListener, long delay) throws IOException {
        // The sleep after each published line slows delivery to the listener. It is skipped when
        // the listener is null or the delay is not positive.
        File fl = new File(filePath);
        FileInputStream fin = new FileInputStream(fl);
        BufferedReader reader = new BufferedReader(new InputStreamReader(fin));
        String line = null;
        while ((line = reader.readLine()) != null) {
            if (updateListener != null) {
                updateListener.publishProgress(line + "\n");
                try {
                    if (delay > 0) {
                        Thread.sleep(delay);
                    }
                } catch (InterruptedException e) {
                    // An interrupt is only printed. The interrupted flag is not restored and the
                    // reading goes on.
                    e.printStackTrace();
                }
            }
        }
        reader.close();
        fin.close();
    }

    /**
     * Remove the directory recursively.
     */
    public static boolean removeDirectory(File dir) {
        // Returns true if the directory is gone afterwards, including when it never existed. A
        // regular file passed as the directory gives false.
        if (dir == null) {
            return false;
        } else if (!dir.exists()) {
            return true;
        } else if (!dir.isDirectory()) {
            return false;
        } else {
            String[] list = dir.list();

            if (list != null) {
                for (String aList : list) {
                    File entry = new File(dir, aList);

                    if (entry.isDirectory()) {
                        // Stops at the first entry that cannot be removed. Entries deleted before
                        // that stay deleted.
                        if (!removeDirectory(entry)) {
                            return false;
                        }
                    } else {
                        if (!entry.delete()) {
                            return false;
                        }
                    }
                }
            }

            return dir.delete();
        }
    }

    /**
     * Write the data of the input stream to a file in the directory.
     */
    public static boolean writeDataToDir(Context context, File dir, String filename, InputStream optData) {
        // Streams
        boolean returnValue = false;
        // The streams are declared outside the try so the finally block can close whichever ones
        // were opened.
        FileOutputStream fileOutputStream = null;
        BufferedOutputStream bufferedOutputStream = null;

        // Buffers
        byte[] buffer1024 = new byte[1024];
        // Number of bytes read
        int bytesRead = 0;

        try {
            // Check if data exists
            File newUserPhotoFile = new File(dir, filename);
            if (newUserPhotoFile.exists()) {
                // An existing target is deleted, even if it is a folder, and recreated empty
                // before the stream is opened on it.
                deleteFile(context, newUserPhotoFile);
                newUserPhotoFile.createNewFile();
            } else {
                if (!dir.exists()) {
                    // Parent folders are created only when the target does not already exist. Any
                    // mkdirs failure shows up when the stream is opened.
                    dir.mkdirs();
                }
            }

            // Get output streams
            fileOutputStream = new FileOutputStream(newUserPhotoFile);
            bufferedOutputStream = new BufferedOutputStream(fileOutputStream);

            // Read bytes
            while ((bytesRead = optData.read(buffer1024)) != -1) {
                bufferedOutputStream.write(buffer1024, 0, bytesRead);
            }
            returnValue = true;

        } catch (FileNotFoundException e) {
            Logr.error("File not found!", e);
        } catch (IOException e) {
            Logr.error("IO exception", e);
        } finally {
            // Close streams
            try {
                if (bufferedOutputStream != null) {
                    // The buffered stream is flushed and closed first so its buffered bytes reach
                    // the file stream before that is closed.
                    bufferedOutputStream.flush();
                    bufferedOutputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (Exception e) {
                Logr.error("Error closing streams", e);
                returnValue = false;
            }

        }
        return returnValue;
    }
}
