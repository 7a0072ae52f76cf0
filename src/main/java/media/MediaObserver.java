/*
 * Registers for the external image and video content URIs, descendants included, maps each
 * change's URI prefix to a flag for the host, and receives changes on the given Handler's thread.
 * unregister drops both registrations at once, since the resolver removes the observer object as a
 * whole.
 */
package media;

import android.app.Application;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;

import observer.ViewModelHost;

/**
 * Watches the device's images and videos and tells the host which kind changed.
 */
public class MediaObserver extends ContentObserver {
    private final ViewModelHost host;

    public MediaObserver(ViewModelHost host, Handler handler) {
        super(handler);
        this.host = host;
    }

    public void register(Application context) {
        context.getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, this);
        context.getContentResolver().registerContentObserver(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, true, this);
    }

    public void unregister(Application context) {
        context.getContentResolver().unregisterContentObserver(this);
    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        // A null URI becomes an empty string, matches neither prefix and ends at 3, both bits.
        String changed = uri == null ? "" : uri.toString();
        if (changed.startsWith(MediaStore.Images.Media.EXTERNAL_CONTENT_URI.toString())) {
            host.invalidateKeys(1);
        } else if (changed.startsWith(MediaStore.Video.Media.EXTERNAL_CONTENT_URI.toString())) {
            host.invalidateKeys(2);
        } else {
            host.invalidateKeys(3);
        }
    }
}
