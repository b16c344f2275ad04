package sdk.app.account;

/** The answer of a platform or server request, handed over on the main thread. */
public class ApiResponse {
    public interface ResponseListener<T, E> {
        default void onSuccess(T data) {
        }

        /** Both names stand for the failure; a listener overrides either. */
        default void onError(E error) {
            onFailure(error);
        }

        default void onFailure(E error) {
        }

        /** A search's findings. */
        default void onResult(T data) {
        }

        /** A search's progress in percent. */
        default void onProgress(E progress) {
        }
    }
}
