/*
 * In every page generation of the source, keeps only the files that BucketIdMatcher accepts for
 * the given bucket id, which may be null.
 */
package app.album.loader

import androidx.paging.PagingData
import androidx.paging.filter
import com.ralbenex.utils.album.data.MediaFile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The media of one bucket (folder) out of all the media.
 */
@Suppress("UNCHECKED_CAST")
class BucketPagingFlow(source: Flow<PagingData<MediaFile>>, bucketId: Long?) : Flow<PagingData<MediaFile>> by source.map({
    it.filter(BucketIdMatcher(bucketId, null) as suspend (MediaFile) -> Boolean)
})
