package app.listeners;

import android.content.Intent;

import com.ralbenex.utils.album.data.MediaFile;
import com.dalterel.resumemaker.act.AlbumActivity;

import core.MediaFileItem;
import functions.MediaItemSelectFunction;

public final class AlbumResultListener implements MediaItemSelectFunction {
    public final AlbumActivity activity;

    @Override // functions.MediaItemSelectFunction
    public Object invoke(Object obj) {
        AlbumActivity albumActivity = this.activity;
        MediaFile mediaFile = (MediaFile) obj;
        albumActivity.setResult(-1, new Intent().putExtra("MEDIA_FILE", mediaFile));
        albumActivity.finish();
        return MediaFileItem.INSTANCE;
    }

    public AlbumResultListener(AlbumActivity albumActivity) {
        this.activity = albumActivity;
    }
}
