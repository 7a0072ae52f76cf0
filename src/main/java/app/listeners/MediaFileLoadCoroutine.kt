package app.listeners

import androidx.paging.PagingData
import com.ralbenex.utils.album.data.MediaFile
import com.dalterel.resumemaker.act.MediaFileAdapter
import kotlinx.coroutines.flow.Flow

/**
 * Never returns while the flow stays open; each new PagingData replaces the previous one in the
 * adapter.
 */
suspend fun collectMediaFiles(
    mediaFile: Flow<PagingData<MediaFile>>,
    adapter: MediaFileAdapter
) {
    mediaFile.collect {
        adapter.submitData(it)
    }
}
