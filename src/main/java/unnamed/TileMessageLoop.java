/*
 * Drains the owner's message queue, sending each message to the owner's callback according to its
 * what code. The loop stops when next() returns null and then sets owner.running to false.
 */
package unnamed;

import android.util.Log;

import androidx.recyclerview.widget.TileList;

public class TileMessageLoop implements Runnable {
	public final TileWorkQueue owner;

	public TileMessageLoop(TileWorkQueue owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		while (true) {
			ThreadMessage message = owner.messageQueue.next();
			if (message == null) {
				break;
			}
			int what = message.what;
			switch(what) {
				case 1:
					// Removes any other queued type-1 messages, so a burst of refresh requests
					// produces a single refresh callback.
					owner.messageQueue.removeMessages(1);
					owner.callback.refresh(message.arg1);
					break;
				case 2:
					// Removes queued range updates and queued type-3 tile loads, so loads queued
					// before this range update do not run.
					owner.messageQueue.removeMessages(2);
					owner.messageQueue.removeMessages(3);
					owner.callback.updateRange(message.arg1, message.arg2, message.arg3, message.arg4, message.arg5);
					break;
				case 3:
					owner.callback.loadTile(message.arg1, message.arg2);
					break;
				case 4:
					TileList.Tile tile = (TileList.Tile) message.data;
					owner.callback.recycleTile(tile);
					break;
				// An unknown code is only logged and the loop keeps running.
				default:
					Log.e("ThreadUtil", "Unsupported message, what=" + message.what);
			}
		}
		owner.running.set(false);
	}
}
