/*
 * Shows a user's collected words as tappable tags inside a pull-to-refresh container, or shows a
 * notice in their place. Arguments from newInstance supply the user id and a relation type.
 * onActivityCreated reads them and either shows a blocked notice or calls loadCollection, whose
 * network callback fills the tag layout or shows an empty state. onRefresh repeats the same
 * choice, and updateRelation and an EventBus message can also trigger a reload. ButterKnife sets
 * the view fields in onCreateView and nulls them in onDestroyView, so callbacks that arrive later
 * check them for null first.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.study.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.eventbus.BusMessage;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.click.OnNumChangeListener;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.activity.CollectionDetailActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.CollectionWordBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CollectionFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.flow_layout)
    TagFlowLayout flowLayout;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.rl_no_video)
    RelativeLayout rlNoVideo;
    Unbinder unbinder;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    /**
     * Read from the arguments, and compared with the signed-in user's id to tell the detail screen
     * whether this list is the viewer's own.
     */
    private String userId;
    /**
     * Holds the last list received from the server; tag clicks index into it by position, so it
     * must match the adapter currently set.
     */
    private List<CollectionWordBean.ResultBean> words;
    private LayoutInflater inflater;
    /**
     * Receives a count of 0 when a relation hides the collection; the load path never calls it.
     */
    private OnNumChangeListener listener;
    /**
     * 0 allows loading; 1 and any other value choose between two blocked notices.
     */
    private int relationType;

    /**
     * The keys written here must match the ones read back in onActivityCreated.
     */
    public static CollectionFragment newInstance(String userId, int relationType) {
        CollectionFragment fragment = new CollectionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("user_id", userId);
        bundle.putInt("type_relation", relationType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collection, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onActivityCreated; until this runs, bus messages still arrive
        // even after the view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // onActivityCreated can run again for a new view while this instance is still registered,
        // and EventBus rejects a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        userId = getArguments().getString("user_id");
        relationType = getArguments().getInt("type_relation");
        swipe.setColorSchemeColors(getResources().getColor(R.color.color_ffcc00));
        swipe.setOnRefreshListener(this);
        swipe.setColorSchemeColors(getResources().getColor(R.color.colorAccent));

        // Queued on the view so it runs after this method returns. By then inflater and the tag
        // click listener below are set, and the adapter that loadCollection builds needs inflater.
        swipe.post(new Runnable() {
            @Override
            public void run() {
                // A non-zero relation means a block hides the collection
                if (relationType != 0) {
                    flowLayout.setVisibility(View.GONE);
                    rlNoVideo.setVisibility(View.VISIBLE);
                    if (relationType == 1) {
                        tvDesc.setText(R.string.you_block_can_not_see);
                    } else {
                        tvDesc.setText(R.string.block_can_not_see);
                    }
                    ivIcon.setVisibility(View.GONE);
                    if (listener != null) {
                        listener.onNumChange(0);
                    }
                } else {
                    // Shows the spinner for the first load, since no swipe started it; both
                    // callbacks of loadCollection turn it off.
                    swipe.setRefreshing(true);
                    loadCollection();
                }
            }
        });
        inflater = LayoutInflater.from(getContext());
        flowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // position indexes words from the last adapter set, so the tapped bean is passed
                // whole as a Parcelable.
                startActivity(new Intent(getContext(), CollectionDetailActivity.class).putExtra("from_mine", userId.equals(PublicResource.getInstance().getUserId())).putExtra("word", (Parcelable) words.get(position)));
                return true;
            }
        });
    }

    /**
     * Requests userId's collected words. The response can arrive after the view is destroyed,
     * which is why swipe and flowLayout are null-checked.
     */
    private void loadCollection() {
        RetrofitClient.getInstance(getActivity()).HttpPost(RetrofitClient.apiService.getCollection(userId), new HttpCallBack<CollectionWordBean>(getActivity()) {
            @Override
            protected void onSuccess(BaseResult<CollectionWordBean> result) {
                if (swipe != null) {
                    swipe.setRefreshing(false);
                }
                // A non-zero state leaves the previous content on screen, and a null flowLayout
                // skips every view update after unbinding.
                if (result.getState() == 0 && flowLayout != null) {
                    words = result.getData().getResult();
                    // An empty list swaps the tags for the empty-state icon and text; otherwise
                    // that panel is hidden and a new adapter replaces the old one.
                    if (words.size() == 0) {
                        flowLayout.setVisibility(View.GONE);
                        rlNoVideo.setVisibility(View.VISIBLE);
                        ivIcon.setVisibility(View.VISIBLE);
                        ivIcon.setImageResource(R.mipmap.my_collect_none);
                        tvDesc.setText(R.string.no_collection);
                    } else {
                        rlNoVideo.setVisibility(View.GONE);
                        flowLayout.setVisibility(View.VISIBLE);
                        flowLayout.setAdapter(new TagAdapter<CollectionWordBean.ResultBean>(words) {
                            @Override
                            public View getView(FlowLayout parent, int position, CollectionWordBean.ResultBean wordBean) {
                                // Each tag is a TextView inflated from collection_item without
                                // attaching it, because the flow layout adds it itself.
                                TextView view = (TextView) inflater.inflate(R.layout.collection_item, flowLayout, false);
                                view.setText(words.get(position).getWord());
                                return view;
                            }
                        });
                    }
                }
            }

            @Override
            protected void onFailure(Throwable t, boolean isParseError, BaseResult<CollectionWordBean> result) {
                // A failure only stops the spinner, so whatever was shown before stays.
                if (swipe != null) {
                    swipe.setRefreshing(false);
                }
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The swipe gesture calls this with the spinner already showing. The blocked branch stops the
     * spinner here; the load branch leaves that to loadCollection's callbacks.
     */
    @Override
    public void onRefresh() {
        if (relationType != 0) {
            flowLayout.setVisibility(View.GONE);
            rlNoVideo.setVisibility(View.VISIBLE);
            if (relationType == 1) {
                tvDesc.setText(R.string.you_block_can_not_see);
            } else {
                tvDesc.setText(R.string.block_can_not_see);
            }
            if (swipe != null) {
                swipe.setRefreshing(false);
            }
            ivIcon.setVisibility(View.GONE);
            if (listener != null) {
                listener.onNumChange(0);
            }
        } else {
            loadCollection();
        }
    }

    public void setListener(OnNumChangeListener listener) {
        this.listener = listener;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusMessage event) {
        // Only messages with id 19 trigger a reload; other ids are ignored.
        if (event.getId() == 19) {
            loadCollection();
        }
    }

    /**
     * A non-zero type only stores the value and leaves the current views unchanged; the blocked
     * notice appears on the next refresh. Zero reloads without showing the spinner.
     */
    public void updateRelation(int type) {
        this.relationType = type;
        if (this.relationType != 0) {
            return;
        }
        loadCollection();
    }
}
