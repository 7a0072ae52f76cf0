/*
 * Filters folders so that each bucket id passes once, using a set shared across calls. invoke
 * binds a folder through create, and invokeSuspend returns whether this is the first folder with
 * that id. It also sends the final count notification that FolderBuilder skipped. It copies a
 * folder's thumbnail to the lazily created all-media folder until that folder has one.
 */
package app.album.loader;

import kotlin.jvm.functions.Function2;

import com.ralbenex.utils.album.data.AllMediaFolder;
import com.ralbenex.utils.album.data.MediaFolder;

import java.util.Set;

import kotlin.ResultKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Passes each bucket id through at most once and, when a thumbnail is needed, forwards a thumbnail to the aggregate all-media folder
public final class FolderDeduper extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object item;
    public final Set<Long> seenBucketIds;
    public final boolean updateThumbnail;
    public final kotlin.Lazy<AllMediaFolder> allFolder;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        MediaFolder folder = (MediaFolder) this.item;
        Long bucketId = folder.getBucketId();
        // Set.add returns false for an id already present, so repeats are rejected, and so are
        // folders with a null bucket id.
        boolean isFirst = bucketId != null && this.seenBucketIds.add(bucketId);
        // FolderBuilder already notified at multiples of 50, so only other counts notify here. A
        // folder of 120 files notifies, and a folder of 100 does not.
        if (isFirst && folder.getMediaCount() % 50 != 0) {
            folder.notifyMediaCountChanged();
        }
        // This runs for every folder, including rejected ones, until the all-media folder has a
        // thumbnail. Reading the lazy value creates that folder on first use.
        if (this.updateThumbnail && this.allFolder.getValue().getThumbnail() == null) {
            this.allFolder.getValue().setThumbnail(folder.getThumbnail());
        }
        return isFirst;
    }

    public FolderDeduper(Set<Long> seenBucketIds, boolean updateThumbnail, kotlin.Lazy<AllMediaFolder> allFolder, kotlin.coroutines.Continuation<? super FolderDeduper> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.seenBucketIds = seenBucketIds;
        this.updateThumbnail = updateThumbnail;
        this.allFolder = allFolder;
    }

    @Override
    @NotNull
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(@Nullable Object value, @NotNull kotlin.coroutines.Continuation<?> completion) {
        FolderDeduper invoke = new FolderDeduper(this.seenBucketIds, this.updateThumbnail, this.allFolder, (kotlin.coroutines.Continuation) completion);
        invoke.item = value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) invoke;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FolderDeduper) (Object) create((MediaFolder) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
