/*
 * Maps a permission result to exactly one callback method: granted, denied, or needing the
 * settings screen.
 */
package app.permission.request;

import android.util.Log;

import androidx.activity.ComponentActivity;

import com.ralbenex.permissions.PermissionUtils;

import java.util.Arrays;

public final class PermissionDispatcher {
    public static final void dispatchResult(ComponentActivity activity, PermissionCallback callback, boolean granted, boolean fromSettings, String... permissions) {
        if (granted) {
            callback.onGranted();
            return;
        }
        // After a denial, a false rationale answer is read as the user having chosen not to be
        // asked again.
        boolean denyNeverAsk = !PermissionUtils.shouldShowRationale(activity, (String[]) Arrays.copyOf(permissions, permissions.length));
        Log.e("xj_test", "requestPermissionsResult: " + denyNeverAsk + " " + fromSettings + "  false");
        // Only a result that did not come from settings can lead to onSettingsRequired. A denial
        // with fromSettings true always reports onDenied.
        if (!fromSettings && denyNeverAsk) {
            callback.onSettingsRequired();
        } else {
            callback.onDenied();
        }
    }
}
