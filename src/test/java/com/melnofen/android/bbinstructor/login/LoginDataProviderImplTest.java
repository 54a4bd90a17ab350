package com.melnofen.android.bbinstructor.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.melnofen.android.bbinstructor.SdkTestApplication;
import com.melnofen.android.bblogin.data.pojo.Institution;
import com.melnofen.android.bblogin.exception.LoginErrorCode;
import com.melnofen.android.bblogin.exception.LoginException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/**
 * Sign-in through the app's LoginDataProviderImpl, against the native SDK's stand-in and a fresh
 * copy of its sample data for each test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SdkTestApplication.class)
public class LoginDataProviderImplTest {

    private LoginDataProviderImpl provider;

    @Before
    public void freshData() throws Exception {
        SdkTestApplication.freshData();
        provider = new LoginDataProviderImpl();
    }

    private void chooseSchool(String query) throws Exception {
        List<? extends Institution> found = provider.institutions(query);
        assertEquals(1, found.size());
        provider.setInstitution(found.get(0));
    }

    @Test
    public void loginWithTheSampleAccountGivesItsCredentials() throws Exception {
        chooseSchool("Northvale");
        provider.login("mrivera", "Lesson-Plan-42", true, false);
        assertTrue(provider.loginInfo().isLoggedIn());
        assertEquals("mrivera", provider.loginInfo().getUsername());
    }

    @Test
    public void aWrongPasswordIsACredentialError() throws Exception {
        chooseSchool("Northvale");
        try {
            provider.login("mrivera", "lesson-plan-42", true, false);
            fail("signed in with a wrong password");
        } catch (LoginException e) {
            assertEquals(LoginErrorCode.CREDENTIAL_ERROR, e.getCode());
        }
        assertFalse(provider.loginInfo().isLoggedIn());
    }

    @Test
    public void aSchoolThatChecksLicencesRefusesTheLogin() throws Exception {
        chooseSchool("Harbor");
        try {
            provider.login("tlindqvist", "Harbor-Tide-9", true, false);
            fail("the licence check passed");
        } catch (LoginException e) {
            assertEquals(LoginErrorCode.LICENSE_INVALIDATE_ERROR, e.getCode());
        }
    }
}
