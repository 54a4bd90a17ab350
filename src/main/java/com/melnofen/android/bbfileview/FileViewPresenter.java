/*
 * Drives a file viewer screen through a small state machine held in the public fields: it gets a
 * FileModel (passed in or loaded by course and content id), downloads the file through the data
 * provider, then asks the viewer to render the local copy. gotoNextState stores the next State and
 * either runs processState at once or hands timing to the viewer's postNextState. Provider calls
 * that block run on the io scheduler, and their results mostly come back on the Android main
 * thread. init must run first: it starts the machine and creates the ContentSettingUtil that
 * updateOverflowOptions needs.
 */
package com.melnofen.android.bbfileview;

import android.content.Intent;
import android.net.Uri;

import com.melnofen.android.appkit.BbPresenter;
import com.melnofen.android.appkit.exception.CommonErrorCode;
import com.melnofen.android.appkit.exception.CommonException;
import com.melnofen.android.bbfileview.data.AllyData;
import com.melnofen.android.bbfileview.data.DocumentType;
import com.melnofen.android.bbfileview.data.FileModel;
import com.melnofen.android.bbfileview.data.FileViewDataProvider;
import com.melnofen.android.bbfileview.data.FileViewException;
import com.melnofen.android.bbfileview.data.PrintableInterface;
import com.melnofen.android.bbfileview.data.SettingsModal;
import com.melnofen.android.bbfileview.util.ContentSettingUtil;
import com.melnofen.mobile.android.bbfoundation.data.coursecontent.ContentType;
import com.melnofen.mobile.android.bbfoundation.log.Logr;
import com.melnofen.mobile.android.bbfoundation.util.StringUtil;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FileViewPresenter extends BbPresenter<FileViewFragmentViewer, FileViewDataProvider> {

    public static final String TAG = FileViewPresenter.class.getName();

    public FileModel fileModel;
    /**
     * Starts as UNKNOWN, which init turns into PRE_HANDLE; any other value set before init is kept
     * and re-entered as is.
     */
    public State state = State.UNKNOWN;
    public String localPath;
    public boolean ready;
    public String courseId;
    public String contentId;
    public ContentSettingUtil contentSettingUtil;
    public ContentType contentType;

    /**
     * NORMAL makes CONTENT_DISPLAY render the document; with PREVIEW, renderByAction does nothing.
     */
    public Action action = Action.NORMAL;

    /**
     * With the model given, courseId and contentId stay null and PRE_HANDLE goes straight to
     * START; contentType also stays null, so START treats the content as a document.
     */
    public FileViewPresenter(FileViewFragmentViewer viewer, FileViewDataProvider dataProvider,
        FileModel fileModel){
        super(viewer, dataProvider);
        this.fileModel = fileModel;
    }

    /**
     * fileModel stays null here, so PRE_HANDLE loads it from these ids before going on.
     */
    public FileViewPresenter(FileViewFragmentViewer viewer, FileViewDataProvider dataProvider,
        String courseId, String contentId, ContentType contentType){
        super(viewer, dataProvider);
        this.courseId = courseId;
        this.contentId = contentId;
        this.contentType = contentType;
    }

    /**
     * Needs fileModel to be set; the media flag comes from isMediaType, so PHOTO gives true and
     * any non-media type gives false.
     */
    public String buildFileUri(String localPath, DocumentType documentType) {
        return FileViewComponent.ContentSettings
            .componentUri(this.fileModel.getCourseId(), this.fileModel.getContentId(), isMediaType(documentType), localPath);
    }

    /**
     * Fetches content settings for the current model and passes them to the viewer with the other
     * overflow inputs; on error the options are still updated, with null settings. Loading is
     * shown on start and cleared on completion or error.
     */
    public void updateOverflowOptions(final boolean needDownload, final Intent shareIntent, final PrintableInterface printable,
            String fileUri, final String fileName, AllyData allyData) {
        this.subscribe(this.contentSettingUtil.getContentSettings(this.fileModel.getCourseId(), this.fileModel.getContentId(), this.getDataProvider(), new ContentSettingUtil.ContentSettingsCallBack() {
            public void onCompleted() {
                FileViewPresenter.this.mViewer.loadingFinished();
            }

            public void onError(Throwable e) {
                Logr.error(TAG, e.getMessage());
                FileViewPresenter.this.mViewer
                    .updateOverflowOptionsWithSettings(needDownload, shareIntent, printable, fileUri, fileName, allyData, null);
                FileViewPresenter.this.mViewer.loadingFinished();
            }

            public void onNext(SettingsModal settings) {
                FileViewPresenter.this.mViewer
                    .updateOverflowOptionsWithSettings(needDownload, shareIntent, printable, fileUri, fileName, allyData, settings);
            }

            public void onStart() {
                FileViewPresenter.this.mViewer.showLoading();
            }
        }));
    }

    /**
     * True only for AUDIO, PHOTO and VIDEO; every other value, null included, gives false.
     */
    public final boolean isMediaType(DocumentType documentType) {
        return documentType == DocumentType.AUDIO || documentType == DocumentType.PHOTO || documentType == DocumentType.VIDEO;
    }

    public boolean isReady() {
        return this.ready;
    }

    public static enum Action {
        NORMAL,
        PREVIEW
    }

    /**
     * Within this class the machine moves only through PRE_HANDLE, START, DOWNLOAD and
     * CONTENT_DISPLAY; processState also has a case for each other value set through the field or
     * gotoNextState.
     */
    public static enum State {
        UNKNOWN,
        PRE_HANDLE,
        START,
        CONTENT_DISPLAY,
        DOWNLOAD,
        ERROR_FILE_TOO_LARGE,
        ERROR_DOWNLOAD,
        ERROR_NO_CONNECTION,
        FAILED_TO_OPEN
    }

    /**
     * Does nothing if either id is empty: no loading is shown and the state stays PRE_HANDLE.
     */
    public final void loadFileModel() {
        if (!StringUtil.isEmpty(this.contentId) && !StringUtil.isEmpty(this.courseId)) {
            this.subscribe(Observable.create(new Observable.OnSubscribe<FileModel>() {
                public void call(Subscriber<? super FileModel> subscriber) {
                    try {
                        FileModel fileModel;
                        // Organization content and course content are fetched through different
                        // provider methods with the same arguments.
                        if (FileViewPresenter.this.mViewer.isOrganization()) {
                            fileModel = FileViewPresenter.this.getDataProvider()
                                .getFileModelOfOrganization(FileViewPresenter.this.courseId, FileViewPresenter.this.contentId, FileViewPresenter.this.contentType);
                        } else {
                            fileModel = FileViewPresenter.this.getDataProvider()
                                .getFileModel(FileViewPresenter.this.courseId, FileViewPresenter.this.contentId, FileViewPresenter.this.contentType);
                        }

                        // The field is stored on the io thread before onNext, so by the time
                        // onCompleted moves to START the model is in place for processState.
                        FileViewPresenter.this.fileModel = fileModel;
                        subscriber.onNext(fileModel);
                        subscriber.onCompleted();
                    } catch (CommonException e) {
                        subscriber.onError(e);
                    } catch (Exception e) {
                        subscriber.onError(new CommonException(CommonErrorCode.GENERAL_ERROR));
                    }

                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<FileModel>() {
                // Runs when subscribe is called, before the io work starts.
                public void onStart() {
                    FileViewPresenter.this.mViewer.showLoading();
                }

                public void onCompleted() {
                    // Runs processState for START at once, on the main thread.
                    FileViewPresenter.this.gotoNextState(State.START, false);
                }

                public void onError(Throwable e) {
                    // An offline failure shows the offline message with cache time 0; retrying
                    // posts PRE_HANDLE, which reloads because fileModel is still null, and
                    // cancelling exits the view.
                    if (FileViewPresenter.this.mViewer.isOfflineModeError(e)) {
                        FileViewPresenter.this.mViewer.showOfflineMsg(0L, new OnOfflineMsgClick() {
                            @Override
                            public void onActionClick() {
                                FileViewPresenter.this.gotoNextState(State.PRE_HANDLE, true);
                            }

                            @Override
                            public void onCancelClick() {
                                FileViewPresenter.this.mViewer.exitView();
                            }
                        });
                    } else if (e instanceof CommonException && FileViewPresenter.this.mViewer.handleSpecialError((CommonException)e)) {
                        // The viewer has handled this error, so no generic message is shown.
                        return;
                    } else {
                        FileViewPresenter.this.mViewer.showError(e.getMessage());
                    }
                }

                public void onNext(FileModel fileModel) {
                    FileViewPresenter.this.mViewer.setTitle(fileModel.getFileName());
                }
            }));
        }
    }

    /**
     * Only NORMAL leads to rendering; PREVIEW falls to the empty default.
     */
    public final void renderByAction() {
        switch(this.action) {
            case NORMAL:
                this.renderDocument();
                break;
            default:
        }

    }

    /**
     * Removes the downloaded file's folder through the provider on the io scheduler and exits the
     * view whether that succeeds or fails.
     */
    public void cleanUpDownloadedFile() {
        this.subscribe(Observable.create(new Observable.OnSubscribe<Void>() {
            public void call(Subscriber<? super Void> subscriber) {
                try {
                    // 47 is the character code of '/'; for "/data/x/doc.pdf" the name is "doc.pdf"
                    // and the folder "/data/x/". A path with no slash gives lastIndexOf -1, so the
                    // name is the whole path and the folder is "".
                    String onlyFileName = FileViewPresenter.this.localPath.substring(FileViewPresenter.this.localPath.lastIndexOf(47) + 1);
                    String rootFolder = "";
                    if(FileViewPresenter.this.localPath.contains(onlyFileName)) {
                        rootFolder = FileViewPresenter.this.localPath.replace(onlyFileName, "");
                    }

                    FileViewPresenter.this.getDataProvider().removeDownloadedFileFromAlly(rootFolder);
                } catch (Exception e) {
                    subscriber.onError(e);
                }

                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.io()).subscribe(new Subscriber<Void>() {
            public void onCompleted() {
                FileViewPresenter.this.mViewer.exitView();
            }

            public void onError(Throwable e) {
                FileViewPresenter.this.mViewer.exitView();
                e.printStackTrace();
            }

            public void onNext(Void aVoid) {
            }
        }));
    }

    public final void renderDocument() {
        if(this.localPath != null && this.localPath.startsWith("file:///")) {
            this.localPath = Uri.parse(this.localPath).getPath();
        }

        // The last argument is true unless the action is PREVIEW.
        this.mViewer.renderDocument(this.localPath, this.fileModel, this.action != Action.PREVIEW);
    }

    public void setReady() {
        this.ready = true;
    }

    /**
     * Does nothing if there is no model yet or its remote path is empty.
     */
    public void cancelDownload() {
        if(this.fileModel != null && !StringUtil.isEmpty(this.fileModel.getRemotePath())) {
            this.getDataProvider().cancelDownload(this.fileModel.getRemotePath());
        }

    }

    /**
     * Asks the provider on the io scheduler whether Ally data exists for the file; the result goes
     * to the viewer on the main thread, and an error passes null details. Loading is cleared in
     * onNext and onError.
     */
    public void checkIfAllyAvailable(final String courseId, final String fileId) {
        this.mViewer.showLoading();
        this.subscribe(Observable.create(new Observable.OnSubscribe<AllyData>() {
            public void call(Subscriber<? super AllyData> subscriber) {
                if(FileViewPresenter.this.getDataProvider() != null) {
                    try {
                        subscriber.onNext(FileViewPresenter.this.getDataProvider().isAllyAvailable(courseId, fileId));
                    } catch (Exception e) {
                        subscriber.onError(e);
                    }
                }

                subscriber.onCompleted();
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io()).subscribe(new Observer<AllyData>() {
            public void onCompleted() {
            }

            public void onError(Throwable e) {
                FileViewPresenter.this.mViewer.loadingFinished();
                FileViewPresenter.this.mViewer.setAllyDetails(null);
                e.printStackTrace();
            }

            public void onNext(AllyData allyData) {
                FileViewPresenter.this.mViewer.loadingFinished();
                FileViewPresenter.this.mViewer.setAllyDetails(allyData);
            }
        }));
    }

    /**
     * The state is stored before either branch, so a delayed run reads the new value.
     */
    public void gotoNextState(State next, boolean needToDelay) {
        this.state = next;
        if (needToDelay) {
            this.mViewer.postNextState();
        } else {
            this.processState();
        }
    }

    /**
     * Creates a ContentSettingUtil only when none was set before, so one assigned earlier is kept.
     */
    public void init() {
        this.state = this.state == State.UNKNOWN ? State.PRE_HANDLE : this.state;
        this.gotoNextState(this.state, true);
        if(this.contentSettingUtil == null) {
            this.contentSettingUtil = new ContentSettingUtil();
        }

    }

    /**
     * Skips START and begins the download at once.
     */
    public void proceedNextStateForHtml() {
        this.gotoNextState(State.DOWNLOAD, false);
    }

    public void processState() {
        switch(this.state) {
            case PRE_HANDLE:
                // With no model yet, loading it ends by moving to START itself; otherwise START
                // follows at once.
                if(this.fileModel == null) {
                    this.loadFileModel();
                } else {
                    this.gotoNextState(State.START, false);
                }
                break;
            case START:
                // A null content type, or one whose value equals DOCUMENT's, is downloaded; any
                // other type is shown as web content from the remote path, with no download.
                if (contentType == null || contentType.getValue() == ContentType.DOCUMENT.getValue()) {
                    this.mViewer.initDocument(this.fileModel);
                    this.gotoNextState(State.DOWNLOAD, false);
                } else {
                    this.mViewer.loadingFinished();
                    if (fileModel != null) {
                        this.mViewer.setWebContent(this.fileModel.getRemotePath());
                    }
                }
                break;
            case DOWNLOAD:
                // Avoids showing loading twice when an earlier step already showed it.
                if(!this.mViewer.isLoading()) {
                    this.mViewer.showLoading();
                }

                // Needs fileModel to be set; the result comes back through the callback below.
                this.getDataProvider()
                    .downloadFile(this.fileModel.getCourseId(), this.fileModel.getContentId(), this.fileModel.getRemotePath(), this.fileModel.getLocalPath(), this.fileModel.getFileName(),
                        new FileViewDataProvider.FileDownloadCallback() {
                            public void onComplete(String filePath) {
                                FileViewPresenter.this.localPath = filePath;
                                // Display is posted through the viewer rather than run inside the
                                // callback.
                                FileViewPresenter.this.gotoNextState(State.CONTENT_DISPLAY, true);
                            }

                            public void onError(FileViewException fileViewException) {
                                // Offline: a cached local copy, if there is one, is displayed, and
                                // the offline message is still shown. Its time comes from the
                                // exception, or from the model's lastUpdated when that is 0.
                                // Retrying runs DOWNLOAD again at once.
                                if(FileViewPresenter.this.mViewer.isOfflineModeError(fileViewException)) {
                                    if (!StringUtil.isEmpty(fileViewException.getLocalPath())) {
                                        FileViewPresenter.this.localPath = fileViewException.getLocalPath();
                                        FileViewPresenter.this.gotoNextState(State.CONTENT_DISPLAY, true);
                                    }

                                    long cacheTime = fileViewException.getCacheTime();
                                    if (cacheTime == 0L) {
                                        cacheTime = FileViewPresenter.this.fileModel.getLastUpdated();
                                    }

                                    FileViewPresenter.this.mViewer.showOfflineMsg(cacheTime, new OnOfflineMsgClick() {
                                        @Override
                                        public void onActionClick() {
                                            FileViewPresenter.this.gotoNextState(State.DOWNLOAD, false);
                                            FileViewPresenter.this.mViewer.showLoading();
                                        }

                                        @Override
                                        public void onCancelClick() {
                                            FileViewPresenter.this.mViewer.exitViewOrFinishLoading();
                                        }
                                    });
                                } else if(fileViewException.getFileViewCode() == FileViewException.FileViewErrorCode.FILE_DOWNLOAD_ERROR) {
                                    // A download error is reported, yet any local copy the
                                    // exception carries is still displayed.
                                    FileViewPresenter.this.mViewer.showDownloadError();
                                    if(!StringUtil.isEmpty(fileViewException.getLocalPath())) {
                                        FileViewPresenter.this.localPath = fileViewException.getLocalPath();
                                        FileViewPresenter.this.gotoNextState(State.CONTENT_DISPLAY, true);
                                    }
                                } else {
                                    // Other errors show their message, with the same fallback to a
                                    // local copy.
                                    FileViewPresenter.this.mViewer.showError(fileViewException.getMessage());
                                    if(!StringUtil.isEmpty(fileViewException.getLocalPath())) {
                                        FileViewPresenter.this.localPath = fileViewException.getLocalPath();
                                        FileViewPresenter.this.gotoNextState(State.CONTENT_DISPLAY, true);
                                    }
                                }

                            }

                            // Progress updates are ignored.
                            public void onProgress(double progress) {
                            }
                        });
                break;
            // Shows the download error and takes no further step.
            case ERROR_DOWNLOAD:
                this.mViewer.showDownloadError();
                break;
            case FAILED_TO_OPEN:
            case ERROR_FILE_TOO_LARGE:
            case ERROR_NO_CONNECTION:
                // These states take no action here.
                break;
            case CONTENT_DISPLAY:
                // Ends the loading indicator before rendering according to the action.
                this.mViewer.loadingFinished();
                this.renderByAction();
        }

    }
}
