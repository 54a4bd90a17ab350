/*
 * Broadcast receiver that calls handler.onChange() once for every broadcast delivered, ignoring
 * both the context and the intent.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class EventReceiver extends BroadcastReceiver {

  public final ReceiverCallback handler;

  public EventReceiver(ReceiverCallback handler) {
    this.handler = handler;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    handler.onChange();
  }
}
