/*
 * A suspending block that registers the view model's media observer with the application once and
 * attaches a ViewModelCleanup, so clearing the view model unregisters it. invoke calls create,
 * which ignores the scope argument and builds a fresh instance, then runs invokeSuspend.
 */
package app.album.loader;

import kotlin.jvm.functions.Function2;

import com.ralbenex.utils.album.AlbumViewModel;

import kotlinx.coroutines.CoroutineScope;

import media.MediaObserver;

import kotlin.ResultKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

// Registers the media observer once and unregisters it when the view model is cleared
public final class ViewModelInitializer extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final AlbumViewModel viewModel;

    @Override
    @Nullable
    public final Object invokeSuspend(@NotNull Object $result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        AlbumViewModel viewModel = this.viewModel;
        // The initialized flag guards repeat runs: a second run before cleanup does nothing, and a
        // run after cleanup has reset the flag registers again.
        if (!viewModel.initialized) {
            viewModel.initialized = true;
            ((MediaObserver) viewModel.observer.getValue()).register(viewModel.getApplication());
            // addCloseable closes the cleanup when the view model is cleared, so unregistration
            // follows the same lifecycle as registration.
            viewModel.addCloseable(new ViewModelCleanup(viewModel));
        }
        return kotlin.Unit.INSTANCE;
    }

    public ViewModelInitializer(AlbumViewModel viewModel, kotlin.coroutines.Continuation<? super ViewModelInitializer> completion) {
        super(2, (kotlin.coroutines.Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    @NotNull
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(@Nullable Object value, @NotNull kotlin.coroutines.Continuation<?> completion) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ViewModelInitializer(this.viewModel, (kotlin.coroutines.Continuation) completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ViewModelInitializer) (Object) create((CoroutineScope) p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }
}
