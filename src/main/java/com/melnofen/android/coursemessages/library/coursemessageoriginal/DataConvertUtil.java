/*
 * Builds the list-row data that shows one document attachment. The file name's extension gives a
 * file type, the file type gives an icon, and the icon sits as a medium graphic beside the
 * document title. The row is enabled or disabled from its file URL and is always marked
 * non-interactive.
 */
package com.melnofen.android.coursemessages.library.coursemessageoriginal;

import android.net.Uri;

import com.melnofen.mobile.android.bbfoundation.data.coursecontent.attribute.DocumentAttribute;
import com.melnofen.mobile.android.bbfoundation.util.FileTypeUtil;
import com.melnofen.mobile.android.bbfoundation.util.FileUtil;
import com.melnofen.mobile.android.bbkit.util.BbKitIconUtil;
import com.melnofen.mobile.android.bbkit.view.listitem.data.BbKitListItemData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.ContentInfoData;
import com.melnofen.mobile.android.bbkit.view.listitem.data.IconGraphicalData;

public class DataConvertUtil {

    public static BbKitListItemData documentToListItemData(DocumentAttribute document) {
        BbKitListItemData listItemData = new BbKitListItemData();

        IconGraphicalData iconGraphicalData = new IconGraphicalData();
        // The icon comes from a chain: file name to extension, extension to file type, file type
        // to a BbKit icon, then that icon's drawable resource id.
        iconGraphicalData.setIconResId(BbKitIconUtil.fileIconWithType(
                FileTypeUtil.fileTypeWithExtension(FileUtil.getFileExtension(document.getFileName())), false)
                .getDrawableId());
        iconGraphicalData.setSizeType(IconGraphicalData.SizeType.MEDIUM);
        listItemData.setPrimaryGraphicalData(iconGraphicalData);

        ContentInfoData contentInfoData = new ContentInfoData();
        contentInfoData.setDisplayString(document.getTitle());
        listItemData.setPrimaryInfo(contentInfoData);

        // The row is enabled whenever the file URL is set and parses to a Uri, otherwise it is
        // disabled.
        if (document.getFileUrl() != null && Uri.parse(document.getFileUrl()) != null) {
            listItemData.setEnable(true);
        } else {
            listItemData.setEnable(false);
        }

        // This is set after the enable check and holds for every row, enabled or not.
        listItemData.setInteractive(false);
        return listItemData;
    }
}
