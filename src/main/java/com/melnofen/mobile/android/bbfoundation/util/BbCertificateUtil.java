package com.melnofen.mobile.android.bbfoundation.util;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * The CA certificate bundle that the SDK's network layer trusts: shipped as an asset, copied once
 * into the app's files directory, whose path is handed to the SDK.
 */
public class BbCertificateUtil {

    private static final String CA_ASSET_ID = "cacert.pem";

    /**
     * Asset name of the CA bundle.
     */
    public static String getCaAssetId() {
        return CA_ASSET_ID;
    }

    /**
     * Where the bundle of that asset is kept: files/certs/&lt;assetId&gt;.
     */
    public static File getDestCaFile(Context context, String assetId) {
        return new File(new File(context.getFilesDir(), "certs"), assetId);
    }

    /**
     * Copies the asset to dest, replacing an older copy.
     */
    public static void copy(Context context, String assetId, File dest) throws IOException {
        File dir = dest.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("Can not create " + dir);
        }
        InputStream in = context.getAssets().open(assetId);
        try {
            if (!FileIOUtil.copyToFile(in, dest)) {
                throw new IOException("Can not copy " + assetId + " to " + dest);
            }
        } finally {
            in.close();
        }
    }
}
