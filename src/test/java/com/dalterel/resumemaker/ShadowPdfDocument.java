/*
 * Stands in for PdfDocument under Robolectric so that exports produce a real file. startPage hands
 * out a Page whose canvas draws into a fresh bitmap, finishPage keeps that bitmap, writeTo encodes
 * every kept bitmap as a page image, and close forgets them. Each page must be finished before the
 * next is started, because finishPage stores the current bitmap rather than anything taken from
 * the page it is given.
 */
package com.dalterel.resumemaker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.pdf.PdfDocument;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.DeflaterOutputStream;

/**
 * The host's PDF writer, which Robolectric lacks: each page is drawn on a bitmap canvas and written
 * as one compressed RGB image per page of a plain PDF file.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    private final List<Bitmap> pages = new ArrayList<>();
    private Bitmap current;

    /**
     * Replaces the real constructor body, so no native document is created.
     */
    @Implementation
    protected void __constructor__() {
    }

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
        // Creates an ARGB_8888 bitmap of the page size. The Page is built reflectively because its
        // constructor cannot be called from here.
        current = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
        return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, new Canvas(current)), ClassParameter.from(PdfDocument.PageInfo.class, info));
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        pages.add(current);
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        ByteArrayOutputStream pdf = new ByteArrayOutputStream();
        List<Integer> offsets = new ArrayList<>();
        write(pdf, "%PDF-1.4\n");
        int n = pages.size();
        StringBuilder kids = new StringBuilder();
        for (int i = 0; i < n; i++) {
            // Objects are numbered in threes per page: page i uses 3+3i for the page, 4+3i for its
            // image and 5+3i for its content stream. For example, with two pages the Kids are
            // objects 3 and 6.
            kids.append(3 + 3 * i).append(" 0 R ");
        }
        // offsets records each object's starting byte in object order 1, 2, 3 and so on, which is
        // the order the xref table needs.
        offsets.add(pdf.size());
        write(pdf, "1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n");
        offsets.add(pdf.size());
        write(pdf, "2 0 obj << /Type /Pages /Kids [" + kids + "] /Count " + n + " >> endobj\n");
        for (int i = 0; i < n; i++) {
            Bitmap page = pages.get(i);
            int w = page.getWidth();
            int h = page.getHeight();
            ByteArrayOutputStream rgb = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflate = new DeflaterOutputStream(rgb)) {
                for (int y = 0; y < h; y++) {
                    for (int x = 0; x < w; x++) {
                        int c = page.getPixel(x, y);
                        // Writes red, green and blue. Each write keeps only the low 8 bits of its
                        // argument, so alpha is dropped without any masking.
                        deflate.write(c >> 16);
                        deflate.write(c >> 8);
                        deflate.write(c);
                    }
                }
            }
            // The content stream scales the unit-square image to w by h at the origin, so it fills
            // the media box.
            String draw = "q " + w + " 0 0 " + h + " 0 0 cm /Im Do Q";
            offsets.add(pdf.size());
            write(pdf, (3 + 3 * i) + " 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 " + w + " " + h + "] /Resources << /XObject << /Im "
                    + (4 + 3 * i) + " 0 R >> >> /Contents " + (5 + 3 * i) + " 0 R >> endobj\n");
            offsets.add(pdf.size());
            write(pdf, (4 + 3 * i) + " 0 obj << /Type /XObject /Subtype /Image /Width " + w + " /Height " + h
                    + " /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /FlateDecode /Length " + rgb.size() + " >> stream\n");
            pdf.write(rgb.toByteArray());
            write(pdf, "\nendstream endobj\n");
            offsets.add(pdf.size());
            // draw.length() equals its byte count because the drawing text is ASCII.
            write(pdf, (5 + 3 * i) + " 0 obj << /Length " + draw.length() + " >> stream\n" + draw + "\nendstream endobj\n");
        }
        int xref = pdf.size();
        // Entry 0 is the free-list head, so the size is the number of offsets plus one. For
        // example, one page gives 5 objects and a size of 6.
        StringBuilder table = new StringBuilder("xref\n0 " + (offsets.size() + 1) + "\n0000000000 65535 f \n");
        for (int offset : offsets) {
            table.append(String.format("%010d 00000 n \n", offset));
        }
        write(pdf, table + "trailer << /Size " + (offsets.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + xref + "\n%%EOF\n");
        // Also closes the stream the caller passed in.
        out.write(pdf.toByteArray());
        out.close();
    }

    @Implementation
    protected void close() {
        // Drops the finished pages only; the last started bitmap is not cleared.
        pages.clear();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        out.writeBytes(text.getBytes(StandardCharsets.ISO_8859_1));
    }
}
