/*
 * Handles clicks on three views held by an AlertController. If the clicked view has a paired
 * message set, a copy of that message is sent. After that, a what=1 message carrying controller.b
 * is sent to R_2.
 */
package unnamed;

import android.os.Message;
import android.view.View;

import androidx.appcompat.app.AlertController;

public class AlertDialogClickListener implements View.OnClickListener {
    public final AlertController controller;

    public AlertDialogClickListener(AlertController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
        Message message = null;
        if (view == this.controller.o && this.controller.q != null) {
            // Message.obtain copies the stored message, so the stored one remains available for
            // later clicks.
            message = Message.obtain(this.controller.q);
        } else if (view == this.controller.s && this.controller.u != null) {
            message = Message.obtain(this.controller.u);
        } else if (view == this.controller.w && this.controller.y != null) {
            message = Message.obtain(this.controller.y);
        }

        if (message != null) {
            message.sendToTarget();
        }

        // This runs on every click, even when no view matched or the matched message was null.
        this.controller.R_2.obtainMessage(1, this.controller.b).sendToTarget();
    }
}
