/*
 * Calls the item presenter makes on one term's grades list: refill it, show the empty state, add
 * the hidden item, scroll to the header.
 */
package com.melnofen.android.bbgrades.instructor.base;

import com.melnofen.android.base.mvp.Viewer;
import com.melnofen.mobile.android.bbfoundation.data.coursetimeline.Term;

public interface InstGradesItemViewer extends Viewer {

  void updateCourseList(Term term, boolean hiddenItemAdded);

  void showEmptyPage();

  void addHiddenItem();

  void scrollToHeader();
}
