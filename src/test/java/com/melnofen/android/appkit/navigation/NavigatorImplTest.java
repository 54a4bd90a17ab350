package com.melnofen.android.appkit.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melnofen.android.appkit.AppComponent;
import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.R;
import com.melnofen.android.appkit.dataprovider.DataProvider;
import com.melnofen.android.appkit.exception.ComponentNotExistException;
import com.melnofen.android.appkit.navigation.activity.ComponentActivity;
import com.melnofen.android.appkit.navigation.activity.NavigationActivity;
import com.melnofen.android.appkit.navigation.activity.PhoneComponentActivity;
import com.melnofen.android.appkit.navigation.activity.PhoneNavigationActivity;
import com.melnofen.android.appkit.navigation.pojo.DrawerMenu;
import com.melnofen.android.appkit.navigation.tools.ComponentFactoryImpl;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.appkit.navigation.tools.debug.DebugComponent;
import com.melnofen.android.appkit.navigation.tools.debug.DebugFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Opening a component by name through AppKit's navigator: the name is looked up in the
 * application's component map and the component's host activity is started with its fragment.
 * The map registers appkit's own DebugComponent: the app's DaggerInstructorAppComponent needs all
 * forty screens in the build before it compiles, and can replace this map then.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NavigatorImplTest.App.class)
public class NavigatorImplTest {

    private static final String OTHER = "other";

    /**
     * A release build of the app's AppKit application whose component map registers "debug" and
     * "other", and whose drawer links to both.
     */
    public static class App extends BbAppKitApplication<AppComponent> {
        @Override
        public boolean isDebug() {
            return false;
        }

        @Override
        public AppComponent generateAppComponent() {
            return new AppComponent() {
                @Override
                public SettingProvider getSettingProvider() {
                    return null;
                }

                @Override
                public MenuProvider getMenuDataProvider() {
                    return new MenuProvider() {
                        @Override
                        public List<DrawerMenu> getDrawerMenuList() {
                            List<DrawerMenu> menus = new ArrayList<>();
                            for (String name : new String[]{DebugComponent.COMPONENT_NAME, OTHER}) {
                                menus.add(DrawerMenu.obtain().icon(R.drawable.appkit_ic_nav_menu_cross)
                                        .name(name).link(ComponentURI.createComponentUri(name, true)).build());
                            }
                            return menus;
                        }

                        @Override
                        public List<DrawerMenu> getUpdateBbAssistMenu(List<DrawerMenu> drawerMenuList) {
                            return drawerMenuList;
                        }
                    };
                }

                @Override
                public Map<String, Class<? extends BaseComponentImpl>> getComponentMap() {
                    Map<String, Class<? extends BaseComponentImpl>> map = new HashMap<>();
                    map.put(DebugComponent.COMPONENT_NAME, DebugComponent.class);
                    map.put(OTHER, DebugComponent.class);
                    return map;
                }

                @Override
                public Map<String, Class<? extends DataProvider>> getDataProviderMap() {
                    return new HashMap<>();
                }
            };
        }
    }

    private static Intent open(FragmentActivity host, String uri) {
        AppKit.getInstance().getNavigator().open(host, uri);
        return shadowOf(host).getNextStartedActivity();
    }

    @Test
    public void openStartsTheHostActivityWithTheComponentsFragment() {
        FragmentActivity host = Robolectric.setupActivity(AppCompatActivity.class);

        Intent intent = open(host, ComponentURI.createComponentUri(DebugComponent.COMPONENT_NAME, true));

        // A root component on a phone is hosted by the phone navigation activity.
        assertEquals(PhoneNavigationActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(DebugComponent.COMPONENT_NAME, intent.getStringExtra(CommonConstant.PARAM_COMPONENT_NAME));
        BaseComponentImpl component = AppKit.getInstance().getNavigator().getComponentById(
                intent.getStringExtra(CommonConstant.PARAM_COMPONENT_ID));
        assertTrue(component instanceof DebugComponent);

        // The host shows the component's fragment, tagged with the component id.
        ComponentActivity activity = Robolectric.buildActivity(PhoneNavigationActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(component.getComponentId());
        assertTrue(fragment instanceof DebugFragment);
        assertEquals(DebugComponent.COMPONENT_NAME, fragment.getArguments().getString(CommonConstant.PARAM_COMPONENT_NAME));
    }

    @Test
    public void aComponentOpenedOverAnotherIsHostedByTheComponentActivity() {
        FragmentActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        open(host, ComponentURI.createComponentUri(DebugComponent.COMPONENT_NAME, true));

        Intent intent = open(host, ComponentURI.createComponentUri(DebugComponent.COMPONENT_NAME));

        assertEquals(PhoneComponentActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, AppKit.getInstance().getNavigator().getComponentStack().size());
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void aRootComponentOnATabletIsHostedByTheNavigationActivity() {
        FragmentActivity host = Robolectric.setupActivity(AppCompatActivity.class);

        Intent intent = open(host, ComponentURI.createComponentUri(DebugComponent.COMPONENT_NAME, true));

        assertEquals(NavigationActivity.class.getName(), intent.getComponent().getClassName());
    }

    @Test
    public void aDrawerPickOpensItsComponentAsTheNewRoot() throws InterruptedException {
        FragmentActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        Intent intent = open(host, ComponentURI.createComponentUri(DebugComponent.COMPONENT_NAME, true));
        NavigationActivity activity = Robolectric.buildActivity(PhoneNavigationActivity.class, intent).setup().get();
        RecyclerView menus = activity.findViewById(R.id.menu_rv);
        // The drawer loads its menus off the main thread.
        for (int i = 0; i < 100 && menus.getChildCount() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        menus.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent picked = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhoneNavigationActivity.class.getName(), picked.getComponent().getClassName());
        assertEquals(OTHER, picked.getStringExtra(CommonConstant.PARAM_COMPONENT_NAME));
        assertEquals(1, AppKit.getInstance().getNavigator().getComponentStack().size());
    }

    @Test(expected = ComponentNotExistException.class)
    public void anUnknownComponentIsNotOpenedInARelease() {
        FragmentActivity host = Robolectric.setupActivity(AppCompatActivity.class);

        assertNull(open(host, ComponentURI.createComponentUri("not_registered", true)));
        assertTrue(AppKit.getInstance().getNavigator().getComponentStack().isEmpty());
        ComponentFactoryImpl.getInstance().instantiate(new ComponentURI.PathSegment("not_registered"));
    }
}
