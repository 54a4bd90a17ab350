/*
 * Serves two incoming binder calls. The first passes the caller's bundle to
 * AssetPackExtractionService and hands the result to the y argument, but only when the check in bt
 * passes and the calling uid includes the package com.android.vending. Otherwise it hands an empty
 * bundle to the y argument and calls the service's b method. The second call resets
 * AssetPackStateManager and then passes an empty bundle to the y argument's b method.
 */
package unnamed;

import android.content.Context;
import android.os.Binder;
import android.os.Bundle;
import android.os.RemoteException;

import com.google.android.play.core.assetpacks.AssetPackExtractionService;

import java.util.Arrays;

public final class AssetPackExtractionServiceStub extends com.google.android.play.core.internal.v
{

    public final com.google.android.play.core.internal.aa logger;
    public final Context context;
    public final AssetPackExtractionService service;
    public final AssetPackStateManager stateManager;

    /* constructor */ public AssetPackExtractionServiceStub(Context context, AssetPackExtractionService service,
        AssetPackStateManager stateManager)
    {
        this.logger = new com.google.android.play.core.internal.aa("AssetPackExtractionService");
        this.context = context;
        this.service = service;
        this.stateManager = stateManager;
    }

    @Override
    public final void a(Bundle bundle, com.google.android.play.core.internal.y yVar) throws RemoteException
    {
        this.logger.a("updateServiceState AIDL call");
        // Both this check and the uid check below must pass. If either fails, control falls
        // through to the empty-bundle path.
        if (com.google.android.play.core.internal.bt.a(this.context))
        {
            // Binder.getCallingUid gives the uid of the process making this binder call. Several
            // packages can share one uid, which is why an array comes back, and the array is null
            // when no package matches.
            String[] packagesForUid = this.context.getPackageManager().getPackagesForUid(Binder.getCallingUid());
            if (packagesForUid != null && Arrays.asList(packagesForUid).contains("com.android.vending"))
            {
                // Returning here skips both the empty-bundle reply and the call to the service's b
                // method below.
                yVar.a(this.service.a(bundle), new Bundle());
                return;
            }
        }

        yVar.a(new Bundle());
        this.service.b();
    }

    @Override
    public final void a(com.google.android.play.core.internal.y yVar) throws RemoteException
    {
        // The state manager is reset before the reply goes out.
        this.stateManager.reset();
        yVar.b(new Bundle());
    }
}
