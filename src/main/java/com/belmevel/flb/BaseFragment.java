package com.belmevel.flb;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Inflates getLayoutId() and binds it, then runs initView, initData and loadData, so each of them
 * sees the bound views. When the view goes, releaseResources runs before the bindings are
 * cleared.
 */
public abstract class BaseFragment extends Fragment {
    private Unbinder unbinder;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseResources();
        unbinder.unbind();
    }

    public abstract int getLayoutId();

    public void initView() {
    }

    public void initData() {
    }

    public void loadData() {
    }

    public void releaseResources() {
    }
}
