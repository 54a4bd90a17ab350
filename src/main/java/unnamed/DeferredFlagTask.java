/*
 * Later passes a captured flag to applyFlag on the target FlagHolder.getTarget returns for the
 * owner.
 */
package unnamed;

public final class DeferredFlagTask implements Runnable {

	public final FlagHolder owner;
	public final boolean flag;

	public DeferredFlagTask(FlagHolder owner, boolean flag) {
		this.owner = owner;
		this.flag = flag;
	}

	@Override
	public final void run() {
		FlagHolder.getTarget(this.owner).applyFlag(this.flag);
	}
}
