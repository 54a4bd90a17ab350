/*
 * Rx Action1 that sets the holder's itemView to activated each time it is called; the Void
 * argument is not used.
 */
package unnamed;

import rx.functions.Action1;

public class SetActivatedAction implements Action1<Void> {
	public final DrawerMenuItemViewHolder holder;

	public SetActivatedAction(DrawerMenuItemViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public void call(Void aVoid) {
		holder.itemView.setActivated(true);
	}
}
