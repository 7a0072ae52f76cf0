/*
 * Runs a PermissionRequest by asking the system for its permissions on the request's activity. It
 * then passes the outcome to the request's listener through PermissionDispatcher. The activity is
 * held through activityRef.
 */
package app.permission.request;

import androidx.activity.ComponentActivity;

import com.ralbenex.permissions.PermissionRequest;
import com.ralbenex.permissions.PermissionUtils;

import java.util.Arrays;

import kotlin.Unit;

import org.jetbrains.annotations.NotNull;

public final class PermissionRequester implements PermissionAction {
    @NotNull
    public final PermissionRequest request;

    public PermissionRequester(@NotNull PermissionRequest request) {
        this.request = request;
    }

    @Override
    public void execute() {
        final ComponentActivity activity = this.request.activityRef.get();
        // If the activity has already been released, nothing is requested and the listener is
        // never called.
        if (activity == null) return;
        String[] permissions = this.request.permissions;
        PermissionUtils.requestPermissions(activity, (result) -> {
            // The array is read again from the request when the result arrives, not taken from the
            // local variable above. Each call passes a fresh copy made with Arrays.copyOf.
            String[] requested = this.request.permissions;
            // A direct request: a denial with "don't ask again" is reported as onSettingsRequired.
            PermissionDispatcher.dispatchResult(activity, this.request.listener, (Boolean) result, false, Arrays.copyOf(requested, requested.length));
            return Unit.INSTANCE;
        }, Arrays.copyOf(permissions, permissions.length));
    }
}
