package app.album.loader;

import a1.p_2;

import com.ralbenex.utils.album.data.AllMediaFolder;
import com.ralbenex.utils.album.data.MediaFolder;

import java.util.Set;

import n0.l_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Passes each bucket id through at most once and, when a thumbnail is needed, forwards a thumbnail to the aggregate all-media folder
public final class FolderDeduper extends t0.h_2 implements p_2 {
    public Object item;
    public final Set<Long> seenBucketIds;
    public final boolean updateThumbnail;
    public final n0.f_2<AllMediaFolder> allFolder;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        s0.a_2 suspended = s0.a_2.COROUTINE_SUSPENDED;
        l_2.b($result);
        MediaFolder folder = (MediaFolder) this.item;
        Long bucketId = folder.getBucketId();
        // A null bucket id never counts as first, so such folders are always dropped.
        boolean isFirst = bucketId != null && this.seenBucketIds.add(bucketId);
        // Counts that are multiples of 50 were already notified by FolderBuilder. For example, 120
        // notifies here but 100 does not.
        if (isFirst && folder.getMediaCount() % 50 != 0) {
            folder.notifyMediaCountChanged();
        }
        // Runs for repeated folders too. If a folder has no thumbnail, a later folder can still
        // fill the aggregate one.
        if (this.updateThumbnail && this.allFolder.getValue().getThumbnail() == null) {
            this.allFolder.getValue().setThumbnail(folder.getThumbnail());
        }
        // Returns true only the first time a bucket id is seen.
        return isFirst;
    }

    public FolderDeduper(Set<Long> seenBucketIds, boolean updateThumbnail, n0.f_2<AllMediaFolder> allFolder, r0.d_2<? super FolderDeduper> completion) {
        super(2, (r0.d_2) completion);
        this.seenBucketIds = seenBucketIds;
        this.updateThumbnail = updateThumbnail;
        this.allFolder = allFolder;
    }

    @Override
    @NotNull
    public final r0.d_2<n0.p_2> create(@Nullable Object value, @NotNull r0.d_2<?> completion) {
        FolderDeduper invoke = new FolderDeduper(this.seenBucketIds, this.updateThumbnail, this.allFolder, (r0.d_2) completion);
        invoke.item = value;
        return (r0.d_2<n0.p_2>) (r0.d_2) invoke;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FolderDeduper) (Object) create((MediaFolder) p1, (r0.d_2) p2)).invokeSuspend(n0.p_2.a);
    }
}
