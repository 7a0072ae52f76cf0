/*
 * Wraps a Kotlin sequence so that each item is pulled from the source at most once and the whole
 * sequence can be iterated again from the start. Every iterator handed out shares one source
 * iterator and one cache list, but each keeps its own position. An iterator reads cached items
 * first and fetches a chunk from the source when it runs past the end of the cache. iterator()
 * creates the first shared iterator lazily, under a lock on the source, and spawns fresh iterators
 * from it afterwards.
 */
package media.query;

import androidx.annotation.IntRange;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CachingSequence<T> implements kotlin.sequences.Sequence<T> {
    @Nullable
    public CachingIterator<T> cachedIterator;
    @NotNull
    public final kotlin.sequences.Sequence<T> source;
    public final int chunkSize;
    public final boolean threadSafe;
    @NotNull
    public final ArrayList<T> cache;

    public CachingSequence(@NotNull kotlin.sequences.Sequence<T> source) {
        this.source = source;
        // Each fetch past the end of the cache pulls up to 50 items, so the source is read in
        // blocks of 50.
        chunkSize = 50;
        // With false, next() fetches from the source without locking the cache.
        threadSafe = false;
        cache = new ArrayList<>();
    }

    @Override
    @NotNull
    public final Iterator<T> iterator() {
        // The first call returns the shared CachingIterator itself; later calls ask it for a new
        // iterator that starts at position 0.
        CachingIterator<T> cached = this.cachedIterator;
        Iterator<T> iterator;
        if (cached != null) {
            iterator = cached.newIterator();
            if (iterator != null) {
                return iterator;
            }
        }
        // The check is repeated under the lock so that two first-time callers do not both call
        // source.iterator().
        synchronized (source) {
            CachingIterator<T> current = this.cachedIterator;
            if (current == null || (iterator = current.newIterator()) == null) {
                CachingIterator<T> created = new CachingIterator<>(source.iterator(), cache, chunkSize, threadSafe);
                iterator = created;
                this.cachedIterator = created;
            }
        }
        return iterator;
    }

    public static final class CachingIterator<T> implements Iterator<T>, kotlin.jvm.internal.markers.KMappedMarker {
        public int position;
        @NotNull
        public final Iterator<T> delegate;
        @NotNull
        public final List<T> cache;
        public final int chunkSize;
        public final boolean threadSafe;

        public CachingIterator(@NotNull Iterator<? extends T> delegate, @NotNull List<T> cache,
                @IntRange(from = 1L) int chunkSize, boolean threadSafe) {
            Intrinsics.checkNotNullParameter(delegate, "delegate");
            Intrinsics.checkNotNullParameter(cache, "cache");
            this.delegate = (Iterator<T>) delegate;
            this.cache = cache;
            this.chunkSize = chunkSize;
            this.threadSafe = threadSafe;
        }

        // Starts again from the first cached item; only the cache is left once the source is used up.
        @NotNull
        public final Iterator<T> newIterator() {
            return delegate.hasNext() ? new CachingIterator<>(delegate, cache, chunkSize, threadSafe) : cache.iterator();
        }

        // Takes the next item and prefetches up to chunkSize - 1 more into the cache.
        public final T fetchChunk() {
            T item = delegate.next();
            cache.add(item);
            // Example: with chunkSize 50 and an empty cache, the first next() stores the item plus
            // up to 49 more, so the next 49 calls read from the cache; a source that ends early
            // just stops adding.
            int remaining = chunkSize - 1;
            for (int i = 0; i < remaining; i++) {
                if (delegate.hasNext()) {
                    cache.add(delegate.next());
                }
            }
            return item;
        }

        @Override
        public final T next() {
            T item;
            // Items that another iterator already fetched are in the shared cache, so this
            // position reads them instead of advancing the shared delegate.
            if (position < cache.size()) {
                item = cache.get(position);
            } else if (threadSafe) {
                synchronized (cache) {
                    item = fetchChunk();
                }
            } else {
                item = fetchChunk();
            }
            position++;
            return item;
        }

        @Override
        public final boolean hasNext() {
            // True while cached items remain past this position or the shared source has more.
            return position < cache.size() || delegate.hasNext();
        }

        @Override
        public final void remove() {
            throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
