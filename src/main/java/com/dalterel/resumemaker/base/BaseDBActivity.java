package com.dalterel.resumemaker.base;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.ralbenex.common_base.base.BaseActivity;

/**
 * Base activity whose content view comes from either data binding or the base class, chosen per
 * subclass.
 */
public abstract class BaseDBActivity<DB extends ViewDataBinding> extends BaseActivity {
    @Override
    public final void initContentView() {
        // A layout id of 0 means no content view is set at all.
        if (getLayoutId() != 0) {
            // Inflate through data binding when the subclass asks for it, otherwise fall back to the plain layout.
            if (usesDataBinding()) {
                DataBindingUtil.setContentView(this, getLayoutId());
            } else {
                super.initContentView();
            }
        }
    }
    /**
     * True routes inflation through DataBindingUtil; false uses the base class path.
     */
    public abstract boolean usesDataBinding();
}
