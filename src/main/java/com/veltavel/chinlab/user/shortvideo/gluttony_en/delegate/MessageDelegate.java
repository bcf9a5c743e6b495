/*
 * Shows the message-center page. It inflates the binding, subscribes to the backend's
 * message-count change notifications, asks the backend to refresh the count and binds the result,
 * then fills in the latest system message's title and time. A single click handler set on the
 * binding sends each row either to an inner message list inside a TitleFragment or to a help or
 * system-message activity. The count callback is registered in onViewCreated and unregistered in
 * onDestroyView.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.SpokenBackend;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.DelegateMessageBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.delegate.message.MessageInnerDelegate;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.fragment.TitleFragment;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.message.MessageEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.AllHelpActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.activity.TaoTieMessageNewActivity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.NavigationUtils;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.utilities.StringUtils;

import me.add1.iris.Callback;
import me.add1.iris.PageDelegate;

public class MessageDelegate extends PageDelegate {
    @NonNull
    private DelegateMessageBinding mBinding;
    @Nullable
    private MessageEntity mEntity;

    @Override
    protected View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DelegateMessageBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @SuppressLint("NewApi")
    @Override
    protected void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //注册通知
        SpokenBackend.getInstance().registerMsgCountViewChanged(mMsgCountChangedCallback);
        // The result's data is bound directly, but mEntity is then read from the backend's cached
        // entity rather than from result.
        SpokenBackend.getInstance().refreshMsgCount(result -> {
            //设置数据
            mBinding.setData(result.data);
            mEntity = SpokenBackend.getInstance().getMessageEntity();
        });
        initListener();
        // mEntity is only assigned inside the refresh callback, so if that callback has not run
        // yet, or there are no system messages, the title and time keep whatever the layout
        // provides.
        if (mEntity == null || mEntity.sysMessage.size() == 0) {
            return;
        }
        mBinding.tvTitle.setText(mEntity.sysMessage.get(0).messageTitle);
        // createTime is multiplied by 1000 to turn seconds into milliseconds before formatting,
        // e.g. 90 becomes 90000.
        long ms = mEntity.sysMessage.get(0).createTime * 1000L;
        mBinding.tvSystemNewsTime.setText(StringUtils.getTimestampStringForMs(getContext(),ms));
    }

    private void initListener() {
        // One handler serves all rows by comparing the clicked view against each binding view by
        // identity; a view that matches none of them does nothing.
        mBinding.setHandler(view -> {
            if (view == mBinding.llLike) {
                // The like, comment, mention and fan rows each open MessageInnerDelegate with
                // their own integer code (1, 2, 5, 3) on the root fragment manager.
                NavigationUtils.enterNewFragment(getRootFragmentManager(),
                        TitleFragment.newInstance(new MessageInnerDelegate(1))
                );
            } else if (view == mBinding.llComment) {
                NavigationUtils.enterNewFragment(getRootFragmentManager(),
                        TitleFragment.newInstance(new MessageInnerDelegate(2))
                );
            } else if (view == mBinding.llAite) {
                NavigationUtils.enterNewFragment(getRootFragmentManager(),
                        TitleFragment.newInstance(new MessageInnerDelegate(5))
                );
            } else if (view == mBinding.llFans) {
                NavigationUtils.enterNewFragment(getRootFragmentManager(),
                        TitleFragment.newInstance(new MessageInnerDelegate(3))
                );
            } else if (view == mBinding.messageHelp) {
                Intent intent = new Intent(getContext(), AllHelpActivity.class);
                Bundle b = new Bundle();
                // The help screen receives a bundle stored under "bundle" whose "data" entry is
                // explicitly null.
                b.putSerializable("data", null);
                intent.putExtra("bundle", b);
                getContext().startActivity(intent);
            } else if (view == mBinding.llSystem) {
                getContext().startActivity(new Intent(getContext(), TaoTieMessageNewActivity.class)
                        .putExtra("system", true));
            }
        });

    }

    @SuppressLint("NewApi")
    private void setMsgCountChange() {
        // Reads the backend's current entity and ignores the callback value; the null check skips
        // binding when no view has been inflated.
        MessageEntity data = SpokenBackend.getInstance().getMessageEntity();
        if (mBinding != null) {
            mBinding.setData(data);
        }
    }

    @Override
    protected void onDestroyView() {
        super.onDestroyView();
        SpokenBackend.getInstance().unregisterMsgCountViewChanged(mMsgCountChangedCallback);
    }

    /**
     * Kept in a field so that the exact instance registered in onViewCreated is the one passed to
     * unregister in onDestroyView.
     */
    private Callback<String> mMsgCountChangedCallback = (String value) -> {
        setMsgCountChange();
    };
}
