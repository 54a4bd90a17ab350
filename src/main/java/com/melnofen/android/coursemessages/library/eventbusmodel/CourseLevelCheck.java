/*
 * Event payload carrying two flags, closed and available, which the constructor sets and setters
 * can change.
 */
package com.melnofen.android.coursemessages.library.eventbusmodel;

public class CourseLevelCheck {

    public boolean available;
    public boolean closed;

    /**
     * The argument order is closed first, then available, the reverse of the field declarations.
     */
    public CourseLevelCheck(boolean isClosed, boolean available) {
        this.closed = isClosed;
        this.available = available;
    }

    public boolean isAvailable() {
        return available;
    }

    public boolean isClosed() {
        return closed;
    }

    public void setIsAvailable(boolean available) {
        this.available = available;
    }

    public void setIsClosed(boolean closed) {
        this.closed = closed;
    }
}
