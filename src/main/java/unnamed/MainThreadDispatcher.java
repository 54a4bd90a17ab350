/*
 * Implements the main-thread callback by packing each call into a ThreadMessage with a code (1
 * item count, 2 add tile, 3 remove tile), pushing it on a MessageQueue, and posting a
 * DispatchRunnable to a Handler on the main looper.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.ThreadUtil;
import androidx.recyclerview.widget.TileList;

public class MainThreadDispatcher implements ThreadUtil.MainThreadCallback {

	public final MessageQueue queue;
	public final Handler handler;
	public final ThreadUtil.MainThreadCallback callback;
	public Runnable runnable;

	/**
	 * The helper argument is not kept.
	 */
	public MainThreadDispatcher(MessageThreadHelper helper, ThreadUtil.MainThreadCallback callback){
		this.callback = callback;
		MessageQueue q = new MessageQueue();
		this.queue = q;
		this.handler = new Handler(Looper.getMainLooper());
		this.runnable = new DispatchRunnable(this);
	}

	public final void enqueue(ThreadMessage message) {
		this.queue.push(message);
		// Every message posts the same runnable instance, once per push.
		this.handler.post(this.runnable);
	}

	@Override
	public void addTile(int generation, TileList.Tile tile) {
		this.enqueue(ThreadMessage.obtainWithObject(2, generation, tile));
	}

	@Override
	public void removeTile(int generation, int position) {
		this.enqueue(ThreadMessage.obtain(3, generation, position));
	}

	@Override
	public void updateItemCount(int generation, int itemCount) {
		this.enqueue(ThreadMessage.obtain(1, generation, itemCount));
	}
}
