/*
 * Builds a screen at runtime under the binding's root LinearLayout: a Toolbar whose back arrow
 * forwards to the activity's back dispatcher, then a FrameLayout that fills the rest and hosts the
 * delegate's page as a child fragment. The container gets a generated view id that is saved in the
 * instance state, so after recreation the restored child fragment finds its container again. The
 * page is added only on a fresh start. The delegate is kept in a field and not saved, so after
 * recreation it is null and the title stays unset.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.FragmentTitleBinding;

import me.add1.iris.PageDelegate;

/**
 * Shows a page under a title bar: the bar carries the page's title and a back arrow that closes
 * this screen, and the page itself runs in a DelegateFragment below it.
 */
public class TitleFragment extends Fragment {

    @Nullable
    private PageDelegate mDelegate;
    private int mContainerId;
    private Toolbar mToolbar;

    @NonNull
    public static TitleFragment newInstance(@NonNull PageDelegate delegate) {
        TitleFragment fragment = new TitleFragment();
        // Only newInstance sets the delegate, so a fragment built with the bare constructor hosts
        // no page.
        fragment.mDelegate = delegate;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentTitleBinding binding = FragmentTitleBinding.inflate(inflater, container, false);
        LinearLayout root = (LinearLayout) binding.getRoot();
        // Kept in a field so that onViewCreated can set its title after the page is hosted.
        Toolbar toolbar = mToolbar = new Toolbar(requireContext());
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        toolbar.setNavigationOnClickListener(v -> requireActivity().getOnBackPressedDispatcher().onBackPressed());
        root.addView(toolbar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout content = new FrameLayout(requireContext());
        if (savedInstanceState != null) {
            // Restores the id the restored child fragment was attached to; 0 means none was saved.
            mContainerId = savedInstanceState.getInt("container_id", 0);
        }
        if (mContainerId == 0) {
            mContainerId = View.generateViewId();
        }
        content.setId(mContainerId);
        // Height 0 with weight 1 makes the content take all the height the toolbar leaves.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        return root;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("container_id", mContainerId);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // On restore this is skipped, because the child fragment manager re-adds the saved page
        // itself. commitNow makes the page present before the title is read below.
        if (mDelegate != null && savedInstanceState == null) {
            getChildFragmentManager().beginTransaction()
                    .replace(mContainerId, PageDelegate.DelegateFragment.newInstance(mDelegate))
                    .commitNow();
        }
        if (mDelegate != null) {
            // Asked once the page is hosted, as a page's title may come from its resources.
            mToolbar.setTitle(mDelegate.getTitle(requireContext()));
        }
    }
}
