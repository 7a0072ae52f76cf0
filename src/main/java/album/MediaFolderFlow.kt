/*
 * Turns each page generation of media files into a page generation of folders. Every file goes
 * through FolderBuilder, which gets a fresh map for this generation. Each result then passes
 * FolderDeduper's filter, which gets its own fresh set. The folder from RecentFolderLoader goes in
 * front as the header. Because the map and set are created inside the lambda, nothing carries over
 * from one generation to the next.
 */
package album

import androidx.paging.PagingData
import androidx.paging.filter
import androidx.paging.insertHeaderItem
import androidx.paging.map
import app.album.loader.FolderBuilder
import app.album.loader.FolderDeduper
import app.album.loader.RecentFolderLoader
import com.ralbenex.utils.album.AlbumViewModel
import com.ralbenex.utils.album.data.AllMediaFolder
import com.ralbenex.utils.album.data.MediaFile
import com.ralbenex.utils.album.data.MediaFolder
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * The album's folder list for the media of the given type: one folder a bucket, with its count,
 * under the "recent" folder that holds them all. Each new page generation counts afresh.
 */
@Suppress("UNCHECKED_CAST")
class MediaFolderFlow(
    source: Flow<PagingData<MediaFile>>,
    mediaType: Int,
    viewModel: AlbumViewModel,
    updateThumbnail: Boolean
) : Flow<PagingData<MediaFolder>> by source.map({ files ->
    val type = Ref.IntRef().apply { element = mediaType }
    /**
     * The filter and the header share this one lazy. The header reads recent.value while the
     * generation is being built, so the loader runs once per generation, before any file is
     * mapped.
     */
    val recent = lazy(RecentFolderLoader(type, viewModel, mediaType) as () -> AllMediaFolder)
    files.map(FolderBuilder(mutableMapOf(), mediaType, null) as suspend (MediaFile) -> MediaFolder)
        .filter(FolderDeduper(mutableSetOf(), updateThumbnail, recent, null) as suspend (MediaFolder) -> Boolean)
        .insertHeaderItem(item = recent.value)
})
