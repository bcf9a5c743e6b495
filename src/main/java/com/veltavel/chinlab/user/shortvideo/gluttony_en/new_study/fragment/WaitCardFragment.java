/*
 * Shows a vertical list of word cards grouped under uppercase letter headers, fetched from the
 * server once the host activity is created. onActivityCreated first builds the RecyclerView and an
 * empty adapter, then sends one request while a progress dialog is shown. A response with state 0
 * is flattened into header and word rows and handed to the adapter. The dialog is dismissed on
 * both success and failure, so initView must run before getDate for the adapter to exist when data
 * arrives.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.HttpCallBack;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.http.RetrofitClient;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Logs;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.CardAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.ClassficationAdapterBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.ClassficationBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.BaseResult;

import java.util.ArrayList;
import java.util.List;

public class WaitCardFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private CardAdapter cardAdapter;

    /**
     * Sent as the first request parameter in string form; nothing in this class changes it from 1.
     */
    private int type = 1;
    /**
     * Holds the most recent progress dialog, which the request callbacks dismiss when they finish.
     */
    private AlertDialog alertDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_card, container, false);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        // getDate subtracts one before sending, so this call requests index "0".
        getDate(1);
    }

    private void initView() {
        // Starts with no rows; initData fills it later through setDate.
        cardAdapter = new CardAdapter(null, getActivity());
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.canScrollVertically();
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(cardAdapter);

    }

    /**
     * Flattens the grouped result: each group adds one type-1 header row, then one type-2 row per
     * word carrying the same uppercase letter. For example, group "a" with two words and group "b"
     * with one word give five rows: A, A-word, A-word, B, B-word. A null result or a null group
     * list leaves the adapter untouched.
     */
    private void initData(ClassficationBean result) {
        if (result != null && result.getResult() != null) {
            //添加拼音第一个字母
            List<ClassficationAdapterBean> adapterBeans = new ArrayList<>();
            for (int i = 0; i < result.getResult().size(); i++) {
                ClassficationAdapterBean firstBean = new ClassficationAdapterBean();
                firstBean.setType(1);
                firstBean.setLetter(result.getResult().get(i).getChar_name().toUpperCase());
                adapterBeans.add(firstBean);
                for (int j = 0; j < result.getResult().get(i).getWords().size(); j++) {
                    ClassficationAdapterBean bean = new ClassficationAdapterBean();
                    bean.setType(2);
                    bean.setLetter(result.getResult().get(i).getChar_name().toUpperCase());
                    bean.setContext(result.getResult().get(i).getWords().get(j).getCn_name());
                    bean.setPlaylist_id(result.getResult().get(i).getWords().get(j).getPlaylist_id());
                    adapterBeans.add(bean);
                }
            }
            cardAdapter.setDate(adapterBeans);
        }
    }

    private void getDate(int i) {
        // Shown before the request so it covers the whole round trip.
        showProgressDialog();
        RetrofitClient.getInstance(getActivity()).HttpPost(
                RetrofitClient.apiService.getClassficatin(type + "", (i - 1) + ""), new HttpCallBack<ClassficationBean>(getActivity()) {
                    @Override
                    protected void onFailure(Throwable t, boolean execute, BaseResult result) {
                        Logs.e("onFailure:user_UpdateUserInfo");
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                    }

                    @Override
                    protected void onSuccess(BaseResult<ClassficationBean> result) {
                        // Only state 0 updates the list, but the dialog is dismissed for every
                        // state.
                        if (result.getState() == 0) {
                            initData(result.getData());
                        }
                        if (alertDialog != null) {
                            alertDialog.dismiss();
                        }
                    }
                });
    }

    private void showProgressDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setView(R.layout.login_progress);
        alertDialog = builder.create();
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

}
