/*
 * Adds nothing to AbstractViewer; it only names the host screen's viewer type.
 */
package com.melnofen.android.coursemessages.library.host;

import com.melnofen.android.base.mvp.AbstractViewer;

public interface CourseMessagesHostViewer extends AbstractViewer {
}
