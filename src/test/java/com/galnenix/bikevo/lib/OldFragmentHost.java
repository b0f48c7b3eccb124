/*
 * An activity used in tests that shows the fragment class named by the EXTRA_FRAGMENT intent extra
 * inside a bare FrameLayout carrying the layout_container id. The base class's binding,
 * view-model, observer and listener hooks are all left empty, so the host gives only a theme and
 * that container.
 */
package com.galnenix.bikevo.lib;

import android.arch.lifecycle.ViewModel;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.FrameLayout;

import com.galnenix.bikevo.lib.ui.abstracts.AbstractBaseActivity;

/**
 * Hosts one of the older version's feed fragments in its content container, as the older home
 * screen (HomeActivity) does: an AbstractBaseActivity whose container is R.id.layout_container,
 * so the fragments' own navigation (showFragment) works.
 */
public class OldFragmentHost extends AbstractBaseActivity<ViewDataBinding, ViewModel> {

    public static final String EXTRA_FRAGMENT = "fragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before super.onCreate so that it is in place before any view is
        // created.
        setTheme(com.bikevo.R.style.OldAppTheme);
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(com.bikevo.R.id.layout_container);
        setContentView(container);
        // Only on first creation; after recreation the fragment manager restores the fragment
        // itself, and adding it again would give two.
        if (savedInstanceState == null) {
            showFragment(fragmentClass(), com.bikevo.R.id.layout_container, false, false, new Bundle());
        }
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Fragment> fragmentClass() {
        try {
            // The extra must be a fully qualified class name; an unknown one ends in
            // IllegalArgumentException.
            return (Class<? extends Fragment>) Class.forName(getIntent().getStringExtra(EXTRA_FRAGMENT));
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override protected ViewDataBinding onCreateBinding() { return null; }
    @Override protected ViewModel onCreateViewModel() { return null; }
    @Override protected void onCreateViewModelObservers() { }
    @Override protected void onCreateListeners() { }
    @Override protected void onCreateAdapters() { }
    @Override protected void registerObservers() { }
    @Override protected void unregisterObservers() { }
    @Override protected void registerListeners() { }
    @Override protected void unregisterListeners() { }
}
