/*
 * Click handler for one folder row of MediaFolderAdapter. It forwards the position and MediaFolder
 * captured at bind time to the adapter's folder selector. Because the folder object itself is
 * stored, the selector receives that exact folder, and the position is the index it had at bind
 * time.
 */
package app.listeners;

import android.view.View;

import com.ralbenex.utils.album.data.MediaFolder;
import com.dalterel.resumemaker.act.MediaFolderAdapter;

public final class MediaFolderClickListener implements View.OnClickListener {
    public final MediaFolderAdapter adapter;
    public final int position;
    public final MediaFolder folder;

    public MediaFolderClickListener(MediaFolderAdapter mediaFolderAdapter, int position, MediaFolder mediaFolder) {
        this.adapter = mediaFolderAdapter;
        this.position = position;
        this.folder = mediaFolder;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        MediaFolderAdapter mediaFolderAdapter = this.adapter;
        int i = this.position;
        MediaFolder mediaFolder = this.folder;
        mediaFolderAdapter.getFolderSelector().invoke(i, mediaFolder);
    }
}
