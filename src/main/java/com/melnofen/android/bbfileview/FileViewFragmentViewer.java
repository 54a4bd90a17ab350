/*
 * Declares the callbacks a file viewer offers its presenter: exiting or ending loading, the title,
 * download and offline errors, HTML checks and the web view hand-off, adding and rendering a
 * document, queueing the next state, special errors, Ally details, a settings-aware overflow menu,
 * and loading and organization queries.
 */
package com.melnofen.android.bbfileview;

import android.content.Intent;

import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.base.mvp.AbstractViewer;
import com.melnofen.android.base.mvp.OfflineMsgViewer;
import com.melnofen.android.bbfileview.data.AllyData;
import com.melnofen.android.bbfileview.data.FileModel;
import com.melnofen.android.bbfileview.data.PrintableInterface;
import com.melnofen.android.bbfileview.data.SettingsModal;

public interface FileViewFragmentViewer extends AbstractViewer {
    void exitView();
    void exitViewOrFinishLoading();
    void setTitle(String title);
    void showDownloadError();
    void showOfflineMsg(long lastUpdated, OfflineMsgViewer.RetryAction retryAction);
    void validateHtmlContents();
    void initDocument(FileModel fileModel);
    void renderDocument(String fileName, FileModel fileModel, boolean shouldSupportAlly);
    void postNextState();
    void setWebContent(String url);
    boolean handleSpecialError(CommonException exception);
    /**
     * In the fragment's implementation, printSource is the file path handed to the overflow menu
     * builder.
     */
    void updateOverflowOptionsWithSettings(boolean downloadEnabled, Intent downloadIntent, PrintableInterface printableInterface, String printSource, String allyFileId, AllyData allyData, SettingsModal modal);
    void setAllyDetails(AllyData allyData);
    boolean isLoading();
    boolean isOrganization();
}
