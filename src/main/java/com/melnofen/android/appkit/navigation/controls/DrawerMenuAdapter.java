/*
 * RecyclerView adapter for the drawer's menu list. Each view holder receives the shared
 * positionClicks subject and publishes DrawerMenuEvent values into it; setDrawerMenus installs the
 * list and subscribes a handler that moves the selection to the menu carried by each event.
 * dataLatch is released the first time a list is set, letting code that waits on it proceed.
 */
package com.melnofen.android.appkit.navigation.controls;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.navigation.pojo.DrawerMenu;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import rx.Observable;
import rx.functions.Action1;
import rx.subjects.PublishSubject;

import unnamed.DrawerMenuItemViewHolder;

public class               DrawerMenuAdapter extends RecyclerView.Adapter<AbsDrawerMenuViewHolder> {

    public List<DrawerMenu>            drawerMenus;
    /**
     * Count of one: the first setDrawerMenus call releases it, and later calls leave it at zero.
     */
    public CountDownLatch dataLatch = new CountDownLatch(1);
    public static class    DrawerMenuEvent {
        public static final int CODE_SELECTED = 0;               // By default 0
        public static final int CODE_CLOSE_DRAWER = 1;

        public DrawerMenu           menu;
        public int code;

        public DrawerMenuEvent(            DrawerMenu menu, int code) {
            this.menu = menu;
            this.code = code;
        }
    }

    /**
     * Shared by every view holder and exposed through getPositionClicks, so the selection handler
     * and outside subscribers see the same events.
     */
    public final PublishSubject<DrawerMenuEvent>       positionClicks = PublishSubject.create();

    public DrawerMenu                getItem(int position) {
        if (null != drawerMenus) {
            // A position outside the list throws from List.get; with no list set, null is
            // returned.
            return drawerMenus.get(position);
        }

        return null;
    }

    @Override
    public int                                    getItemCount() {
        return null != drawerMenus ? drawerMenus.size() : 0;
    }

    public Observable<DrawerMenuEvent>            getPositionClicks() { return positionClicks; }

    /**
     * Set the menus to display and keep the selected item in sync with menu clicks.
     */
    public void                     setDrawerMenus(List<DrawerMenu> coreMenus) {
        drawerMenus = coreMenus;

        notifyDataSetChanged();

        // The handler runs for every event whatever its code. For menus A (selected) and B and an
        // event for B, A is cleared and index 0 refreshed, then B is selected and index 1
        // refreshed; matching is by identity, not equals.
        positionClicks.subscribe(new Action1<DrawerMenuEvent>() {
            @Override
            public void call(DrawerMenuEvent event) {
                for (int i = 0; i < getDrawerMenus().size(); ++i){
                    DrawerMenu menu = getItem(i);
                    if (menu.isSelected()){
                        menu.setSelected(false);
                        notifyItemChanged(i);
                    }

                    if (menu == event.menu) {
                        menu.setSelected(true);
                        notifyItemChanged(i);
                    }
                }
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {

            }
        });
        dataLatch.countDown();
    }

    @Override
    public AbsDrawerMenuViewHolder onCreateViewHolder(ViewGroup parent, int v) {
        return new DrawerMenuItemViewHolder(parent, positionClicks);
    }

    @Override
    public void                                               onBindViewHolder(final AbsDrawerMenuViewHolder holder, final int position) {
        holder.bind(getItem(position));
    }

    private List<DrawerMenu>                             getDrawerMenus() {
        return this.drawerMenus;
    }
}
