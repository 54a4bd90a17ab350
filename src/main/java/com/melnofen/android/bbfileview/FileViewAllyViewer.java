package com.melnofen.android.bbfileview;

import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.bbfileview.data.AllyData;

/**
 * View contract of the Ally alternative formats screen.
 */
public interface FileViewAllyViewer extends AbstractViewer {
    /**
     * Hands the Ally data to the alternative formats page.
     */
    void getDataFromAlly(AllyData allyData);
}
