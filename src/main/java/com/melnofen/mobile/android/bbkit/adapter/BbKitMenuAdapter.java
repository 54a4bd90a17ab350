package com.melnofen.mobile.android.bbkit.adapter;

import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.menu.MenuBuilder;

import com.melnofen.mobile.android.bbkit.R;
import com.melnofen.mobile.android.bbkit.view.BbKitTextView;
import com.melnofen.mobile.android.bbkit.view.BbKitTintImageView;

import java.util.List;

/**
 * Adapter that shows the menu items held in a {@link MenuBuilder}.
 */
public class BbKitMenuAdapter extends BaseAdapter {

    /**
     * A structure to store menu items.
     */
    public MenuBuilder menuBuilder;

    /**
     * Used for inflating menu items from menu resource xml file.
     */
    public MenuInflater menuInflater;

    /**
     * Item holder for menu item.
     */
    public static class MenuItemHolder {

        /**
         * Icon for menu item.
         */
        public BbKitTintImageView icon;

        /**
         * Title for menu item.
         */
        public BbKitTextView text;

        public MenuItemHolder(View view) {
            icon = (BbKitTintImageView) view.findViewById(R.id.bbkit_iv_action_icon);
            text = (BbKitTextView) view.findViewById(R.id.bbkit_tv_action_text);
        }
    }

    /**
     * The inflater comes from the activity so menu resources inflate with its theme; the builder
     * starts empty until updateData runs.
     */
    public BbKitMenuAdapter(AppCompatActivity context) {
        menuInflater = context.getMenuInflater();
        menuBuilder = new MenuBuilder(context);
    }

    @Override
    public int getCount() {
        return menuBuilder.size();
    }

    @Override
    public MenuItem getItem(int position) {
        return menuBuilder.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change whenever updateData replaces the items.
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        MenuItemHolder holder;
        if (view == null) {
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.bbkit_menu_list_item, viewGroup, false);
            holder = new MenuItemHolder(view);
            view.setTag(holder);
        } else {
            // Recycled views carry their holder in the tag, saving findViewById on each bind.
            holder = (MenuItemHolder) view.getTag();
        }
        MenuItem item = menuBuilder.getItem(position);
        // Items without an icon hide the icon view with GONE so the text takes its space, and a
        // recycled row must reset visibility both ways.
        if (item.getIcon() != null) {
            holder.icon.setImageDrawable(item.getIcon());
            holder.icon.setVisibility(View.VISIBLE);
        } else {
            holder.icon.setVisibility(View.GONE);
        }
        holder.text.setText(item.getTitle());
        // Disabled items stay in the list but the row is shown disabled.
        view.setEnabled(item.isEnabled());
        return view;
    }


    /**
     * Replaces the menu items with those of the given menu resource.
     *
     * @param menuResourceId resource id of menu.xml file
     */
    public void updateData(int menuResourceId) {
        // Clearing first makes each call replace the menu instead of appending to it.
        menuBuilder.clearAll();
        menuInflater.inflate(menuResourceId, menuBuilder);
        notifyDataSetChanged();
    }

    /**
     * Replaces the menu items, combining all the given menu resources into one.
     *
     * @param menuResourceIds resource ids of all menu.xml files
     */
    public void updateData(List<Integer> menuResourceIds) {
        // Resources inflate in list order into one builder, so items keep that order; an empty
        // list leaves an empty menu.
        menuBuilder.clearAll();
        for (int menuResourceId : menuResourceIds) {
            menuInflater.inflate(menuResourceId, menuBuilder);
        }
        notifyDataSetChanged();
    }

    /**
     * findItem returns null for an unknown id, which makes this throw; the list is refreshed only
     * when the state actually changes.
     */
    public void setMenuItemEnable(int id, boolean enable) {
        MenuItem menuItem = menuBuilder.findItem(id);
        if (menuItem.isEnabled() != enable) {
            menuItem.setEnabled(enable);
            notifyDataSetChanged();
        }
    }

}
