package app.album.loader;

import a1.p_2;

import com.ralbenex.utils.album.data.MediaFile;

import n0.l_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Keeps only files whose bucket id matches the requested folder bucket id
public final class BucketIdMatcher extends t0.h_2 implements p_2 {
    public Object item;
    public final Long bucketId;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        s0.a_2 suspended = s0.a_2.COROUTINE_SUSPENDED;
        l_2.b($result);
        long fileBucketId = ((MediaFile) this.item).getBucketId();
        Long bucketId = this.bucketId;
        // A null requested bucket id matches no file, so the filter yields nothing. Comparing
        // primitives avoids Long identity comparison.
        return Boolean.valueOf(bucketId != null && fileBucketId == bucketId.longValue());
    }

    public BucketIdMatcher(Long bucketId, r0.d_2<? super BucketIdMatcher> completion) {
        super(2, (r0.d_2) completion);
        this.bucketId = bucketId;
    }

    @Override
    @NotNull
    public final r0.d_2<n0.p_2> create(@Nullable Object value, @NotNull r0.d_2<?> completion) {
        BucketIdMatcher invoke = new BucketIdMatcher(this.bucketId, (r0.d_2) completion);
        invoke.item = value;
        return (r0.d_2<n0.p_2>) (r0.d_2) invoke;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((BucketIdMatcher) (Object) create((MediaFile) p1, (r0.d_2) p2)).invokeSuspend(n0.p_2.a);
    }
}
