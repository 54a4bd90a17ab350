/*
 * Abstract callback that receives either a result of type S or a cancellation.
 */
package unnamed;

public abstract class ResultCallback<S> {

    public abstract void onCancel();

    public abstract void onResult(S result);
}
