/*
 * Routes a click to MyResumeAct's onBackPressed, so the view behaves like the system back key,
 * including any back handling the activity defines.
 */
package app.listeners;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.dalterel.resumemaker.act.MyResumeAct;

public final class MyResumeBackClickListener implements View.OnClickListener {
    public final MyResumeAct activity;

    public MyResumeBackClickListener(MyResumeAct myResumeAct) {
        this.activity = myResumeAct;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ComponentActivity componentActivity = this.activity;
        int i = MyResumeAct.DEFAULT_VALUE;
        componentActivity.onBackPressed();
    }
}
