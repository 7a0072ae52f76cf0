/*
 * Serves media entries from a MediaSequence to the Paging library, keyed by absolute start index.
 * Each load runs on the IO dispatcher and derives a start index and item count from the load type.
 * It then reads the items under the shared mutex through one cached iterator. That iterator is
 * reused when a load starts where the previous one stopped. Each page reports the item counts
 * before and after it so jumps can place it.
 */
package com.ralbenex.utils.album.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.ralbenex.utils.album.data.MediaFile
import com.blankj.utilcode.util.LogUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import media.query.MediaSequence

class MediaPagingSource(
    private val mediaSequence: MediaSequence,
    private val dataMutex: Mutex
) : PagingSource<Int, MediaFile>() {
    // Iterator that tracks the index of the next element it will return
    class CountingIterator<T>(
        val iterator: Iterator<T>,
        var position: Int
    ) : Iterator<T> {
        override fun next(): T {
            position += 1
            return iterator.next()
        }

        override fun hasNext(): Boolean = iterator.hasNext()
    }

    /**
     * Read and replaced only inside dataMutex, and reused only while its position equals the
     * requested start index.
     */
    var cachedIterator: CountingIterator<MediaFile>? = null

    override fun getRefreshKey(state: PagingState<Int, MediaFile>): Int? {
        // With no refresh key, a refresh load starts at index 0 through the key fallback in load.
        return null
    }

    override val jumpingSupported: Boolean = true
    private fun MediaPagingSource.iteratorFrom(index: Int): CountingIterator<MediaFile> {
        var it = cachedIterator

        // Reading items 0 to 39 leaves position at 40, so an append keyed 40 reuses the iterator,
        // while a prepend or jump to another index builds a new one.
        if (it == null || it.position != index) {
            // Skipping is done by drop, which steps past index items from the start of the
            // sequence.
            fun <T> Sequence<T>.iteratorFrom(index: Int): Iterator<T> = when {
                index == 0 -> this
                else -> drop(index)
            }.iterator()

            it = CountingIterator(iterator = mediaSequence.iteratorFrom(index), position = index)
            cachedIterator = it
            LogUtils.i("new Iterator",index,it.position)
        }

        return it
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, MediaFile> {

        return withContext(Dispatchers.IO) {
            try {

                LogUtils.i("load", params.key,params.loadSize)

                val currentIndex = params.key ?: 0
                val total = mediaSequence.count()
                val startPosition = when (params) {
                    is LoadParams.Prepend -> {
                        // Prepend reads the items ending just before currentIndex, clamped at 0:
                        // key 15 with loadSize 20 gives start 0 and size 15.
                        if (currentIndex < params.loadSize) {
                            0
                        } else {
                            currentIndex - params.loadSize
                        }
                    }

                    is LoadParams.Append -> currentIndex
                    is LoadParams.Refresh -> {
                        // Total 50, loadSize 20 and key 80 give start 30; a total of 10 gives 0.
                        if (currentIndex >= total) {// initialKey is past the end: load the last page
                            0.coerceAtLeast(total - params.loadSize)

                        } else {
                            currentIndex
                        }
                    }
                }

                val realLoadSize = when (params) {
                    is LoadParams.Prepend -> {
                        if (currentIndex >= params.loadSize) {
                            params.loadSize
                        } else {
                            currentIndex
                        }
                    }

                    else -> params.loadSize
                }


                val result = ArrayList<MediaFile>(realLoadSize)
                dataMutex.withLock {
                    val iterator = iteratorFrom(startPosition)

                    for (i in 0 until realLoadSize) {
                        if (iterator.hasNext()) {
                            result.add(iterator.next())
                        } else {
                            break
                        }
                    }
                }

                val nextPosition = startPosition + result.size
                // A short read or reaching total means there is no later page.
                val nextKey = if (result.isEmpty() || result.size < realLoadSize ||
                    nextPosition >= total
                ) {
                    null
                } else {
                    startPosition + result.size
                }

                // The start index serves as prevKey because prepend treats its key as the
                // exclusive end of the range it reads.
                val prevKey = if (startPosition <= 0 || result.isEmpty()) null else startPosition

                // Items before equal startPosition, and items after equal total minus the end
                // index, floored at 0.
                return@withContext LoadResult.Page(result, prevKey, nextKey, startPosition, 0.coerceAtLeast(total - nextPosition))
            } catch (e: Exception) {
                LogUtils.e(this@MediaPagingSource,e)
                LoadResult.Error(e)
            }
        }
    }
}
