/*
 * Routes a click on its view to the resume model activity's back handling, so the button acts like
 * the system back press.
 */
package app.listeners;

import android.view.View;

import com.dalterel.resumemaker.act.ResumeModelAct;

public final class ResumeModelBackListener implements View.OnClickListener {
    public final ResumeModelAct activity;

    public ResumeModelBackListener(ResumeModelAct resumeModelAct) {
        this.activity = resumeModelAct;
    }

    @Override
    public void onClick(View view) {
        ResumeModelAct resumeModelAct = this.activity;
        resumeModelAct.onBackPressed();
    }
}
