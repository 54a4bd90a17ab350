package com.melnofen.android.base.mvp;

/**
 * Presenter interface, which is lifecycle interface.
 */
public interface Presenter<V extends Viewer> {
  /**
   * Attach the viewer to the presenter.
   * @param viewer The more specific viewer interface.
   */
  void onAttach(V viewer);

  /**
   * Detach the viewer from the presenter.
   */
  void onDetach();

  /**
   * When cancel events is triggered, this method should be called. All the processing tasks
   * should be cancelled.
   */
  void cancelAllSuspendingTasks();

  /**
   * Get the current viewer instance.
   * @return Viewer
   */
  V getViewer();
}
