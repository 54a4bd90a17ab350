package com.melnofen.android.feature.vertical;

/**
 * Define the behaviour of VerticalScrollablePage
 *
 * 1.attach the parent component to the child component
 * 2.whether the child component is visible
 */
public interface VerticalScrollableChildComponent {

    /**
     * Attach the parent component to the child component
     * @param component
     */
    void attachScrollableParentComponent(VerticalScrollableParentComponent component);

    /**
     * Attach the parent component height to the child component
     * @param height
     */
    void attachScrollableParentComponentHeight(int height);

    /**
     * Callback when vertical scrollable layout update
     */
    void onParentHeaderHeightChanged(int height);


    /**
     * Called with true when this child becomes the active page, false when it stops being active.
     */
    void onScrollableActive(boolean visible);

    boolean isScrollableActive();

    /**
     * Lets callers skip children whose fragment is not attached yet.
     */
    boolean isAdded();

    /**
     * Callback when vertical scrollable header hide/show
     * @param show
     */
    void onScrollableHeaderHideOrShowChanged(boolean show);
}
