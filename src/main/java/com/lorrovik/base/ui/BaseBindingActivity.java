package com.lorrovik.base.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseBindingActivity<DB extends ViewDataBinding> extends BaseActivity {
    public DB binding;

    @Override
    public void initContentView() {
        // The binding sets the content view, and its root is the contentView handed to initView.
        binding = DataBindingUtil.setContentView(activity, getLayoutId());
        contentView = binding.getRoot();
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
