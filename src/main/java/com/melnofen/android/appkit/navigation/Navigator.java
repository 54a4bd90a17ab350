package com.melnofen.android.appkit.navigation;

import androidx.annotation.UiThread;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

public interface Navigator extends CommonConstant{

    /**
     * Get component instance in stacks by specific id.
     *
     * @param componentId componentId
     * @return the component instance if exists in stacks, null otherwise.
     */
    Component getComponentById(String componentId);

    /**
     * Open the component(s) described by the uri.
     *
     * @param host the hosting activity
     * @param uri uri
     */
    @UiThread
    void open(FragmentActivity host, String uri);

    /**
     * A positive requestCode starts the target for a result.
     */
    @UiThread
    void open(FragmentActivity host, String uri, int requestCode);

    void popup(FragmentActivity host, String uri);

    void stacks();

    /***
     * this api is for getting serialized stack state
     */
    String serialize();

    List<? extends Component> getComponentStack();

}
