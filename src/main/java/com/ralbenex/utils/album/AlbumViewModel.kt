/*
 * Serves paged MediaStore media lists, keyed by an int of type bits. mediaFlow keeps one
 * InvalidatingPagingSourceFactory per key, and each source it makes wraps a MediaSequence from
 * getMediaLoader together with the shared mutex. The first source that is made also registers the
 * MediaObserver on the main thread. getMediaLoader caches image and video queries under keys 1 and
 * 2, and the per-type result, which may be a composite, under its own key. The invalidateKeys
 * override closes and removes, under the mutex, each cached sequence whose key shares a bit with
 * the flags, then invalidates the matching factories so that new sources rebuild their sequences.
 */
package com.ralbenex.utils.album

import android.app.Application
import android.content.ContentResolver
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.util.SparseArray
import androidx.core.util.forEach
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.InvalidatingPagingSourceFactory
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.ralbenex.utils.album.data.MediaFile
import com.ralbenex.utils.album.data.MediaFolder
import com.ralbenex.utils.album.paging.MediaPagingSource
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import app.album.loader.BitFlags
import app.album.loader.ViewModelCleanup
import media.MediaObserver
import observer.ViewModelHost
import media.query.CompositeMediaSequence
import media.query.EmptyMediaSequence
import media.query.ImageRowMapper
import media.query.MediaQuery
import media.query.MediaSequence
import media.query.VideoRowMapper

