/*
 * One-method contract, so that any resource can be freed on unsubscribe.
 */
package unnamed;

/**
 * What an UnsubscribeCallback releases when its subscription is unsubscribed.
 */
public interface Releasable {
    void release();
}
