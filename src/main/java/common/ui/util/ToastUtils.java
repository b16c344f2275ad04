package common.ui.util;

/** The app's toast helper (common.core.ui.ToastUtil: show a text or a string resource) under the playback screens' name. */
public class ToastUtils extends common.core.ui.ToastUtil {
}
