// Part of the native SDK's stand-in: what the course content jobs need beyond reading the outline
// (include/Courses.h): an outline item as course work, its settings and removal, the offline
// copies of items (the course's "offline" object: item id to downloadStatus and
// lastDownloadedTime) and the files that attachments point at (store "files": url and content).
#pragma once
#include <memory>
#include <string>
#include <vector>
#include "bbsdk/Sdk.h"
#include "Courses.h"

namespace stub {
// SharedConst.CourseOutlineDownloadStatus values the stand-in uses.
enum DownloadStatus { DownloadNone = 0, DownloadSuccess = 3, DownloadFailed = 4, DownloadPartial = 7, DownloadUpdateError = 10 };
// SharedConst.ResponseCode of a failed file download.
enum { DownloadFileFailed = 14 };
// SharedConst.CourseOutlineObjectVisibleState values the stand-in uses.
enum VisibleState { Visible = 0, Hidden = 3 };

// The course the logged-in user is enrolled in (null otherwise, with the error to answer).
json* enrolledCourse(const std::string& courseId, int& code, std::string& message);
// Whether the logged-in user teaches the course (instructor or teaching assistant).
bool teaches(const json& course);

// The outline item as course work, with its course, its description (else its instruction) and the
// rubric it names.
std::shared_ptr<BBMobileSDK::CourseWork> courseWork(const json& item, const json& course);
// Removes the item of the given id (with what it holds) from the course; false when absent.
bool removeOutline(json& course, const std::string& id);

// Whether items of this kind can be kept offline (documents, and folders and modules of them).
bool offlineAvailable(const json& item);
// An item's offline state: a document's own, a folder's from the documents it holds.
int downloadStatus(json& course, const json& item);
// Keeps (or drops) the offline copy of the item and of everything it holds.
void setDownloaded(json& course, const json& item, bool downloaded);
// The offline metadata of the course's items: all of them (parent "*"), or those directly under
// the given parent ("" for the top level).
std::vector<BBMobileSDK::OfflineCourseMetaData> offlineMetaData(json& course, const std::string& parent);

// The file an attachment's url points at (null when the store has none).
const json* fileAt(const std::string& url);
}
