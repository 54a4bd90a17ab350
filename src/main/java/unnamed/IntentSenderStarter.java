/*
 * Adapts an Activity to IntentSenderForResultStarter by forwarding each call to the activity's own
 * startIntentSenderForResult.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import com.google.android.play.core.common.IntentSenderForResultStarter;

public final class IntentSenderStarter implements IntentSenderForResultStarter
{

    public final Activity activity;

    /* constructor */ public IntentSenderStarter(Activity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void startIntentSenderForResult(IntentSender intent, int i2, Intent intent2, int i3, int i4, int i5, Bundle extras) throws IntentSender.SendIntentException
    {
        // The request code and flag values are passed on in the order received, and any
        // SendIntentException thrown by the activity reaches the caller.
        this.activity.startIntentSenderForResult(intent, i2, intent2, i3, i4, i5);
    }
}
