/*
 * Callback that receives a Play Core Task once it has completed.
 */
package unnamed;

import com.google.android.play.core.tasks.Task;

public interface TaskCompleteListener<ResultT> {

  void onComplete(Task<ResultT> task);
}
