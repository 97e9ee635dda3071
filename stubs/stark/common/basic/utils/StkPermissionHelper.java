// Stand-in for the stark framework's StkPermissionHelper: the request for all-files access. The
// device's permission screen is a host: here the access is granted at once.
package stark.common.basic.utils;

public final class StkPermissionHelper {

    private ACallback callback;

    private StkPermissionHelper() {
    }

    public static StkPermissionHelper reqManageExternalStoragePermission() {
        return new StkPermissionHelper();
    }

    /** The text explaining why the access is wanted (no permission screen shows it). */
    public StkPermissionHelper reqPermissionDesc(String desc) {
        return this;
    }

    public StkPermissionHelper callback(ACallback callback) {
        this.callback = callback;
        return this;
    }

    public void request() {
        if (callback != null) {
            callback.onGranted();
        }
    }

    public abstract static class ACallback {
        public abstract void onGranted();
    }
}
