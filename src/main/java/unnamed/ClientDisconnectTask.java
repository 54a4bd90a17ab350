/*
 * Callback task tied to an owner; execute() reads the o field of what zaah.a returns for that
 * owner and calls zab(null) on it.
 */
package unnamed;

import com.google.android.gms.common.api.internal.zaah;
import com.google.android.gms.common.api.internal.zabd;

public final class ClientDisconnectTask extends CallbackBase {
    public final zaah owner;

    public ClientDisconnectTask(zaah owner, zabd callback) {
        super(callback);
        this.owner = owner;
    }

    @Override
    public final void execute() {
        zaah.a(this.owner).o.zab(null);
    }
}
