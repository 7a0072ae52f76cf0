/*
 * Kotlin Function0 that builds a new UpdateCountRunnable on each invoke. The runnable is created
 * with the inner-class syntax holder.new, so each one is bound to the stored
 * MediaFolderAdapter.ImageViewHolder. Every call returns a fresh instance.
 */
package app.listeners;

import com.dalterel.resumemaker.act.MediaFolderAdapter;

import kotlin.jvm.functions.Function0;

public final class ImageViewHolderFactory implements Function0 {
    public final MediaFolderAdapter.ImageViewHolder holder;

    public ImageViewHolderFactory(MediaFolderAdapter.ImageViewHolder imageViewHolder) {
        this.holder = imageViewHolder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MediaFolderAdapter.ImageViewHolder imageViewHolder = this.holder;
        int i = MediaFolderAdapter.ImageViewHolder.DEFAULT_COUNT;
        return imageViewHolder.new UpdateCountRunnable();
    }
}
