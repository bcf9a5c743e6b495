/*
 * Lets the user pick one language from a list built from every ISO 639 code the platform knows,
 * shown by display name in the default locale and sorted ignoring case. Two parallel lists are
 * kept in step: the WheelData rows given to NativeCityAdapter and the codes field. A row position
 * therefore indexes both, and select records the code and name of the chosen row for the host to
 * read later.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.adapter.NativeCityAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseFragment;
import com.wx.wheelview.common.WheelData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * 母语: the languages of ISO 639, by their names in the device language, sorted. The row whose
 * name was passed in starts selected.
 */
public class NativeLanguageFragment extends BaseFragment {

    /**
     * Parallel to the adapter's rows: codes.get(i) is the code of row i. It is cleared in
     * onCreateView so that a recreated view does not append a second copy.
     */
    private final List<String> codes = new ArrayList<>();
    private String countryId;
    private String countryName;

    public static NativeLanguageFragment newInstance(String name) {
        Bundle args = new Bundle();
        args.putString("name", name);
        NativeLanguageFragment fragment = new NativeLanguageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        List<Locale> languages = new ArrayList<>();
        for (String code : Locale.getISOLanguages()) {
            languages.add(new Locale(code));
        }
        // Sorting happens before either list is filled, so the row order and the code order match.
        Collections.sort(languages, (a, b) -> a.getDisplayLanguage().compareToIgnoreCase(b.getDisplayLanguage()));

        ArrayList<WheelData> list = new ArrayList<>();
        codes.clear();
        for (Locale language : languages) {
            WheelData wheelData = new WheelData();
            wheelData.setName(language.getDisplayLanguage());
            list.add(wheelData);
            // The row's code, e.g. "fr" for the French row, kept at the same index as its name.
            codes.add(language.getLanguage());
        }
        NativeCityAdapter adapter = new NativeCityAdapter(getActivity(), list);

        // Matching is by display name, so the name passed in must be in the current device
        // language. With no match nothing is preselected and countryId stays null.
        String name = getArguments() == null ? null : getArguments().getString("name");
        ListView listView = new ListView(getContext());
        // The loop does not stop at a match; if two codes share a display name, select runs for
        // each and the last matching row wins.
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getName().equals(name)) {
                select(adapter, list, i);
                // Scrolls the list toward the preselected row.
                listView.setSelection(i);
            }
        }
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            select(adapter, list, position);
            // The adapter is told of the change so the old and new selected rows redraw.
            adapter.notifyDataSetChanged();
        });
        return listView;
    }

    /**
     * Keeps the adapter's highlight and the two fields in step; position must lie within both
     * lists.
     */
    private void select(NativeCityAdapter adapter, List<WheelData> list, int position) {
        adapter.setSelectedPosition(position);
        countryId = codes.get(position);
        countryName = list.get(position).getName();
    }

    /**
     * The ISO 639 code of the chosen language, or null when none is chosen.
     */
    public String getCountryId() {
        return countryId;
    }

    public String getCountryName() {
        return countryName;
    }
}
