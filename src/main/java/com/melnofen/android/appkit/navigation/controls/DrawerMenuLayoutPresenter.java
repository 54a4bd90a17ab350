/*
 * Keeps the drawer's menu list and marks which entry is selected. loadDrawerMenus fetches the
 * prepared list from the data provider on an I/O thread and stores it in drawerMenus.
 * setSelectedItem waits on menuLoadLatch until that first load finishes or fails, flags entries on
 * a new thread, then hands the list to the viewer on the main thread. updateBbAssistMenu runs the
 * current list through the provider and gives the result straight to the viewer. drawerMenus is
 * shared between these threads, and the latch orders the first load before any selection.
 */
package com.melnofen.android.appkit.navigation.controls;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.navigation.MenuProvider;
import com.melnofen.android.appkit.navigation.pojo.DrawerMenu;
import com.melnofen.mobile.android.bbfoundation.log.Logr;

import java.util.List;
import java.util.concurrent.CountDownLatch;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class DrawerMenuLayoutPresenter extends BbPresenter<DrawerMenuViewer, MenuProvider> {

    /**
     * Written on the I/O thread by loadDrawerMenus and read by setSelectedItem and
     * updateBbAssistMenu; it stays null until a load succeeds, and setSelectedItem changes its
     * entries in place.
     */
    public List<DrawerMenu> drawerMenus;
    /**
     * Counted down when the first menu list arrives or its loading fails; setSelectedItem blocks
     * on it so selection never runs before the load has finished.
     */
    public CountDownLatch menuLoadLatch = new CountDownLatch(1);

    public DrawerMenuLayoutPresenter(DrawerMenuViewer viewer, MenuProvider dataProvider) {
        super(viewer, dataProvider);
    }

    public void loadDrawerMenus() {
        // The provider call becomes one onNext followed by onCompleted, or a single onError if it
        // throws; the resulting Subscription is handed to the presenter's subscribe.
        subscribe(Observable.create(new Observable.OnSubscribe<List<DrawerMenu>>() {
            @Override
            public void call(Subscriber<? super List<DrawerMenu>> subscriber) {
                try {
                    subscriber.onNext(getDataProvider().getPreparedDrawerMenuList());
                    subscriber.onCompleted();
                } catch (Exception ex) {
                    subscriber.onError(ex);
                }
            }
        }).subscribeOn(Schedulers.io())
                              .subscribe(new Action1<List<DrawerMenu>>() {
                                  @Override
                                  public void call(List<DrawerMenu> drawerMenuList) {
                                      // There is no observeOn, so this runs on the I/O thread; the
                                      // countDown that follows also makes this write visible to
                                      // any thread returning from menuLoadLatch.await().
                                      drawerMenus = drawerMenuList;
                                      // Both the success and the error path release the latch, so
                                      // later setSelectedItem calls do not wait forever.
                                      menuLoadLatch.countDown();
                                  }
                              }, new Action1<Throwable>() {
                                  @Override
                                  public void call(Throwable throwable) {
                                      // A failed load leaves drawerMenus as it was.
                                      Logr.error(throwable.getMessage(), throwable);
                                      menuLoadLatch.countDown();
                                  }
                              }));
    }

    public void setSelectedItem(final String registry) {
        // Moves to a new thread before map because map blocks on the latch, which keeps the
        // caller's thread from waiting on the load.
        subscribe(Observable.just(registry)
                            .observeOn(Schedulers.newThread())
                            .map(new Func1<String, List<DrawerMenu>>() {
                                @Override public List<DrawerMenu> call(String s) {

                                    // await for menu items load properly
                                    try {
                                        menuLoadLatch.await();
                                    } catch (InterruptedException e) {
                                        // An interrupt is only logged; the loop then runs on
                                        // whatever drawerMenus holds.
                                        Logr.error("DrawerMenuLayoutPresenter", e);
                                    }
                                    // update selected menu item
                                    for (DrawerMenu menu : drawerMenus) {
                                        // Entries without a URI are skipped and keep their
                                        // previous selected flag.
                                        if (menu.getURI() == null) {
                                            continue;
                                        }
                                        // Example: with registry "home", the entry whose URI's
                                        // first segment is named "home" becomes selected and every
                                        // other entry with a URI is deselected.
                                        menu.setSelected(s.equals(menu.getURI().getFirstSegment().getName()));
                                    }
                                    // Returns the same list instance it changed, not a copy.
                                    return drawerMenus;
                                }
                            })
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action1<List<DrawerMenu>>() {
                                @Override public void call(List<DrawerMenu> drawerMenuList) {
                                    // Runs on the main thread because of the observeOn above.
                                    mViewer.onDrawerMenuLoaded(drawerMenuList);
                                }
                            }, new Action1<Throwable>() {
                                @Override public void call(Throwable throwable) {
                                    Logr.error("DrawerMenuLayoutPresenter", throwable);
                                }
                            }));
    }

    /**
     * Runs on the calling thread without waiting on menuLoadLatch, so it passes whatever list the
     * last load stored.
     */
    public void updateBbAssistMenu() {
        mViewer.onDrawerMenuLoaded(getDataProvider().updateBbAssistMenu(drawerMenus));
    }
}
