// Stands in for the SDK's SharedInstitutionService (binding: com.melnofen.mobile.shared.service.BBSharedInstitutionService):
// searches the store's institutions by name or domain.
#include "bbsdk/Sdk.h"
#include "Store.h"
#include <algorithm>
#include <cctype>

namespace BBMobileSDK {
namespace {
std::string lower(std::string s) {
    std::transform(s.begin(), s.end(), s.begin(), [](unsigned char c) { return std::tolower(c); });
    return s;
}
}

// Every institution whose name or domain contains the text, ignoring case.
std::shared_ptr<SharedInstitutionResponse> SharedInstitutionService::SearchInstitutions(const char* name) {
    STORE_LOCK;
    std::string query = lower(stub::text(name));
    if (query.empty()) {
        return stub::error<SharedInstitutionResponse>(stub::ResponseCodeRequestError, "Search text is needed.");
    }
    std::shared_ptr<SharedInstitutionResponse> response = stub::ok<SharedInstitutionResponse>();
    for (const json& institution : stub::list("institutions")) {
        if (lower(institution.value("name", "")).find(query) != std::string::npos
                || lower(institution.value("domain", "")).find(query) != std::string::npos) {
            response->m_Institutions.push_back(*stub::make<SharedInstitution>(institution));
        }
    }
    return response;
}

} // namespace BBMobileSDK
