/*
 * Declares the asset-pack operations a caller relies on: chunk transfer and file-descriptor
 * opening keyed by session, pack, slice and chunk index; error reporting and cancellation per
 * session; pack removal; and downloads or missing-pack queries that take a pack-name-to-version
 * map and return a Task.
 */
package unnamed;

import android.os.ParcelFileDescriptor;

import com.google.android.play.core.assetpacks.AssetPackStates;
import com.google.android.play.core.tasks.Task;

import java.util.List;
import java.util.Map;

public interface AssetPackService {
    void transferChunk(int sessionId, String packName, String sliceId, int chunkIndex);

    void reportError(int sessionId, String packName);

    Task<List<String>> getMissingPacks(Map<String, Long> versions);

    void removePacks(List<String> packNames);

    void cancelSession(int sessionId);

    Task<AssetPackStates> startDownload(List<String> packNames, List<String> secondaryNames, Map<String, Long> versions);

    /**
     * Takes a ValueMapper where startDownload takes a second list of names.
     */
    Task<AssetPackStates> downloadWithListener(List<String> packNames, ValueMapper valueMapper, Map<String, Long> versions);

    Task<ParcelFileDescriptor> openFileDescriptor(int sessionId, String packName, String sliceId, int chunkIndex);

    void removePack(String packName);

    void cancelAll();
}
