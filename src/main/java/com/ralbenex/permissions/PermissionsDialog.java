/*
 * Rationale dialog that shows why permissions are needed and lets the user continue or decline.
 * Every outcome passes through resultHandler, which calls the listener and then dismisses the
 * dialog if it is showing. The constructor builds the whole view, so the dialog is ready before
 * show. As a PermissionCallback it is shown by attach and forwards onGranted and onDenied as true
 * and false. On onSettingsRequired it either reports false or switches the positive button to open
 * a settings page. onClick reports false, opens settings, runs the attached action or starts a
 * permission request, and dismisses afterwards in every case.
 */
package com.ralbenex.permissions;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.activity.ComponentDialog;
import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.collection.SimpleArrayMap;

import kotlin.LazyKt;
import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import java.util.Arrays;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.permission.request.DialogResultHandler;
import app.permission.request.PermissionCallback;
import app.permission.request.PermissionAction;
import app.permission.request.PermissionRationale;
import app.permission.request.PermissionRequester;
import app.permission.request.PermissionResultCallback;

public final class PermissionsDialog extends ComponentDialog implements PermissionCallback, View.OnClickListener {
    @NotNull
    public final PermissionResultHandler resultHandler;
    /**
     * When false, onSettingsRequired reports denial instead of offering the settings page.
     */
    public final boolean canRequest;
    /**
     * Only logged, in onDenied.
     */
    public final boolean showRationale;
    @NotNull
    public final String[] requestedPermissions;
    /**
     * Set by attach; when present, the positive button runs it instead of requesting permissions
     * itself.
     */
    @Nullable
    public PermissionAction callback;
    /**
     * Switched on by onSettingsRequired; it makes the positive button open a settings page and
     * show the settings label.
     */
    public boolean useSettings;
    public TextView negativeButton;
    public TextView positiveButton;
    public TextView contentView;
    public TextView titleView;

    public PermissionsDialog(  @NotNull Activity context,  boolean allowRequest,
            boolean hasPreviousDenial,  @NotNull String[] permissions,  @NotNull Function1<? super Boolean, Unit> listener) {
        super(context);
        this.canRequest = allowRequest;
        this.showRationale = hasPreviousDenial;
        this.requestedPermissions = permissions;

        // The lazy rationale reads requestedPermissions, so that field has to be assigned first.
        // It is read once below to fill the content text.
        Lazy contentProvider = LazyKt.lazy(new ContentFactory(context,this));
        // onClick later recovers the ComponentActivity through getOwnerActivity, so the owner must
        // be set here.
        this.setOwnerActivity(context);
        this.setContentView(PermissionRationale.dialogLayout);
        View view = this.findViewById(R.id.btn_permission_negative);
        this.negativeButton = (TextView) view;
        view = this.findViewById(R.id.btn_permission_positive);
        this.positiveButton = (TextView) view;
        view = this.findViewById(R.id.tv_permission_content);
        this.contentView = (TextView) view;
        view = this.findViewById(R.id.tv_permission_title);
        this.titleView = (TextView) view;
        this.setCanceledOnTouchOutside(false);
        // Back presses and outside touches do not close the dialog.
        this.setCancelable(false);
        // useSettings still holds its default false here, so positiveRes is chosen; show() applies
        // the label again each time the dialog appears.
        int positiveText = this.useSettings ? PermissionRationale.positiveSettingRes : PermissionRationale.positiveRes;
        TextView textView = this.positiveButton;
        textView.setText(positiveText);
        textView = this.titleView;
        textView.setText(PermissionRationale.titleRes);
        textView = this.negativeButton;
        textView.setText(PermissionRationale.negativeRes);
        textView = this.positiveButton;
        textView.setText(PermissionRationale.positiveRes);
        textView = this.contentView;
        PermissionRationale rationale = (PermissionRationale) contentProvider.getValue();
        textView.setText(rationale.buildMessage());
        textView = this.negativeButton;
        textView.setOnClickListener(this);
        textView = this.positiveButton;
        textView.setOnClickListener(this);
        // Corner radius of 6 dp in pixels, for example 18 px at density 3.0. RoundRectShape takes
        // eight values: an x and a y radius for each of the four corners.
        float dimen = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6.0F, this.getContext().getResources().getDisplayMetrics());
        float[] radii = new float[8];

        for (int i = 0; i < 8; ++i) {
            radii[i] = dimen;
        }

