// Stands in for the SDK's InstGradeBookService (binding: com.melnofen.mobile.api.deviceapi.inst.BBInstGradebookService).
#include "bbsdk/Sdk.h"
#include "Store.h"

namespace BBMobileSDK {

std::shared_ptr<InstAttemptMetadataResponse> InstGradeBookService::GetAllAttemptMetadataByIds(const char* a0, const char* a1) {
    return stub::ok<InstAttemptMetadataResponse>();
}

std::shared_ptr<InstAttemptMetadataResponse> InstGradeBookService::GetAllUngradedAttemptMetadataByIds(const char* a0, const char* a1) {
    return stub::ok<InstAttemptMetadataResponse>();
}

std::shared_ptr<InstAssignmentSummaryResponse> InstGradeBookService::GetAssignmentSummary(const char* a0, const char* a1) {
    return stub::ok<InstAssignmentSummaryResponse>();
}

std::shared_ptr<InstAttemptMetadataResponse> InstGradeBookService::GetAttemptMetadataByIdsAndStatus(const char* a0, const char* a1, int a2) {
    return stub::ok<InstAttemptMetadataResponse>();
}

std::shared_ptr<InstAttemptDetailResponse> InstGradeBookService::GetAttemptsDetailByIds(const char* a0, const char* a1, const std::vector<StringWrapper>& a2) {
    return stub::ok<InstAttemptDetailResponse>();
}

std::shared_ptr<InstGradingSummaryResponse> InstGradeBookService::GetSummary() {
    return stub::ok<InstGradingSummaryResponse>();
}

std::shared_ptr<InstSingleAttemptDetailResponse> InstGradeBookService::LoadFirstAttempt() {
    return stub::ok<InstSingleAttemptDetailResponse>();
}

std::shared_ptr<InstSingleAttemptDetailResponse> InstGradeBookService::LoadNextAttempt(const char* a0) {
    return stub::ok<InstSingleAttemptDetailResponse>();
}

std::shared_ptr<InstSingleAttemptMetadataResponse> InstGradeBookService::LoadNextAttemptMetadata(const char* a0) {
    return stub::ok<InstSingleAttemptMetadataResponse>();
}

std::shared_ptr<InstSingleAttemptDetailResponse> InstGradeBookService::LoadPreviousAttempt(const char* a0) {
    return stub::ok<InstSingleAttemptDetailResponse>();
}

std::shared_ptr<InstSingleAttemptMetadataResponse> InstGradeBookService::LoadPreviousAttemptMetadata(const char* a0) {
    return stub::ok<InstSingleAttemptMetadataResponse>();
}

std::shared_ptr<SharedBaseResponse> InstGradeBookService::PostAllGrades(const char* a0, const char* a1) {
    return stub::ok<SharedBaseResponse>();
}

std::shared_ptr<SharedBaseResponse> InstGradeBookService::PostGrades(const char* a0, const char* a1, const std::vector<InstGradingInfo>& a2) {
    return stub::ok<SharedBaseResponse>();
}

std::shared_ptr<InstAttemptMetadataResponse> InstGradeBookService::RefreshAllAttemptMetadataByIds(const char* a0, const char* a1) {
    return stub::ok<InstAttemptMetadataResponse>();
}

std::shared_ptr<InstAttemptMetadataResponse> InstGradeBookService::RefreshAllUngradedAttemptMetadataByIds(const char* a0, const char* a1) {
    return stub::ok<InstAttemptMetadataResponse>();
}

std::shared_ptr<InstAssignmentSummaryResponse> InstGradeBookService::RefreshAssignmentSummary(const char* a0, const char* a1) {
    return stub::ok<InstAssignmentSummaryResponse>();
}

std::shared_ptr<InstAttemptMetadataResponse> InstGradeBookService::RefreshAttemptMetadataByIdsAndStatus(const char* a0, const char* a1, int a2) {
    return stub::ok<InstAttemptMetadataResponse>();
}

std::shared_ptr<InstAttemptDetailResponse> InstGradeBookService::RefreshAttemptsDetailByIds(const char* a0, const char* a1, const std::vector<StringWrapper>& a2) {
    return stub::ok<InstAttemptDetailResponse>();
}

std::shared_ptr<InstGradingSummaryResponse> InstGradeBookService::RefreshSummary() {
    return stub::ok<InstGradingSummaryResponse>();
}

std::shared_ptr<SharedBaseResponse> InstGradeBookService::SaveGrade(const char* a0, const char* a1, InstGradingInfo* a2) {
    return stub::ok<SharedBaseResponse>();
}

} // namespace BBMobileSDK
