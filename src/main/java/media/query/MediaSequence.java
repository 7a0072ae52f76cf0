package media.query;

import com.ralbenex.utils.album.data.MediaFile;

import java.io.Closeable;

/**
 * Media rows with a known count; close releases what backs them.
 */
public interface MediaSequence extends h1.g_2<MediaFile>, Closeable {
    int count();
}
