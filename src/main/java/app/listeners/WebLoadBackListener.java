package app.listeners;

import android.view.View;

import com.dalterel.resumemaker.act.WebLoadAct;

public final class WebLoadBackListener implements View.OnClickListener {
    public final WebLoadAct activity;

    public WebLoadBackListener(WebLoadAct activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
