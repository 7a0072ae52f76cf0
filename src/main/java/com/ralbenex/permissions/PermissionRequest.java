/*
 * Drives runtime permission requests for a ComponentActivity. checkAndObtainStoragePermission
 * picks media or storage permissions for the running API level, and checkAndRequestPermissions
 * returns at once when they are already held. requestPermissionsWithDialog folds the rationale
 * check into the retry flag. requestPermissions then either shows a top dialog from a coroutine,
 * hands a PermissionRequester to the listener, or makes a plain system request. Results return
 * through the small Lambda classes, which either dispatch the Boolean outcome or turn it into a
 * storage status.
 */
package com.ralbenex.permissions;

import android.os.Build;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.permission.request.PermissionCallback;
import app.permission.request.PermissionRationale;
import app.permission.request.PermissionRequester;
import app.permission.request.ShowDialogCoroutine;

import kotlin.jvm.functions.Function1;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;

import b1.KotlinChecks;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

public final class PermissionRequest {
    /**
     * Held weakly, so a request kept by the listener does not keep the activity alive; get() can
     * return null once the activity is collected.
     */
    @NotNull
    public final WeakReference<ComponentActivity> activityRef;
    @NotNull
    public final PermissionCallback listener;
    @NotNull
    public String[] permissions;

    public static final class PermissionRequestKt {
        /**
         * Retry becomes true either when the caller asks for it or when PermissionUtils says a
         * rationale should be shown; for example, retry false with rationale true passes true.
         */
        @JvmStatic
        public static final void requestPermissionsWithDialog(@NotNull ComponentActivity activity, @NotNull PermissionsDialog dialog, boolean retry, @NotNull String[] permission) {
            KotlinChecks.checkNotNullParameter(activity, "<this>");
            KotlinChecks.checkNotNullParameter(permission, "permission");
            boolean retryOrRationale = retry || PermissionUtils.shouldShowRationale(activity, Arrays.copyOf(permission, permission.length));
            requestPermissions(activity, dialog, retryOrRationale, Arrays.copyOf(permission, permission.length));
        }

        /**
         * Calls back TRUE at once, with no dialog, when the permissions are held. Otherwise a
         * PermissionsDialog takes ownership of the callback and acts as the PermissionCallback for
         * the request.
         */
        @JvmStatic
        public static final void checkAndRequestPermissions(@NotNull ComponentActivity activity, boolean retry, @NotNull String[] permission, @NotNull Function1 callback) {
            KotlinChecks.checkNotNullParameter(activity, "<this>");
            KotlinChecks.checkNotNullParameter(permission, "permission");
            // Each callee gets its own Arrays.copyOf, so none of them shares the caller's array.
            if (PermissionUtils.hasPermissions(activity, Arrays.copyOf(permission, permission.length))) {
                callback.invoke(Boolean.TRUE);
            } else {
                requestPermissionsWithDialog(activity, new PermissionsDialog(activity, true, true, Arrays.copyOf(permission, permission.length), callback), retry, Arrays.copyOf(permission, permission.length));
            }
        }

