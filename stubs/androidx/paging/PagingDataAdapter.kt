package androidx.paging

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.Dispatchers

/**
 * Stand-in for paging-runtime's PagingDataAdapter (not served): a RecyclerView adapter over
 * PagingData, presented by paging-common's PagingDataPresenter, that redraws on every change the
 * presenter reports. Its getItem is public, as the album's click listener calls it.
 */
abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    @Suppress("UNUSED_PARAMETER") diffCallback: DiffUtil.ItemCallback<T>
) : RecyclerView.Adapter<VH>() {

    private val presenter = object : PagingDataPresenter<T>(Dispatchers.Main) {
        @Suppress("NotifyDataSetChanged")
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {
            notifyDataSetChanged()
        }
    }

    /** Shows the pages of this PagingData until a newer one is submitted. */
    suspend fun submitData(pagingData: PagingData<T>) = presenter.collectFrom(pagingData)

    /** The item at the position, or null while its page is loading; asks for pages around it. */
    fun getItem(position: Int): T? = presenter[position]

    override fun getItemCount(): Int = presenter.size
}
