/*
 * Declares the callbacks the home presenter makes on its view: delivering the folder list,
 * reporting a folder-load error, and passing the read-only state.
 */
package com.melnofen.android.coursemessages.library.homemessage;

import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.android.coursemessages.library.data.CourseMessageFolders;

import java.util.List;

public interface CourseMessageHomeContract {
	interface CourseMessageViewer extends Viewer {

		void updateHomeScreenDetails(List<CourseMessageFolders> messageDetails);

		void showMessageFolderError(Throwable throwable);

		void showReadOnlyOptions(Boolean isReadOnly);
	}
}
