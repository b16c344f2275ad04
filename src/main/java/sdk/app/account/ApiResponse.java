package sdk.app.account;

/** The answer of a platform or server request, handed over on the main thread. */
public class ApiResponse {
    public interface ResponseListener<T, E> {
        void onSuccess(T data);

        /** Both names stand for the failure; a listener overrides either. */
        default void onError(E error) {
            onFailure(error);
        }

        default void onFailure(E error) {
        }
    }
}
