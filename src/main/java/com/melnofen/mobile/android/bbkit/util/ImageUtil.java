/*
 * Helpers for Universal Image Loader: turning a local image uri into a file uri, building a
 * configuration whose memory and disk caches drop entries older than one day, and initializing the
 * loader singleton only once. initImageLoader(Context) builds that configuration with the custom
 * downloader and passes it to the config-based initializer. getImageLoaderInstance hands out the
 * singleton and logs when it was never initialized.
 */
package com.melnofen.mobile.android.bbkit.util;

import android.content.Context;
import android.net.Uri;

import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.FileUtil;
import com.melnofen.mobile.android.bbkit.filepicker.BbFilePickerUtil;
import com.nostra13.universalimageloader.cache.disc.impl.LimitedAgeDiscCache;
import com.nostra13.universalimageloader.cache.memory.impl.LimitedAgeMemoryCache;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;

@Deprecated
public class ImageUtil {

    /**
     * Check the image uri and return the proper image uri.
     * If uri is local and the local file exists, return the local file uri;
     * if the local file does not exist, return empty string.
     * Any other uri is returned as it is.
     */
    public static String checkImageUri(String uri)
    {
        // Uris that are not local are returned unchanged.
        String checkedUri = uri;
        if(BbFilePickerUtil.isLocal(uri))
        {
            File file = FileUtil.getLocalFile(uri);
            if(file != null && file.exists())
            {
                // Uri.decode undoes the percent-encoding added by Uri.fromFile, so a path with a
                // space keeps the space instead of "%20".
                checkedUri = Uri.decode(Uri.fromFile(file).toString());
            }
            else
            {
                // A local uri whose file is missing maps to an empty string, not to the original
                // uri.
                checkedUri = "";
            }
        }
        return checkedUri;
    }

    public static ImageLoaderConfiguration getBbImageLoaderConfiguration(final Context context)
    {
        // Uses the BbImageLoaderDownloader singleton as the downloader.
        return getBbImageLoaderConfiguration(context, BbImageLoaderDownloader.getInstance(context));
    }

    public static ImageLoader getImageLoaderInstance(){
        ImageLoader imageLoaderInstance = ImageLoader.getInstance();
        if (!imageLoaderInstance.isInited()) {
            // Only logs; the uninitialized instance is still returned.
            Logr.error("IMAGE LOADER WAS NEVER INITIALIZED");
        }
        return imageLoaderInstance;
    }

    public static void initImageLoader(final Context context)
    {
        initImageLoader(getBbImageLoaderConfiguration(context));
    }

    public static ImageLoaderConfiguration getBbImageLoaderConfiguration(final Context context, final ImageDownloader imageDownloader)
    {
        //Image Loader config
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .build();

        ImageLoaderConfiguration.Builder imageLoaderConfigBuilder = new ImageLoaderConfiguration.Builder(context);

        // A null downloader leaves the library's default downloader in place.
        if (imageDownloader != null) {
            imageLoaderConfigBuilder.imageDownloader(imageDownloader);
        }

        // 60*60*24 = 86400 seconds; both the memory and disk caches below use this age limit.
        int cacheTimeInSeconds = 60*60*24; //1 day

        imageLoaderConfigBuilder.defaultDisplayImageOptions(defaultOptions)
                .memoryCache(new LimitedAgeMemoryCache(DefaultConfigurationFactory.createMemoryCache(0), cacheTimeInSeconds))
                .diskCache(new LimitedAgeDiscCache(StorageUtils.getCacheDirectory(context), cacheTimeInSeconds));

        return  imageLoaderConfigBuilder.build();
    }

    /**
     * Double-checked initialization: locking on the singleton lets only one concurrent caller run
     * init, and once initialized any later configuration is ignored.
     */
    public static void initImageLoader(ImageLoaderConfiguration config) {
        ImageLoader imageLoader = ImageLoader.getInstance();
        if (!imageLoader.isInited()) {
            synchronized (imageLoader) {
                if (!imageLoader.isInited()) {
                    ImageLoader.getInstance().init(config);
                }
            }
        }
    }
}
