package app.listeners;

import com.dalterel.resumemaker.act.AlbumActivity;

import core.MediaFileItem;
import functions.MediaItemSelectFunction;

public final class AlbumPositionListener implements MediaItemSelectFunction {
    public final AlbumActivity activity;

    @Override // functions.MediaItemSelectFunction
    public Object invoke(Object obj) {
        int position = ((Integer) obj).intValue();
        this.activity.updatePermissionView(position);
        return MediaFileItem.INSTANCE;
    }

    public AlbumPositionListener(AlbumActivity albumActivity) {
        this.activity = albumActivity;
    }
}
