// Stands in for the SDK's UtilityService (binding: com.melnofen.mobile.shared.service.BBUtilityService):
// the feature list (the chosen school's "features", else the store's), server-driven parameters
// (store "serverDrivenParameters"), the privacy policy (the school's "privacyPolicyUrl", else the
// store's), paths from the SDK settings, feedback (kept in store "feedback"), content types by file
// name, and downloads of the files that attachments point at (store "files"), written under the
// SDK's local storage path.
#include "bbsdk/Sdk.h"
#include "Content.h"
#include <fstream>
#include <sys/stat.h>
#include <cstdio>
#include <dirent.h>
#include <cctype>

namespace BBMobileSDK {
namespace {
std::shared_ptr<FeatureListResponse> features() {
    json* school = stub::mySchool();
    const json& list = school != nullptr && school->contains("features") ? (*school)["features"] : stub::list("features");
    std::shared_ptr<FeatureListResponse> response = stub::ok<FeatureListResponse>();
    for (const json& feature : list) {
        response->m_Features.push_back(*stub::make<Feature>(feature));
    }
    return response;
}

std::shared_ptr<ServerDrivenResponse> serverDriven() {
    std::shared_ptr<ServerDrivenResponse> response = stub::ok<ServerDrivenResponse>();
    json parameters = stub::store().value("serverDrivenParameters", json::object());
    for (auto& p : parameters.items()) {
        StringWrapper key, value;
        key.m_String = p.key();
        value.m_String = p.value().is_string() ? p.value().get<std::string>() : p.value().dump();
        response->m_ServerDrivenParametersByVec.push_back(key);
        response->m_ServerDrivenParametersByVec.push_back(value);
    }
    return response;
}

std::shared_ptr<SharedPrivacyPolicyResponse> privacyPolicy() {
    json* school = stub::mySchool();
    std::string url = school != nullptr ? school->value("privacyPolicyUrl", "") : "";
    if (url.empty()) {
        url = stub::store().value("privacyPolicyUrl", "");
    }
    if (url.empty()) {
        return stub::error<SharedPrivacyPolicyResponse>(stub::ResponseCodeResourceNotFound, "No privacy policy.");
    }
    std::shared_ptr<SharedPrivacyPolicyResponse> response = stub::ok<SharedPrivacyPolicyResponse>();
    response->m_PolicyUrl = url;
    return response;
}
}

bool UtilityService::CancelDownload(const std::string& url, const std::string& downloadTaskId, const std::string& tempFileName) {
    return false;
}

bool UtilityService::ClearLogFile() {
    STORE_LOCK;
    std::string dir = GetLogPath();
    DIR* d = opendir(dir.c_str());
    if (d == nullptr) {
        return true;
    }
    while (dirent* e = readdir(d)) {
        if (e->d_name[0] != '.') {
            std::remove((dir + "/" + e->d_name).c_str());
        }
    }
    closedir(d);
    return true;
}

// The app's callers pass the course (or another owner) id, a second id, the file's url and the
// file name (FileViewDataProviderImpl, FileDownloadUtil). The file is written as
// <local storage>/downloads/<first id>/<file name>; the callbacks run before this returns: progress
// once at the end, then completion with the local path, or completion with
// ResponseCodeDownloadFileFailed when the store has no file at the url or it can't be written.
bool UtilityService::DownloadFile(const std::string& ownerId, const std::string& contextId, const std::string& fileUrl,
        const std::string& fileName, std::function<void(std::shared_ptr<BBMobileSDK::FileDownloadResponse>)> progress,
        std::function<void(std::shared_ptr<BBMobileSDK::FileDownloadResponse>)> completed) {
    std::shared_ptr<FileDownloadResponse> response;
    {
        STORE_LOCK;
        const json* file = stub::fileAt(fileUrl);
        std::string root = stub::config(13);
        std::string dir = root + "/downloads/" + ownerId;
        std::string path = dir + "/" + fileName;
        if (file == nullptr || root.empty() || fileName.empty() || fileName.find('/') != std::string::npos) {
            response = stub::error<FileDownloadResponse>(stub::DownloadFileFailed, "No such file.");
        } else {
            ::mkdir((root + "/downloads").c_str(), 0700);
            ::mkdir(dir.c_str(), 0700);
            std::ofstream out(path, std::ios::binary | std::ios::trunc);
            out << file->value("content", "");
            out.close();
            response = out ? stub::ok<FileDownloadResponse>()
                           : stub::error<FileDownloadResponse>(stub::DownloadFileFailed, "The file could not be written.");
        }
        response->m_Url = fileUrl;
        response->m_FileName = fileName;
        if (response->m_ErrorCode == stub::ResponseCodeOk) {
            response->m_LocalFilePath = path;
            response->m_Progress = 1.0;
        }
    }
    if (response->m_ErrorCode == stub::ResponseCodeOk && progress) {
        progress(response);
    }
    if (completed) {
        completed(response);
    }
    return true;
}

std::shared_ptr<BBAssist> UtilityService::GetBBAssistConfigFromLocal() {
    return stub::ok<BBAssist>();
}

// The MIME type for the file name's extension.
std::string UtilityService::GetContentType(const std::string& fileName) {
    static const json types = {
        {"pdf", "application/pdf"}, {"doc", "application/msword"},
        {"docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"},
        {"xls", "application/vnd.ms-excel"}, {"xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"},
        {"ppt", "application/vnd.ms-powerpoint"}, {"pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"},
        {"txt", "text/plain"}, {"html", "text/html"}, {"htm", "text/html"}, {"png", "image/png"}, {"jpg", "image/jpeg"},
        {"jpeg", "image/jpeg"}, {"gif", "image/gif"}, {"mp3", "audio/mpeg"}, {"mp4", "video/mp4"}, {"zip", "application/zip"}};
    size_t dot = fileName.rfind('.');
    std::string ext = dot == std::string::npos ? "" : fileName.substr(dot + 1);
    for (char& c : ext) {
        c = static_cast<char>(std::tolower(static_cast<unsigned char>(c)));
    }
    return types.value(ext, "application/octet-stream");
}

std::string UtilityService::GetDbPath() {
    STORE_LOCK;
    return stub::config(19);
}

std::shared_ptr<FeatureListResponse> UtilityService::GetFeatureList() {
    STORE_LOCK;
    std::shared_ptr<FeatureListResponse> response = features();
    return response;
}

std::string UtilityService::GetLogPath() {
    STORE_LOCK;
    std::string root = stub::config(13);
    return root.empty() ? "" : root + "/logs";
}

std::shared_ptr<SharedPrivacyPolicyResponse> UtilityService::GetPrivacyPolicy() {
    STORE_LOCK;
    std::shared_ptr<SharedPrivacyPolicyResponse> response = privacyPolicy();
    response->m_IsCacheValid = response->m_ErrorCode == stub::ResponseCodeOk;
    return response;
}

std::shared_ptr<ServerDrivenResponse> UtilityService::GetServerDrivenParameters() {
    STORE_LOCK;
    std::shared_ptr<ServerDrivenResponse> response = serverDriven();
    response->m_IsCacheValid = true;
    return response;
}

std::string UtilityService::GetUserAgent() {
    return "";
}

std::shared_ptr<GradeDisplaySettingResponse> UtilityService::LoadGradeDisplaySetting(int timeoutMs) {
    return stub::ok<GradeDisplaySettingResponse>();
}

std::shared_ptr<SharedBaseResponse> UtilityService::PostFeedback(int type, const std::string& name, const std::string& email,
        const std::string& message) {
    STORE_LOCK;
    if (message.empty()) {
        return stub::error<SharedBaseResponse>(stub::ResponseCodeRequestError, "The feedback is empty.");
    }
    stub::list("feedback").push_back({{"type", type}, {"name", name}, {"email", email}, {"message", message},
                                      {"date", stub::nowMillis()}});
    return stub::ok<SharedBaseResponse>();
}

std::shared_ptr<SharedBaseResponse> UtilityService::PostFeedback(const char* name, const char* email, const char* message) {
    return PostFeedback(0, stub::text(name), stub::text(email), stub::text(message));
}

std::shared_ptr<BBAssist> UtilityService::RefreshBBAssistConfigFromServer(bool forceUpdate) {
    return stub::ok<BBAssist>();
}

std::shared_ptr<FeatureListResponse> UtilityService::RefreshFeatureList() {
    STORE_LOCK;
    return features();
}

std::shared_ptr<SharedPrivacyPolicyResponse> UtilityService::RefreshPrivacyPolicy() {
    STORE_LOCK;
    return privacyPolicy();
}

std::shared_ptr<ServerDrivenResponse> UtilityService::RefreshServerDrivenParameters() {
    STORE_LOCK;
    return serverDriven();
}

void UtilityService::RegisterNoticeHttpTransactionCallBack(std::function<void(std::shared_ptr<BBMobileSDK::NewRelicTransactionInfo>)> a0) {
}

void UtilityService::RegisterSetDiskFreeSpaceLimitCallback(std::function<long long()> a0) {
}

bool UtilityService::RemoveFile(const std::string& fullFileName) {
    return !fullFileName.empty() && std::remove(fullFileName.c_str()) == 0;
}

void UtilityService::UnRegisterNoticeHttpTransactionCallBack() {
}

void UtilityService::UnRegisterSetDiskFreeSpaceLimitCallback() {
}

} // namespace BBMobileSDK
