// Stand-in for the me.add1.iris page and feed library (not served): a page hosted in a fragment.
package me.add1.iris;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

/**
 * A page of the app. It is shown by wrapping it in a DelegateFragment, which hands it the
 * fragment's lifecycle: view creation, start, becoming active (resumed and shown) or inactive,
 * hiding, back presses, menus, permission results and destruction.
 */
public abstract class PageDelegate {

    @Nullable
    private DelegateFragment mHost;
    private boolean mAlive;
    private boolean mActive;

    protected abstract View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    protected void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    }

    protected void onStart() {
    }

    /**
     * The page is resumed and not hidden.
     */
    protected void onActive() {
    }

    protected void onInactive() {
    }

    protected void onHiddenChanged(boolean hidden) {
    }

    protected void onDestroyView() {
    }

    protected void onDestroy() {
    }

    /**
     * Called for a back press while the page is active; true consumes it.
     */
    public boolean onBackPressed() {
        return false;
    }

    /**
     * Names the page where its requests and statistics come from.
     */
    protected String getOrigin() {
        return getClass().getSimpleName();
    }

    /**
     * The title a hosting screen shows above the page; null when it has none.
     */
    @Nullable
    public String getTitle(@NonNull Context context) {
        return null;
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    }

    public boolean hasOptionsMenu() {
        return false;
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    }

    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        return false;
    }

    @Nullable
    public Context getContext() {
        return mHost == null ? null : mHost.getContext();
    }

    @Nullable
    public FragmentActivity getActivity() {
        return mHost == null ? null : mHost.getActivity();
    }

    public FragmentManager getChildFragmentManager() {
        return requireHost().getChildFragmentManager();
    }

    /**
     * The activity's fragment manager, where whole-screen pages are opened.
     */
    public FragmentManager getRootFragmentManager() {
        return requireHost().requireActivity().getSupportFragmentManager();
    }

    public Lifecycle getLifecycle() {
        return requireHost().getLifecycle();
    }

    public String getString(@StringRes int resId) {
        return requireHost().getString(resId);
    }

    public void startActivity(Intent intent) {
        requireHost().startActivity(intent);
    }

    /**
     * Closes the page: pops the back stack it was opened on, or finishes the activity when the page
     * was not opened on one.
     */
    public void finish() {
        for (Fragment fragment = mHost; fragment != null && fragment.isAdded(); fragment = fragment.getParentFragment()) {
            FragmentManager manager = fragment.getParentFragmentManager();
            if (manager.getBackStackEntryCount() > 0) {
                manager.popBackStack();
                return;
            }
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    /**
     * True from the host's creation until its destruction.
     */
    public boolean isAlive() {
        return mAlive;
    }

    public boolean isActive() {
        return mActive;
    }

    public void showToast(@Nullable String message) {
        Context context = getContext();
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void showToast(@StringRes int resId) {
        Context context = getContext();
        if (context != null) {
            Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
        }
    }

    @NonNull
    private DelegateFragment requireHost() {
        if (mHost == null) {
            throw new IllegalStateException(this + " is not hosted by a DelegateFragment");
        }
        return mHost;
    }

    /**
     * The fragment that shows a PageDelegate and forwards its lifecycle to it.
     */
    public static class DelegateFragment extends Fragment {

        @Nullable
        private PageDelegate mDelegate;

        /**
         * Offers back presses to the active page first and passes them on when it does not consume
         * them.
         */
        private final OnBackPressedCallback mBackCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (mDelegate != null && mDelegate.isActive() && mDelegate.onBackPressed()) {
                    return;
                }
                setEnabled(false);
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
                setEnabled(true);
            }
        };

        @NonNull
        public static DelegateFragment newInstance(@NonNull PageDelegate delegate) {
            DelegateFragment fragment = new DelegateFragment();
            fragment.mDelegate = delegate;
            return fragment;
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (mDelegate == null) {
                // Recreated by the system without its page: there is nothing to show.
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            mDelegate.mHost = this;
            mDelegate.mAlive = true;
            setHasOptionsMenu(mDelegate.hasOptionsMenu());
            requireActivity().getOnBackPressedDispatcher().addCallback(this, mBackCallback);
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return mDelegate == null ? null : mDelegate.onCreateView(inflater, container, savedInstanceState);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            if (mDelegate != null) {
                mDelegate.onViewCreated(view, savedInstanceState);
            }
        }

        @Override
        public void onStart() {
            super.onStart();
            if (mDelegate != null) {
                mDelegate.onStart();
            }
        }

        @Override
        public void onResume() {
            super.onResume();
            updateActive(true);
        }

        @Override
        public void onPause() {
            super.onPause();
            updateActive(false);
        }

        @Override
        public void onHiddenChanged(boolean hidden) {
            super.onHiddenChanged(hidden);
            if (mDelegate != null) {
                mDelegate.onHiddenChanged(hidden);
            }
            updateActive(isResumed());
        }

        @Override
        public void onDestroyView() {
            super.onDestroyView();
            if (mDelegate != null) {
                mDelegate.onDestroyView();
            }
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            if (mDelegate != null) {
                mDelegate.mAlive = false;
                mDelegate.onDestroy();
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            if (mDelegate != null) {
                mDelegate.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }

        @Override
        public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
            super.onCreateOptionsMenu(menu, inflater);
            if (mDelegate != null) {
                mDelegate.onCreateOptionsMenu(menu, inflater);
            }
        }

        @Override
        public boolean onOptionsItemSelected(@NonNull MenuItem item) {
            return (mDelegate != null && mDelegate.onOptionsItemSelected(item)) || super.onOptionsItemSelected(item);
        }

        /**
         * The page is active while this fragment is resumed and not hidden; each change is told to
         * it once.
         */
        private void updateActive(boolean resumed) {
            if (mDelegate == null) {
                return;
            }
            boolean active = resumed && !isHidden();
            if (active != mDelegate.mActive) {
                mDelegate.mActive = active;
                if (active) {
                    mDelegate.onActive();
                } else {
                    mDelegate.onInactive();
                }
            }
        }
    }
}
