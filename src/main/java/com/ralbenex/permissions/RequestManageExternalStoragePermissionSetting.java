/*
 * Contract that opens the system all-files-access settings page for this app, addressed by a
 * package URI built from the context's package name. parseResult ignores the result code and
 * returns Unit, so callers must check the access state again afterwards.
 */
package com.ralbenex.permissions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.contract.ActivityResultContract;
import androidx.annotation.RequiresApi;

import kotlin.Unit;

@RequiresApi(30)
public final class RequestManageExternalStoragePermissionSetting extends ActivityResultContract<Unit, Unit> {
    @Override
    public final Intent createIntent(Context context, Unit input) {
        Intent intent = (new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION")).setData(Uri.fromParts("package", context.getPackageName(), (String) null));
        return intent;
    }

    @Override
    public final Unit parseResult(int resultCode, Intent intent) {
        return Unit.INSTANCE;
    }
}
