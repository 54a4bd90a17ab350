/*
 * Unchecked exception that carries an integer code with its message and optional cause.
 */
package unnamed;

public final class CodedException extends RuntimeException {

    /**
     * Fixed at construction; constructors that take no code store -1.
     */
    public final int code;

    public CodedException(String message) {
        super(message);
        this.code = -1;
    }

    public CodedException(String message, int code) {
        super(message);
        this.code = code;
    }

    public CodedException(String message, Exception ex) {
        super(message, ex);
        this.code = -1;
    }

    public CodedException(String message, Exception ex, int code) {
        super(message, ex);
        this.code = code;
    }

}
