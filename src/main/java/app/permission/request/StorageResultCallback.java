/*
 * Like PermissionResultCallback, but for all-files access. On any activity result it ignores the
 * payload and reports to the given function, as a Boolean, whether the activity now holds
 * MANAGE_EXTERNAL_STORAGE.
 */
package app.permission.request;

import kotlin.jvm.functions.Function1;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;

import com.ralbenex.permissions.PermissionUtils;

public final class StorageResultCallback implements ActivityResultCallback {
    public final Function1 callback;
    public final ComponentActivity activity;

    public StorageResultCallback(ComponentActivity activity,Function1 callback) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object it) {
        this.callback.invoke(Boolean.valueOf(PermissionUtils.hasPermissions(this.activity,"android.permission.MANAGE_EXTERNAL_STORAGE")));
    }
}
