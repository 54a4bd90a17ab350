// Stands in for the SDK's SharedSubmissionService (binding: com.melnofen.mobile.shared.service.BBSharedSubmissionService).
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace BBMobileSDK {

std::shared_ptr<SubmissionAttachmentResponse> SharedSubmissionService::RefreshSubmissionAttachment(const std::string& a0, bool a1, const std::string& a2, const std::string& a3) {
    return stub::ok<SubmissionAttachmentResponse>();
}

} // namespace BBMobileSDK
