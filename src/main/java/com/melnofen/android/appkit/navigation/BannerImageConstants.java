package com.melnofen.android.appkit.navigation;

/**
 * Constant names and values used by the navigation component for its banner image; only the values
 * shown here are fixed by this class.
 */
public class BannerImageConstants {
    public static final String COMPONENT_NAME = "navigation";

    //file name without suffix. i.e. icon.jpg, here the file name is "icon"
    public static final String FILE_NAME = "bannerImage";
    public static final String MAIN_PATH = "0000";
    public static final String HTTPS_DOMAIN = "https://";
    public static final String SUB_PATH = "";
    public static final String SCHOOL_DOMAIN_NAME = "school_domain_name";
    public static final String BANNER_IMAGE_PATH = "banner_image_path";
}
