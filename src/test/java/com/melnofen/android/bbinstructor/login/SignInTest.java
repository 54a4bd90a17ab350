package com.melnofen.android.bbinstructor.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.melnofen.android.bbinstructor.SdkTestApplication;
import com.melnofen.android.bbinstructor.login.pojo.InstitutionImpl;
import com.melnofen.android.bbinstructor.util.ResponseUtil;
import com.melnofen.android.bblogin.exception.LoginErrorCode;
import com.melnofen.mobile.shared.model.credential.SharedLoginResponse;
import com.melnofen.mobile.shared.model.credential.bean.SharedCredentialsBean;
import com.melnofen.mobile.shared.service.BBSharedCredentialService;
import com.melnofen.mobile.shared.service.BBSharedInstitutionService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.LoginErrorMapper;

/**
 * Sign-in against the native SDK's stand-in and a fresh copy of its sample data, the way
 * LoginDataProviderImpl signs in: search the school, keep it (setInstitution), log in, then judge
 * the response (handleLoginResponse) and read the credentials back (loginInfo).
 * LoginDataProviderImpl itself does not compile yet (its FcmDataProviderImpl, FileDownloadUtil and
 * InstitutionalPolicySdkUtil wait for resources and a callback class), so the test makes its calls.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = SdkTestApplication.class)
public class SignInTest {

    private final BBSharedInstitutionService institutions = new BBSharedInstitutionService();
    private final BBSharedCredentialService credentials = new BBSharedCredentialService();

    @Before
    public void freshData() throws Exception {
        SdkTestApplication.freshData();
    }

    private SharedLoginResponse login(String school, String userName, String password) {
        InstitutionImpl institution = InstitutionImpl.from(institutions.searchInstitutions(school).getInstitutionBeans().get(0));
        assertTrue(credentials.setMySchool(institution));
        return credentials.login(userName, password, true);
    }

    @Test
    public void loginWithTheSampleAccountGivesItsCredentials() {
        SharedLoginResponse response = login("Northvale", "mrivera", "Lesson-Plan-42");
        assertTrue(ResponseUtil.isOk(response));
        assertTrue(response.getCredentialsBean().isLoggedIn());
        SharedCredentialsBean stored = credentials.getMyCredentials();
        assertEquals("mrivera", stored.getUserName());
        assertTrue(stored.isLoggedIn());
    }

    @Test
    public void aWrongPasswordIsACredentialError() {
        SharedLoginResponse response = login("Northvale", "mrivera", "lesson-plan-42");
        assertEquals(LoginErrorCode.CREDENTIAL_ERROR, LoginErrorMapper.toLoginErrorCode(response));
        assertFalse(credentials.getMyCredentials() != null && credentials.getMyCredentials().isLoggedIn());
    }

    @Test
    public void aSchoolThatChecksLicencesRefusesTheLogin() {
        SharedLoginResponse response = login("Harbor", "tlindqvist", "Harbor-Tide-9");
        assertEquals(LoginErrorCode.LICENSE_INVALIDATE_ERROR, LoginErrorMapper.toLoginErrorCode(response));
    }
}
