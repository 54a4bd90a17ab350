/*
 * Feeds a view pager one message-list page per folder. dataUpdated copies the folders into the
 * adapter's own list and triggers a refresh. The page count, the titles and the page fragments are
 * all read from that list, and pages use the tablet list fragment on tablets.
 */
package com.melnofen.android.coursemessages.library.homemessage.adapter;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.melnofen.android.base.adapter.ViewPagerBaseAdapter;
import com.melnofen.android.coursemessages.library.data.CourseMessageFolders;
import com.melnofen.android.coursemessages.library.data.CourseMessageType;
import com.melnofen.android.coursemessages.library.list.CourseMessagesListFragment;
import com.melnofen.android.coursemessages.library.list.CourseMessagesTabletListFragment;
import com.melnofen.mobile.android.bbfoundation.util.DeviceUtil;

import java.util.ArrayList;
import java.util.List;

public class CourseMessageViewPagerAdapter extends ViewPagerBaseAdapter<List<CourseMessageFolders>,CourseMessagesListFragment> {
    public Context context;
    public List<CourseMessageFolders> folders;
    public String courseId;
    public boolean isOrganization;

    public CourseMessageViewPagerAdapter(Context currentContext, FragmentManager fragmentManager, String mCourseId, boolean mIsOrganization) {
        super(fragmentManager);
        context = currentContext;
        folders = new ArrayList<>();
        courseId = mCourseId;
        isOrganization = mIsOrganization;
    }

    public CourseMessagesListFragment createFragment(String courseId, boolean isOrganization, CourseMessageType.FolderType folderType, String folderId) {
        if (DeviceUtil.isTablet(context)) {
            return CourseMessagesTabletListFragment.createFragment(courseId, isOrganization, folderType, folderId);
        }
        return CourseMessagesListFragment.createFragment(courseId, isOrganization, folderType, folderId);
    }

    @Override
    public CourseMessagesListFragment getItemImpl(int position) {
        // Each call builds a new fragment from the folder's type and id, plus the course id and
        // organization flag given at construction.
        return createFragment(courseId, isOrganization, folders.get(position).getFolderType(), folders.get(position).getFolderId());
    }

    @Override
    public int getCount() {
        return folders.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // An out-of-range position or a null folder entry gives a null title instead of an
        // exception.
        if (folders != null && folders.size() > position) {
            CourseMessageFolders folder = folders.get(position);
            if (folder != null) {
                return folder.getFolderTitle();
            }
        }

        return null;
    }


    @Override
    public void dataUpdated(@NonNull List<CourseMessageFolders> data) {
        // Clearing first makes this a full replacement: five folders followed by three leave three
        // pages. The list object itself is kept, so it is never null after construction.
        folders.clear();
        folders.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Returning POSITION_NONE for every page makes the pager drop and rebuild all pages on
        // notifyDataSetChanged, so the pages follow the new folder order.
        return POSITION_NONE;
    }

}