        /**
         * On API 34 and above, it acts on the current storage status. Below that, it requests
         * through checkAndRequestPermissions with a wrapper that re-reads the status. force feeds
         * each request's retry flag, while retry matters only for status 2 on API 34 and above.
         */
        @JvmStatic
        public static final void checkAndObtainStoragePermission(@NotNull ComponentActivity activity, boolean retry, boolean onlyDenyGrant, boolean force, @NotNull Function1 callback) {
            String[] permissions;
            KotlinChecks.checkNotNullParameter(activity, "<this>");
            int storageStatus = 1;
            if (Build.VERSION.SDK_INT >= 34) {
                ArrayList arrayListOf = new ArrayList();
                arrayListOf.add("android.permission.READ_MEDIA_IMAGES");
                arrayListOf.add("android.permission.READ_MEDIA_VIDEO");
                arrayListOf.add("android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
                String[] strArr = (String[]) arrayListOf.toArray(new String[0]);
                // Statuses 1, 2 and 3 each take their own branch below; any other value leads to
                // no request and no callback.
                storageStatus = PermissionUtils.getStorageStatus(activity);
                Log.e("perm_test", "checkAndObtainStoragePermission: " + storageStatus);
                if (storageStatus != 1) {
                    if (storageStatus != 2) {
                        if (storageStatus == 3) {
                            // Status 3 requests the three media permissions with retry set to
                            // force or a shown rationale; ImagesPermissionCallback converts the
                            // result back into a status.
                            requestPermissionsWithDialog(activity, new PermissionsDialog(activity, onlyDenyGrant, false, Arrays.copyOf(strArr, strArr.length), new ImagesPermissionCallback(callback, activity)), force || PermissionUtils.shouldShowRationale(activity, Arrays.copyOf(strArr, strArr.length)), Arrays.copyOf(strArr, strArr.length));
                        }
                    } else if (retry) {
                        Log.e("perm_test", "checkAndObtainStoragePermission: " + onlyDenyGrant + ",  false");
                        String[] strArr2 = (String[]) arrayListOf.toArray(new String[0]);
                        // Status 2 with retry asks again, and here the request's retry is force
                        // alone, with no rationale check.
                        requestPermissionsWithDialog(activity, new PermissionsDialog(activity, onlyDenyGrant, false, Arrays.copyOf(strArr, strArr.length), new VisualPermissionCallback(callback, activity)), force, Arrays.copyOf(strArr2, strArr2.length));
                    } else {
                        // Status 2 without retry reports 2 and makes no request.
                        callback.invoke(2);
                    }
                } else {
                    // Status 1 goes straight to the callback without any request.
                    callback.invoke(storageStatus);
                }
            } else if (Build.VERSION.SDK_INT >= 33) {
                // API 33 asks only for READ_MEDIA_IMAGES.
                ArrayList arrayListOf2 = new ArrayList();
                arrayListOf2.add("android.permission.READ_MEDIA_IMAGES");
                String[] strArr3 = (String[]) arrayListOf2.toArray(new String[0]);
                checkAndRequestPermissions(activity, force, Arrays.copyOf(strArr3, strArr3.length), new Api33PermissionCallback(callback, activity));
            } else if (Build.VERSION.SDK_INT > 28) {
                permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE"};
                checkAndRequestPermissions(activity, force, Arrays.copyOf(permissions, permissions.length), new LegacyStoragePermissionCallback(callback, activity));
            } else {
                permissions = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
                checkAndRequestPermissions(activity, force, Arrays.copyOf(permissions, permissions.length), new LegacyStoragePermissionCallback(callback, activity));
            }
        }


        /**
         * Resolution order: held permissions call onGranted; otherwise the global
         * PermissionRationale.dialogEnabled, then retry, decide how to ask. Only the dialog branch
         * and the final branch make a system request here.
         */
        public static void requestPermissions(@NotNull ComponentActivity componentActivity, @NotNull PermissionCallback permissionCallback, boolean retry, @NotNull String[] permissions) {
            KotlinChecks.checkNotNullParameter(componentActivity, "<this>");
            KotlinChecks.checkNotNullParameter(permissions, "permission");
            KotlinChecks.checkNotNullParameter(permissionCallback, "listener");
            if (PermissionUtils.hasPermissions(componentActivity, Arrays.copyOf(permissions, permissions.length))) {
                permissionCallback.onGranted();
            } else if (PermissionRationale.dialogEnabled) {
                PermissionTopDialog permissionTopDialog = new PermissionTopDialog(componentActivity, Arrays.copyOf(permissions, permissions.length));
                long showDelay = PermissionRationale.animationDuration;
                // Cancel a still running show job before starting a new one
                Job previousJob = permissionTopDialog.showJob;
                if (previousJob != null && previousJob.isActive()) {
                    Job runningJob = permissionTopDialog.showJob;
                    if (runningJob != null) {
                        runningJob.cancel(null);
                    }
                }
                // The dialog's own lifecycle scope ties the show job to the dialog's lifecycle, so
                // the job is cancelled when that lifecycle is destroyed.
                LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(permissionTopDialog);
                // Touches the dispatchers holder so it is initialised before launching
                CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
                // launch returns at once, so the system request below starts without waiting for
                // the dialog; the job is kept in showJob, the field checked above.
                permissionTopDialog.showJob = BuildersKt.launch(lifecycleScope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ShowDialogCoroutine(showDelay, permissionTopDialog, null));
                // When the result arrives, the callback dismisses this top dialog before
                // dispatching.
                PermissionUtils.requestPermissions(componentActivity, new DismissAndRetryCallback(permissionTopDialog, retry, componentActivity, permissionCallback, permissions), Arrays.copyOf(permissions, permissions.length));
            } else if (retry) {
                // With retry set and no dialog, no system request is made here; instead the
                // listener gets a PermissionRequester wrapping a new PermissionRequest that holds
                // a copy of the permissions.
                permissionCallback.attach(new PermissionRequester(new PermissionRequest(componentActivity, permissionCallback, Arrays.copyOf(permissions, permissions.length))));
            } else {
                // retry is always false on this path.
                PermissionUtils.requestPermissions(componentActivity, new ListenerRequestCallback(componentActivity, permissionCallback, retry, permissions), Arrays.copyOf(permissions, permissions.length));
            }
        }


    }

    static {
        new PermissionRequestKt();
    }

    /**
     * The activity is kept only weakly and the listener strongly; the varargs array is stored
     * without copying, which is why requestPermissions passes a copy.
     */
    public PermissionRequest(@NotNull ComponentActivity activity, @NotNull PermissionCallback listener, @NotNull String... permission) {
        KotlinChecks.checkNotNullParameter(activity, "act");
        KotlinChecks.checkNotNullParameter(listener, "listener");
        KotlinChecks.checkNotNullParameter(permission, "permission");
        this.listener = listener;
        this.permissions = permission;
        this.activityRef = new WeakReference<>(activity);
    }
}
