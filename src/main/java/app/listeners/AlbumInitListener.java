/*
 * Takes a folder index and a media folder, picks a paged media stream for that folder, and passes
 * it to the activity's adapter to collect in the activity's lifecycle scope. With no folder, or a
 * folder without a bucket id, the view model's cached stream for the type mask is used. Otherwise
 * a stream filtered to that bucket is built once for each type-mask and bucket pair. It is cached
 * in the view model's scope and kept in the view model's map, so later selections of the same
 * folder reuse it.
 */
package app.listeners;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.CachedPagingDataKt;
import androidx.paging.PagingData;

import com.ralbenex.utils.album.AlbumViewModel;
import com.ralbenex.utils.album.data.MediaFile;
import com.ralbenex.utils.album.data.MediaFolder;
import com.blankj.utilcode.util.LogUtils;
import com.dalterel.resumemaker.act.AlbumActivity;
import com.dalterel.resumemaker.act.MediaFileAdapter;

import java.util.LinkedHashMap;

import app.album.loader.BucketPagingFlow;
import kotlinx.coroutines.flow.Flow;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AlbumInitListener implements Function2 {
    public final AlbumActivity activity;

    @Override // kotlin.jvm.functions.Function2
    public Object invoke(Object obj, Object obj2) {
        int folderIndex = ((Integer) obj).intValue();
        MediaFolder mediaFolder = (MediaFolder) obj2;
        LogUtils.e("initAlbumDate", Integer.valueOf(folderIndex), mediaFolder);
        MediaFileAdapter mediaFileAdapter = this.activity.getMediaFileAdapter();
        LifecycleCoroutineScope lifecycleScope = LifecycleOwnerKt.getLifecycleScope(this.activity);
        AlbumViewModel albumViewModel = this.activity.getAlbumViewModel();
        // The mask starts at 1 and ORs in each extra type, so with the single extra value 2 it
        // ends as 1 | 2 = 3.
        int[] extraTypes = {2};
        int mediaTypes = 1;
        for (int i = 0; i < 1; i++) {
            mediaTypes |= extraTypes[i];
        }
        // A null folder and a folder whose bucket id is null both fall to the unfiltered branch.
        Long bucketId = mediaFolder != null ? mediaFolder.getBucketId() : null;
        Flow<PagingData<MediaFile>> dataFlow;
        if (bucketId == null) {
            dataFlow = albumViewModel.cachedMediaFlow(mediaTypes);
        } else {
            // flows per type mask and bucket are cached in the view model
            Pair<Integer, Long> cacheKey = new Pair<>(mediaTypes, bucketId);
            LinkedHashMap cache = albumViewModel.bucketFlowCache;
            Object cached = cache.get(cacheKey);
            // On a miss, the filtered flow is cached in the view model's scope, not the
            // activity's, so its loaded pages outlive this screen and are shared by later lookups
            // with the same key.
            if (cached == null) {
                Flow<PagingData<MediaFile>> mediaFlow = albumViewModel.mediaFlow(mediaTypes);
                cached = CachedPagingDataKt.cachedIn(new BucketPagingFlow(mediaFlow, bucketId), ViewModelKt.getViewModelScope(albumViewModel));
                cache.put(cacheKey, cached);
            }
            dataFlow = (Flow) cached;
        }
        mediaFileAdapter.collectPagingData(dataFlow, lifecycleScope);
        return Unit.INSTANCE;
    }

    public AlbumInitListener(AlbumActivity albumActivity) {
        this.activity = albumActivity;
    }
}
