/*
 * Wraps a result callback so its launcher registration is removed after one result. The wrapped
 * callback runs first, then unregister.
 */
package app.permission.request;

import androidx.activity.result.ActivityResultCallback;

import com.ralbenex.permissions.PermissionUtils;

public final class UnregisteringResultCallback implements ActivityResultCallback {
    public final ActivityResultCallback callback;
    public final PermissionUtils.ContractLauncher registration;

    public UnregisteringResultCallback(ActivityResultCallback callback, PermissionUtils.ContractLauncher registration) {
        this.callback = callback;
        this.registration = registration;
    }

    @Override
    public final void onActivityResult(Object it) {
        this.callback.onActivityResult(it);
        // If the wrapped callback throws, this line is never reached and the registration stays
        // active.
        this.registration.unregister();
    }
}
