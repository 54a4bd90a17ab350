/*
 * Builds its row as a plain TextView sized and styled in code, with no layout inflation. Clicks
 * come from MenuClickOnSubscribe on the row. SetActivatedAction runs first, then the click is
 * published on the adapter's shared PublishSubject. bind replaces the menu field each time the row
 * is reused, so a click always refers to the DrawerMenu bound last.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.navigation.controls.AbsDrawerMenuViewHolder;
import com.melnofen.android.appkit.navigation.controls.DrawerMenuAdapter;
import com.melnofen.android.appkit.navigation.controls.MenuClickOnSubscribe;
import com.melnofen.android.appkit.navigation.pojo.DrawerMenu;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

/**
 * Row of the drawer menu: shows one DrawerMenu as its icon and name and publishes a click as a
 * DrawerMenuEvent. A click on the row that is already selected asks to close the drawer instead.
 */
public class DrawerMenuItemViewHolder extends AbsDrawerMenuViewHolder {

    /**
     * The same view as itemView, kept typed to avoid casting on every bind.
     */
    public final TextView menuTv;
    /**
     * Set by bind. A click before the first bind would reach a null menu.
     */
    public DrawerMenu menu;

    /**
     * All rows share the clicks subject, and the adapter listens on it for DrawerMenuEvents.
     */
    public DrawerMenuItemViewHolder(ViewGroup parent, final PublishSubject<DrawerMenuAdapter.DrawerMenuEvent> clicks) {
        super(new TextView(parent.getContext()));
        menuTv = (TextView) itemView;
        // Converts 16dp to pixels. For example, a density of 2.0 gives 32px of padding and icon
        // gap.
        int padding = (int) (16 * parent.getResources().getDisplayMetrics().density);
        menuTv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        menuTv.setPadding(padding, padding, padding, padding);
        menuTv.setCompoundDrawablePadding(padding);
        menuTv.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        // Opaque white. The alpha set in bind dims it per state.
        menuTv.setTextColor(0xFFFFFFFF);

        // The click subscription lives as long as the row view and is set up once per holder, not
        // per bind.
        Observable.create(new MenuClickOnSubscribe(itemView))
                .doOnNext(new SetActivatedAction(this))
                .subscribe(new Action1<Void>() {
                    @Override
                    public void call(Void aVoid) {
                        // The row's selection is read at click time, so a second click on the
                        // current item sends CODE_CLOSE_DRAWER.
                        clicks.onNext(new DrawerMenuAdapter.DrawerMenuEvent(menu, menu.isSelected()
                                ? DrawerMenuAdapter.DrawerMenuEvent.CODE_CLOSE_DRAWER
                                : DrawerMenuAdapter.DrawerMenuEvent.CODE_SELECTED));
                    }
                }, new ErrorLogAction(this));
    }

    @Override
    public void bind(DrawerMenu menu) {
        this.menu = menu;
        // A non-zero resource id wins over the plain display name.
        if (menu.getDisplayNameResId() != 0) {
            menuTv.setText(menu.getDisplayNameResId());
        } else {
            menuTv.setText(menu.getDisplayName());
        }
        // The icon is placed at the start edge, so right-to-left layouts put it on the right.
        menuTv.setCompoundDrawablesRelativeWithIntrinsicBounds(menu.getIconResId(), 0, 0, 0);
        itemView.setEnabled(menu.isEnable());
        itemView.setSelected(menu.isSelected());
        // Activated mirrors selected so state-list drawables keyed on either state match.
        itemView.setActivated(menu.isSelected());
        // Selected and disabled rows stand out from the rest by their alpha.
        itemView.setAlpha(!menu.isEnable() ? 0.5f : menu.isSelected() ? 1f : 0.75f);
    }
}
