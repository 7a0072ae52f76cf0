/*
 * Static helpers for checking and requesting runtime permissions. hasPermissions checks each
 * permission but skips those whose minimum SDK in permissionSdkLevels is above the device level.
 * getStorageStatus sorts media access into the StoragePermissionStatus values. requestPermissions
 * reports true at once when everything is already granted. Otherwise it registers a
 * ContractLauncher under a random key and launches either the system permission request or the
 * all-files-access settings page. A ContractLauncher must have register2 called before launch or
 * unregister, because both delegate to the launcher that register2 stores.
 */
package com.ralbenex.permissions;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.util.Log;

import androidx.activity.ComponentActivity;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.MainThread;
import androidx.collection.SimpleArrayMap;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import app.listeners.PermissionsResultListener;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Arrays;
import java.util.Map;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.permission.request.StorageResultCallback;
import app.permission.request.UnregisteringResultCallback;

public final class PermissionUtils {
    // Minimum SDK level from which each permission is checked at runtime.
    @NotNull
    public static final SimpleArrayMap<String, Integer> permissionSdkLevels = new SimpleArrayMap<String, Integer>(13);

    static {
        // Permissions missing from this map have no minimum and are always checked by
        // hasPermissions.
        permissionSdkLevels.put("com.android.voicemail.permission.ADD_VOICEMAIL", 14);
        permissionSdkLevels.put("android.permission.READ_CALL_LOG", 16);
        permissionSdkLevels.put("android.permission.READ_EXTERNAL_STORAGE", 16);
        permissionSdkLevels.put("android.permission.WRITE_CALL_LOG", 16);
        permissionSdkLevels.put("android.permission.BODY_SENSORS", 20);
        permissionSdkLevels.put("android.permission.SYSTEM_ALERT_WINDOW", 23);
        permissionSdkLevels.put("android.permission.WRITE_SETTINGS", 23);
        permissionSdkLevels.put("android.permission.READ_PHONE_NUMBERS", 26);
        permissionSdkLevels.put("android.permission.ANSWER_PHONE_CALLS", 26);
        permissionSdkLevels.put("android.permission.ACCEPT_HANDOVER", 28);
        permissionSdkLevels.put("android.permission.ACCESS_MEDIA_LOCATION", 29);
        permissionSdkLevels.put("android.permission.ACCESS_BACKGROUND_LOCATION", 29);
        permissionSdkLevels.put("android.permission.READ_MEDIA_IMAGES", 33);
        permissionSdkLevels.put("android.permission.READ_MEDIA_VIDEO", 33);
    }

