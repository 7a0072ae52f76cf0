package com.ralsato.common_base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBinding;

import k0.InflateParams;
import k0.ViewBindingFactory;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * @param <VB> ViewBinding
 */
public abstract class BaseVBFragment<VB extends ViewBinding> extends BaseFragment {

    /**
     * Returns 0 because the generated binding supplies the view, and the layout-id fallback in
     * onCreateView then never runs.
     */
    @Override
    public final int getLayoutId() {
        return 0;
    }

    public VB binding;

    @Override
    public final void inflateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container) {
        ViewBinding created = ViewBindingFactory.create(new InflateParams(inflater, container), this);

        //兼容ViewBinding同时为ViewDataBinding的情况
        if (created instanceof ViewDataBinding) {
            ((ViewDataBinding) created).setLifecycleOwner(getViewLifecycleOwner());
        }
        rootView = created.getRoot();
        binding = (VB) created;
    }
}
