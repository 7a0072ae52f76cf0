/*
 * Groups media files into folders keyed by bucket id, one call per file. invoke hands the file to
 * create, which builds a fresh instance sharing the same folder map and media type. invokeSuspend
 * then looks up or creates the file's folder, bumps its count and returns it. The map is shared
 * across calls, so counts accumulate over a whole scan.
 */
package app.album.loader;

import kotlin.jvm.functions.Function2;

import com.ralbenex.utils.album.data.MediaFile;
import com.ralbenex.utils.album.data.MediaFolder;

import java.util.Map;

import kotlin.ResultKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Assigns each file to its bucket and increments the running media count for that folder
public final class FolderBuilder extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object item;
    public final Map<Long, MediaFolder> folders;
    public final int mediaType;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        MediaFile file = (MediaFile) this.item;
        Map<Long, MediaFolder> folders = this.folders;
        Long bucketId = new Long(file.getBucketId());
        MediaFolder folder = folders.get(bucketId);
        // The first file of a bucket creates its folder with a count of 0 and that file, so the
        // increment below brings the count to 1.
        if (folder == null) {
            Long key = new Long(file.getBucketId());
            String bucketName = file.getBucketName();
            folder = new MediaFolder(this.mediaType, key, bucketName, 0, file);
            folders.put(bucketId, folder);
        }
        // Notify count changes every 50 files while scanning
        folder.setMediaCount(folder.getMediaCount() + 1);
        // Only multiples of 50 notify, so the 50th and 100th files do and the 51st does not.
        // FolderDeduper notifies later for final counts that fall between multiples.
        if (folder.getMediaCount() % 50 == 0) {
            folder.notifyMediaCountChanged();
        }
        return folder;
    }

    public FolderBuilder(Map<Long, MediaFolder> folders, int mediaType, kotlin.coroutines.Continuation<? super FolderBuilder> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.folders = folders;
        this.mediaType = mediaType;
    }

    @Override
    @NotNull
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(@Nullable Object value, @NotNull kotlin.coroutines.Continuation<?> completion) {
        // A new instance per file keeps the bound item separate while the folder map stays shared.
        FolderBuilder invoke = new FolderBuilder(this.folders, this.mediaType, (kotlin.coroutines.Continuation) completion);
        invoke.item = value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) invoke;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((FolderBuilder) (Object) create((MediaFile) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
