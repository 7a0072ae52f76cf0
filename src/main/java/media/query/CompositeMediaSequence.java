package media.query;

import androidx.recyclerview.widget.SortedList;

import com.ralbenex.utils.album.data.MediaFile;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

import n0.m_2;

import org.jetbrains.annotations.NotNull;

import b1.k_2;

public final class CompositeMediaSequence implements MediaSequence {
    public int cachedCount;

    @NotNull
    public final m_2 lazySequence;

    @NotNull
    public final MediaSequence[] sequences;

    public CompositeMediaSequence(@NotNull MediaSequence... mediaSequences) {
        k_2.e(mediaSequences, "mediaSequences");
        this.sequences = mediaSequences;
        this.lazySequence = n0.g_2.a(new MergeInitializer());
        this.cachedCount = -1;
    }

    private final class MergeInitializer extends b1.l_2 implements a1.a_2 {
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
                // count() opens that source's query; sources with no rows get no iterator.
                if (seq.count() > 0) {
                    iterator = seq.iterator();
                } else {
                    iterator = null;
                }
                if (iterator != null) iterators.add(iterator);
            }

            final ArrayList mutableIterators = new ArrayList(iterators);

            h1.g_2<MediaFile> rawMergedSequence = h1.l_2.b((a1.a_2) new SortedMergeLambda(mutableIterators, sortedBuffer, CompositeMediaSequence.this));

            // Cached so repeated iteration replays merged items instead of draining the sources
            // again.
            return new CachingSequence(rawMergedSequence);
        }
    }

    @Override
    public void close() throws IOException {
        for (MediaSequence sequence : this.sequences) {
            sequence.close();
        }
    }

    @Override
    public int count() {
        // -1 means not yet summed; the total is computed once and never refreshed.
        if (this.cachedCount == -1) {
            int total = 0;
            MediaSequence[] mediaSequenceArr = this.sequences;
            for (MediaSequence sequence : mediaSequenceArr) {
                // Each count() may open that source's cursor.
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
        return ((h1.g_2) value).iterator();
    }
}
