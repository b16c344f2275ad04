/*
 * Reports each snapshot's outcome through one of two methods.
 */
package sdk.base.play;

/** The end of a snapshot: the saved file's path, or an error code (-1: nothing playing). */
public interface OnCaptureListener {
    void onSuccess(String path);

    void onFail(Integer errorCode);
}
