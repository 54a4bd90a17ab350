/*
 * Prepares data for tests. freshData copies the sample file to a temporary file, points the
 * sdk.standin.data property at the copy and initialises the SDK on it; signIn then logs in through
 * the app's own login provider. SAMPLE is read once at class load, so every copy starts from the
 * original file even after the property has moved on. The order is required: the property must
 * change before initSdk reads it, and the login needs the SDK to be set up.
 */
package com.melnofen.android.bbinstructor.testing;

import androidx.core.content.FileProvider;

import com.melnofen.android.bbinstructor.login.LoginDataProviderImpl;
import com.melnofen.android.bbinstructor.util.SdkUtil;
import com.melnofen.android.bblogin.data.pojo.Institution;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;

/**
 * For tests that begin behind the login: the stand-in SDK on a fresh copy of the sample data, and
 * a session as after a real login with the sample's account into the institution that needs no
 * per-user licence check, through the app's own LoginDataProviderImpl (the SDK then holds the
 * session, the app's prefs what a login writes), with the terms of use agreed.
 */
public final class SignedInSession {
    /** The sample's institution without the per-user licence check, and its instructor. */
    public static final String INSTITUTION = "Northvale Community College";
    public static final String USERNAME = "mrivera";
    public static final String PASSWORD = "Lesson-Plan-42";
    /** The sample's institution whose logins need the per-user licence check, and its instructor. */
    public static final String LICENCE_INSTITUTION = "Harbor State University";
    public static final String LICENCE_USERNAME = "tlindqvist";
    public static final String LICENCE_PASSWORD = "Harbor-Tide-9";

    /** The sample data that the build names (read before the first test points the setting at a copy). */
    private static final String SAMPLE = System.getProperty("sdk.standin.data");

    private SignedInSession() {
    }

    /**
     * Points the stand-in SDK at a new copy of the sample data, so nothing an earlier test wrote
     * (a session, agreed terms, posts, grades) is left, and sets the SDK up on it as the app does.
     */
    public static void freshData() throws Exception {
        // A new temporary file on every call; it is deleted when the JVM exits, not when the test
        // ends.
        File copy = File.createTempFile("sdk-standin-", ".json");
        copy.deleteOnExit();
        // REPLACE_EXISTING is needed because createTempFile has already created the empty target
        // file.
        Files.copy(new File(SAMPLE).toPath(), copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
        System.setProperty("sdk.standin.data", copy.getPath());
        // Runs after the property has moved, so the SDK reads the new copy.
        SdkUtil.initSdk();
        // Each test has its own app directories, while the FileProvider keeps the folders of the
        // first test that handed out a file.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        // Clears FileProvider's private static cache of path roots by reflection, so the next
        // lookup builds its roots from the current test's directories. The code relies on the
        // field name "sCache"; if that name does not exist, a NoSuchFieldException follows.
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    /** Fresh data, then the login. */
    public static void signIn() throws Exception {
        freshData();
        LoginDataProviderImpl provider = new LoginDataProviderImpl();
        // Searches by the name and keeps only exact name matches; with several matches the last
        // one is set, and with none the login runs without an institution being set.
        for (Institution institution : provider.institutions(INSTITUTION)) {
            if (INSTITUTION.equals(institution.getName())) {
                provider.setInstitution(institution);
            }
        }
        provider.login(USERNAME, PASSWORD, true, false);
        provider.setTosAgreement(true);
    }
}
