package unnamed;

import com.google.android.gms.measurement.internal.zzhh;

/**
 * Runnable that invokes a callback held by a zzhh.
 */
public final class ServiceRunnable implements Runnable {

	/**
	 * The callback is read from owner.f each time the task runs, not when it is built.
	 */
	public final zzhh owner;

	public ServiceRunnable(zzhh owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		// Throws NullPointerException if owner.f is null at run time.
		this.owner.f.a();
	}
}
