/*
 * Closed when the view model is cleared, it unregisters the media observer and resets the
 * initialized flag, so a later ViewModelInitializer run registers the observer again.
 */
package app.album.loader;

import com.ralbenex.utils.album.AlbumViewModel;

import java.io.Closeable;

import media.MediaObserver;

// Stops media observation when the view model is cleared
public final class ViewModelCleanup implements Closeable {
    public final AlbumViewModel viewModel;

    @Override
    public final void close() {
        AlbumViewModel viewModel = this.viewModel;
        ((MediaObserver) viewModel.observer.getValue()).unregister(viewModel.getApplication());
        viewModel.initialized = false;
    }

    public ViewModelCleanup(AlbumViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
