package app.album.loader;

import a1.p_2;

import com.ralbenex.utils.album.AlbumViewModel;

import k1.g0_2;

import media.MediaObserver;

import n0.l_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Registers the media observer once and unregisters it when the view model is cleared
public final class ViewModelInitializer extends t0.h_2 implements p_2 {
    public final AlbumViewModel viewModel;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        s0.a_2 suspended = s0.a_2.COROUTINE_SUSPENDED;
        l_2.b($result);
        AlbumViewModel viewModel = this.viewModel;
        // The flag makes repeated runs register the observer only once, until the cleanup clears
        // it.
        if (!viewModel.initialized) {
            viewModel.initialized = true;
            ((MediaObserver) viewModel.observer.getValue()).register(viewModel.getApplication());
            // Registered together with the observer, so clearing the view model always unregisters
            // exactly once.
            viewModel.addCloseable(new ViewModelCleanup(viewModel));
        }
        return n0.p_2.a;
    }

    public ViewModelInitializer(AlbumViewModel viewModel, r0.d_2<? super ViewModelInitializer> completion) {
        super(2, (r0.d_2) completion);
        this.viewModel = viewModel;
    }

    @Override
    @NotNull
    public final r0.d_2<n0.p_2> create(@Nullable Object value, @NotNull r0.d_2<?> completion) {
        return (r0.d_2<n0.p_2>) (r0.d_2) new ViewModelInitializer(this.viewModel, (r0.d_2) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ViewModelInitializer) (Object) create((g0_2) p1, (r0.d_2) p2)).invokeSuspend(n0.p_2.a);
    }
}
