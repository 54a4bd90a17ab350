/*
 * RecyclerView holder that inflates its row and turns row clicks into an Rx stream, built once per
 * holder. The first step clears activation on every sibling row, ActivateItemAction then activates
 * this one, and the last step passes the bound entry to the viewer. Holders are recycled, so the
 * click reads entry at tap time, and bind must have run before any tap.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.navigation.controls.MenuClickOnSubscribe;
import com.melnofen.android.bbsettings.R;
import com.melnofen.android.bbsettings.SettingsViewer;
import com.melnofen.android.bbsettings.adapter.SettingsEntry;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import rx.Observable;
import rx.functions.Action1;

/**
 * Row of the settings list: shows one SettingsEntry as its icon and name; a click marks the row
 * activated (the other rows not) and hands the entry to the viewer. Only the tablet's row
 * background shows the activated state.
 */
public class SelectableViewHolder extends RecyclerView.ViewHolder {

    public final ImageView iconView;
    public final TextView nameView;
    /**
     * Set by bind and replaced on each recycle; it is null until the first bind, so a tap before
     * binding passes null to the viewer.
     */
    public SettingsEntry entry;

    public SelectableViewHolder(ViewGroup parent, final SettingsViewer viewer) {
        super(LayoutInflater.from(parent.getContext()).inflate(R.layout.bbsettings_list_item, parent, false));
        iconView = itemView.findViewById(R.id.bbsettings_list_item_icon);
        nameView = itemView.findViewById(R.id.bbsettings_list_item_name);

        Observable.create(new MenuClickOnSubscribe(itemView))
                .doOnNext(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // Only the row tapped last stays activated.
                        ViewGroup list = (ViewGroup) itemView.getParent();
                        // While the row is attached, itemView's parent is the list; the loop
                        // resets every visible row, this one included.
                        for (int i = 0; i < list.getChildCount(); i++) {
                            list.getChildAt(i).setActivated(false);
                        }
                    }
                })
                .doOnNext(new ActivateItemAction(this))
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        viewer.onItemClick(entry);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        // An error ends the stream, so after that this row's clicks are no longer
                        // handled.
                        Logr.error("SelectableViewHolder", throwable);
                    }
                });
    }

    public void bind(SettingsEntry entry) {
        this.entry = entry;
        nameView.setText(entry.getName());
        // getIcon must return a drawable resource id.
        iconView.setImageResource(entry.getIcon());
    }
}
