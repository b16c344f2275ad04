/*
 * Bridges two callback styles: a listener written with onSuccess and onError also works where
 * Callbacks.ResponseListener's onResult and onFailure are called, because the default methods
 * route each onto the other.
 */
package sdk.app.account;

import app.base.callback.Callbacks;

/** The answer of a platform or server request, handed over on the main thread. */
public class ApiResponse {
    /**
     * Also a Callbacks.ResponseListener, so uploads reach it: onResult is onSuccess, and onError
     * goes to onFailure for listeners that are written with onFailure.
     */
    public interface ResponseListener<T, E> extends Callbacks.ResponseListener<T, E> {
        default void onSuccess(T data) {
        }

        default void onError(E error) {
            // Overriding onFailure answers both error paths, since onError lands there; overriding
            // only onError leaves direct onFailure calls with the empty default.
            onFailure(error);
        }

        @Override
        default void onResult(T result) {
            // onSuccess is empty by default, so a listener that overrides neither method ignores
            // results.
            onSuccess(result);
        }

        @Override
        default void onFailure(E failure) {
        }

        /** A search's progress in percent. */
        default void onProgress(E progress) {
        }
    }
}
