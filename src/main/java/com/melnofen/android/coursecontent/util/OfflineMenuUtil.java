/*
 * Maps the menu items a course content screen offers to menu resource ids. The settings menu comes
 * first when INST_SETTINGS is present, followed by exactly one offline action menu. That menu is
 * chosen from the eight possible combinations of RETRY_ALL, REMOVE_DOWNLOADED_ITEMS and
 * DOWNLOAD_ALL, so the result always holds one or two ids. For example, a list with only RETRY_ALL
 * and DOWNLOAD_ALL yields the download-all, retry, no-delete menu. menuList must not be null,
 * since contains is called on it directly.
 */
package com.melnofen.android.coursecontent.util;

import com.melnofen.android.bbcoursecontent.R;
import com.melnofen.android.coursecontent.CourseContentPresenter;

import java.util.ArrayList;
import java.util.List;

public class OfflineMenuUtil {

    public static List<Integer> getMenuRestId(List<CourseContentPresenter.MenuItem> menuList) {
        List<Integer> result = new ArrayList<>();
        if (menuList.contains(CourseContentPresenter.InstMenuItem.INST_SETTINGS)) {
            result.add(R.menu.settings_menu);
        }

        if (menuList.contains(CourseContentPresenter.OfflineMenuItem.RETRY_ALL)) {
            if (menuList.contains(CourseContentPresenter.OfflineMenuItem.REMOVE_DOWNLOADED_ITEMS)) {
                if (menuList.contains(CourseContentPresenter.OfflineMenuItem.DOWNLOAD_ALL)) {
                    result.add(R.menu.offline_action_download_all_and_retry_and_delete_menu);
                } else {
                    result.add(R.menu.offline_action_no_downloaded_all_and_retry_and_delete_menu);
                }
            } else {
                if (menuList.contains(CourseContentPresenter.OfflineMenuItem.DOWNLOAD_ALL)) {
                    result.add(R.menu.offline_action_download_all_and_retry_and_no_delete_menu);
                } else {
                    result.add(R.menu.offline_action_no_downloaded_all_and_retry_and_no_delete_menu);
                }
            }
        } else {
            if (menuList.contains(CourseContentPresenter.OfflineMenuItem.REMOVE_DOWNLOADED_ITEMS)) {
                if (menuList.contains(CourseContentPresenter.OfflineMenuItem.DOWNLOAD_ALL)) {
                    result.add(R.menu.offline_action_download_all_and_no_retry_and_delete_menu);
                } else {
                    result.add(R.menu.offline_action_no_downloaded_all_and_no_retry_and_delete);
                }
            } else {
                if (menuList.contains(CourseContentPresenter.OfflineMenuItem.DOWNLOAD_ALL)) {
                    result.add(R.menu.offline_action_download_all_and_no_retry_no_delete_menu);
                } else {
                    result.add(R.menu.offline_action_no_downloaded_all_and_no_retry_and_no_delete_menu);
                }
            }
        }
        return result;
    }

}
