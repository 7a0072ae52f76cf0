/*
 * Handles the refuse button of the launch dialog. It dismisses the dialog, stores userAgree as
 * false in the shared preferences, and finishes the launch screen without starting any other
 * screen.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.dalterel.resumemaker.act.LaunchAct;

import app.export.ResumeStore;

public final class LaunchRefuseListener implements View.OnClickListener {
    public final LaunchAct activity;
    public final Dialog dialog;

    public LaunchRefuseListener(LaunchAct activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        LaunchAct activity = this.activity;
        Dialog dialog = this.dialog;
        dialog.dismiss();
        ResumeStore.preferences.edit().putBoolean("userAgree", false).apply();
        activity.finish();
    }
}
