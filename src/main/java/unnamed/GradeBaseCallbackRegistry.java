/*
 * Keeps one static, process-wide map from term id to a waiting callback. A caller registers before
 * it starts a term's refresh, and the result arrives through dispatch. unregister then clears the
 * entry. The map is shared across threads, so it is a ConcurrentHashMap.
 */
package unnamed;

import com.melnofen.mobile.inst.model.grade.InstGradeBaseResponse;
import com.melnofen.mobile.inst.service.BBInstGradeBaseService;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the public grade-base callback of each term while its refresh runs, so that the native
 * result, which names its term, reaches the listener that asked for it.
 */
public class GradeBaseCallbackRegistry {
    /**
     * ConcurrentHashMap rejects null keys and null values, so register or unregister with a null
     * term id, or register with a null callback, throws NullPointerException; dispatch guards its
     * own lookup.
     */
    private static final ConcurrentHashMap<String, BBInstGradeBaseService.IBBInstGradeBaseCallbackPub> CALLBACKS =
            new ConcurrentHashMap<>();

    /** A later registration for the same term replaces the earlier one. */
    public static void register(String termId, BBInstGradeBaseService.IBBInstGradeBaseCallbackPub callback) {
        CALLBACKS.put(termId, callback);
    }

    /** Results for a term with no registered callback (or a null term) are dropped. */
    public static void dispatch(String termId, InstGradeBaseResponse response) {
        BBInstGradeBaseService.IBBInstGradeBaseCallbackPub callback = termId == null ? null : CALLBACKS.get(termId);
        if (callback != null) {
            // The entry stays after dispatch, so a second result for the same term reaches the
            // same callback until unregister is called.
            callback.invoked(response);
        }
    }

    public static void unregister(String termId) {
        CALLBACKS.remove(termId);
    }
}
