/*
 * Result that adds an integer code, a long timestamp and a message to the id and type held by
 * ResultBase.
 */
package unnamed;

public final class CodedResult extends ResultBase {
    public final int code;
    public final long timestamp;
    public final String message;

    public CodedResult(int id, String type, int code, long timestamp, String message) {
        super(id, type);
        this.code = code;
        this.timestamp = timestamp;
        this.message = message;
    }
}
