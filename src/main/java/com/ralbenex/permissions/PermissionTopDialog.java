/*
 * Non-cancelable dialog pinned to the top of the screen that shows a permission title and a
 * rationale message for the given permissions. The constructor only stores the activity and
 * permissions and sets up a lazy PermissionRationale. onCreate configures the window, inflates the
 * top layout and fills the title and message, and that is when the rationale is first built.
 * dismiss also cancels showJob if that coroutine job is still active, so work tied to showing the
 * dialog does not outlive it.
 */
package com.ralbenex.permissions;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.activity.ComponentDialog;

import kotlin.LazyKt;
import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import java.util.Arrays;

import kotlinx.coroutines.Job;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.permission.request.PermissionRationale;

public final class PermissionTopDialog extends ComponentDialog {
    @NotNull
    public final Lazy contentProvider;
    @NotNull
    public final Activity activity;
    @NotNull
    public final String[] permissions;
    /**
     * Not assigned in this class; when it is null or no longer active, dismiss only closes the
     * dialog.
     */
    @Nullable
    public Job showJob;
    public TextView contentView;
    public TextView titleView;


    public PermissionTopDialog(@NotNull Activity activity, @NotNull String... permissions) {
        super(activity);
        this.activity = activity;
        this.permissions = permissions;
        // Lazy, so the rationale is built on first use in onCreate with the dialog's context.
        this.contentProvider = LazyKt.lazy(
                new Function0<PermissionRationale>() {
                    @Override
                    public PermissionRationale invoke() {
                        Context context = PermissionTopDialog.this.getContext();

                        String[] ss = PermissionTopDialog.this.permissions;
                        Object permissionInfo = Arrays.copyOf(ss, ss.length);
                        return new PermissionRationale(context, (String[]) permissionInfo);
                    }
                });
    }



    @Override
    public final void dismiss() {
        Job job = this.showJob;
        boolean bl = false;
        if (job != null && job.isActive()) {
            bl = true;
        }
        if (bl) {
            Job handle = this.showJob;
            if (handle != null) {
                handle.cancel(null);
            }
        }
        super.dismiss();
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // requestWindowFeature must run before setContentView, because Android throws when a
            // feature is requested after content has been added.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Color 0 is fully transparent, so only the inflated layout's own background is
            // visible.
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(Gravity.TOP);
        }

        setContentView(PermissionRationale.topDialogLayout);

        Window window1 = getWindow();
        if (window1 != null) {
            Window layoutWindow = window1;
            Display display = this.activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            display.getMetrics(displayMetrics);
            // Width is 95% of the activity display width, and the height wraps content (-2). On a
            // display 1080 pixels wide the dialog is (int)(1080 × 0.95) = 1026 pixels wide.
            layoutWindow.setLayout((int) ((float) displayMetrics.widthPixels * 0.95F), -2);
        }
        View view = findViewById(R.id.tv_permission_content);
        this.contentView = (TextView) view;
        view = findViewById(R.id.tv_permission_title);
        this.titleView = (TextView) view;
        this.setCanceledOnTouchOutside(false);
        // Back presses and outside touches do not close the dialog.
        this.setCancelable(false);

        TextView textView = this.titleView;

        textView.setText(PermissionRationale.titleRes);

        textView = this.contentView;

        textView.setText(((PermissionRationale) this.contentProvider.getValue())
                .buildMessage());
    }
}
