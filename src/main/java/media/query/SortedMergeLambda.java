/*
 * Drives a k-way merge of several media-file iterators for generateSequence. Each call tops up the
 * shared SortedList buffer and returns its last item, or returns null once all sources and the
 * buffer are empty.
 */
package media.query;

import androidx.recyclerview.widget.SortedList;

import com.ralbenex.utils.album.data.MediaFile;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// Pulls one item from every source, then hands out the newest buffered item
public final class SortedMergeLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final List<Iterator<MediaFile>> iterators;
    public final SortedList<MediaFile> sortedBuffer;
    public final CompositeMediaSequence owner;

    public SortedMergeLambda(ArrayList list, SortedList sortedList, CompositeMediaSequence compositeMediaSequence) {
        super(0);
        this.iterators = list;
        this.sortedBuffer = sortedList;
        this.owner = compositeMediaSequence;
    }

    @Override
    public Object invoke() {
        // Example: with sources A (30, 10) and B (20, 5) by modification value, the first call
        // buffers 30 and 20 and returns 30; the second buffers 10 and 5 and returns 20; later
        // calls return 10, then 5, then null.
        for (Iterator<MediaFile> iterator : this.iterators) {
            if (iterator.hasNext()) {
                MediaFile file = iterator.next();
                this.sortedBuffer.add(file);
            }
        }

        SortedList<MediaFile> buffer = this.sortedBuffer;
        int size = buffer.size();
        MediaFile file;
        if (size > 0) {
            size--;
            // The last index holds the highest value under MediaFileSortCallback's ascending
            // order.
            file = buffer.removeItemAt(size);
        } else {
            file = null;
        }
        return file;
    }
}
