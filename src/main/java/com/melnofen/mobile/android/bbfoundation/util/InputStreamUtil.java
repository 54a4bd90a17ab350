/*
 * Reads an input stream line by line using the platform default charset. getFromInputStream joins
 * the lines into one string. logInputStream logs each line and rebuilds the same text as a new
 * in-memory stream. Both drop the original line terminators and put "\n" after every line, the
 * last one included. Neither method closes in, and both log and return null on an IOException.
 */
package com.melnofen.mobile.android.bbfoundation.util;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

public class InputStreamUtil {
    public static String getFromInputStream(InputStream in){
        try {
            // Build a buffered reader from the inputstream
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            String origString;
            StringBuilder sb = new StringBuilder();
            // And assemble that back into a string...
            while ((origString = br.readLine()) != null) {
                // readLine strips "\n", "\r" or "\r\n", so "a\r\nb" comes back as "a\nb\n".
                sb.append(origString + "\n");
            }
            return sb.toString();
        } catch (IOException e) {
            Logr.error("Unable to slurp inputstream", e);
        }
        return null;
    }

    public static InputStream logInputStream(String comment, InputStream in){
        try {
            // Build a buffered reader from the inputstream
            BufferedReader br = new BufferedReader(new InputStreamReader(in));
            String origString;

            List<Byte> bytes = CollectionUtil.newArrayList();
            // Log each line and collect its bytes
            while ((origString = br.readLine()) != null) {
                Logr.info(comment + origString + "\n");
                byte[] stringBytes = (origString + "\n").getBytes();
                for (byte b : stringBytes) {
                    bytes.add(b);
                }
            }

            // The loop above has used up the source stream, so the collected bytes are copied into
            // an array and wrapped in a new stream for the caller to read instead.
            byte[] byteOutput = new byte[bytes.size()];
            int i = 0;

            for(byte b : bytes){
                byteOutput[i++] = b;
            }

            return new ByteArrayInputStream(byteOutput);
        } catch (IOException e) {
            Logr.error("Unable to log inputstream", e);
        }
        return null;
    }
}
