/*
 * Builds a popup listing practice modes, with section titles and selectable items, and reports the
 * chosen mode's name through a callback. The constructor inflates the layout, picks a fixed window
 * height from the device and screen, and builds the entry list in a fixed order. The inner adapter
 * then turns that list into title rows and clickable item rows. Clicking an item passes its name
 * to the callback and closes the popup.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.DelegatePopuwindowItemBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.DelegatePopuwindowTitleBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.DelegateShootingPopuwindowBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.network.model.ExampleEntity;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import me.add1.iris.Callback;

/**
 * The height depends on popType and the screen, while the width wraps its content.
 */
public class ShootingPopupWindow extends PopupWindow {

    @NonNull
    private Context mContext;
    @NonNull
    private Callback<String> mCallBack;
    @NonNull
    private DelegateShootingPopuwindowBinding mBinding;

    public ShootingPopupWindow(@NonNull Context context, @NonNull String popType, @NonNull Callback<String> callback) {
        super(context);
        mContext = context;
        mCallBack = callback;
        LayoutInflater inflater = (LayoutInflater)context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );
        mBinding = DelegateShootingPopuwindowBinding.inflate( inflater,null,false);
        setContentView( mBinding.getRoot() );

        // The device id is used only to choose the compact window height below.
        String device_id = Settings.Secure.getString(mContext.getContentResolver(),
                Settings.Secure.ANDROID_ID);

        int height = ScreenUtils.getScreenHeight(mContext);

        setWidth( ViewGroup.LayoutParams.WRAP_CONTENT );

        // Either of the two listed device ids, or a screen shorter than 1600 px, gets the compact
        // heights. For example, a 1400 px screen with popType "go" gives 350, and any other
        // popType gives 600.
        if  (device_id.equals("9102ad48511431fa") || device_id.equals("8f2805508d046d42")
                || height < 1600 )
            setHeight(popType.equals("go") ? 350 : 600);
        else
            setHeight(popType.equals("go") ? 500 : 900);

        // A transparent background is set, the popup takes focus, and touches outside it do not
        // close it, so it stays open until an item is picked or it is dismissed another way.
        setBackgroundDrawable(new ColorDrawable( Color.TRANSPARENT ));
        setFocusable( true );
        setOutsideTouchable( false );

        List<ExampleEntity> exampleEntities = new ArrayList<>();
        // Indices 0 to 6 map to fixed entries. For "go" the loop starts at 3, which skips the
        // first title and its two items, so that list holds 4 entries (one title and three items)
        // instead of 7.
        int mode_length = 7;
        int i = 0;
        if (popType.equals( "go" ))
            i = 3;
        for(; i < mode_length; i++) {
            ExampleEntity exampleEntity = new ExampleEntity();
            // Title entries get an empty experience string. Only item entries carry a name to
            // return and an experience label.
            if ( i == 0 ) {
                exampleEntity.type = "title";
                exampleEntity.name = "分句练习";
                exampleEntity.experience = "";
            } else if ( i == 1) {
                exampleEntity.type = "item";
                exampleEntity.name = "脱口而出";
                exampleEntity.experience = "经验值+300%";
            } else if ( i == 2) {
                exampleEntity.type = "item";
                exampleEntity.name = "  新跟读  ";
                exampleEntity.experience = "经验值+200%";
            } else if ( i == 3 ) {
                exampleEntity.type = "title";
                exampleEntity.name = "整段练习";
                exampleEntity.experience = "";
            } else if ( i == 4) {
                exampleEntity.type = "item";
                exampleEntity.name = "复述大意";
                exampleEntity.experience = "经验值+350%";
            } else if ( i ==5) {
                exampleEntity.type = "item";
                exampleEntity.name = "配音模仿";
                exampleEntity.experience = "经验值+250%";
            } else if ( i == 6 ) {
                exampleEntity.type = "item";
                exampleEntity.name = "原文朗读";
                exampleEntity.experience = "经验值+200%";
            }
            exampleEntities.add( exampleEntity );
        }

        mBinding.recycler.setLayoutManager( getLayoutManager() );
        mBinding.recycler.setAdapter( new PopupWindowAdapter( exampleEntities ) );

    }

    protected RecyclerView.LayoutManager getLayoutManager() {
        final LinearLayoutManager layoutManager = new LinearLayoutManager( mContext );
        layoutManager.setOrientation( RecyclerView.VERTICAL );
        // Child views are recycled when the list is detached, so they can be reused after the
        // popup is reopened.
        layoutManager.setRecycleChildrenOnDetach( true );
        return layoutManager;
    }

    class PopupWindowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * These are the only two values getItemViewType returns, so onCreateViewHolder's default
         * branch is reached only if that mapping changes.
         */
        public static final int ITEM_TYPE_TITLE = 2;
        public static final int ITEM_TYPE_ITEM  = 1;
        private List<ExampleEntity> mData;
        private LayoutInflater inflater;
        /**
         * These fields hold only the most recent inflation. onBindViewHolder fetches each row's
         * own binding from its itemView instead.
         */
        private DelegatePopuwindowTitleBinding titleBinding;
        private DelegatePopuwindowItemBinding itemBinding;

        public PopupWindowAdapter(@NonNull List<ExampleEntity> data) {
            mData = data;
            inflater = LayoutInflater.from( mContext );
        }
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            switch (viewType) {
                case ITEM_TYPE_ITEM:
                    itemBinding = DelegatePopuwindowItemBinding.inflate(inflater, parent, false);
                    return new PopupWindowAdapter.ItemViewHolder(itemBinding.getRoot());
                case ITEM_TYPE_TITLE:
                    titleBinding = DelegatePopuwindowTitleBinding.inflate( inflater, parent, false );
                    return new PopupWindowAdapter.TitleViewHolder( titleBinding.getRoot() );
                default:
                    throw new IllegalArgumentException("Invalid viewType");
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if( holder instanceof PopupWindowAdapter.ItemViewHolder ) {
                DelegatePopuwindowItemBinding itemBinding = DataBindingUtil.getBinding( holder.itemView );
                itemBinding.setData(mData.get( position ));
                // The divider is hidden on the last row only. For the 4-entry "go" list, position
                // 3 shows no line.
                itemBinding.viewLine.setVisibility(position == mData.size() - 1 ? View.GONE : View.VISIBLE );
            } else if (holder instanceof PopupWindowAdapter.TitleViewHolder ){
                DelegatePopuwindowTitleBinding titleBinding = DataBindingUtil.getBinding( holder.itemView );
                titleBinding.setData(mData.get( position ));
            }

        }

        @Override
        public int getItemViewType(int position) {
            ExampleEntity entity = mData.get(position);
            // Any type other than "title" renders as an item row. Every entry built in the
            // constructor sets type, so equals is never called on null here.
            return entity.type.equals("title" ) ? ITEM_TYPE_TITLE : ITEM_TYPE_ITEM ;
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }

        @Override
        public long getItemId(int position) {
            // Item ids are just positions, which fits a list that is never changed after
            // construction.
            return position;
        }

        public class TitleViewHolder extends RecyclerView.ViewHolder {

            TitleViewHolder(View itemView) {
                super( itemView );
            }
        }

        public class ItemViewHolder extends RecyclerView.ViewHolder {

            ItemViewHolder(View itemView) {
                super( itemView );
                itemView.setOnClickListener( view -> {
                    // The current layout position picks the entity, and the callback receives its
                    // name exactly as stored, including any padding spaces. The popup is dismissed
                    // after the callback returns.
                    mCallBack.callback(mData.get(getLayoutPosition()).name);
                    dismiss();
                } );
            }

        }
    }
}
