/*
 * Sign-in callback that holds its target only through a WeakReference, so it does not keep that
 * target alive; if the target has been collected by the time a response arrives, the response is
 * dropped.
 */
package unnamed;

import androidx.annotation.BinderThread;

import com.google.android.gms.common.api.internal.zaak;
import com.google.android.gms.signin.internal.zac;
import com.google.android.gms.signin.internal.zaj;

import java.lang.ref.WeakReference;

public final class WeakSignInCallback extends zac {

  public final WeakReference<zaak> callbackRef;

  public WeakSignInCallback(zaak callback) {
    this.callbackRef = new WeakReference<>(callback);
  }

  @BinderThread
  @Override
  public final void zab(zaj response) {
    // The reference is read once so the null check and the use below see the same object.
    zaak callback = callbackRef.get();
    if (callback == null) {
      return;
    }
    // Hand the response over to a task that runs on the callback's side
    zaak.s(callback).b(new SignInResultTask(this, callback, callback, response));
  }
}
