// Stands in for the SDK's SharedCredentialService (binding: com.melnofen.mobile.shared.service.BBSharedCredentialService):
// the school chosen for sign-in, sign-in against the store's accounts, the session's credentials
// and cookies. The store's "session" holds institutionId, userId, userName, loggedIn,
// keepMeLoggedIn, lastLoginTime and cookies. Licence checks always refuse.
#include "bbsdk/Sdk.h"
#include "Courses.h"
#include <algorithm>
#include <cstdio>
#include <cctype>
#include <functional>

namespace BBMobileSDK {
namespace {
std::function<void()> cookieUpdated;

std::shared_ptr<SharedCredentials> credentials() {
    json& s = stub::session();
    if (!s.contains("userName")) {
        return nullptr;
    }
    std::shared_ptr<SharedCredentials> c = std::make_shared<SharedCredentials>();
    c->m_UserName = s.value("userName", "");
    c->m_UserId = s.value("userId", "");
    c->m_SchoolId = s.value("institutionId", "");
    json* school = stub::mySchool();
    c->m_SchoolName = school != nullptr ? school->value("name", "") : "";
    c->m_IsLoggedIn = s.value("loggedIn", false);
    c->m_IsKeepMeLoggedIn = s.value("keepMeLoggedIn", false);
    c->m_LastLoginTime = s.value("lastLoginTime", 0LL);
    c->m_Cookies = c->m_IsLoggedIn ? s.value("cookies", "") : "";
    c->m_XsrfToken = c->m_IsLoggedIn ? s.value("xsrfToken", "") : "";
    return c;
}

std::string token(const std::string& seed) {
    char buffer[32];
    std::snprintf(buffer, sizeof buffer, "%016zx", std::hash<std::string>()(seed + std::to_string(stub::nowMillis())));
    return buffer;
}

// Starts a session of the user at the chosen school, as the server would answer a sign-in.
std::shared_ptr<SharedLoginResponse> startSession(const json& user, bool keepMeLoggedIn, const std::string& cookies) {
    json& s = stub::session();
    std::string previous = s.value("userId", "");
    std::string id = user.value("id", "");
    std::string session = token(id);
    s["userId"] = id;
    s["userName"] = user.value("userName", "");
    s["loggedIn"] = true;
    s["keepMeLoggedIn"] = keepMeLoggedIn;
    s["lastLoginTime"] = stub::nowMillis();
    s["cookies"] = cookies.empty() ? "s_session_id=" + session + ";xsrf=" + token(session) : cookies;
    s["xsrfToken"] = token(session);
    std::shared_ptr<SharedLoginResponse> response = stub::ok<SharedLoginResponse>();
    response->m_Credentials = credentials();
    response->m_IsUserChanged = !previous.empty() && previous != id;
    return response;
}

// Whether one of the cookies ("name=value;" each) has the token as its value.
bool holdsToken(const std::string& cookies, const std::string& token) {
    size_t start = 0;
    while (!token.empty() && start < cookies.size()) {
        size_t end = std::min(cookies.find(';', start), cookies.size());
        size_t equals = cookies.find('=', start);
        if (equals < end && cookies.compare(equals + 1, end - equals - 1, token) == 0) {
            return true;
        }
        start = end + 1;
    }
    return false;
}

json* userAtMySchool(const std::string& key, const std::string& value) {
    json* school = stub::mySchool();
    if (school == nullptr) {
        return nullptr;
    }
    for (json& user : stub::list("users")) {
        if (user.value(key, "") == value && user.value("institutionId", "") == school->value("id", "")) {
            return &user;
        }
    }
    return nullptr;
}
}

std::shared_ptr<SharedLicenseResp> SharedCredentialService::CheckUserLicense(const char* uniqueUserId) {
    return stub::error<SharedLicenseResp>(stub::ResponseCodeInvalidLicense, "No licence for this user.");
}

std::shared_ptr<SharedLicenseResp> SharedCredentialService::CheckUserRole(const char* a0, const char* a1) {
    return stub::ok<SharedLicenseResp>();
}

// The web sign-in hands over the user id and the cookies the school's sign-in page set ("name=value;"
// each), one of which holds the session token the page issued (the user's "webSessionToken").
// isLiveTileLogin is the licence flag (the caller passes the school's needCheckUserLicense): that
// check always refuses.
std::shared_ptr<SharedLoginResponse> SharedCredentialService::FTWLogin(const char* username, const char* password,
        bool isLiveTileLogin, bool forceLogin) {
    STORE_LOCK;
    if (isLiveTileLogin) {
        return stub::error<SharedLoginResponse>(stub::ResponseCodeInvalidLicense, "No licence for this user.");
    }
    if (stub::missing(username) || stub::missing(password)) {
        return stub::error<SharedLoginResponse>(stub::ResponseCodeRequestError, "A user id and a session token are needed.");
    }
    if (stub::mySchool() == nullptr) {
        return stub::error<SharedLoginResponse>(stub::ResponseCodeRequestError, "No school chosen.");
    }
    json* user = userAtMySchool("id", username);
    if (user == nullptr || !holdsToken(password, user->value("webSessionToken", ""))) {
        return stub::error<SharedLoginResponse>(stub::ResponseCodeUserNamePasswordError, "The session is not valid.");
    }
    return startSession(*user, true, password);
}

std::string SharedCredentialService::GetCookies() {
    STORE_LOCK;
    json& s = stub::session();
    return s.value("loggedIn", false) ? s.value("cookies", "") : "";
}

std::string SharedCredentialService::GetEncodedCookiesForMbaas() {
    STORE_LOCK;
    json& s = stub::session();
    if (!s.value("loggedIn", false)) {
        return "";
    }
    // Percent-encoded, as a cookie value inside another cookie.
    std::string out;
    for (unsigned char c : s.value("cookies", "")) {
        if (std::isalnum(c) || c == '-' || c == '_' || c == '.') {
            out += static_cast<char>(c);
        } else {
            char hex[4];
            std::snprintf(hex, sizeof hex, "%%%02X", c);
            out += hex;
        }
    }
    return out;
}

std::shared_ptr<SharedCredentials> SharedCredentialService::GetMyCredentials() {
    STORE_LOCK;
    return credentials();
}

std::shared_ptr<SharedInstitution> SharedCredentialService::GetMySchool() {
    STORE_LOCK;
    json* school = stub::mySchool();
    return school != nullptr ? stub::make<SharedInstitution>(*school) : nullptr;
}

std::shared_ptr<SharedInstitution> SharedCredentialService::GetMySchoolForNotification() {
    return GetMySchool();
}

std::shared_ptr<SharedLoginResponse> SharedCredentialService::GuestLogin() {
    return stub::ok<SharedLoginResponse>();
}

// Sign-in with the user name and password of an account of the chosen school. Where the school
// checks a licence per user, that check refuses.
std::shared_ptr<SharedLoginResponse> SharedCredentialService::Login(const char* username, const char* password, bool isRemember) {
    STORE_LOCK;
    if (stub::missing(username) || stub::missing(password)) {
        return stub::error<SharedLoginResponse>(stub::ResponseCodeRequestError, "A user name and a password are needed.");
    }
    json* school = stub::mySchool();
    if (school == nullptr) {
        return stub::error<SharedLoginResponse>(stub::ResponseCodeRequestError, "No school chosen.");
    }
    if (school->value("needCheckUserLicense", false)) {
        return stub::error<SharedLoginResponse>(stub::ResponseCodeInvalidLicense, "No licence for this user.");
    }
    json* user = userAtMySchool("userName", username);
    if (user == nullptr || user->value("password", "") != password) {
        return stub::error<SharedLoginResponse>(stub::ResponseCodeUserNamePasswordError, "The user name or password is not correct.");
    }
    return startSession(*user, isRemember, "");
}

void SharedCredentialService::Logout() {
    STORE_LOCK;
    json& s = stub::session();
    s["loggedIn"] = false;
    s.erase("cookies");
    s.erase("xsrfToken");
}

bool SharedCredentialService::RefreshCookies() {
    std::function<void()> notify;
    {
        STORE_LOCK;
        json& s = stub::session();
        if (!s.value("loggedIn", false)) {
            return false;
        }
        std::string session = token(s.value("userId", ""));
        s["cookies"] = "s_session_id=" + session + ";xsrf=" + token(session);
        notify = cookieUpdated;
    }
    if (notify) {
        notify();
    }
    return true;
}

void SharedCredentialService::RegisterCookieUpdateCallback(std::function<void()> callback) {
    STORE_LOCK;
    cookieUpdated = callback;
}

// Called when an answer says the session is no longer authorized (Store.h: StoreGuard).
void SharedCredentialService::RegisterRequestAuthorizationFailedCallback(std::function<void()> callback) {
    stub::setAuthorizationFailedCallback(callback);
}

std::shared_ptr<SharedLoginResponse> SharedCredentialService::SaveUserIdAndCookies(const char* a0, const char* a1) {
    return stub::ok<SharedLoginResponse>();
}

// Chooses the school to sign in to (one of the store's institutions); another school ends the
// session.
bool SharedCredentialService::SetMySchool(SharedInstitution* school) {
    STORE_LOCK;
    if (school == nullptr || stub::find(stub::list("institutions"), school->m_Id) == nullptr) {
        return false;
    }
    json& s = stub::session();
    if (s.value("institutionId", "") != school->m_Id) {
        s = json::object();
        s["institutionId"] = school->m_Id;
    }
    return true;
}

void SharedCredentialService::UnRegisterCookieUpdateCallback() {
    STORE_LOCK;
    cookieUpdated = nullptr;
}

void SharedCredentialService::UnRegisterRequestAuthorizationFailedCallback() {
    stub::setAuthorizationFailedCallback(nullptr);
}

} // namespace BBMobileSDK
