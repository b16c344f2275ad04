package sdk.app.account;

/** The answer of a platform or server request, handed over on the main thread. */
public class ApiResponse {
    public interface ResponseListener<T, E> {
        void onSuccess(T data);

        void onError(E error);
    }
}
