/*
 * Activity result contract that opens the system app details settings screen for the calling app's
 * own package. Its input and its result are both Unit, so the caller learns only that the screen
 * returned.
 */
package com.ralbenex.permissions;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.activity.result.contract.ActivityResultContract;

import kotlin.Unit;

import b1.KotlinChecks;

public final class RequestPermissionsSetting extends ActivityResultContract {
    @Override
    public final Intent createIntent(Context context, Object input) {
        Unit item = (Unit) input;
        KotlinChecks.checkNotNullParameter(context, "context");
        KotlinChecks.checkNotNullParameter(item, "input");
        // The package URI is built from the context's package name, so the screen always shows
        // this app and not another.
        Intent setData = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).setData(Uri.fromParts("package", context.getPackageName(), null));
        KotlinChecks.checkNotNullExpressionValue(setData, "setData(...)");
        return setData;
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        // The result code and intent are ignored, so nothing about what changed in settings
        // reaches the caller.
        return Unit.INSTANCE;
    }
}
