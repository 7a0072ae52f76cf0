/*
 * A media sequence with no items: count is zero, iteration ends at once through Kotlin's shared
 * empty iterator, and close does nothing.
 */
package media.query;

import com.ralbenex.utils.album.data.MediaFile;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

import kotlin.collections.EmptyIterator;

public final class EmptyMediaSequence implements MediaSequence, kotlin.sequences.Sequence<MediaFile> {

    @Override
    public void close() {
    }

    @Override
    public int count() {
        return 0;
    }

    @Override
    @NotNull
    public Iterator<MediaFile> iterator() {
        return EmptyIterator.INSTANCE;
    }
}
