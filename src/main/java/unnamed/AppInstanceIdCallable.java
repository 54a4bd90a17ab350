package unnamed;

import com.google.android.gms.measurement.internal.zzkk;
import com.google.android.gms.measurement.internal.zzn;

import java.util.concurrent.Callable;

/**
 * Looks up the app info for appInfo and returns its app instance id.
 */
public final class AppInstanceIdCallable
  implements Callable
{

  public AppInstanceIdCallable(zzkk zzkk1, zzn zzn1)
  {
    measurementService = zzkk1;
    appInfo = zzn1;
  }

  @Override
  public final Object call()
    throws Exception
  {
    AppInfo appInstance = measurementService.I(appInfo);
    // A null result is logged, and the caller gets null instead of an id.
    if (appInstance == null)
    {
      measurementService.zzr().zzi().zza("App info was null when attempting to get app instance id");
      return null;
    } else
    {
      return appInstance.getAppInstanceId();
    }
  }

  public final zzkk measurementService;
  public final zzn appInfo;

}
