/*
 * Blurs bitmaps with RenderScript, and allocates or decodes bitmaps with a retry after
 * OutOfMemoryError. A new bitmap is retried at half its dimensions, and a decoded file at double
 * the sample size, so results can be smaller than requested.
 */
package com.melnofen.mobile.android.bbfoundation.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

@Instrumented
public class BitmapUtil {
    public static Bitmap blurBitmap(Context context, Bitmap bitmap){
        Bitmap outputBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        RenderScript rs = RenderScript.create(context);
        ScriptIntrinsicBlur theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));
        Allocation tmpIn = Allocation.createFromBitmap(rs, bitmap);
        Allocation tmpOut = Allocation.createFromBitmap(rs, outputBitmap);
        // 25 is the largest radius ScriptIntrinsicBlur accepts.
        theIntrinsic.setRadius(25f);
        theIntrinsic.setInput(tmpIn);
        theIntrinsic.forEach(tmpOut);
        tmpOut.copyTo(outputBitmap);
        // The input is recycled here, so callers must use only the returned blurred copy
        // afterwards.
        bitmap.recycle();
        rs.destroy();
        return outputBitmap;
    }

    public static Bitmap createBitmap(int width, int height, Bitmap.Config config) {
        Bitmap tmpBitmap;

        try
        {
            tmpBitmap = Bitmap.createBitmap(width, height, config);
        }
        catch (OutOfMemoryError e) {
            // Each failure retries at half size, for example 4000x3000, then 2000x1500, then
            // 1000x750; integer division rounds odd sizes down.
            tmpBitmap = BitmapUtil.createBitmap(width / 2 , height / 2, config);
        }

        return tmpBitmap;
    }

    public static Bitmap decodeBitmap(String path) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        return decodeBitmap(path, options);
    }

    public static Bitmap decodeBitmap(String path, BitmapFactory.Options options) {
        Bitmap tmpBitmap;

        try {
            tmpBitmap = BitmapFactoryInstrumentation.decodeFile(path, options);
        }
        catch (OutOfMemoryError e) {
            // Each retry decodes a quarter as many pixels, as the sample size goes 1, 2, 4. A zero
            // or negative start is treated as 1, so it becomes 2. The caller's options object is
            // changed in place.
            options.inSampleSize = Math.max(options.inSampleSize, 1) * 2;
            tmpBitmap = decodeBitmap(path, options);
        }

        return tmpBitmap;
    }
}