    /**
     * Returns true when every applicable permission is granted, and also for an empty array. For
     * example, on SDK 31 READ_MEDIA_IMAGES (minimum 33) is skipped and counts as granted, while a
     * permission absent from the map is always checked.
     */
    public static final boolean hasPermissions(@NotNull Context context, @NotNull String... permissions) {
        boolean permissionsGranted = true;
        int index = 0;

        for (int length = permissions.length; index < length; ++index) {
            final String permission = permissions[index];
            // On SDK 30 and above, this permission is answered by the all-files-access state
            // alone, and the method returns that value without checking any later entries.
            if ("android.permission.MANAGE_EXTERNAL_STORAGE".equals(permission) && Build.VERSION.SDK_INT >= 30) {
                return Environment.isExternalStorageManager();
            }

            Integer minSdk = permissionSdkLevels.get(permission);
            if (minSdk == null || Build.VERSION.SDK_INT >= minSdk.intValue()) {
                String tg = "hasSelfPermission:";
                String str = tg + permission + "  ";
                Log.e("xj_test", str +  ContextCompat.checkSelfPermission(context, permission));

                // A RuntimeException from the check counts as not granted instead of propagating.
                try {
                    if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                        permissionsGranted = false;
                    }
                } catch (RuntimeException runtimeException) {

                    permissionsGranted = false;

                }

                // Stops at the first denied permission.
                if (!permissionsGranted) {
                    return false;
                }
                permissionsGranted = true;
            }
        }
        return true;
    }

    /**
     * Full image or video access is checked first, so partial selected-media access is reported
     * only when neither is granted. READ_EXTERNAL_STORAGE is the last fallback on every SDK level,
     * and 0 is PackageManager.PERMISSION_GRANTED. For example, on SDK 34 with only
     * READ_MEDIA_VISUAL_USER_SELECTED granted the result is 2; on SDK 32 with
     * READ_EXTERNAL_STORAGE granted it is 1; otherwise it is 3.
     */
    public static final int getStorageStatus(@NotNull Context context) {
        if (Build.VERSION.SDK_INT >= 33 && (ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_IMAGES") == 0 || ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_VIDEO") == 0)) {
            return StoragePermissionStatus.STORAGE_GRANTED;
        } else {
            return Build.VERSION.SDK_INT >= 34 && ContextCompat.checkSelfPermission(context, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED") == 0 ? StoragePermissionStatus.STORAGE_READ_MEDIA_VISUAL_USER_SELECTED : (ContextCompat.checkSelfPermission(context, "android.permission.READ_EXTERNAL_STORAGE") == 0 ? StoragePermissionStatus.STORAGE_GRANTED : 3);
        }
    }

    /**
     * The outcome reaches result either synchronously, when nothing needs asking, or later from
     * the registered callback once the system UI returns. The all-files-access branch applies only
     * when that permission is the sole entry; in any other array it goes through the normal
     * multiple-permission request.
     */
    @MainThread
    public static final void requestPermissions(@NotNull ComponentActivity activity, @NotNull Function1<? super Boolean, Unit> result, @NotNull String[] permissions) {

        if (permissions.length == 1 && "android.permission.MANAGE_EXTERNAL_STORAGE".equals(permissions[0])) {
            if (hasPermissions(activity, "android.permission.MANAGE_EXTERNAL_STORAGE")) {
                result.invoke(true);
            } else {
                Log.e("xj_test", "requestMultiplePermissions: ");

                if (Build.VERSION.SDK_INT >= 30) {
                    ContractLauncher<Unit, Unit> base = new ContractLauncher<Unit, Unit>(new RequestManageExternalStoragePermissionSetting());
                    ActivityResultRegistry resultRegistry = activity.getActivityResultRegistry();
                    // StorageResultCallback receives the activity and result and is called when
                    // the settings page returns; the contract itself yields only Unit.
                    base.register2(resultRegistry, new StorageResultCallback(activity, result));
                    base.launch(Unit.INSTANCE);
                } else {
                    // Below SDK 30 there is no all-files access page, so the request is refused.
                    result.invoke(false);
                }
                return;
            }
        } else {
            String[] requestPermissions = Arrays.copyOf(permissions, permissions.length);
            if (hasPermissions(activity, requestPermissions)) {
                result.invoke(true);
            } else {
                ActivityResultContracts.RequestMultiplePermissions requestMultiplePermissions = new ActivityResultContracts.RequestMultiplePermissions();

                ContractLauncher<String[], Map<String, Boolean>> base = new ContractLauncher<String[], Map<String, Boolean>>(requestMultiplePermissions);
                ActivityResultRegistry resultRegistry = activity.getActivityResultRegistry();
                base.register2(resultRegistry, new PermissionsResultListener(result));
                String[] launchPermissions = new String[permissions.length];

                for (int i = 0; i < permissions.length; i++) {
                    launchPermissions[i] = permissions[i];
                }
                base.launch(launchPermissions);
            }
        }
    }

    /**
     * Returns true if the system suggests a rationale for any of the permissions, and false for an
     * empty array or when none qualifies.
     */
    public static final boolean shouldShowRationale(@NotNull Activity activity, @NotNull String... permissions) {
        if (permissions.length == 0) {
            return false;
        }
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Source-retained int constants returned by getStorageStatus: 1 granted, 2 user-selected media
     * only, 3 denied. The companion holds no members.
     */
    @Retention(RetentionPolicy.SOURCE)
    @kotlin.annotation.Retention(kotlin.annotation.AnnotationRetention.SOURCE)
    public @interface StoragePermissionStatus {
        @NotNull
        StoragePermissionStatusCompanion Companion = StoragePermissionStatusCompanion.INSTANCE;
        int STORAGE_GRANTED = 1;
        int STORAGE_READ_MEDIA_VISUAL_USER_SELECTED = 2;
        int STORAGE_DENIED = 3;

        public final static class StoragePermissionStatusCompanion {
            public static final StoragePermissionStatusCompanion INSTANCE;

            static {
                StoragePermissionStatusCompanion storagePermissionStatusCompanion = new StoragePermissionStatusCompanion();
                INSTANCE = storagePermissionStatusCompanion;
            }
        }
    }

    /**
     * Adapts an ActivityResultContract to the ActivityResultLauncher interface by delegating to a
     * launcher created in register2. Until register2 runs, launcher is null, and launch or
     * unregister would throw a NullPointerException.
     */
    public static final class ContractLauncher<T, O> extends ActivityResultLauncher<T> {
        public ActivityResultLauncher<T> launcher;
        @NotNull
        public final ActivityResultContract<T, O> contract;

        public final void register2(@NotNull ActivityResultRegistry registry, @NotNull ActivityResultCallback<O> callback) {
            // A fresh random key for each registration keeps separate requests from replacing each
            // other's entries in the registry.
            String key = UUID.randomUUID().toString();
            // This registry overload takes no lifecycle owner, so it works after the activity has
            // started. The callback is wrapped in UnregisteringResultCallback together with this
            // launcher.
            ActivityResultLauncher<T> registered = registry.register(key, this.contract, new UnregisteringResultCallback(callback, this));

            this.launcher = registered;
        }

        @Override
        public final void launch(T input) {
            ActivityResultLauncher<T> base = this.launcher;

            base.launch(input);
        }

        @Override
        public final void launch(T input, @Nullable ActivityOptionsCompat options) {
            ActivityResultLauncher<T> base = this.launcher;

            base.launch(input, options);
        }

        @Override
        @NotNull
        public final ActivityResultContract<T, O> getContract() {
            return this.contract;
        }

        @Override
        public final void unregister() {
            ActivityResultLauncher<T> base = this.launcher;

            base.unregister();
        }

        public ContractLauncher(@NotNull ActivityResultContract<T, O> contract) {
            this.contract = contract;
        }
    }

    /**
     * Contract whose input already is the Intent to launch. parseResult reports true only for
     * Activity.RESULT_OK, so a cancelled or otherwise finished activity yields false.
     */
    public final static class RequestPermissionContract extends ActivityResultContract<Intent, Boolean> {

        @Override
        @NotNull
        public final Intent createIntent(@NotNull Context context, @NotNull Intent input) {
            return input;
        }

        @Override
        public final Boolean parseResult(int resultCode, Intent intent) {
            return resultCode == Activity.RESULT_OK;
        }


    }
}
