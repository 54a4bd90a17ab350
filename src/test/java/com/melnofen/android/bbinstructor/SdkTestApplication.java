package com.melnofen.android.bbinstructor;

import com.melnofen.android.appkit.AppComponent;
import com.melnofen.android.appkit.BbAppKitApplication;
import com.melnofen.android.appkit.dataprovider.DataProvider;
import com.melnofen.android.appkit.navigation.BaseComponentImpl;
import com.melnofen.android.appkit.navigation.MenuProvider;
import com.melnofen.android.appkit.navigation.SettingProvider;
import com.melnofen.android.appkit.navigation.pojo.DrawerMenu;
import com.melnofen.android.bbinstructor.util.SdkUtil;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The application of the tests that run against the native SDK's stand-in. InstructorApplication
 * does not compile yet (its BbLifecycleHandler, ConnectionStatusUtil and SessionExpireHandlerImpl
 * are missing), so this one loads the native libraries and starts the SDK as its
 * loadNativeLibraries() does. {@link #freshData()} gives a test its own copy of the sample data.
 */
public class SdkTestApplication extends BbAppKitApplication<AppComponent> {
    /** The sample data that the build names (stubs/native/data/sample.json). */
    public static final String SAMPLE = System.getProperty("sdk.standin.data");

    @Override
    public void onCreate() {
        super.onCreate();
        System.loadLibrary("gnustl_shared");
        System.loadLibrary("jniInstructor");
        SdkUtil.initSdk();
    }

    /** Points the stand-in at a new copy of the sample, which it then loads afresh. */
    public static void freshData() throws IOException {
        File data = File.createTempFile("sdk-data", ".json");
        data.deleteOnExit();
        Files.copy(new File(SAMPLE).toPath(), data.toPath(), StandardCopyOption.REPLACE_EXISTING);
        System.setProperty("sdk.standin.data", data.getPath());
    }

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
                        return new ArrayList<>();
                    }

                    @Override
                    public List<DrawerMenu> getUpdateBbAssistMenu(List<DrawerMenu> drawerMenuList) {
                        return drawerMenuList;
                    }
                };
            }

            @Override
            public Map<String, Class<? extends BaseComponentImpl>> getComponentMap() {
                return new HashMap<>();
            }

            @Override
            public Map<String, Class<? extends DataProvider>> getDataProviderMap() {
                return new HashMap<>();
            }
        };
    }
}