        Window window = this.getWindow();
        if (window != null) {
            Drawable drawable = new ShapeDrawable(new RoundRectShape(radii, null, null));
            // Gives the rounded shape a white fill.
            drawable.setTint(Color.WHITE);
            window.setBackgroundDrawable(drawable);
        }

        this.getOwnerActivity();
        this.resultHandler = new PermissionResultHandler(listener, this);
    }

    @Override
    public final void attach(@NotNull PermissionRequester requester) {
        this.callback = requester;
        this.show();
    }

    @Override
    public final void onSettingsRequired() {
        // If the permissions cannot be requested again, the request ends as denied; otherwise the
        // dialog reappears with the settings label.
        if (!this.canRequest) {
            PermissionResultHandler resultHandler = this.resultHandler;
            Boolean denied = Boolean.FALSE;
            resultHandler.invoke(denied);
        } else {
            this.useSettings = true;
            this.show();
        }
    }

    @Override
    public final void onDenied() {
        String prefix = "onPermissionDenied: ";
        Log.e("xj_test", prefix + this.showRationale);
        PermissionResultHandler handler = this.resultHandler;
        Boolean denied = Boolean.FALSE;
        handler.invoke(denied);
    }

    @Override
    public final void onClick(@Nullable View v) {
        // A null view yields a null id, which matches neither button and leads straight to
        // dismiss.
        Integer viewId = v != null ? v.getId() : null;
        if (viewId != null && viewId == R.id.btn_permission_negative) {
            this.resultHandler.invoke(false);
        } else if (viewId != null && viewId == R.id.btn_permission_positive) {
            if (this.useSettings) {
                ComponentActivity activity = null;
                Activity ownerActivity = this.getOwnerActivity();
                if (ownerActivity instanceof ComponentActivity) {
                    activity = (ComponentActivity) ownerActivity;
                }

                if (activity == null) {
                    this.resultHandler.invoke(false);
                } else {
                    SimpleArrayMap<String, Integer> sdkLevels = PermissionUtils.permissionSdkLevels;
                    String[] permissions = Arrays.copyOf(this.requestedPermissions, this.requestedPermissions.length);
                    DialogResultHandler handler = new DialogResultHandler(this);
                    // A single MANAGE_EXTERNAL_STORAGE request on SDK 30 and above opens the
                    // all-files-access page; every other case uses RequestPermissionsSetting.
                    ActivityResultContract contract = Build.VERSION.SDK_INT >= 30
                            ? permissions.length == 1 && "android.permission.MANAGE_EXTERNAL_STORAGE".equals(permissions[0])
                            ? new RequestManageExternalStoragePermissionSetting() : new RequestPermissionsSetting()
                            : new RequestPermissionsSetting();
                    PermissionUtils.ContractLauncher launcher = new PermissionUtils.ContractLauncher<>(contract);
                    ActivityResultRegistry resultRegistry = activity.getActivityResultRegistry();
                    // PermissionResultCallback receives the activity, a DialogResultHandler bound
                    // to this dialog and the copied permissions to handle the settings result. The
                    // launch input Unit.INSTANCE carries no data.
                    launcher.register2(resultRegistry, new PermissionResultCallback(activity, handler, permissions));
                    launcher.launch(Unit.INSTANCE);
                }
            } else if (this.callback != null) {
                // An attached action takes priority over requesting permissions directly.
                PermissionAction pending = this.callback;
                if (pending != null) {
                    pending.execute();
                }
            } else {
                ComponentActivity componentActivity;
                Activity ownerActivity = this.getOwnerActivity();
                if (ownerActivity instanceof ComponentActivity) {
                    componentActivity = (ComponentActivity) ownerActivity;
                } else {
                    componentActivity = null;
                }

                // Without a ComponentActivity there is no result registry, so the request is
                // reported as denied.
                if (componentActivity == null) {
                    this.resultHandler.invoke(false);
                } else {
                    PermissionRequest.PermissionRequestKt.requestPermissions(componentActivity,  this, false, Arrays.copyOf(this.requestedPermissions, this.requestedPermissions.length));
                }
            }
        }

        // Runs after every branch, including clicks on other views, so the dialog closes whatever
        // the outcome.
        this.dismiss();
    }

    @Override
    public final void show() {
        // Refreshes the positive label from useSettings on every show, which is how the switch
        // made by onSettingsRequired becomes visible.
        int positiveText = this.useSettings ? PermissionRationale.positiveSettingRes : PermissionRationale.positiveRes;
        TextView button = this.positiveButton;
        button.setText(positiveText);
        super.show();
    }

    @Override
    public final void onGranted() {
        this.resultHandler.invoke(true);
    }
}
