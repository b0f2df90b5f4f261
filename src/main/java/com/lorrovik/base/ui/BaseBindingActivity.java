package com.lorrovik.base.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseBindingActivity<DB extends ViewDataBinding> extends BaseActivity {
    public DB binding;

    @Override
    public void initContentView() {
        // The base class inflates first, then the binding sets the content view again for the same
        // layout id.
        super.initContentView();
        binding = DataBindingUtil.setContentView(activity, getLayoutId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (binding != null) {
            binding.unbind();
        }
    }

    @Override
    public abstract void onThomasClick(@NonNull View view);
}
