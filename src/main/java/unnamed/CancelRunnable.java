/*
 * Under the owner's lock, calls onCanceled on the owner's listener if a listener is set, so the
 * null check and the call happen together.
 */
package unnamed;

public final class CancelRunnable implements Runnable
{
	public CancelRunnable(CancellableListener owner)
	{
		this.owner = owner;
	}

	@Override
	public final void run()
	{
		Object object = CancellableListener.getLock(owner);
		synchronized (object) {
			if (CancellableListener.getListener(owner) != null) {
				CancellableListener.getListener(owner).onCanceled();
			}
		}
	}

	public final CancellableListener owner;
}
