/*
 * Click handler bound to one row of MediaFileAdapter. It passes the item at the stored position to
 * the adapter's onItemSelected callback, then logs the position and item at error level. The
 * position is captured when the listener is created, so a click reads whatever item sits at that
 * index at click time.
 */
package app.listeners;

import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.dalterel.resumemaker.act.MediaFileAdapter;

public final class MediaFileClickListener implements View.OnClickListener {
    public final MediaFileAdapter adapter;
    public final int position;

    public MediaFileClickListener(MediaFileAdapter mediaFileAdapter, int position) {
        this.adapter = mediaFileAdapter;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MediaFileAdapter mediaFileAdapter = this.adapter;
        int i = this.position;
        mediaFileAdapter.onItemSelected.invoke(mediaFileAdapter.getItem(i));
        LogUtils.e("onBindViewHolder", Integer.valueOf(i), mediaFileAdapter.getItem(i));
    }
}
