/*
 * A listener with a result callback and a failure callback, each typed separately.
 */
package app.base.callback;

public class Callbacks {

    public interface ResponseListener<T, F> {
        void onResult(T result);

        void onFailure(F failure);
    }
}
