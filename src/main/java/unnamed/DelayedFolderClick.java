/*
 * Holds the picked folder and its position until run, then posts them as one FolderSelectionModel
 * on the default EventBus.
 */
package unnamed;

import com.melnofen.android.coursemessages.library.data.CourseMessageFolders;
import com.melnofen.android.coursemessages.library.eventbusmodel.FolderSelectionModel;

import org.greenrobot.eventbus.EventBus;

/**
 * Run after the folder sheet has closed: tells the message home screen which folder was picked.
 */
public class DelayedFolderClick implements Runnable {
    public final CourseMessageFolders folder;
    public final int position;

    public DelayedFolderClick(CourseMessageFolders folder, int position) {
        this.folder = folder;
        this.position = position;
    }

    @Override
    public void run() {
        // The event carries the folder's title, id and type together with the list position, read
        // when run is called rather than at construction.
        EventBus.getDefault().post(new FolderSelectionModel(folder.getFolderTitle(), position, folder.getFolderId(), folder.getFolderType()));
    }
}
