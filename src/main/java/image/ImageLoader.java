/*
 * loadImage only forwards to load, which asks Glide.with(context) for the path and binds the
 * result to the view, tying the request to that context's lifecycle.
 */
package image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a local image file into a view; a missing path clears the view.
 */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static void load(Context context, String path, ImageView view) {
        Glide.with(context).load(path).into(view);
    }

    public static void loadImage(Context context, String path, ImageView view) {
        load(context, path, view);
    }
}
