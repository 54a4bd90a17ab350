/*
 * Inflates a layout holding one switch, sets the switch from the stored "touch_id_authenticate"
 * preference and passes each later toggle to a registered ContentViewInteractionListener. The
 * change listener is attached before setChecked runs, so loading the initial value also raises
 * onCheckedChanged; the listener field is still null then, so that call returns early. The shown
 * code does not write the preference back.
 */
package com.melnofen.android.bbtouchid.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.melnofen.android.bbtouchid.R;
import com.melnofen.mobile.android.bbfoundation.BbBaseApplication;
import com.melnofen.mobile.android.bbfoundation.util.AndroidPrefs;
import com.melnofen.mobile.android.bbkit.view.BbKitSwitch;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class TouchIDLayout extends LinearLayout implements CompoundButton.OnCheckedChangeListener{

    public ContentViewInteractionListener listener;

    public TouchIDLayout(Context context) {
        super(context);
        initView(context);
    }

    public TouchIDLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TouchIDLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public TouchIDLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Every constructor calls this. Inflating with attachToRoot true makes the layout's views
     * children of this LinearLayout, which findViewById then searches. The cast needs
     * enable_touch_id to be a BbKitSwitch.
     */
    public final void initView(Context context){
        LayoutInflater.from(context).inflate(R.layout.touch_id_layout,this,true);
        BbKitSwitch touchIdEnabler = (BbKitSwitch) findViewById(R.id.enable_touch_id);
        touchIdEnabler.setOnCheckedChangeListener(this);
        touchIdEnabler.setChecked(getSharedPref().getBoolean("touch_id_authenticate"));
    }

    /**
     * Reads through the application singleton, so BbBaseApplication.getInstance() must be usable
     * before this view is built.
     */
    public AndroidPrefs getSharedPref(){
        return BbBaseApplication.getInstance().getAndroidPrefs();
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Stays null until setContentViewInteractionListener is called, including during the
        // setChecked call in initView.
        if(listener == null){
            return;
        }
        // Only the enable_touch_id switch is forwarded; any other button that shares this listener
        // is ignored.
        if(buttonView.getId() == R.id.enable_touch_id){
            listener.onTouchIDEnable(isChecked);
        }
    }

    public void setContentViewInteractionListener(ContentViewInteractionListener listener){
        this.listener = listener;
    }

    /**
     * Receives the switch's new checked state on each toggle made after registration.
     */
    public interface ContentViewInteractionListener{
        void onTouchIDEnable(boolean isEnabled);
    }
}
