/*
 * Feeds a paging flow of MediaFile pages into a MediaFileAdapter. collectMediaFiles hands each
 * emitted PagingData to submitData, and MediaFileLoadCoroutine wraps that call as a suspend
 * function of a CoroutineScope, which it ignores.
 */
package app.listeners

import androidx.paging.PagingData
import com.ralbenex.utils.album.data.MediaFile
import com.dalterel.resumemaker.act.MediaFileAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.Continuation

suspend fun collectMediaFiles(
    mediaFile: Flow<PagingData<MediaFile>>,
    adapter: MediaFileAdapter
) {
    // collect keeps running while the flow emits, so this call returns only when the flow
    // completes or the calling coroutine is cancelled.
    mediaFile.collect {
        adapter.submitData(it)
    }
}

/**
 * The coroutine block that MediaFileAdapter launches: collects the flow into the adapter.
 */
class MediaFileLoadCoroutine(
    private val mediaFile: Flow<PagingData<MediaFile>>,
    private val adapter: MediaFileAdapter,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = collectMediaFiles(mediaFile, adapter)
}
