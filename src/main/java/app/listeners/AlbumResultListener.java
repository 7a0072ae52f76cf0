/*
 * Ends the album screen with the chosen media file. It sets RESULT_OK with the file under the
 * "MEDIA_FILE" extra, then finishes the activity so the calling screen receives it. The result is
 * set before finish so that it travels with the closing activity.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;

import com.ralbenex.utils.album.data.MediaFile;
import com.dalterel.resumemaker.act.AlbumActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AlbumResultListener implements Function1 {
    public final AlbumActivity activity;

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        AlbumActivity albumActivity = this.activity;
        MediaFile mediaFile = (MediaFile) obj;
        albumActivity.setResult(Activity.RESULT_OK, new Intent().putExtra("MEDIA_FILE", mediaFile));
        albumActivity.finish();
        return Unit.INSTANCE;
    }

    public AlbumResultListener(AlbumActivity albumActivity) {
        this.activity = albumActivity;
    }
}
