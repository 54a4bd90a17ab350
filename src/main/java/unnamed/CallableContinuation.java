package unnamed;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Callable;

/** Continuation that ignores the finished task and returns the result of a Callable. */
public class CallableContinuation implements Continuation<Void, Object> {
	public final Callable callable;

	public CallableContinuation(TaskChain owner, Callable callable) {
		this.callable = callable;
	}

	@Override
	public Object then(@NonNull Task<Void> task)
			throws Exception {
		return callable.call();
	}
}
