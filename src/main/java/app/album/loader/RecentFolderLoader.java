/*
 * Computes the all-media folder when invoked. For each media type bit set in mediaType, it counts
 * MediaStore rows whose _size is not "0" and adds the counts. It then wraps the total in an
 * AllMediaFolder named from a string resource. Bit 1 selects images and bit 2 selects videos, so
 * mediaType 3 counts both and 0 gives a count of 0. A query that throws adds 0 instead of failing
 * the whole load.
 */
package app.album.loader;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import com.ralbenex.utils.R;
import com.ralbenex.utils.album.AlbumViewModel;
import com.ralbenex.utils.album.data.AllMediaFolder;
import com.ralbenex.utils.album.data.MediaFolder;

import kotlin.Result;

// Builds the aggregate "Recently" folder by summing image and video counts for the requested media types
public final class RecentFolderLoader extends Lambda implements kotlin.jvm.functions.Function0 {
    public final Ref.IntRef options;
    public final AlbumViewModel viewModel;
    public final int mediaType;

    @Override
    public final Object invoke() {
        // The IntRef is read at invoke time, so the value stored in it just before invocation is
        // the one passed to the folder.
        int firstId = this.options.element;
        AlbumViewModel viewModel = this.viewModel;
        int mediaType = this.mediaType;
        // Used in place of the count when a query result is a Result.Failure.
        Object fallback = 0;
        int count = 0;
        if (BitFlags.hasFlag(mediaType, 1)) {
            Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] projection = new String[]{"_id"};
            String[] whereArgs = new String[]{"0"};
            Bundle queryArgs = new Bundle();
            // These keys carry a raw SQL selection and its arguments to the content resolver,
            // excluding rows whose _size equals the argument "0".
            queryArgs.putString("android:query-arg-sql-selection", "_size!=?");
            queryArgs.putStringArray("android:query-arg-sql-selection-args", whereArgs);
            Object result;
            try {
                Cursor cursor = viewModel.contentResolver().query(contentUri, projection, queryArgs, null);
                try {
                    // A null cursor counts as zero rows. Only _id is projected because only the
                    // row count is used.
                    result = cursor != null ? Integer.valueOf(cursor.getCount()) : Integer.valueOf(0);
                } catch (Throwable th) {
                    // If counting throws, the cursor is closed before rethrowing. The outer catch
                    // then turns the error into a failure, which counts as 0.
                    kotlin.io.CloseableKt.closeFinally(cursor, th);
                    throw th;
                }
                kotlin.io.CloseableKt.closeFinally(cursor, null);
            } catch (Throwable th) {
                result = kotlin.ResultKt.createFailure(th);
            }
            int imageCount = ((Number) (result instanceof Result.Failure ? fallback : result)).intValue();
            count = 0 + imageCount;
        }
        if (BitFlags.hasFlag(mediaType, 2)) {
            Uri contentUri2 = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            String[] projection2 = new String[]{"_id"};
            String[] whereArgs2 = new String[]{"0"};
            Bundle queryArgs2 = new Bundle();
            queryArgs2.putString("android:query-arg-sql-selection", "_size!=?");
            queryArgs2.putStringArray("android:query-arg-sql-selection-args", whereArgs2);
            Object result;
            try {
                Cursor cursor = viewModel.contentResolver().query(contentUri2, projection2, queryArgs2, null);
                try {
                    result = cursor != null ? Integer.valueOf(cursor.getCount()) : Integer.valueOf(0);
                } catch (Throwable th) {
                    kotlin.io.CloseableKt.closeFinally(cursor, th);
                    throw th;
                }
                kotlin.io.CloseableKt.closeFinally(cursor, null);
            } catch (Throwable th) {
                result = kotlin.ResultKt.createFailure(th);
            }
            int videoCount = ((Number) (result instanceof Result.Failure ? fallback : result)).intValue();
            // For example, 120 images plus a video query that throws give a total of 120.
            count += videoCount;
        }
        MediaFolder folder = new AllMediaFolder(firstId, count, null);
        folder.setBucketName(this.viewModel.getApplication().getResources().getString(R.string.album_recently));
        return folder;
    }

    public RecentFolderLoader(Ref.IntRef options, AlbumViewModel viewModel, int mediaType) {
        super(0);
        this.options = options;
        this.viewModel = viewModel;
        this.mediaType = mediaType;
    }
}
