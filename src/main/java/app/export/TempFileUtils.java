/*
 * Deletes the file at a path after checking that the path isn't null or empty. delete reports
 * whether a file was removed; deleteFile drops that answer.
 */
package app.export;

import android.text.TextUtils;

import java.io.File;

/**
 * Deletes the app's own temporary files: exported PDFs and avatar copies. No path, no file.
 */
public final class TempFileUtils {
    private TempFileUtils() {
    }

    public static boolean delete(String path) {
        return !TextUtils.isEmpty(path) && new File(path).delete();
    }

    public static void deleteFile(String path) {
        delete(path);
    }
}
