// Stands in for the SDK's SharedMobileConfigService (binding: com.melnofen.mobile.shared.service.BBMSharedMobileConfigService):
// the SDK's settings (SharedConst.MobileConfigField keys, string values), kept in the store's
// "config" object; the data file may preset some.
#include "bbsdk/Sdk.h"
#include "Store.h"
#include <cstdio>

namespace BBMobileSDK {
namespace {
json& config() {
    json& c = stub::store()["config"];
    if (!c.is_object()) {
        c = json::object();
    }
    return c;
}
}

std::string SharedMobileConfigService::GetConfig(int key) {
    STORE_LOCK;
    return config().value(std::to_string(key), "");
}

void SharedMobileConfigService::PrintAllConfig() {
    STORE_LOCK;
    std::fprintf(stderr, "SDK stand-in config: %s\n", config().dump().c_str());
}

void SharedMobileConfigService::SetConfig(int key, const char* value) {
    STORE_LOCK;
    config()[std::to_string(key)] = stub::text(value);
}

} // namespace BBMobileSDK