open class AlbumViewModel(application: Application) : AndroidViewModel(application),
    ViewModelHost {
    private val mutex = Mutex()
    @JvmField
    val observer = lazy { MediaObserver(this, Handler(Looper.getMainLooper())) }
    @JvmField
    var initialized: Boolean = false

    @JvmField
    val bucketFlowCache = LinkedHashMap<Any, Any>()
    private var loaders = SparseArray<MediaSequence>()
    private val pagingFlows = SparseArray<Flow<PagingData<MediaFile>>>()

    private val pagingSourceFactories =
        SparseArray<InvalidatingPagingSourceFactory<Int, MediaFile>>()

    val folderFlowCache = SparseArray<Flow<PagingData<MediaFolder>>>()

    /**
     * The factory is reused per type, but each call builds a new Pager and a new cached flow;
     * cachedMediaFlow is the path that shares a single flow.
     */
    fun mediaFlow(mediaType: Int): Flow<PagingData<MediaFile>> {
        val factory = pagingSourceFactories.get(mediaType)
            ?: InvalidatingPagingSourceFactory<Int, MediaFile> {
                val mediaLoader = getMediaLoader(mediaType)
                // The observer is registered on the main thread; when the factory runs on another
                // thread, the work is posted to Dispatchers.Main and the flag is checked again
                // there.
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    if (!initialized) {
                        initialized = true
                        observer.value.register(getApplication<Application>())
                        // The registered closeable is closed by the ViewModel when it is cleared.
                        addCloseable(ViewModelCleanup(this))
                    }
                } else viewModelScope.launch(Dispatchers.Main) {
                    if (!initialized) {
                        initialized = true
                        observer.value.register(getApplication<Application>())
                        addCloseable(ViewModelCleanup(this@AlbumViewModel))
                    }
                }
                MediaPagingSource(
                    mediaLoader,
                    mutex
                )
            }.also { pagingSourceFactories.put(mediaType, it) }
        // Each page holds 20 items, and the flow is cached in viewModelScope so collectors in that
        // scope share loaded pages.
        return Pager(
            config = PagingConfig(
                pageSize = 20,
            ),
            pagingSourceFactory = factory
        ).flow.cachedIn(
            viewModelScope
        )
    }

    fun cachedMediaFlow(mediaType: Int): Flow<PagingData<MediaFile>> {
        // The first call for a type stores its flow, and later calls return that same flow.
        return pagingFlows.get(mediaType) ?: mediaFlow(mediaType).also { pagingFlows.put(mediaType, it) }
    }

    /**
     * For example, type 3 yields a CompositeMediaSequence over the image and video queries, while
     * a type with neither bit set gets an EmptyMediaSequence, which is also cached under that
     * type.
     */
    private fun getMediaLoader(type: Int): MediaSequence {
        return loaders.get(type) ?: run {
            // bit 1 selects images, bit 2 selects videos
            val types = mutableListOf<Int>()
            if (BitFlags.hasFlag(type, 1)) types.add(1)
            if (BitFlags.hasFlag(type, 2)) types.add(2)
            when {
                types.isEmpty() -> EmptyMediaSequence()
                else -> {
                    types.map { t ->
                        when (t) {
                            // Each per-kind query is cached under its own key, so a combined type
                            // and a single-kind type share one MediaQuery.
                            1 -> loaders.get(1) ?: run {
                                val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                val projection = arrayOf(
                                    MediaStore.Images.Media._ID,
                                    MediaStore.Images.Media.DATA,
                                    MediaStore.Images.Media.DISPLAY_NAME,
                                    MediaStore.Images.Media.BUCKET_ID,
                                    MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                                    MediaStore.Images.Media.MIME_TYPE,
                                    MediaStore.Images.Media.DATE_MODIFIED,
                                    MediaStore.Images.Media.SIZE,
                                )
                                val selectionArgs = arrayOf("0")
                                val sortOrder = listOf(MediaStore.Images.Media.DATE_MODIFIED)
                                // Rows are ordered by DATE_MODIFIED and mapped by ImageRowMapper,
                                // which is built with the images content URI.
                                MediaQuery(
                                    contentResolver(), uri,
                                    projection,
                                    selectionArgs, sortOrder,
                                    ImageRowMapper(uri!!)
                                ).also { loaders.put(1, it) }
                            }

                            2 -> loaders.get(2) ?: run {
                                val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                                val projection = arrayOf(
                                    MediaStore.Video.Media._ID,
                                    MediaStore.Video.Media.DATA,
                                    MediaStore.Video.Media.DISPLAY_NAME,
                                    MediaStore.Video.Media.BUCKET_ID,
                                    MediaStore.Video.Media.BUCKET_DISPLAY_NAME,
                                    MediaStore.Video.Media.MIME_TYPE,
                                    MediaStore.Video.Media.DATE_MODIFIED,
                                    MediaStore.Video.Media.SIZE,
                                    MediaStore.Video.Media.DURATION,
                                )
                                val selectionArgs = arrayOf("0")
                                val sortOrder = listOf(MediaStore.Video.Media.DATE_MODIFIED)
                                MediaQuery(
                                    contentResolver(), uri,
                                    projection,
                                    selectionArgs, sortOrder,
                                    VideoRowMapper(uri!!)
                                ).also { loaders.put(2, it) }
                            }

                            else -> null
                        }
                    }.mapNotNull { it }.let {
                        when {
                            it.isEmpty() -> EmptyMediaSequence()
                            // A single kind returns its query itself, so type 1 maps to the same
                            // object that is cached under key 1.
                            it.size == 1 -> it.first()
                            else -> CompositeMediaSequence(*it.toTypedArray())
                        }
                    }
                }
            }
        }.also { loaders.put(type, it) }
    }

    override fun invalidateKeys(flags: Int) {
        viewModelScope.launch(Dispatchers.Main) {
            try {
                // This is the same mutex that is handed to every MediaPagingSource.
                mutex.withLock {
                    val removeKey = mutableSetOf<Int>()
                    loaders.forEach { key, value ->
                        if (key and flags != 0) {
                            removeKey.add(key)
                            value.close()
                        }
                    }
                    LogUtils.e("removeKey", removeKey, flags)
                    // Keys are collected first and removed after the walk, so the SparseArray is
                    // not changed while it is being iterated.
                    removeKey.forEach {
                        loaders.remove(it)
                    }
                    pagingSourceFactories.forEach { key, value ->
                        if (key and flags != 0) {
                            // Invalidating makes the Pager ask the factory for a new source, which
                            // calls getMediaLoader again. In the flags 1 example, key 3 rebuilds a
                            // composite with a new image query and the kept video query.
                            value.invalidate()
                        }
                    }
                }
            } catch (e: Exception) {
                // Failures are printed and then swallowed, so the coroutine ends quietly.
                e.printStackTrace()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Each close has its own try, so one failing sequence does not stop the others from being
        // closed.
        loaders.forEach { _, value ->
            try {
                value.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun contentResolver(): ContentResolver = getApplication<Application>().contentResolver
}
