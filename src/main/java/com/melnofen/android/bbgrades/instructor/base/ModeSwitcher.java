/*
 * Lets a grades list ask its owner to edit a course or enter edit mode.
 */
package com.melnofen.android.bbgrades.instructor.base;

public interface ModeSwitcher {

  void editCourse(String courseId);

  void switchToEdit();

}
