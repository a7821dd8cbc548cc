/*
 * Fragment counterpart of the activity template, with the work split across the lifecycle. The
 * presenter is created and attached in onCreate and detached in onDestroy. The layout is inflated
 * and bound in onCreateView, and EventBus registration plus subclass setup run in onViewCreated
 * and are undone in onDestroyView. Because the view can be destroyed and rebuilt while the
 * fragment lives on, the presenter outlives any one view, and setup runs again for each new view.
 */
package com.telvafen.user.doudoulai.base;

import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.telvafen.user.doudoulai.R;
import com.telvafen.user.doudoulai.mvp.BasePresenter;

import org.greenrobot.eventbus.EventBus;

import butterknife.ButterKnife;

/**
 * Fragment 基类：与 BaseActivity 相同的模板方法
 */
public abstract class BaseFragment<P> extends Fragment {
    public P presenter;
    public BaseTitleBar titleBar;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created once per fragment instance, before any view exists, so initViewData can use it
        // on every view rebuild.
        presenter = newPresenter();
        if (presenter instanceof BasePresenter) {
            ((BasePresenter) presenter).attachV(this);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getContentLayoutId(), container, false);
        // Binds annotated fields to this fragment's own view, not the activity's.
        ButterKnife.bind(this, view);
        View bar = view.findViewById(R.id.tool_bar);
        if (bar instanceof BaseTitleBar) {
            titleBar = (BaseTitleBar) bar;
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The isRegistered check avoids EventBus rejecting a second registration of the same
        // subscriber when a view is created again.
        if (isBindEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Passes the host activity's intent, not the fragment arguments; the fragment is attached
        // at this point, so getActivity is available.
        initViewData(getActivity().getIntent(), savedInstanceState);
        setEventListener();
    }

    public abstract int getContentLayoutId();

    public abstract P newPresenter();

    public abstract boolean isBindEventBus();

    public abstract void initViewData(Intent intent, Bundle savedInstanceState);

    public void setEventListener() {
    }

    /**
     * EventBus 事件，子类重写并加 @Subscribe
     */
    public void onReceiveEvent(Message msg) {
    }

    public P getP() {
        return presenter;
    }

    @Override
    public void onDestroyView() {
        // Registration is tied to the view, so events stop arriving while the fragment has no
        // view, for example while it sits on the back stack.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        if (presenter instanceof BasePresenter) {
            ((BasePresenter) presenter).detachV();
        }
        super.onDestroy();
    }
}
