/*
 * Compares folders for DiffUtil, using bucket id plus media type as identity and bucket name,
 * count and thumbnail as contents. Two folders with null bucket ids and the same type count as the
 * same item, and a change in count alone is reported as a content change.
 */
package com.ralbenex.utils.album.diffcallback;

import androidx.recyclerview.widget.DiffUtil;

import b1.KotlinChecks;

import com.ralbenex.utils.album.data.MediaFolder;

import org.jetbrains.annotations.NotNull;

public final class MediaFolderDiffCallback extends DiffUtil.ItemCallback<MediaFolder> {
    @Override
    public final boolean areContentsTheSame(@NotNull MediaFolder oldItem, @NotNull MediaFolder newItem) {
        KotlinChecks.checkParameterNotNull(oldItem, "oldItem");
        KotlinChecks.checkParameterNotNull(newItem, "newItem");
        // Thumbnail equality relies on MediaFile's equals, and two null thumbnails compare as
        // equal.
        return KotlinChecks.areEqual(oldItem.getBucketName(), newItem.getBucketName()) && oldItem.getMediaCount() == newItem.getMediaCount() && KotlinChecks.areEqual(oldItem.getThumbnail(), newItem.getThumbnail());
    }

    @Override
    public final boolean areItemsTheSame(@NotNull MediaFolder oldItem, @NotNull MediaFolder newItem) {
        KotlinChecks.checkParameterNotNull(oldItem, "oldItem");
        KotlinChecks.checkParameterNotNull(newItem, "newItem");
        return KotlinChecks.areEqual(oldItem.getBucketId(), newItem.getBucketId()) && oldItem.getMediaType() == newItem.getMediaType();
    }
}
