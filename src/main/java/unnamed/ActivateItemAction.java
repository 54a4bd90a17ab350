/*
 * An RxJava action that marks a selectable view holder's item view as activated on each call,
 * ignoring its Void argument.
 */
package unnamed;

import rx.functions.Action1;

/**
 * Calls setActivated(true) on the itemView.
 */
public class ActivateItemAction implements Action1<Void> {

    public final SelectableViewHolder holder;

    public ActivateItemAction(final SelectableViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void call(final Void ignored) {
        holder.itemView.setActivated(true);
    }
}
