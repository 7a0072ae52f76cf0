/*
 * Represents a folder that spans all media of one type. It passes null for bucket id and name to
 * MediaFolder, so only type, count and thumbnail carry data, and toString reports just those.
 */
package com.ralbenex.utils.album.data;

import androidx.annotation.Keep;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Keep
public final class AllMediaFolder extends MediaFolder {
    public AllMediaFolder(int mediaType, int mediaCount, @Nullable MediaFile thumbnail) {
        // Null bucket id means two such folders of the same type match as one item in
        // MediaFolderDiffCallback.
        super(mediaType, null, null, mediaCount, thumbnail);
    }

    @Override
    @NotNull
    public String toString() {
        return "AllMediaFolder(mediaType=" + getMediaType() + ", mediaCount=" + getMediaCount() + ", thumbnail=" + getThumbnail() + ')';
    }
}
