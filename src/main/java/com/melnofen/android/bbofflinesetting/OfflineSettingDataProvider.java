package com.melnofen.android.bbofflinesetting;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melnofen.android.appkit.dataprovider.BaseDataProviderImpl;
import com.melnofen.android.base.BbBaseApplication;
import com.melnofen.android.bbofflinesetting.data.OfflineSetting;
import com.melnofen.android.bbofflinesetting.data.SettingData;

import java.io.File;

/**
 * The offline content setting data process interface.
 */
public abstract class OfflineSettingDataProvider extends BaseDataProviderImpl {

    /**
     * Set the offline content setting.
     *
     * @param settingData The new setting data to be saved.
     */
    public abstract void setOfflineSetting(@NonNull SettingData settingData);

    /**
     * Get the free space in byte of file system.
     *
     * @return The free space in byte.
     */
    public long getFreeSpace() {
        // Space is measured on the app's internal files directory. Space usable by the app can be
        // less than the raw free space.
        File filesDir = BbBaseApplication.getInstance().getFilesDir();
        return filesDir.getUsableSpace();
    }

    /**
     * Get the setting value of offline content data.
     *
     * @return The offline content setting value.
     */
    @Nullable
    public abstract OfflineSetting getOfflineSetting();

    /**
     * Clear all downloaded file.
     *
     * @return True means start the clear operation successfully, otherwise false.
     */
    public abstract boolean clearDownloadedFiles();

    /**
     * Cancel the clear operation when don't need to continue.
     */
    public abstract void cancelClearDownloadedFiles();

}
