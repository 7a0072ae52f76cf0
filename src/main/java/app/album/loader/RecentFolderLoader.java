package app.album.loader;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import b1.l_2;
import b1.q_2;

import com.ralbenex.utils.R;
import com.ralbenex.utils.album.AlbumViewModel;
import com.ralbenex.utils.album.data.AllMediaFolder;
import com.ralbenex.utils.album.data.MediaFolder;

import n0.k_2;

// Builds the aggregate "Recently" folder by summing image and video counts for the requested media types
public final class RecentFolderLoader extends l_2 implements a1.a_2 {
    public final q_2 options;
    public final AlbumViewModel viewModel;
    public final int mediaType;

    @Override
    public final Object invoke() {
        int firstId = this.options.a;
        AlbumViewModel viewModel = this.viewModel;
        int mediaType = this.mediaType;
        // Used in place of the count when a query result is a k_2.a_2.
        Object fallback = 0;
        int count = 0;
        // Bit 1 selects the image query and bit 2 the video query. Mask 3 sums both.
        if (BitFlags.hasFlag(mediaType, 1)) {
            Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            String[] projection = new String[]{"_id"};
            String[] whereArgs = new String[]{"0"};
            Bundle queryArgs = new Bundle();
            // Excludes rows whose size is 0, so empty media files are not counted.
            queryArgs.putString("android:query-arg-sql-selection", "_size!=?");
            queryArgs.putStringArray("android:query-arg-sql-selection-args", whereArgs);
            Object result;
            try {
                Cursor cursor = androidx.appcompat.widget.e_2.b(viewModel.contentResolver(), contentUri, projection, queryArgs);
                try {
                    // A null cursor counts as 0 items.
                    result = cursor != null ? Integer.valueOf(cursor.getCount()) : Integer.valueOf(0);
                } catch (Throwable th) {
                    y0.a_2.a(cursor, th);
                    throw th;
                }
                // Closes the cursor on the success path. The catch above closes it when counting
                // throws.
                y0.a_2.a(cursor, null);
            } catch (Throwable th) {
                // Any throwable from opening or counting is caught here and does not abort the
                // load.
                result = n0.l_2.a(th);
            }
            // A failed image query contributes 0, so the video count can still be added.
            int imageCount = ((Number) (result instanceof k_2.a_2 ? fallback : result)).intValue();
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
                Cursor cursor = androidx.appcompat.widget.e_2.b(viewModel.contentResolver(), contentUri2, projection2, queryArgs2);
                try {
                    result = cursor != null ? Integer.valueOf(cursor.getCount()) : Integer.valueOf(0);
                } catch (Throwable th) {
                    y0.a_2.a(cursor, th);
                    throw th;
                }
                y0.a_2.a(cursor, null);
            } catch (Throwable th) {
                result = n0.l_2.a(th);
            }
            int videoCount = ((Number) (result instanceof k_2.a_2 ? fallback : result)).intValue();
            // For example, 10 images plus 3 videos give a folder count of 13.
            count += videoCount;
        }
        MediaFolder folder = new AllMediaFolder(firstId, count, null);
        folder.setBucketName(this.viewModel.getApplication().getResources().getString(R.string.album_recently));
        return folder;
    }

    public RecentFolderLoader(q_2 options, AlbumViewModel viewModel, int mediaType) {
        super(0);
        this.options = options;
        this.viewModel = viewModel;
        this.mediaType = mediaType;
    }
}
