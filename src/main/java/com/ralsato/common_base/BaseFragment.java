package com.ralsato.common_base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

import me.yokeyword.fragmentation.SupportFragment;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import u1.BackStackHelper;

public abstract class BaseFragment extends SupportFragment {

    @Nullable
    public View rootView;
    public boolean dataLoaded;
    public boolean everShown;

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void inflateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container);

    public abstract void loadData();

    @Override
    public final boolean a() {
        // 宿主Activity未销毁时回退栈
        if (!b.isDestroyed()) {
            BackStackHelper delegate = this.a;
            delegate.l.b(delegate.o.getFragmentManager());
        }
        return true;
    }

    @Nullable
    @Override
    public final View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //提供inflateView方法供某一些子类特殊需求重写来初始化binding等相似的逻辑
        inflateView(inflater, container);

        // Fallback for when inflateView leaves rootView unset, so the layout id is still inflated.
        if (rootView == null) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }

        // Keeps this instance across configuration changes, so the fields outlive the recreated
        // view.
        setRetainInstance(true);
        return rootView == null ? null : rootView;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // loadData runs once per view. onDestroyView clears dataLoaded so that a new view loads
        // again on its next resume.
        if (!dataLoaded) {
            dataLoaded = true;
            loadData();
        }
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (!everShown) {
                everShown = true;
            }
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        dataLoaded = false;
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
