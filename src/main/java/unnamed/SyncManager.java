/*
 * Measures user engagement time and reports it as an "_e" event carrying the duration under "_et".
 * sessionStart marks the start of the period being measured, and lastElapsed is a separate marker
 * for foreground time. beginSession sets both markers, and endSession cancels the timer and zeroes
 * both. recordEngagement sends only when forced or after at least 1000 ms; it then restarts the
 * period and schedules the timer 3600000 ms (one hour) ahead. sendEngagementEvent calls it
 * unforced with the current clock, and triggerEngagementEvent exposes that call statically.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.WorkerThread;

import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.measurement.zznh;
import com.google.android.gms.internal.measurement.zzns;
import com.google.android.gms.internal.measurement.zznt;
import com.google.android.gms.measurement.internal.zzaq;
import com.google.android.gms.measurement.internal.zzin;
import com.google.android.gms.measurement.internal.zzjw;

public final class SyncManager {
    public final zzjw measurement;
    public final BackgroundTask timer;
    @VisibleForTesting
    public long sessionStart;
    @VisibleForTesting
    public long lastElapsed;

    public SyncManager(zzjw measurement) {
        this.measurement = measurement;
        // The timer gets this manager and measurement.zzy_2, and both timestamps start at the
        // clock reading taken at construction.
        timer = new BackgroundWorkerTask(this, measurement.zzy_2);
        //noinspection ConstantConditions
        lastElapsed = sessionStart = measurement.zzm().elapsedRealtime();
    }

    public static void triggerEngagementEvent(SyncManager manager) {
        manager.sendEngagementEvent();
    }

    public final void endSession() {
        timer.cancel();
        lastElapsed = 0L;
        this.sessionStart = 0L;
    }

    @WorkerThread
    public final void beginSession(long startedAt) {
        measurement.zzd();
        timer.cancel();
        sessionStart = startedAt;
        lastElapsed = startedAt;
    }

    @WorkerThread
    public final boolean recordEngagement(boolean enableUserEngagement, boolean activatedInBackground, long currentTime) {
        measurement.zzd();
        measurement.zzw();
        // Unless zznh.zzb() and the zzaq.zzbz flag both hold, the caller's time is discarded and
        // the clock is read again.
        if (!zznh.zzb() || !measurement.zzt().zza(zzaq.zzbz)) {
            currentTime = measurement.zzm().elapsedRealtime();
        }
        if (!zzns.zzb() || !measurement.zzt().zza(zzaq.zzbv) || measurement.zzy_2.zzab()) {
            //noinspection ConstantConditions
            measurement.zzs().t.zza(measurement.zzm().currentTimeMillis());
        }
        // Example: with sessionStart 5000, currentTime 5600 gives 600 ms, so an unforced call logs
        // and returns false. sessionStart stays put, so a later call at 7000 measures 2000 and
        // sends.
        long elapsed = (currentTime - sessionStart);
        if (enableUserEngagement || elapsed >= 1000L) {
            long totalForegroundTime = elapsed;
            // With the zzaq.zzat flag on and a foreground activation, the reported time runs from
            // lastElapsed instead of sessionStart. Both helpers advance lastElapsed.
            if (measurement.zzt().zza(zzaq.zzat) && !activatedInBackground) {
                if (!zznt.zzb()
                        || !measurement.zzt().zza(zzaq.zzav)
                        || !zznh.zzb()
                        || !measurement.zzt().zza(zzaq.zzbz)) {
                    totalForegroundTime = takeElapsedTime();
                } else {
                    totalForegroundTime = takeElapsedSince(currentTime);
                }
            }
            measurement.zzr().zzx().zza("Recording user engagement, ms", totalForegroundTime);
            Bundle bundle = new Bundle();
            bundle.putLong("_et", totalForegroundTime);
            boolean disableFlag = !measurement.zzt().zzj();
            //noinspection ConstantConditions
            zzin.zza(measurement.zzi().zza(disableFlag), bundle, true);
            if (measurement.zzt().zza(zzaq.zzat) && !measurement.zzt().zza(zzaq.zzau) && activatedInBackground) {
                bundle.putLong("_fr", 1L);
            }
            //noinspection ConstantConditions
            if (!measurement.zzt().zza(zzaq.zzau) || !activatedInBackground) {
                measurement.zzf().zza("auto", "_e", bundle);
            }
            sessionStart = currentTime;
            timer.cancel();
            timer.schedule(3600000L);
            return true;
        }
        //noinspection ConstantConditions
        measurement.zzr().zzx().zza("Screen exposed for less than 1000 ms. Event not sent. time", elapsed);
        return false;
    }

    @WorkerThread
    @VisibleForTesting
    public final long takeElapsedTime() {
        //noinspection ConstantConditions
        long now = measurement.zzm().elapsedRealtime();
        // Returns the time since lastElapsed and moves the marker; for example, lastElapsed 1000
        // and now 4000 return 3000.
        long timeSinceLast = now - lastElapsed;
        lastElapsed = now;
        return timeSinceLast;
    }

    @WorkerThread
    public final void setTimer(long delayMillis) {
        timer.cancel();
    }

    @WorkerThread
    @VisibleForTesting
    public final long takeElapsedSince(long timestamp) {
        // Same as takeElapsedTime, but it uses the caller's timestamp instead of a fresh clock
        // reading.
        long timeSinceLast = timestamp - lastElapsed;
        lastElapsed = timestamp;
        return timeSinceLast;
    }

    @WorkerThread
    public final void sendEngagementEvent() {
        measurement.zzd();
        recordEngagement(false, false, measurement.zzm().elapsedRealtime());
        //noinspection ConstantConditions
        measurement.zze().zza(measurement.zzm().elapsedRealtime());
    }
}
