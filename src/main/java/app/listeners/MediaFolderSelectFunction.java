/*
 * Kotlin Function2 adapter that unboxes the position to an int, casts the second argument to
 * MediaFolder, passes both to the adapter's item click listener and returns Unit. Arguments of
 * other types fail with ClassCastException, and a null position fails on unboxing.
 */
package app.listeners;

import com.ralbenex.utils.album.data.MediaFolder;
import com.dalterel.resumemaker.act.MediaFolderAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MediaFolderSelectFunction implements Function2 {
    public final MediaFolderAdapter adapter;

    public MediaFolderSelectFunction(MediaFolderAdapter mediaFolderAdapter) {
        this.adapter = mediaFolderAdapter;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object position, Object folder) {
        MediaFolderAdapter mediaFolderAdapter = this.adapter;
        int intValue = ((Integer) position).intValue();
        MediaFolder mediaFolder = (MediaFolder) folder;
        mediaFolderAdapter.getItemClickListener().invoke(Integer.valueOf(intValue), mediaFolder);
        return Unit.INSTANCE;
    }
}
