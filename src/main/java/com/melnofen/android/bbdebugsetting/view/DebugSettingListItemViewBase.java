/*
 * Base for one row of the debug-setting list: a white RelativeLayout with a title, an optional
 * subtitle and a container that each subclass fills with its own control. Every constructor path
 * ends in initRootLayout, which inflates the shared row; initCustomLayout then asks the subclass
 * for its layout and calls its init to look up that control. fillData binds a SettingItem, and
 * subclasses override it to show the item's value after calling super.
 */
package com.melnofen.android.bbdebugsetting.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.RequiresApi;

import com.melnofen.android.bbdebugsetting.R;
import com.melnofen.android.bbdebugsetting.mvp.model.SettingItem;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.PixelUtil;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

public abstract class DebugSettingListItemViewBase extends RelativeLayout {
    public SettingItem mItem;
    public TextView mItemTitle;
    public TextView mItemSubtitle;
    @LayoutRes
    public int mCustomLayoutId = -1;
    public ViewGroup customLayoutContainer;

    public DebugSettingListItemViewBase(Context context) {
        this(context, null);
    }

    public DebugSettingListItemViewBase(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DebugSettingListItemViewBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initRootLayout(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public DebugSettingListItemViewBase(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initRootLayout(context);
    }

    @CallSuper
    public void fillData(SettingItem data) {
        mItem = data;
        mItemTitle.setText(mItem.getTitle());
        // An empty description hides the subtitle with GONE so the row collapses to the title
        // alone; a non-empty one makes it visible again, which matters when a row is rebound to
        // another item.
        if (StringUtil.isEmpty(mItem.getDesc())) {
            mItemSubtitle.setVisibility(GONE);
        } else {
            mItemSubtitle.setVisibility(VISIBLE);
            mItemSubtitle.setText(mItem.getDesc());
        }
    }

    public SettingItem getData() {
        return mItem;
    }

    public void initRootLayout(Context context) {
        inflate(context, R.layout.bbdebugsetting_list_item_base_layout, this);
        setFocusable(false);
        setBackgroundColor(getResources().getColor(android.R.color.white));
        // Rows are at least 44 dp tall with 12 dp of start and end padding, each converted to
        // pixels for this context.
        setMinimumHeight(PixelUtil.getPXFromDIP(getContext(), 44));
        setPaddingRelative(PixelUtil.getPXFromDIP(getContext(), 12), 0, PixelUtil.getPXFromDIP(getContext(), 12), 0);
        mItemTitle = findViewById(R.id.bbdebugsetting_application_info_title);
        mItemSubtitle = findViewById(R.id.bbdebugsetting_list_item_sub_title);
        initCustomLayout(context);
    }

    public final void initCustomLayout(Context context) {
        // Because this runs from the constructor, these overrides run before the subclass's
        // constructor body and field initializers, so an explicit initializer in the subclass
        // overwrites whatever init assigned.
        mCustomLayoutId = getCustomLayoutRes();
        customLayoutContainer = findViewById(R.id.bbdebugsetting_list_item_custom_layout_container);
        if (mCustomLayoutId != -1) {
            inflate(context, mCustomLayoutId, customLayoutContainer);
            init(context);
        } else {
            Logr.error("Custom layout resource id must be legal");
        }
    }

    @LayoutRes
    public abstract int getCustomLayoutRes();

    public abstract void init(Context context);
}
