/*
 * Tablet variant of the course content screen. It sets the list's side margins by orientation,
 * builds a popup offline menu anchored on the toolbar action view, and sends toolbar icon clicks
 * either to that menu or to the settings component. Margins are applied once the view is created
 * and again on each landscape or portrait change. The offlineMenu field links updateOfflineMenu,
 * hideOfflineMenu and onClick: until a menu is built, a click opens settings for a result instead.
 */
package com.melnofen.android.coursecontent;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;

import com.melnofen.android.bbcoursecontent.R;
import com.melnofen.android.coursecontent.util.OfflineMenuUtil;

import java.util.List;

public class CourseContentTabletFragment extends CourseContentFragment {
    /**
     * Stays null until updateOfflineMenu finds a toolbar action view. After that, each such call
     * replaces it with a new popup.
     */
    public PopupMenu offlineMenu;

    public final void updateListMargins(){
        // The view is looked up through the activity rather than the fragment's own view. Nothing
        // happens if it is absent or if its layout params carry no margins.
        View view = getActivity().findViewById(R.id.course_content_recycle_view_layout);
        if (view != null && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            // Left and right margins are always set equal, using the wider tablet-landscape
            // dimension only in landscape.
            if(isLandscape()){
                params.leftMargin = getResources().getDimensionPixelSize(R.dimen.course_content_list_margin_tablet_landscape_horizontal);
                params.rightMargin = getResources().getDimensionPixelSize(R.dimen.course_content_list_margin_tablet_landscape_horizontal);
            } else{
                params.leftMargin = getResources().getDimensionPixelSize(R.dimen.course_content_list_margin_horizontal);
                params.rightMargin = getResources().getDimensionPixelSize(R.dimen.course_content_list_margin_horizontal);
            }
            // Changing the params object alone does not relayout, so a layout pass is requested
            // for the new margins to take effect.
            view.requestLayout();
        }
    }

    /**
     * Interface for update course content offline menu.
     *
     * @param menuList Menu item list
     * @param isShowTips Indicate whether this menu need to show first time tips
     */
    @Override
    public void updateOfflineMenu(List<CourseContentPresenter.MenuItem> menuList, boolean isShowTips){
        // Each resource id is inflated into the same menu, so the items are appended in the order
        // of the list.
        List<Integer> menuResIds = OfflineMenuUtil.getMenuRestId(menuList);
        ImageView toolbarIcon = getToolbar().getActionView();
        if (toolbarIcon != null) {
            // The theme wrapper gives the popup the BbPopupMenu style instead of the activity's
            // default.
            ContextThemeWrapper wrapper = new ContextThemeWrapper(getActivity(), R.style.BbPopupMenu);
            offlineMenu = new PopupMenu(wrapper, toolbarIcon);
            for (Integer menuResId : menuResIds) {
                offlineMenu.getMenuInflater().inflate(menuResId, offlineMenu.getMenu());
            }
            offlineMenu.setOnMenuItemClickListener(this);
        }

        // When no first-time tips are shown, the activity result is set to OK with
        // KEY_NEED_REFRESH true.
        if (!isShowTips) {
            Intent intent = new Intent();
            intent.putExtra(ModuleList.KEY_NEED_REFRESH, true);
            setResult(Activity.RESULT_OK, intent);
        }
    }

    @Override
    public void hideOfflineMenu(){
        if (null!=offlineMenu){
            offlineMenu.dismiss();
        }
    }

    public boolean isLandscape() {
        // Uses configuration orientation, not display rotation, so a device whose natural
        // orientation is landscape reports landscape at rotation 0.
        return getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Other orientation values, such as undefined, leave the margins as they are.
        switch (newConfig.orientation){
            case Configuration.ORIENTATION_LANDSCAPE:
            case Configuration.ORIENTATION_PORTRAIT:
                updateListMargins();
                break;
            default:
                break;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after super so the layout and its params exist when the margins are applied.
        updateListMargins();
    }

    @Override
    public void onClick(View v) {
        if(v.getId()==getToolbar().getActionView().getId()){
            if (null!=offlineMenu) {
                offlineMenu.show();
            } else{
                // With no popup built, the toolbar icon opens the content settings component and
                // expects a result under REQUEST_CODE_SETTINGS.
                startComponentForResult(mPresenter.getContentSettingsUri(), CourseContentComponent.ContentSettings.REQUEST_CODE_SETTINGS);
            }
        }
    }
}
