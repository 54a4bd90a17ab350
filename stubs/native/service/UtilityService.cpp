// Stands in for the SDK's UtilityService (binding: com.melnofen.mobile.shared.service.BBUtilityService).
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace BBMobileSDK {

bool UtilityService::CancelDownload(const std::string& a0, const std::string& a1, const std::string& a2) {
    return {};
}

bool UtilityService::ClearLogFile() {
    return {};
}

bool UtilityService::DownloadFile(const std::string& a0, const std::string& a1, const std::string& a2, const std::string& a3, std::function<void(std::shared_ptr<BBMobileSDK::FileDownloadResponse>)> a4, std::function<void(std::shared_ptr<BBMobileSDK::FileDownloadResponse>)> a5) {
    return {};
}

std::shared_ptr<BBAssist> UtilityService::GetBBAssistConfigFromLocal() {
    return stub::ok<BBAssist>();
}

std::string UtilityService::GetContentType(const std::string& a0) {
    return {};
}

std::string UtilityService::GetDbPath() {
    return {};
}

std::shared_ptr<FeatureListResponse> UtilityService::GetFeatureList() {
    return stub::ok<FeatureListResponse>();
}

std::string UtilityService::GetLogPath() {
    return {};
}

std::shared_ptr<SharedPrivacyPolicyResponse> UtilityService::GetPrivacyPolicy() {
    return stub::ok<SharedPrivacyPolicyResponse>();
}

std::shared_ptr<ServerDrivenResponse> UtilityService::GetServerDrivenParameters() {
    return stub::ok<ServerDrivenResponse>();
}

std::string UtilityService::GetUserAgent() {
    return {};
}

std::shared_ptr<GradeDisplaySettingResponse> UtilityService::LoadGradeDisplaySetting(int a0) {
    return stub::ok<GradeDisplaySettingResponse>();
}

std::shared_ptr<SharedBaseResponse> UtilityService::PostFeedback(int a0, const std::string& a1, const std::string& a2, const std::string& a3) {
    return stub::ok<SharedBaseResponse>();
}

std::shared_ptr<SharedBaseResponse> UtilityService::PostFeedback(const char* a0, const char* a1, const char* a2) {
    return stub::ok<SharedBaseResponse>();
}

std::shared_ptr<BBAssist> UtilityService::RefreshBBAssistConfigFromServer(bool a0) {
    return stub::ok<BBAssist>();
}

std::shared_ptr<FeatureListResponse> UtilityService::RefreshFeatureList() {
    return stub::ok<FeatureListResponse>();
}

std::shared_ptr<SharedPrivacyPolicyResponse> UtilityService::RefreshPrivacyPolicy() {
    return stub::ok<SharedPrivacyPolicyResponse>();
}

std::shared_ptr<ServerDrivenResponse> UtilityService::RefreshServerDrivenParameters() {
    return stub::ok<ServerDrivenResponse>();
}

void UtilityService::RegisterNoticeHttpTransactionCallBack(std::function<void(std::shared_ptr<BBMobileSDK::NewRelicTransactionInfo>)> a0) {
}

void UtilityService::RegisterSetDiskFreeSpaceLimitCallback(std::function<long long()> a0) {
}

bool UtilityService::RemoveFile(const std::string& a0) {
    return {};
}

void UtilityService::UnRegisterNoticeHttpTransactionCallBack() {
}

void UtilityService::UnRegisterSetDiskFreeSpaceLimitCallback() {
}

} // namespace BBMobileSDK
