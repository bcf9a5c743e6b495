/*
 * Lists the names from a string resource array, each paired by index with an icon id from a second
 * array and sorted by name. A letter bar jumps through the list, and a single selection is read
 * through getSelectedName. The name argument chooses the starting selection, and initList builds
 * everything in onActivityCreated. Touching a letter shows a short-lived hint and scrolls to the
 * first name with that initial. Scrolling the list moves the bar's highlight to the initial of the
 * first visible name.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.fragment;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Handler;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.view.LetterListView;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.adapter.NativeCityAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseFragment;
import com.wx.wheelview.common.WheelData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class NativeCityFragment extends BaseFragment implements LetterListView.onWordsChangeListener {
    @BindView(R.id.tv)
    TextView tvTopLetter;
    @BindView(R.id.llv_list)
    LetterListView letterListView;//右侧字母列表
    @BindView(R.id.ll_list)
    ListView ll_list;


    /**
     * Created in initList on the main thread and used only to hide the letter hint after a delay.
     */
    private Handler handler;
    private ArrayList<WheelData> wheelDataList;

    /**
     * Holds the name returned by getSelectedName; item clicks update it.
     */
    private String selectedName;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_native_country, container, false);
        ButterKnife.bind(this, view);

        return view;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initList();
    }

    /**
     * 初始化数据
     */
    private void initList() {
        handler = new Handler();
        final String title = getArguments().getString("name");
        String[] names = getResources().getStringArray(R.array.feed_names);
        TypedArray typedArray = getResources().obtainTypedArray(R.array.feed_icons);
        wheelDataList = new ArrayList<>();

        for (int i = 0; i < names.length; i++) {
            WheelData wheelData = new WheelData();
            wheelData.setName(names[i]);
            // Pairs each name with the icon at the same index. An index with no resource gives id
            // 0.
            wheelData.setId(typedArray.getResourceId(i, 0));
            wheelDataList.add(wheelData);
        }
        typedArray.recycle();

        // String.compareTo orders by character code, so capitals come before lower case. The
        // letter bar and scrolling depend on this order to keep names with the same first letter
        // together.
        Collections.sort(wheelDataList, new Comparator<WheelData>() {

            @Override
            public int compare(WheelData lhs, WheelData rhs) {
                return lhs.getName().compareTo(rhs.getName());
            }
        });

        final ArrayList<WheelData> list = wheelDataList;
        final NativeCityAdapter adapter = new NativeCityAdapter(getActivity(), list);

        String name = getArguments().getString("name");
        // With no name, the first sorted entry becomes the selection without being highlighted,
        // and an empty array makes list.get(0) throw. With a name, that name is selected even if
        // no entry matches, and each matching entry is highlighted in turn, so the last match
        // stays highlighted.
        if (TextUtils.isEmpty(name)) {
            selectedName = list.get(0).getName();
        } else {
            selectedName = title;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getName().equals(name)) adapter.setSelectedPosition(i);
            }
        }

        ll_list.setAdapter(adapter);

        ll_list.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Highlights the initial of the top visible name; for example, "B" once the first
                // B name reaches the top.
                letterListView.setTouchIndex(list.get(firstVisibleItem).getName().substring(0, 1));
            }
        });

        letterListView.setOnWordsChangeListener(this);


        ll_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectedPosition(position);
                adapter.notifyDataSetChanged();
                // position indexes wheelDataList, which is the same list the adapter holds.
                selectedName = wheelDataList.get(position).getName();
            }
        });
    }

    @Override
    public void wordsChange(String words) {
        showLetterHint(words);
        scrollToLetter(words);
    }

    /**
     * Scrolls to the first entry whose first character equals words. With no match the list stays
     * where it is.
     */
    private void scrollToLetter(String words) {
        for (int i = 0; i < wheelDataList.size(); i++) {
            if (words.equals(wheelDataList.get(i).getName().substring(0, 1))) {
                ll_list.setSelection(i);
                return;
            }
        }
    }

    private void showLetterHint(String words) {
        tvTopLetter.setText(words);
        tvTopLetter.setVisibility(View.VISIBLE);
        // Cancels any pending hide, so the hint stays until 500 ms after the last letter change.
        // For example, touching A and then B within that time hides the hint 500 ms after B.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                tvTopLetter.setVisibility(View.GONE);
            }
        }, 500);
    }

    /**
     * initList reads the name back from the same "name" key.
     */
    public static NativeCityFragment newInstance(String name) {
        Bundle args = new Bundle();
        args.putString("name", name);
        NativeCityFragment fragment = new NativeCityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public String getSelectedName() {
        return selectedName;
    }
}
