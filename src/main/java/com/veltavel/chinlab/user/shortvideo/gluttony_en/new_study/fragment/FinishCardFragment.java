/*
 * Declares a BaseFragment subclass with no members, so everything is inherited.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.base.BaseFragment;

public class FinishCardFragment extends BaseFragment {
}
