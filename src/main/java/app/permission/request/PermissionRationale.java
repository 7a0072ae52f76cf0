/*
 * Builds the numbered text for a permission rationale dialog and holds dialog settings as public
 * mutable statics. A static map links permission names to string resources that describe their
 * use. buildMessage walks the requested permissions in order, skips those already granted, and
 * writes one numbered line for each permission that has a label.
 */
package app.permission.request;

import android.content.Context;
import android.os.Build;

import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import com.ralbenex.permissions.PermissionUtils;
import com.ralbenex.permissions.R;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class PermissionRationale {
    /**
     * These statics are shared by all instances. Changing one affects every later read in the
     * process.
     */
    public static boolean dialogEnabled = true;

    @LayoutRes
    public static int dialogLayout = R.layout.bgls_dialog_permissions;

    @LayoutRes
    public static int topDialogLayout = R.layout.bgls_dialog_permissions_top;

    public static long animationDuration = 250;

    @StringRes
    public static int titleRes = R.string.label_permission_title;

    @StringRes
    public static int positiveRes = R.string.label_permission_positive;

    @StringRes
    public static int negativeRes = R.string.label_permission_negative;

    @StringRes
    public static int positiveSettingRes = R.string.label_permission_positive_setting;
    @NotNull
    public final Context context;
    @NotNull
    public final String[] permissions;

    /**
     * A permission not in this map produces no line in the message. This includes the four media
     * and notification permissions on devices below API 33, because they are never added there.
     */
    @NotNull
    public static final HashMap<String, Integer> permissionLabels;

    static {
        HashMap<String, Integer> labels = new HashMap<>();
        labels.put("android.permission.READ_EXTERNAL_STORAGE", R.string.label_permission_store_rw_usage_desc);
        labels.put("android.permission.WRITE_EXTERNAL_STORAGE", R.string.label_permission_store_w_usage_desc);
        labels.put("android.permission.CAMERA", R.string.label_permission_camera_usage_desc);
        labels.put("android.permission.READ_PHONE_STATE", R.string.label_permission_read_phone_state_usage_desc);
        labels.put("android.permission.RECORD_AUDIO", R.string.label_permission_record_audio_usage_desc);
        // These permissions exist from API level 33 on.
        if (Build.VERSION.SDK_INT >= 33) {
            labels.put("android.permission.READ_MEDIA_IMAGES", R.string.label_permission_read_media_images_usage_desc);
            labels.put("android.permission.READ_MEDIA_VIDEO", R.string.label_permission_read_media_video_usage_desc);
            labels.put("android.permission.READ_MEDIA_AUDIO", R.string.label_permission_read_media_audio_usage_desc);
            labels.put("android.permission.POST_NOTIFICATIONS", R.string.label_permission_post_notifications_usage_desc);
        }
        permissionLabels = labels;
    }

    public PermissionRationale(@NotNull Context context, @NotNull String... permissions) {
        this.context = context;
        this.permissions = permissions;
    }

    @NotNull
    public final String buildMessage() {
        StringBuilder sb = new StringBuilder();
        // Computed once before the loop rather than searched again for each element.
        boolean hasReadExternalPermission = kotlin.collections.ArraysKt.contains(this.permissions, "android.permission.READ_EXTERNAL_STORAGE");
        // This counts only the lines actually written, so numbers stay gapless when permissions
        // are skipped.
        int number = 1;
        int index = 0;
        int count = this.permissions.length;
        while (index < count) {
            // Write access is not listed separately when read access is requested too.
            if (!PermissionUtils.hasPermissions(this.context, this.permissions[index]) && (!kotlin.jvm.internal.Intrinsics.areEqual(this.permissions[index], "android.permission.WRITE_EXTERNAL_STORAGE") || !hasReadExternalPermission)) {
                // A permission listed twice in the array yields two separate numbered lines.
                String permission = this.permissions[index];
                Integer num = (Integer) permissionLabels.get(permission);
                String str = null;
                if (num != null) {
                    int it = num.intValue();
                    // Resource ids of zero or below are treated as having no label and are never
                    // passed to getString.
                    if (it > 0) {
                        str = this.context.getString(it);
                    }
                }
                String usage = str;
                if (usage != null) {
                    int current = number;
                    number++;
                    sb.append(current).append(".").append(usage).append("\n");
                }
            }
            index++;
        }
        // Every line, including the last, ends with a newline. An empty array, or one where every
        // permission is granted or unlabeled, gives an empty string.
        return sb.toString();
    }
}
