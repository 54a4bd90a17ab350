package com.melnofen.mobile.android.bbfoundation.util;

import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

/**
 * Helper class to create and sanitize URLs.
 */
public class UriBuilderUtil
{
    /**
     * Given a string and a list of key/value pairs, builds a URL with those query parameters
     *
     * @param uri  Base uri to build on
     * @param args A list of key/value parameters to add, will not be added if value is empty.
     * @return A full built and sanitized uri
     */
    public static String buildUri(String uri, List<CollectionUtil.Pair<String, String>> args)
    {
        // Sanity check
        if (uri == null)
        {
            uri = "";
        }
        StringBuilder sb = new StringBuilder(uri);
        if (args != null)
        {
            for (CollectionUtil.Pair<String, String> curArg : args)
            {
                String value = curArg.getValue();
                // Null or empty values leave the key out entirely.
                if (!StringUtil.isEmpty(value))
                {
                    addUrlDelimiter(sb);
                    sb.append(curArg.getKey());
                    sb.append("=");
                    // Only values are encoded; keys are appended as given.
                    sb.append(makeURLSafe(curArg.getValue()));
                }
                else
                {
                    Logr.debug("Got null value for <" + curArg.getKey() + ">, not passing on url");
                }
            }
        }

        return sb.toString();
    }

    /**
     * Sanitizes a portion of url
     *
     * @param url A portion of url
     * @return Sanitized url
     */
    public static String makeURLSafe(String url)
    {
        String encoded;
        try
        {
            // URLEncoder does form encoding, so spaces become "+".
            encoded = URLEncoder.encode(url, "UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            Logr.warn("UTF-8?  really?", e);
            encoded = url;
        }
        return encoded;
    }

    /**
     * Appends the delimiter for a new query parameter to the existing url.
     *
     * @param url url needed the new parameter
     */
    public static void addUrlDelimiter(StringBuilder url)
    {
        // Searches the whole builder, so a "?" anywhere in the base uri switches to "&".
        if (url.toString().contains("?"))
        {
            url.append("&");
        }
        else
        {
            url.append("?");
        }
    }

    /**
     * Get file extension of the given path
     *
     * @param filePath path to the file
     * @return file extension, or null if it can't be determined
     */
    public static String getExtension(String filePath)
    {
        String extension = null;
        try
        {
            // With no '.', lastIndexOf is -1, so the whole path is returned. A null path is caught
            // and gives null. Dots in folder names count too.
            extension = filePath.substring(filePath.lastIndexOf('.') + 1, filePath.length());
        }
        catch (Exception e)
        {
        }
        return extension;
    }

    /**
     * Get file path without file name
     *
     * @param url file path string
     * @return file path with trailing '/'
     */
    public static String getFullFolderPath(String url)
    {
        // Without "/", this returns "".
        return url.substring(0, url.lastIndexOf("/") + 1);
    }

    /**
     * Get protocol and domain from given url
     */
    public static String getFullProtocolAndDomainStr(String urlStr)
    {
        int startIndex = 0;
        int firstSlashIndex = urlStr.indexOf("//");
        // With no "//", the index is -1 and the search starts at offset 1.
        String urlAfterHttpPortion = urlStr.substring(firstSlashIndex + 2);
        int lastSlashIndex = urlAfterHttpPortion.indexOf("/");

        String serverUrlStr = urlStr;

        if (lastSlashIndex >= 0)
        {
            startIndex = firstSlashIndex + 2;
            int currentPosition = startIndex;
            currentPosition += lastSlashIndex;

            serverUrlStr = urlStr.substring(0, currentPosition);
        }
        return serverUrlStr;
    }

    /**
     * Get returned user id from custom Auth Success page
     */
    public static String getUserIdFromCustomAuthSuccess(String location)
    {
        String userId = null;
        String userIdTag = "user_id=";
        int index = location.indexOf(userIdTag);

        if (index > -1)
        {
            // Takes the text up to the next '&', or to the end if there is none; the value is not
            // URL-decoded.
            userId = location.substring(index + userIdTag.length());
            int dimeIndex = userId.indexOf("&");
            if (dimeIndex > -1)
            {
                userId = userId.substring(0, dimeIndex);
            }
        }
        return userId;
    }

    /**
     * Checks whether the url starts with neither http nor https
     *
     * @param url A URL, can be relative, or absolute, or whatever...
     * @return True if the url does not start with http or https
     */
    public static boolean isRelativeUrl(String url)
    {
        // "https" also starts with "http", so the first test alone decides. Any text starting with
        // "http", even "httpfoo", counts as absolute.
        return !(url.regionMatches(0, "http", 0, 4)
                || url.regionMatches(0, "https", 0, 5));
    }

    /**
     * Given a URL, return a boolean if contains bbcollab.com or
     * bbcollabcloud.com
     *
     * @param url A URL, can be relative, or absolute, or whatever...
     * @return True if the url the bb collab url
     */
    public static boolean isCollabUrl(String url)
    {
        // Substring match, so it also matches these names anywhere in a path or query.
        return url.contains("bbcollab.com") || url.contains("bbcollabcloud.com");
    }

    /**
     * Given a host string, parse the domain portion and return it.
     * If hostString is not a URL, then just return hostString
     *
     * @param hostString A host string, probably a full URL
     * @return The host portion of the URL, or the input if it is not a URL
     */
    public static String parseDomainFromHostString(String hostString)
    {
        String retval = hostString;

        try
        {
            // The host excludes the port. Text with an unknown scheme is returned unchanged.
            URL url = new URL(hostString);
            retval = url.getHost();
        }
        catch (MalformedURLException e)
        {
            // not a URL, return the hostString unchanged
        }

        return retval;
    }

}
