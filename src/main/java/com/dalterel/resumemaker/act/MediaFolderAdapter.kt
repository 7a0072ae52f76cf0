/*
 * Paging adapter for the folder list. Each row shows a folder's thumbnail through Glide, its name
 * and its media count, and it forwards clicks through MediaFolderClickListener. While a row is
 * bound, its holder is registered as the folder's media-count observer so that count changes reach
 * the row, and recycling unregisters it. Count updates may arrive on any thread. Updates off the
 * main thread are posted to the count view through one reused runnable, which replaces any pending
 * update.
 */
package com.dalterel.resumemaker.act

import android.annotation.SuppressLint
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.AnyThread
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ralbenex.utils.album.data.MediaFolder
import com.ralbenex.utils.album.diffcallback.MediaFolderDiffCallback
import com.bumptech.glide.Glide
import com.dalterel.resumemaker.R
import app.listeners.AlbumInitListener
import app.listeners.ImageViewHolderFactory
import app.listeners.MediaFolderClickListener
import app.listeners.MediaFolderSelectFunction

class MediaFolderAdapter(listener: AlbumInitListener) : PagingDataAdapter<MediaFolder, RecyclerView.ViewHolder>(
    MediaFolderDiffCallback()
) {

    @Suppress("UNCHECKED_CAST")
    var itemClickListener: (Int, MediaFolder?) -> Unit = listener as (Int, MediaFolder?) -> Unit

    val folderSelector = MediaFolderSelectFunction(this)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, so this cast holds.
        holder as ImageViewHolder

        // getItem can return null for a placeholder. Each field below is then read as null and the
        // views are cleared.
        val folderItem = getItem(position)

        Glide.with(holder.thumbnailView).load(folderItem?.thumbnail?.uri).into(holder.thumbnailView)
        holder.nameView.text = folderItem?.bucketName
        holder.countView.text = folderItem?.mediaCount?.toString()

        // A new listener is made on each bind and captures this position and item.
        holder.itemView.setOnClickListener(MediaFolderClickListener(this, position, folderItem))

        // 标记当前item正在被观察
        folderItem?.setMediaCountObserver(holder)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.media_folder_item, parent, false) as ViewGroup
        val thumbnailView = itemView.findViewById<ImageView>(R.id.thumbnail_view)
        val nameView = itemView.findViewById<TextView>(R.id.name_view)
        val countView = itemView.findViewById<TextView>(R.id.count_view)
        return ImageViewHolder(
            itemView,
            thumbnailView,
            nameView,
            countView
        )
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        holder as ImageViewHolder
        try {
            // Once the item is gone, bindingAdapterPosition can be -1, and getItem then throws.
            // The catch absorbs that so super.onViewRecycled still runs.
            val item = getItem(holder.bindingAdapterPosition)
            item?.setMediaCountObserver(null)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onViewRecycled(holder)
    }

    class ImageViewHolder(
        itemView: ViewGroup,
        val thumbnailView: ImageView,
        val nameView: TextView,
        val countView: TextView
    ) : RecyclerView.ViewHolder(itemView), MediaFolder.MediaCountObserver {

        companion object {
            const val DEFAULT_COUNT = 0
        }

        /**
         * Built by ImageViewHolderFactory on the first off-main-thread update and cast to
         * UpdateCountRunnable where it is used.
         */
        private val updateCountTask by lazy(ImageViewHolderFactory(this))

        @AnyThread
        @SuppressLint("SetTextI18n")
        override fun onMediaCountChanged(count: Int) {
            // On the main thread the text is set at once, with no posting.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                countView.text = "$count"
            } else {
                val countRunnable = updateCountTask as UpdateCountRunnable

                // Removing before posting keeps at most one update queued. If counts 5 and then 7
                // arrive quickly, only 7 is shown.
                countView.removeCallbacks(countRunnable)
                countRunnable.count = count

                countView.post(countRunnable)
            }
        }

        inner class UpdateCountRunnable : Runnable {
            /**
             * Overwritten before each post, so the runnable shows the latest count when it runs.
             */
            var count: Int = DEFAULT_COUNT
            override fun run() {
                countView.text = "$count"
            }
        }

    }

}
