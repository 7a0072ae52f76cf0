/*
 * Paged grid of media thumbnails: items arrive from a Paging flow collected in a lifecycle
 * coroutine, and each cell loads its image with Glide. A tap goes through MediaFileClickListener
 * with the cell's position. The selection callback passed in at construction is kept as
 * onItemSelected, and collectJob holds the running collection so that a later call can replace it.
 */
package com.dalterel.resumemaker.act;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.ralbenex.utils.album.data.MediaFile;
import com.ralbenex.utils.album.diffcallback.MediaFileDiffCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.dalterel.resumemaker.R;

import app.listeners.AlbumResultListener;
import app.listeners.MediaFileClickListener;
import app.listeners.MediaFileLoadCoroutine;

import java.util.Objects;
import java.util.concurrent.CancellationException;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MediaFileAdapter extends PagingDataAdapter<MediaFile, MediaFileAdapter.ImageViewHolder> {

    @NotNull
    public final Function1<MediaFile, Unit> onItemSelected;
    /**
     * Job of the running collection; it is null before the first collectPagingData call.
     */
    @Nullable
    public Job collectJob;

    public MediaFileAdapter(@NotNull AlbumResultListener albumResultListener) {
        // MediaFileDiffCallback lets the paging adapter work out item-level changes between loaded
        // pages.
        super((DiffUtil.ItemCallback) new MediaFileDiffCallback());
        this.onItemSelected = albumResultListener;
    }

    // Cancels any running collection and starts collecting the new flow
    public final void collectPagingData(@NotNull Flow pagingFlow, @NotNull LifecycleCoroutineScope lifecycleCoroutineScope) {
        Job job = this.collectJob;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        // The new job runs in the given lifecycle scope, so it also ends when that lifecycle ends,
        // not only on the next call.
        this.collectJob = BuildersKt.launch(lifecycleCoroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MediaFileLoadCoroutine(pagingFlow, this, null));
    }

    @Override
    public final void onBindViewHolder(@NotNull ImageViewHolder imageViewHolder, int position) {
        RequestManager manager = Glide.with(imageViewHolder.thumbnail);
        // getItem can return null for a slot that isn't loaded yet; Glide then gets a null model
        // instead of a uri.
        MediaFile item = getItem(position);
        manager.load(item != null ? item.getUri() : null).into(imageViewHolder.thumbnail);
        // The listener captures the position at bind time, so it relies on the cell being bound
        // again whenever its position changes.
        imageViewHolder.itemView.setOnClickListener(new MediaFileClickListener(this, position));
    }

    @NotNull
    @Override
    public final ImageViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_media_file, viewGroup, false);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_thumbnail);
        // Throws a NullPointerException at once if the item layout has no iv_thumbnail view.
        Objects.requireNonNull(imageView);
        return new ImageViewHolder(inflate, imageView);
    }

    @Override
    public final void onViewRecycled(@NotNull ImageViewHolder imageViewHolder) {
        super.onViewRecycled(imageViewHolder);
    }

    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        @NotNull
        public final ImageView thumbnail;

        public ImageViewHolder(@NotNull View view, @NotNull ImageView imageView) {
            super(view);
            this.thumbnail = imageView;
        }
    }
}
