/*
 * Shows one multi-line text field for a free-text specialty, prefilled from the "interest"
 * argument that newInstance stores. The host reads the entry through getText, which falls back to
 * that argument before the view exists. The field is built in code rather than inflated, with 16
 * dp padding and text anchored at the top start.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.fragment;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseFragment;

/**
 * 我的特长: a free text, filled with the one passed in.
 */
public class NativeInterestFragment extends BaseFragment {

    private EditText etInterest;

    public static NativeInterestFragment newInstance(String interest) {
        Bundle args = new Bundle();
        // The "interest" key must match the one read in onCreateView and getText; a null value is
        // stored as is and shows as no text.
        args.putString("interest", interest);
        NativeInterestFragment fragment = new NativeInterestFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        etInterest = new EditText(getContext());
        // 16 dp turned into pixels by the screen density, e.g. 32 px at density 2.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        etInterest.setPadding(padding, padding, padding, padding);
        etInterest.setGravity(Gravity.TOP | Gravity.START);
        etInterest.setMinLines(4);
        etInterest.setHint(R.string.my_specialty);
        // Only a non-null argument is set, so the hint shows when nothing was passed in.
        if (getArguments() != null && getArguments().getString("interest") != null) {
            etInterest.setText(getArguments().getString("interest"));
        }
        return etInterest;
    }

    /**
     * The text as entered, trimmed; the passed-in text until the view exists.
     */
    public String getText() {
        if (etInterest == null) {
            // Before the view exists, the argument is returned untrimmed, and an empty string
            // stands in when there are no arguments or no value under the key.
            return getArguments() == null ? "" : getArguments().getString("interest", "");
        }
        return etInterest.getText().toString().trim();
    }
}
