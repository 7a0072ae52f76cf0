/*
 * Tells DiffUtil how to compare media files. itemsMatch treats two files as the same item when
 * their row id and media type agree. contentsMatch treats them as unchanged when their uri and
 * modification value agree. The static methods can be used without an instance, and the overrides
 * only delegate to them.
 */
package com.ralbenex.utils.album.diffcallback;

import androidx.recyclerview.widget.DiffUtil;

import b1.KotlinChecks;

import com.ralbenex.utils.album.data.MediaFile;

import org.jetbrains.annotations.NotNull;

public final class MediaFileDiffCallback extends DiffUtil.ItemCallback<MediaFile> {
    public static boolean contentsMatch(@NotNull MediaFile oldItem, @NotNull MediaFile newItem) {
        KotlinChecks.checkParameterNotNull(oldItem, "oldItem");
        KotlinChecks.checkParameterNotNull(newItem, "newItem");
        // DiffUtil calls the contents check only for pairs already matched by itemsMatch, so row
        // id is not rechecked here.
        return KotlinChecks.areEqual(oldItem.getUri(), newItem.getUri()) && oldItem.getModifiedData() == newItem.getModifiedData();
    }

    public static boolean itemsMatch(@NotNull MediaFile oldItem, @NotNull MediaFile newItem) {
        KotlinChecks.checkParameterNotNull(oldItem, "oldItem");
        KotlinChecks.checkParameterNotNull(newItem, "newItem");
        // Media type is part of identity, so an image and a video that share a row id stay
        // distinct items.
        return oldItem.getRowId() == newItem.getRowId() && oldItem.getMediaType() == newItem.getMediaType();
    }

    @Override
    public final boolean areContentsTheSame(@NotNull MediaFile oldItem, @NotNull MediaFile newItem) {
        return contentsMatch(oldItem, newItem);
    }

    @Override
    public final boolean areItemsTheSame(@NotNull MediaFile oldItem, @NotNull MediaFile newItem) {
        return itemsMatch(oldItem, newItem);
    }
}
