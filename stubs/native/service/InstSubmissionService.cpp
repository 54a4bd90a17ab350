// Stands in for the SDK's InstSubmissionService (binding: com.melnofen.mobile.inst.service.BBInstSubmissionService).
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace BBMobileSDK {

std::shared_ptr<InstSubmissionDetailResponse> InstSubmissionService::GetGradingSubmission(const std::string& a0, const std::string& a1, const std::string& a2) {
    return stub::ok<InstSubmissionDetailResponse>();
}

std::shared_ptr<InstSubmissionDetailResponse> InstSubmissionService::RefreshGradingSubmission(const std::string& a0, bool a1, const std::string& a2, const std::string& a3, const std::string& a4, bool a5) {
    return stub::ok<InstSubmissionDetailResponse>();
}

std::shared_ptr<InstSubmissionAttachmentResponse> InstSubmissionService::RefreshSubmissionAttachment(const std::string& a0, bool a1, const std::string& a2, const std::string& a3) {
    return stub::ok<InstSubmissionAttachmentResponse>();
}

} // namespace BBMobileSDK
