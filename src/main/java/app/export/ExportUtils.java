/*
 * Produces resume output from views and bitmaps. captureScrollView renders a NestedScrollView into
 * one tall bitmap. saveToGallery stores a bitmap as a PNG media entry, and savePdf writes one as a
 * single-page PDF and returns its path. shareFile offers a PDF at a given path to other apps.
 * Resources and the content resolver come from App.instance.
 */
package app.export;

import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.core.widget.NestedScrollView;

import com.dalterel.resumemaker.App;
import com.dalterel.resumemaker.R;
import com.dalterel.resumemaker.act.BaseAct;
import com.kaopiz.kprogresshud.HudUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public final class ExportUtils {
    /**
     * Height is the sum of the children's measured heights, so the view must already be measured,
     * while width is its current width; if either is 0, Bitmap.createBitmap throws
     * IllegalArgumentException.
     */
    public static Bitmap captureScrollView(NestedScrollView nestedScrollView) {
        int totalHeight = 0;
        for (int i = 0; i < nestedScrollView.getChildCount(); i++) {
            totalHeight += nestedScrollView.getChildAt(i).getMeasuredHeight();
            // Each child gets a white background so transparent areas come out white in the ARGB
            // bitmap; the change stays on the live view.
            nestedScrollView.getChildAt(i).setBackgroundColor(Color.parseColor("#ffffff"));
        }
        Bitmap createBitmap = Bitmap.createBitmap(nestedScrollView.getWidth(), totalHeight, Bitmap.Config.ARGB_8888);
        nestedScrollView.draw(new Canvas(createBitmap));
        return createBitmap;
    }

    /**
     * Adds a MediaStore image entry named fileName and writes the bitmap into it as PNG. An IOException
     * is only logged, which can leave an empty entry.
     */
    public static void saveToGallery(String fileName, Bitmap bitmap) {
        ContentValues contentValues = new ContentValues();
        // These keys are the MediaStore column names for display name, MIME type and capture time.
        contentValues.put("_display_name", fileName);
        contentValues.put("mime_type", "image/png");
        contentValues.put("datetaken", Long.valueOf(System.currentTimeMillis()));
        Uri insert = App.instance.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        try {
            OutputStream openOutputStream = App.instance.getContentResolver().openOutputStream(insert);
            if (openOutputStream != null) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, openOutputStream);
                openOutputStream.flush();
                openOutputStream.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens a share chooser for the PDF at path pdfPath when it exists. Otherwise it shows the
     * do_not_have_pdf string.
     */
    public static void shareFile(BaseAct baseAct, String pdfPath) {
        File file = new File(pdfPath);
        if (file.exists()) {
            Intent intent = new Intent("android.intent.action.SEND");
            // The authority must match a FileProvider declared for the app and the file must lie
            // under one of its configured paths, or getUriForFile throws IllegalArgumentException.
            intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(App.instance, "com.dalterel.resumemaker.fileprovider", file));
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.setType("application/pdf");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            baseAct.startActivity(Intent.createChooser(intent, App.instance.getString(R.string.share)));
            return;
        }
        HudUtils.showToast(App.instance.getString(R.string.do_not_have_pdf));
    }

    public static String savePdf(String name, Bitmap bitmap) {
        PdfDocument pdfDocument = new PdfDocument();
        // One page, numbered 1, sized to the bitmap's pixel size in PostScript points, so a 1080
        // by 4000 bitmap gives a 1080 by 4000 page.
        PdfDocument.PageInfo create = new PdfDocument.PageInfo.Builder(bitmap.getWidth(), bitmap.getHeight(), 1).create();
        PdfDocument.Page startPage = pdfDocument.startPage(create);
        Canvas canvas = startPage.getCanvas();
        Paint paint = new Paint();
        paint.setColor(Color.parseColor("#ffffff"));
        // The white fill makes transparent bitmap pixels show white on the page.
        canvas.drawPaint(paint);
        Bitmap createScaledBitmap = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth(), bitmap.getHeight(), true);
        paint.setColor(Color.BLUE);
        canvas.drawBitmap(createScaledBitmap, 0.0f, 0.0f, (Paint) null);
        pdfDocument.finishPage(startPage);
        File externalFilesDir = App.instance.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
        if (!externalFilesDir.exists()) {
            externalFilesDir.mkdir();
        }
        File file = new File(externalFilesDir, "pdf");
        if (!file.exists()) {
            file.mkdir();
        }
        // The target is <documents dir>/pdf/<name>.pdf, and an older file of that name is deleted
        // first so each save replaces it.
        File pdfFile = new File(file, name + ".pdf");
        if (pdfFile.exists()) {
            pdfFile.delete();
        }
        try (FileOutputStream out = new FileOutputStream(pdfFile)) {
            pdfDocument.writeTo(out);
        } catch (IOException e) {
            e.printStackTrace();
            // A failed write leaves no file, so shareFile tells the user there is no PDF.
            pdfFile.delete();
        }
        // The document is closed only after writeTo. The path is returned whether or not the write
        // succeeded.
        pdfDocument.close();
        return pdfFile.getAbsolutePath();
    }
}
