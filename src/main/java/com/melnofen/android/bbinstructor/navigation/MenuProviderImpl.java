/*
 * Builds the side drawer's menu entries. getDrawerMenuList fetches the feature list, blocking
 * until its first value, and walks featureDefaults in order. For each feature it uses the fetched
 * enabled flag when present and the default otherwise, and getMenuForFeature maps each chosen
 * feature to one of the build methods. Settings is always appended after the feature entries,
 * followed by debug settings in debug builds only. The profile and grades builders also start
 * fire-and-forget background work whose results the menu being built does not use.
 */
package com.melnofen.android.bbinstructor.navigation;

import androidx.annotation.NonNull;

import com.melnofen.android.appkit.navigation.MenuProvider;
import com.melnofen.android.appkit.navigation.pojo.DrawerMenu;
import com.melnofen.android.appkit.navigation.tools.ComponentURI;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.bbinstructor.R;
import com.melnofen.android.bbinstructor.featurelist.BbFeatureListManager;
import com.melnofen.android.bbinstructor.util.CourseSDKUtil;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.ServiceManager;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;
import com.melnofen.mobile.shared.consts.SharedConst;
import com.melnofen.mobile.shared.model.profile.bean.ProfileBean;
import com.melnofen.mobile.shared.model.utility.bean.FeatureBean;
import com.melnofen.mobile.shared.service.BBProfileService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class MenuProviderImpl extends MenuProvider {

    public static String getLogTag() {
        return logTag;
    }

    public static String logTag = "MenuProviderImpl";

    /**
     * Insertion order of this LinkedHashMap is the drawer order. Each value is the fallback
     * visibility used when the fetched feature list has no entry for that feature.
     */
    public static final LinkedHashMap<SharedConst.FeatureList, Boolean> featureDefaults = new LinkedHashMap<>();

    static {
        //KEEP THE ORDER ON THE SIDE DRAWER FOR MENU ITEMS
        featureDefaults.put(SharedConst.FeatureList.NAV_MENU_PROFILE, Boolean.TRUE);
        featureDefaults.put(SharedConst.FeatureList.NAV_MENU_COURSE, Boolean.TRUE);
        featureDefaults.put(SharedConst.FeatureList.NAV_MENU_ORGANIZATION, Boolean.FALSE);
        featureDefaults.put(SharedConst.FeatureList.NAV_MENU_GRADING, Boolean.FALSE);
    }

    @NonNull
    public final DrawerMenu buildMenuProfile() {
        DrawerMenu.Builder menuBuilder = DrawerMenu.obtain();
        // Stays null if the profile service lookup or the profile read throws; the entry is then
        // built with the generic profile label.
        ProfileBean profile = null;
        try {
            BBProfileService profileService = ServiceManager.getInstance().get(BBProfileService.class);
            profile = profileService.getMyProfile().getProfile();
        } catch (Exception e) {
            Logr.error(logTag, e);
        }

        // Requests a profile refresh on an io thread without waiting, so the entry built below
        // uses the profile read above, not the refreshed one. Refresh errors are only logged at
        // debug level.
        Observable.just("").observeOn(Schedulers.io())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        BBProfileService profileService = ServiceManager.getInstance().get(BBProfileService.class);
                        profileService.refreshMyProfile(true);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logr.debug(MenuProviderImpl.getLogTag(), throwable);
                    }
                });

        if (profile == null) {
            return menuBuilder.icon(R.drawable.instructor_profile_user).
                    name(R.string.bbinstructor_menu_profile).enable(false).build();
        } else {
            menuBuilder.icon(R.drawable.instructor_profile_user);
            // Falls back to the default profile label when the display name is empty.
            if (StringUtil.isEmpty(CourseSDKUtil.getDisplayName(profile))) {
                menuBuilder.name(R.string.bbinstructor_menu_profile);
            } else {
                menuBuilder.name(CourseSDKUtil.getDisplayName(profile));
            }
            // Both branches set enable(false) and attach no link, unlike the other menu builders.
            return menuBuilder.enable(false).build();
        }
    }

    public final DrawerMenu buildCourseMenu() {
        return DrawerMenu.obtain().
                icon(R.drawable.instructor_ic_menu_course).
                name(R.string.bbinstructor_menu_course).
                link(ComponentURI.createComponentUri("course_timeline", true)).build();
    }

    @NonNull
    public final DrawerMenu buildOrganizationMenu() {
        return DrawerMenu.obtain().
                icon(R.drawable.instructor_ic_menu_organization).
                name(R.string.bbinstructor_menu_organization).
                link(ComponentURI.obtain(true).append(ComponentURI.PathSegment.obtain("organization_timeline").build()).build()).build();
    }

    public final DrawerMenu buildGradesMenu() {
        // Starts a background feature-list fetch with argument false and ignores its result; the
        // grades entry returned below does not depend on it.
        Observable.just("").observeOn(Schedulers.io())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String s) {
                        BbFeatureListManager.getFeatureList(false);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        Logr.debug(getLogTag(), throwable);
                    }
                });

        return DrawerMenu.obtain().
                icon(R.drawable.instructor_ic_menu_grades).
                name(R.string.bbinstructor_menu_grades).
                link(ComponentURI.createComponentUri("grades", true)).build();
    }

    public final DrawerMenu buildSettingsMenu() {
        return DrawerMenu.obtain().
                icon(R.drawable.appkit_ic_settings).
                name(R.string.bbinstructor_menu_settings).
                link(ComponentURI.obtain(true).append(ComponentURI.PathSegment.obtain("settings").build()).build()).build();
    }

    public final DrawerMenu buildDebugSettingsMenu() {
        return DrawerMenu.obtain().
                icon(R.drawable.appkit_ic_settings).
                name(R.string.debugsetting_component_title).
                link(ComponentURI.obtain(true).append(ComponentURI.PathSegment.obtain("debug-settings").build()).build()).build();
    }

    @Override
    public List<DrawerMenu> getUpdateBbAssistMenu(List<DrawerMenu> list) {
        // Returns the given list unchanged.
        return list;
    }

    @Override
    public List<DrawerMenu> getDrawerMenuList() {
        List<DrawerMenu> drawerMenuList = new ArrayList<>();
        HashMap<SharedConst.FeatureList, FeatureBean> featureListConfig = new HashMap<>();

        List<FeatureBean> priorityMenuList = null;
        try {
            // toBlocking().first() waits on the calling thread for the first emitted list. An
            // error, or a stream that completes without emitting, throws and is caught below,
            // leaving featureListConfig empty so the defaults alone decide.
            Observable<List<FeatureBean>> observable = BbFeatureListManager.getFeatureList(true);
            priorityMenuList = observable.toBlocking().first();
            if (priorityMenuList != null) {
                for (FeatureBean feature : priorityMenuList) {
                    // Keys by the enum type resolved from the feature name. If two features
                    // resolve to the same type, the later one in the list wins.
                    featureListConfig.put(SharedConst.FeatureList.getTypeFromValue(feature.getName()), feature);
                }
            }
        } catch (Exception e) {
            Logr.error(logTag, e);
        }

        // Example: if the fetched list enables NAV_MENU_GRADING, disables NAV_MENU_COURSE and
        // omits the others, the defaults keep profile and drop organization, giving profile,
        // grades, settings.
        for (Map.Entry<SharedConst.FeatureList, Boolean> eachEntry : featureDefaults.entrySet()) {
            FeatureBean matchedFeature = featureListConfig.get(eachEntry.getKey());
            if (matchedFeature != null) {
                if (matchedFeature.isEnabled()) {
                    drawerMenuList.add(getMenuForFeature(eachEntry.getKey()));
                }
            } else {
                if (eachEntry.getValue()) {
                    drawerMenuList.add(getMenuForFeature(eachEntry.getKey()));
                }
            }
        }

        drawerMenuList.add(buildSettingsMenu());

        if (BbBaseApplication.getInstance().isDebug()) {
            drawerMenuList.add(buildDebugSettingsMenu());
        }
        return drawerMenuList;
    }

    public final DrawerMenu getMenuForFeature(SharedConst.FeatureList feature) {
        // Returns null for any constant other than these four. getDrawerMenuList only passes keys
        // from featureDefaults, which holds exactly these four.
        switch (feature) {
            case NAV_MENU_PROFILE:
                return buildMenuProfile();
            case NAV_MENU_COURSE:
                return buildCourseMenu();
            case NAV_MENU_ORGANIZATION:
                return buildOrganizationMenu();
            case NAV_MENU_GRADING:
                return buildGradesMenu();
            default:
                return null;
        }
    }
}
