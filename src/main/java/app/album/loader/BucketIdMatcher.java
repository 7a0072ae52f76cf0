/*
 * A suspending predicate over media files. invoke binds the file through create, which builds a
 * fresh instance holding the same bucket id. invokeSuspend then compares the file's bucket id with
 * that id and returns a boxed Boolean. A null requested bucket id makes every file fail the test.
 */
package app.album.loader;

import kotlin.jvm.functions.Function2;

import com.ralbenex.utils.album.data.MediaFile;

import kotlin.ResultKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Keeps only files whose bucket id matches the requested folder bucket id
public final class BucketIdMatcher extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object item;
    public final Long bucketId;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        long fileBucketId = ((MediaFile) this.item).getBucketId();
        Long bucketId = this.bucketId;
        // The null check guards the unboxing. With bucketId 7, a file in bucket 7 yields true and
        // a file in bucket 8 yields false.
        return Boolean.valueOf(bucketId != null && fileBucketId == bucketId.longValue());
    }

    public BucketIdMatcher(Long bucketId, kotlin.coroutines.Continuation<? super BucketIdMatcher> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.bucketId = bucketId;
    }

    @Override
    @NotNull
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(@Nullable Object value, @NotNull kotlin.coroutines.Continuation<?> completion) {
        // Each call gets its own instance, so the item bound for one file is not shared with
        // another call.
        BucketIdMatcher invoke = new BucketIdMatcher(this.bucketId, (kotlin.coroutines.Continuation) completion);
        invoke.item = value;
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) invoke;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((BucketIdMatcher) (Object) create((MediaFile) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
