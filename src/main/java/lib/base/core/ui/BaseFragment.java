/*
 * Fragment base that turns the fragment lifecycle into the IBaseView hooks and sends clicks from
 * helper-registered views to onThomasClick. LazyFragment overrides onCreateView and onViewCreated
 * to put off the same hooks until the fragment is first shown.
 */
package lib.base.core.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import lib.base.util.ClickUtil;

/**
 * Fragment base running the IBaseView hooks: initParams with the arguments in onCreate, the content
 * view from getLayoutId() in initContentView, then initView and doBusiness once the view exists.
 */
public abstract class BaseFragment extends Fragment implements IBaseView {
    public AppCompatActivity activity;
    public Context context;
    /** The content view. */
    public View contentView;

    /**
     * One method-reference listener is shared by every view passed to the helpers, so a single
     * onThomasClick can switch on the clicked view.
     */
    public View.OnClickListener clickListener = this::onThomasClick;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        // The cast throws ClassCastException if the host activity is not an AppCompatActivity.
        this.activity = (AppCompatActivity) getActivity();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParams(getArguments());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        initContentView();
        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(savedInstanceState, contentView);
        doBusiness();
    }

    public void initContentView() {
        // With a null parent, the root's layout_width and layout_height are not turned into layout
        // params and the view is not attached here; the fragment manager attaches the view that
        // onCreateView returns.
        contentView = LayoutInflater.from(context).inflate(getLayoutId(), null);
    }

    @Override
    public void doBusiness() {
    }

    /**
     * Whether this fragment subscribes to the event bus.
     */
    public boolean isEventBusEnabled() {
        return false;
    }

    public boolean v() {
        return false;
    }

    public void setOnClickListeners(View... views) {
        ClickUtil.setOnClickListeners(views, clickListener);
    }

    public void setClickListenersAndEnable(View... views) {
        // The listener is set before enabling, so the views become clickable with the handler
        // already in place.
        ClickUtil.setOnClickListeners(views, clickListener);
        ClickUtil.enable(views);
    }

    @Override
    public abstract void onThomasClick(@NonNull View view);
}
