package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base;

import androidx.fragment.app.Fragment;

/**
 * Base of the study fragments. It adds nothing to Fragment: subclasses bind their views and
 * register with EventBus themselves, so registering here would register them twice.
 */
public class BaseFragment extends Fragment {
}
