/*
 * Merges several media sequences into one ordered sequence and sums their counts. The merge is
 * built lazily on first iteration. The iterators of the non-empty children feed a
 * SortedMergeLambda, and its output is wrapped in a CachingSequence so that later iterations
 * replay it instead of re-reading the children. close() closes the children in order.
 */
package media.query;

import androidx.recyclerview.widget.SortedList;

import com.ralbenex.utils.album.data.MediaFile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Lazy;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class CompositeMediaSequence implements MediaSequence {
    /**
     * -1 means the total has not been computed yet; count() fills it once and reuses it
     * afterwards.
     */
    public int cachedCount;

    @NotNull
    public final Lazy lazySequence;

    @NotNull
    public final MediaSequence[] sequences;

    public CompositeMediaSequence(@NotNull MediaSequence... mediaSequences) {
        Intrinsics.checkNotNullParameter(mediaSequences, "mediaSequences");
        this.sequences = mediaSequences;
        this.lazySequence = kotlin.LazyKt.lazy(new MergeInitializer());
        this.cachedCount = -1;
    }

    private final class MergeInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        MergeInitializer() {
            super(0);
        }

        @Override
        public Object invoke() {
            SortedList sortedBuffer = new SortedList(MediaFile.class, new MediaFileSortCallback());
            MediaSequence[] sequences = CompositeMediaSequence.this.sequences;
            ArrayList iterators = new ArrayList();
            for (MediaSequence seq : sequences) {
                Iterator<MediaFile> iterator;
                // Children reporting zero items are skipped; for a MediaQuery child, calling
                // count() is itself what opens the cursor.
                if (seq.count() > 0) {
                    iterator = seq.iterator();
                } else {
                    iterator = null;
                }
                if (iterator != null) iterators.add(iterator);
            }

            final ArrayList mutableIterators = new ArrayList(iterators);

            kotlin.sequences.Sequence<MediaFile> rawMergedSequence = kotlin.sequences.SequencesKt.generateSequence((kotlin.jvm.functions.Function0) new SortedMergeLambda(mutableIterators, sortedBuffer, CompositeMediaSequence.this));

            return new CachingSequence(rawMergedSequence);
        }
    }

    @Override
    public void close() throws IOException {
        // An exception from one child propagates, and the children after it are not closed.
        for (MediaSequence sequence : this.sequences) {
            sequence.close();
        }
    }

    @Override
    public int count() {
        if (this.cachedCount == -1) {
            int total = 0;
            MediaSequence[] mediaSequenceArr = this.sequences;
            for (MediaSequence sequence : mediaSequenceArr) {
                total += sequence.count();
            }
            this.cachedCount = total;
        }

        return this.cachedCount;
    }

    @Override
    @NotNull
    public Iterator<MediaFile> iterator() {
        Object value = this.lazySequence.getValue();
        return ((kotlin.sequences.Sequence) value).iterator();
    }
}
