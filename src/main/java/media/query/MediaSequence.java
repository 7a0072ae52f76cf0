/*
 * A closable Kotlin sequence of media files that also reports its item count.
 */
package media.query;

import com.ralbenex.utils.album.data.MediaFile;

import java.io.Closeable;

public interface MediaSequence extends kotlin.sequences.Sequence<MediaFile>, Closeable {
    int count();
}
