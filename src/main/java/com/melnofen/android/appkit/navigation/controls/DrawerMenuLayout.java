/*
 * Vertical drawer panel showing a logo image above a RecyclerView of menus. A presenter built from
 * the AppKit menu provider loads the menus when the view is attached and cancels its pending work
 * when detached; the results come back through onDrawerMenuLoaded and go to the adapter. Menu
 * events from the adapter are observed on the main thread and passed to the registered listener:
 * CODE_SELECTED becomes onMenuClick, and any other code becomes closeDrawer.
 */
package com.melnofen.android.appkit.navigation.controls;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.melnofen.android.appkit.AppKit;
import com.melnofen.android.appkit.R;
import com.melnofen.android.appkit.navigation.pojo.DrawerMenu;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class            DrawerMenuLayout extends LinearLayout implements DrawerMenuViewer {

    public RecyclerView                    menuView;
    public ImageView                mLogoIv;
    public DrawerMenuAdapter       menuAdapter;
    public DrawerMenuLayoutPresenter       presenter;
    public OnDrawerMenuEventListener eventListener;

    public DrawerMenuLayout(Context context) {
        super(context);
        initViews(context);
    }

    public DrawerMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }


    public DrawerMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public final void            initViews(Context context) {
        presenter = new DrawerMenuLayoutPresenter(     this, AppKit.getInstance().getMenuProvider());
        LinearLayout.inflate(context,           R.layout.appkit_drawerlayout_menu, this);
        setClipChildren(                         false);

        mLogoIv = (ImageView) findViewById(R.id.logo_branding_iv);
        menuView = (RecyclerView) findViewById( R.id.menu_rv);

        // In the layout editor no adapter or subscription is created, so the list stays empty in
        // previews.
        if (!isInEditMode()) {
            menuAdapter = new DrawerMenuAdapter();
            menuView.            setAdapter(menuAdapter);
            // Events are moved to the main thread before the listener sees them, so the listener
            // can touch views whichever thread emitted them.
            menuAdapter.           getPositionClicks()
                    .observeOn(    AndroidSchedulers.mainThread())
                    .subscribe(new Action1<DrawerMenuAdapter.DrawerMenuEvent>() {
                        @Override
                        public void call(DrawerMenuAdapter.DrawerMenuEvent event) {
                            // With no listener set, events are dropped; any code other than
                            // CODE_SELECTED is treated as a request to close the drawer.
                            if (getEventListener() != null) {
                                if (event.code == DrawerMenuAdapter.DrawerMenuEvent.CODE_SELECTED)
                                getEventListener().onMenuClick(event.menu);
                                else
                                getEventListener().closeDrawer();
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {
                            Logr.error("Navigation", throwable);
                        }
                    });
        }
        setOrientation(VERTICAL);
    }

    @Override
    public void onAttachedToWindow() {
        super.  onAttachedToWindow();
        // Loading starts on every attach, so attaching the layout again reloads the menus.
        presenter.              loadDrawerMenus();
        Logr.debug("Navigation", "onAttachedToWindow");
    }

    @Override
    public void onDetachedFromWindow() {
        super.  onDetachedFromWindow();
        // Pending presenter work is cancelled so it does not deliver menus to a detached view.
        if (presenter != null) presenter.          cancelAllSuspendingTasks();
        Logr.debug("Navigation", "onDetachedFromWindow");
    }

    /**
     * Set bannerImage url
     * @param url the uri of bannerImage
     */
    public void             setBannerImage(String url) {
        // For a non-empty url the image is loaded from the parsed Uri, and adjustViewBounds lets
        // the view follow the image's aspect ratio; otherwise the bundled logo is shown.
        if (!StringUtil.isEmpty(url)) {
            mLogoIv.                                     setImageURI(Uri.parse(url));
            mLogoIv.                          setAdjustViewBounds(true);
        }
        else mLogoIv.                    setImageResource(         R.drawable.appkit_drawerlayout_menu_logo);
    }

    @Override
    public void             onDrawerMenuLoaded(List<DrawerMenu> menuList) {
        // Replaces the adapter's list and, on the first call, releases the adapter's data latch.
        menuAdapter.            setDrawerMenus(menuList);
    }

    /**
     * Ask presenter to mark the given menu item as selected.
     * @param module
     */
    public void                setSelectedItem(String module) { presenter.setSelectedItem(module); }

    /**
     * ask presenter to retrieve latest BbAssist and update UI
     */
    public void             updateBbAssistMenu() { presenter.updateBbAssistMenu(); }

    public void                setOnDrawerMenuEventListener(OnDrawerMenuEventListener listener) {
        eventListener = listener;
    }

    public OnDrawerMenuEventListener          getEventListener() { return eventListener; }

    public interface        OnDrawerMenuEventListener {
        void onMenuClick(DrawerMenu menu);

        void closeDrawer();
    }
}
