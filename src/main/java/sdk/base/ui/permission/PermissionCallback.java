/*
 * Receives the outcome of one permission request, tagged with its request code and permissions,
 * plus a notice on return from settings. Permanent denial is kept apart so a screen can send the
 * user to settings.
 */
package sdk.base.ui.permission;

import java.util.List;

/** What became of a permission request that the base screen's checkPermissions made. */
public interface PermissionCallback {
    void onGranted(int requestCode, List<String> perms);

    void onDenied(int requestCode, List<String> perms);

    /** Denied with "don't ask again": only the app's settings page can grant it now. */
    void onPermanentlyDenied(int requestCode, List<String> perms);

    /** The user came back from the app's settings page that the denied dialog opened. */
    void onReturnFromSettings();
}
