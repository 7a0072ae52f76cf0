/*
 * Every button of the album's permission panel makes the same storage-permission call for this
 * activity, and AlbumLoadListener receives the outcome. Calls differ only in whether the tapped
 * view is bt_1, so the layout's ids decide which button asks in which way.
 */
package app.listeners;

import android.view.View;

import com.dalterel.resumemaker.R;
import com.dalterel.resumemaker.act.AlbumActivity;
import com.ralbenex.permissions.PermissionRequest.PermissionRequestKt;

/**
 * The album panel's buttons: ask for access again (with a partial grant, to pick more photos), then
 * show the panel for the answer. [Allow] asks as the album's first request does, so that after
 * "don't ask again" it offers the settings.
 */
public final class AlbumPermissionClickListener implements View.OnClickListener {
    public final AlbumActivity activity;

    public AlbumPermissionClickListener(AlbumActivity albumActivity) {
        this.activity = albumActivity;
    }

    @Override
    public void onClick(View view) {
        PermissionRequestKt.checkAndObtainStoragePermission(this.activity, true, true, view.getId() == R.id.bt_1, new AlbumLoadListener(this.activity));
    }
}
