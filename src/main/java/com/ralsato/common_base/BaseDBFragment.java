package com.ralsato.common_base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @param <DB> DataBinding ViewDataBinding
 */
public abstract class BaseDBFragment<DB extends ViewDataBinding> extends BaseFragment {

    public abstract boolean usesDataBinding();

    /**
     * Final, so data-binding subclasses inflate only getLayoutId and choose binding through
     * usesDataBinding.
     */
    @Override
    public final void inflateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container) {
        // attachToRoot is false because onCreateView returns the view and the container adds it.
        rootView = inflater.inflate(getLayoutId(), container, false);
        if (rootView != null && usesDataBinding()) {
            DataBindingUtil.bind(rootView);
        }
    }
}
