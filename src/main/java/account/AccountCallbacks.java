/*
 * A listener with one success and one failure callback, used by login.
 */
package account;

public class AccountCallbacks {
    public interface ResponseListener<T, E> {
        void onSuccess(T data);

        void onFailure(E error);
    }
}
