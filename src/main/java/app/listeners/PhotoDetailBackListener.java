/*
 * Routes a click on its view to the photo detail activity's back handling, so the button acts like
 * the system back press.
 */
package app.listeners;

import android.view.View;

import com.dalterel.resumemaker.act.PhotoDetailAct;

public final class PhotoDetailBackListener implements View.OnClickListener {
    public final PhotoDetailAct activity;

    public PhotoDetailBackListener(PhotoDetailAct photoDetailAct) {
        this.activity = photoDetailAct;
    }

    @Override
    public void onClick(View view) {
        PhotoDetailAct photoDetailAct = this.activity;
        photoDetailAct.onBackPressed();
    }
}
