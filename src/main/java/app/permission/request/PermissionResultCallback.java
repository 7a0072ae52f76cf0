/*
 * Turns an activity result into a yes or no permission answer and ignores the result object
 * itself. When the result arrives, it checks again whether the activity holds the listed
 * permissions and sends that Boolean to the stored function. The constructor only accepts a
 * DialogResultHandler as that function.
 */
package app.permission.request;

import kotlin.jvm.functions.Function1;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;

import com.ralbenex.permissions.PermissionUtils;

import java.util.Arrays;

public final class PermissionResultCallback implements ActivityResultCallback {

    public final Function1 callback;

    public final ComponentActivity activity;

    public final String[] permissions;

    public  PermissionResultCallback(  ComponentActivity activity,DialogResultHandler callback,String[] permissions) {
        this.callback = callback;
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public final void onActivityResult(Object it) {
        // A copy of the array is passed, so the callee works on a separate array from the one
        // stored here.
        this.callback.invoke(Boolean.valueOf(PermissionUtils.hasPermissions(this.activity, ( String[]) Arrays.copyOf(this.permissions, this.permissions.length))));
    }
}
