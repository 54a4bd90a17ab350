/*
 * Supplies drawer menu items as a data provider. Subclasses build the raw list and the updated
 * assist menu; getPreparedDrawerMenuList turns a null list into an empty ArrayList so callers can
 * iterate without a null check.
 */
package com.melnofen.android.appkit.navigation;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.appkit.navigation.pojo.DrawerMenu;

import java.util.ArrayList;
import java.util.List;

public abstract class MenuProvider extends BaseDataProviderImpl {

    public abstract List<DrawerMenu> getDrawerMenuList();
    public abstract List<DrawerMenu> getUpdateBbAssistMenu(List<DrawerMenu> drawerMenuList);


    public List<DrawerMenu> getPreparedDrawerMenuList() {
        List<DrawerMenu> list = getDrawerMenuList();
        if(list == null) list = new ArrayList<>();
        return list;
    }

    public List<DrawerMenu> updateBbAssistMenu(List<DrawerMenu> drawerMenuList){
        // Delegates straight to the abstract hook, passing the list through unchanged.
        return getUpdateBbAssistMenu(drawerMenuList);
    }
}
