package com.melnofen.android.bbinstructor.testing;

import com.melnofen.android.appkit.AppComponent;
import com.melnofen.android.appkit.dataprovider.DataProvider;
import com.melnofen.android.appkit.navigation.BaseComponentImpl;
import com.melnofen.android.appkit.navigation.MenuProvider;
import com.melnofen.android.appkit.navigation.SettingProvider;
import com.melnofen.android.appkit.navigation.pojo.DrawerMenu;
import com.melnofen.android.bbinstructor.SdkTestApplication;
import com.melnofen.android.bbinstructor.coursediscussioneditform.CourseDiscussionEditFormProviderImpl;
import com.melnofen.android.bbinstructor.coursediscussiongroup.CourseDiscussionGroupDataProviderImpl;
import com.melnofen.android.bbinstructor.coursediscussions.CourseDiscussionsDataProviderImpl;
import com.melnofen.android.bbinstructor.coursediscussionthread.CourseDiscussionThreadDataProviderImpl;
import com.melnofen.android.bbinstructor.coursemessages.CourseMessagesDataProviderImpl;
import com.melnofen.android.coursediscussioneditform.CourseDiscussionEditFormComponent;
import com.melnofen.android.coursediscussiongroup.CourseDiscussionGroupComponent;
import com.melnofen.android.coursediscussions.CourseDiscussionsComponent;
import com.melnofen.android.coursediscussionthread.CourseDiscussionThreadComponent;
import com.melnofen.android.coursemessages.library.host.CourseMessagesComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The test application with the discussion and message screens registered under their names,
 * each with its data provider, as InstructorComponentModule and InstructorDataProviderModule pair
 * them (the app's DaggerInstructorAppComponent needs every screen in the build before it
 * compiles, and can replace these maps then).
 */
public class TalkTestApplication extends SdkTestApplication {
    private static final String[] EDIT_FORM_KEYS = {"course_discussion_start_thread", "course_discussion_add_reply",
            "course_discussion_edit_thread", "course_discussion_edit_reply"};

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
                Map<String, Class<? extends BaseComponentImpl>> map = new HashMap<>();
                map.put("course_discussions", CourseDiscussionsComponent.class);
                map.put("course_discussion_group", CourseDiscussionGroupComponent.class);
                map.put("course_discussion_thread", CourseDiscussionThreadComponent.class);
                for (String key : EDIT_FORM_KEYS) {
                    map.put(key, CourseDiscussionEditFormComponent.class);
                }
                map.put("course_messages", CourseMessagesComponent.class);
                return map;
            }

            @Override
            public Map<String, Class<? extends DataProvider>> getDataProviderMap() {
                Map<String, Class<? extends DataProvider>> map = new HashMap<>();
                map.put("course_discussions", CourseDiscussionsDataProviderImpl.class);
                map.put("course_discussion_group", CourseDiscussionGroupDataProviderImpl.class);
                map.put("course_discussion_thread", CourseDiscussionThreadDataProviderImpl.class);
                for (String key : EDIT_FORM_KEYS) {
                    map.put(key, CourseDiscussionEditFormProviderImpl.class);
                }
                map.put("course_messages", CourseMessagesDataProviderImpl.class);
                return map;
            }
        };
    }
}
