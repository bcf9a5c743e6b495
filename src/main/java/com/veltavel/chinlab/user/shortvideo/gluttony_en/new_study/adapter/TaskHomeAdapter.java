/*
 * Renders a mixed task-home list in a RecyclerView, using each TaskHomeBean's type number directly
 * as the view type to choose among seven row layouts: a seven-day sign-in strip, a newbie progress
 * bar with two reward buttons, newbie and regular titles, task rows and a collapse toggle. setData
 * replaces the backing list and redraws everything, then onCreateViewHolder and onBindViewHolder
 * branch on the same type numbers. The sign-in row works through adapter-level view lists that
 * SignInHolder fills, and viewManagr, sevenViewManagr and setSignInDay write through them, so the
 * lists must be filled before those helpers run. Taps become numeric codes passed to
 * TaskHomeInterfaces callbacks, and the reward and collapse taps also update the bean or adapter
 * state and the binding locally.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.ItemNewbieItemBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.ItemNewbieShrinkBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.ItemNewbieTaskBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.ItemNewbieTitleBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.ItemSignInBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.ItemTaskItemBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding.ItemTaskTitleBinding;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils.Util;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.SignInBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.TaskHomeBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.TaskInfoBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.TaskHomeInterfaces;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.SignInTipDialog;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.view.TaskDialog;

import java.util.ArrayList;
import java.util.List;

public class TaskHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Used to build dialogs and to resolve colors and dip2px offsets during binding.
     */
    private Context context;
    /**
     * Adapter-owned copy: setData clears it and adds the caller's elements, so later changes to
     * the caller's list show up only after another setData call.
     */
    private List<TaskHomeBean> beanList;
    /**
     * These four lists are filled from the SignInHolder being bound and then read while binding
     * type 1; they hold the views of the sign-in holder most recently bound.
     */
    private List<LinearLayout> llBgList;
    private List<TextView> dayList;
    private List<ImageView> iconList;
    private List<TextView> integralList;
    private TaskHomeInterfaces interfaces;
    /**
     * Expanded state of the newbie section. It lives on the adapter rather than the holder so it
     * survives row recycling, and it is false at start.
     */
    private boolean isShowAllNewbie = false;
    /**
     * Width in the same units as dip2px output; the type 2 progress track is derived from it.
     */
    private int pWidth;

    public TaskHomeAdapter(Context context,TaskHomeInterfaces interfaces,int pWidth){
        this.context = context;
        this.interfaces = interfaces;
        this.pWidth = pWidth;
    }

    /**
     * Reuses the existing list when there is one. notifyDataSetChanged rebinds every row, which
     * also reruns the sign-in setup.
     */
    public void setData(List<TaskHomeBean> beanList){
        if(this.beanList != null){
            this.beanList.clear();
        }else {
            this.beanList = new ArrayList<>();
        }
        this.beanList.addAll(beanList);
        notifyDataSetChanged();
    }

    // 视图类型：1签到，2新手进度，3/5/7新手标题，4/6/8新手任务，9收缩按钮，10/12/14任务标题，11/13/15任务
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Layouts follow the numbers getItemViewType returns, so types 3/5/7, 4/6/8, 10/12/14 and
        // 11/13/15 each share one layout and are told apart only while binding.
        if (viewType == 1){
            ItemSignInBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_sign_in, parent, false);
            return new SignInHolder(itemBinding);
        }else if(viewType == 2){
            ItemNewbieTaskBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_newbie_task, parent, false);
            return new NewbieTaskHolder(itemBinding);
        }else if(viewType == 3 || viewType == 5 || viewType == 7){
            ItemNewbieTitleBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_newbie_title, parent, false);
            return new NewbieTitleHolder(itemBinding);
        }else if(viewType == 4 || viewType == 6 || viewType == 8){
            ItemNewbieItemBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_newbie_item, parent, false);
            return new NewbieItemHolder(itemBinding);
        }else if(viewType == 9){
            ItemNewbieShrinkBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_newbie_shrink, parent, false);
            return new NewbieShrinkHolder(binding);
        }else if(viewType == 10 || viewType == 12 || viewType == 14){
            ItemTaskTitleBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_task_title, parent, false);
            return new TaskTitleHolder(binding);
        }else if(viewType == 11 || viewType == 13 || viewType == 15){
            ItemTaskItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_task_item, parent, false);
            return new TaskItemHolder(binding);
        }else {
            return null;
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each branch below casts the holder to the class onCreateViewHolder made for that type.
        // The branches are separate ifs, but at most one matches a given type.
        int type = beanList.get(position).getType();
        if (type == 1){
            // Rerunning signInViewManager before the loop points the shared lists at this holder's
            // views; without it the helpers below would write into whichever sign-in holder was
            // created or bound last.
            SignInBean signInBean = beanList.get(position).getSignInBean();
            ((SignInHolder)holder).signInViewManager();

            for (int i = 0; i < 7; i++) {

                // 当日签到显示样式：（正序）
                if(signInBean.getView_type() == 1){
                    // View type 1 highlights the first sign_day%7 slots, for example slots 0 to 2
                    // for sign_day 3. A remainder of 0 gives a bound of -1, so nothing is
                    // highlighted. For slots 4 to 6, viewManagr sets the text color and then
                    // absorbs the failed lookup in the four-entry llBgList.
                    if(i <= (signInBean.getSign_day()%7) - 1){
                        viewManagr(i);
                    }
                }else {
                    // Otherwise only remainders 5, 6 and 0 highlight anything: slot 0, slots 0 to
                    // 1, or slots 0 to 2. These are the slots up to and including today in the
                    // date window chosen below.
                    if(signInBean.getSign_day()%7 == 5 && i == 0){
                        viewManagr(i);
                    }
                    if(signInBean.getSign_day()%7 == 6 && (i == 0 || i == 1)){
                        viewManagr(i);
                    }
                    if(signInBean.getSign_day()%7 == 0 && (i == 0 || i == 1 || i == 2)){
                        viewManagr(i);
                    }
                }
            }

            // 日期显示（正序初始今天位置）
            if(signInBean.getSign_day()%7 == 5){
                sevenViewManagr(2);
                setSignInDay(0,signInBean.getSign_day());
            }else if(signInBean.getSign_day()%7 == 6){
                sevenViewManagr(2);
                setSignInDay(1,signInBean.getSign_day());
            }else if(signInBean.getSign_day()%7 == 0){
                sevenViewManagr(2);
                setSignInDay(2,signInBean.getSign_day());
            }else{
                sevenViewManagr(6);
                setSignInDay(signInBean.getSign_day()%7 - 1,signInBean.getSign_day());
            }

            ((SignInHolder)holder).getBinding().tvSignInDay.setText("已连续签到"+signInBean.getSign_day()+"天");
            ((SignInHolder)holder).getBinding().ivTip.setOnClickListener(v -> {
                SignInTipDialog dialog = new SignInTipDialog(context);
                dialog.show();
            });
        }

        if(type == 2){
            // The receive info is bound as variable 16 for the layout's own expressions, while the
            // bar geometry is set in code below.
            TaskInfoBean.ReceiveInfo receiveInfo = beanList.get(position).getReceiveInfo();
            ((NewbieTaskHolder)holder).getBinding().setVariable(16,beanList.get(position).getReceiveInfo());
            int sCount = receiveInfo.getFinished_num();

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ((NewbieTaskHolder)holder).getBinding().viewProgress.getLayoutParams();
            // The track is pWidth minus dip2px(74), split into nine equal steps, one per finished
            // task. Example: pWidth 1080 with dip2px(74) = 222 gives 858, a step of 95.33, and 3
            // finished tasks draw 286.
            float outWidth = pWidth - Util.dip2px(context,74);
            float itemWidth = (outWidth / 9);
            float lineWidth = itemWidth * sCount;
            params.width = (int)lineWidth;
            ((NewbieTaskHolder)holder).getBinding().viewProgress.setLayoutParams(params);

            // The flag follows the bar's end, offset by 25 instead of 20 when nothing is finished.
            // The 3-task and 9-task buttons sit at step 3 and at the full track, each shifted by
            // dip2px(25) minus dip2px(26). setMargins needs RelativeLayout params on all three
            // views.
            setMargins(((NewbieTaskHolder)holder).getBinding().ivFlag, (int)lineWidth + Util.dip2px(context,sCount == 0 ? 25 : 20), 0, 0,0);
            setMargins(((NewbieTaskHolder)holder).getBinding().llThreeTask, (int)(itemWidth * 3) + Util.dip2px(context,25) - Util.dip2px(context,26), Util.dip2px(context,9), 0,0);
            setMargins(((NewbieTaskHolder)holder).getBinding().llTenTask, (int)(outWidth) + Util.dip2px(context,25) - Util.dip2px(context,26), Util.dip2px(context,9), 0,0);

            ((NewbieTaskHolder)holder).getBinding().llThreeTask.setOnClickListener(v -> {
                // The 3-task reward is claimed only when at least 3 tasks are done and it is still
                // unclaimed. The flag is set on the bean and variable 16 is rebound at once, so
                // the layout reflects the claim and repeat taps do nothing.
                if(receiveInfo.getFinished_num() >= 3 && !receiveInfo.getThree_receive()){
                    interfaces.clickDraw(3);
                    beanList.get(position).getReceiveInfo().setThree_receive(true);
                    ((NewbieTaskHolder)holder).getBinding().setVariable(16,beanList.get(position).getReceiveInfo());
                }
            });
            ((NewbieTaskHolder)holder).getBinding().llTenTask.setOnClickListener(v -> {
                // The 9-task reward follows the same rule through the view named llTenTask and
                // reports 9 to clickDraw.
                if(receiveInfo.getFinished_num() >= 9 && !receiveInfo.getNine_receive()){
                    interfaces.clickDraw(9);
                    beanList.get(position).getReceiveInfo().setNine_receive(true);
                    ((NewbieTaskHolder)holder).getBinding().setVariable(16,beanList.get(position).getReceiveInfo());
                }
            });

        }

        // 新手任务-跳转
        if(type == 4 || type == 6 || type == 8){
            ((NewbieItemHolder)holder).getBinding().ivNewbieToGo.setOnClickListener(v -> {
                // Completed items (is_complete 1) ignore the tap. Otherwise a TaskDialog shows the
                // task name and image, and its callback picks the code: 1 for types 4 and 6; for
                // type 8, 1 only when task_id is 206, else 2.
                if(beanList.get(position).getItemInfoBean().getIs_complete() != 1){
                TaskDialog taskDialog = new TaskDialog(context, listener -> {
                    if(type == 4 || type == 6){
                        interfaces.clickToGo(1);
                    }else {
                        if(beanList.get(position).getItemInfoBean().getTask_id() == 206){
                            interfaces.clickToGo(1);
                        }else {
                            interfaces.clickToGo(2);
                        }
                    }
                });
                taskDialog.setTitle(beanList.get(position).getItemInfoBean().getTaskName());
                taskDialog.setImgMain(beanList.get(position).getItemInfoBean().getGoImg());
                taskDialog.show();
                }
            });
            ((NewbieItemHolder)holder).getBinding().setVariable(4,beanList.get(position).getItemInfoBean());
            // Types 6 and 8 hide the count text, and type 4 leaves it as the layout sets it.
            if(type != 4){
                ((NewbieItemHolder)holder).getBinding().tvNewbieItemCount.setVisibility(View.GONE);
            }
        }

        if(type == 11 || type == 13 || type == 15){
            ((TaskItemHolder)holder).getBinding().setVariable(15,beanList.get(position).getItemInfoBean());
            // The action icon depends on task_id. Id 17 always shows to_invite, even when
            // completed. Id 4 and all other ids show over_finish once is_complete is 1, otherwise
            // to_share for 4 and to_enter for the rest.
            if(beanList.get(position).getItemInfoBean().getTask_id() == 17){
                ((TaskItemHolder)holder).getBinding().ivTaskItemToGo.setImageResource(R.drawable.to_invite);
            }else if(beanList.get(position).getItemInfoBean().getTask_id() == 4){
                if(beanList.get(position).getItemInfoBean().getIs_complete() == 1){
                    ((TaskItemHolder)holder).getBinding().ivTaskItemToGo.setImageResource(R.drawable.over_finish);
                }else {
                    ((TaskItemHolder)holder).getBinding().ivTaskItemToGo.setImageResource(R.drawable.to_share);
                }
            }else{
                if(beanList.get(position).getItemInfoBean().getIs_complete() == 1){
                    ((TaskItemHolder)holder).getBinding().ivTaskItemToGo.setImageResource(R.drawable.over_finish);
                }else {
                    ((TaskItemHolder)holder).getBinding().ivTaskItemToGo.setImageResource(R.drawable.to_enter);
                }
            }
            ((TaskItemHolder)holder).getBinding().ivTaskItemToGo.setOnClickListener(v -> {
                // Taps on completed tasks do nothing. Otherwise task_id maps to a clickToGo code:
                // 101, 102, 103 and 4 give 1; 7 gives 4; 6 gives 5; 9527 gives 6; 16 gives 7; 15
                // gives 8; 17 gives 9. Other ids send nothing, and since the ids are distinct at
                // most one call fires.
                if(beanList.get(position).getItemInfoBean().getIs_complete() != 1){
                    int task_id = beanList.get(position).getItemInfoBean().getTask_id();
                    if(task_id == 101 || task_id == 102 || task_id == 103 || task_id == 4){
                        interfaces.clickToGo(1);
                    }
                    if(task_id == 7){
                        interfaces.clickToGo(4);
                    }
                    if(task_id == 6){
                        interfaces.clickToGo(5);
                    }
                    if(task_id == 9527){
                        interfaces.clickToGo(6);
                    }
                    if(task_id == 16){
                        interfaces.clickToGo(7);
                    }
                    if(task_id == 15){
                        interfaces.clickToGo(8);
                    }
                    if(task_id == 17){
                        interfaces.clickToGo(9);
                    }
                }
            });
        }

        // Title rows bind the whole bean as variable 8 and leave the text to the layout. Both
        // title layouts use the same variable id.
        if(type == 3 || type == 5 || type == 7){
            ((NewbieTitleHolder)holder).getBinding().setVariable(8,beanList.get(position));
        }

        if(type == 10 || type == 12 || type == 14){
            ((TaskTitleHolder)holder).getBinding().setVariable(8,beanList.get(position));
        }

        if(type == 9){
            ((NewbieShrinkHolder)holder).getBinding().llManager.setOnClickListener(v -> {
                // The callback gets 1 when the section was not showing all and 0 when it was,
                // worked out before the flag flips. The binding then receives the new state, and
                // both label strings are handed over so the layout can choose between them.
                interfaces.clickShrink(isShowAllNewbie ? 0 : 1);
                isShowAllNewbie = !isShowAllNewbie;
                ((NewbieShrinkHolder)holder).getBinding().setShrink(isShowAllNewbie);
            });
            ((NewbieShrinkHolder)holder).getBinding().setShrink(isShowAllNewbie);
            ((NewbieShrinkHolder)holder).getBinding().setShou("收起");
            ((NewbieShrinkHolder)holder).getBinding().setZhan("展开");
        }
    }

    /**
     * Replaces all four margins at once. The view must have RelativeLayout params, or the cast
     * throws ClassCastException.
     */
    public static void setMargins(View v, int l, int t, int r, int b) {
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) v.getLayoutParams();
        p.setMargins(l, t, r, b);
        v.setLayoutParams(p);
    }

    @Override
    public int getItemViewType(int position) {
        // The bean's type is returned unchanged, so the numbers tested in onCreateViewHolder and
        // onBindViewHolder are the bean's own type codes.
        return beanList.get(position).getType();
    }

    @Override
    public int getItemCount() {
        return beanList.size();
    }

    /**
     * 设置签到日期
     */
    @SuppressLint("SetTextI18n")
    private void setSignInDay(int todayIndex,int signInDays){

        // 今天以及之后的签到日期
        for (int i = todayIndex; i < 7; i++) {

            // 日期显示
            if(i == todayIndex){
                dayList.get(i).setText("今天");
            }else {
                // Slots from today onward count up: slot i shows day signInDays + (i -
                // todayIndex), and the today slot gets the fixed label instead.
                dayList.get(i).setText("第"+(signInDays + (i - todayIndex))+"天");
            }

            // 积分显示
            if((signInDays + (i - todayIndex))%7 == 0){
                // A slot that falls on a multiple of 7 gets a reward of N/7*10 + 10, capped at 50.
                // Day 7 gives 20, day 14 gives 30, day 28 gives 50, and day 35 would give 60 but
                // shows 50. Other slots keep whatever text the layout holds.
                int integral = ((signInDays + (i - todayIndex))/7) * 10 + 10;
                integral = integral >= 50 ? 50 : integral;
                integralList.get(i).setText(""+(integral));
            }
        }

        // 今天之前的签到日期
        for (int i = todayIndex - 1; i >= 0; i--) {
            // Earlier slots count back from today. With sign_day 14 (today at index 2), slots 1
            // and 0 show days 13 and 12.
            dayList.get(i).setText("第"+(signInDays - (todayIndex - i))+"天");

            // 积分显示
            if((signInDays - (todayIndex - i))%7 == 0){
                int integral = ((signInDays - (todayIndex - i))/7) * 10 + 10;
                integral = integral >= 50 ? 50 : integral;
                integralList.get(i).setText(""+(integral));
            }
        }

    }

    /**
     * 签到UI处理
     */
    class SignInHolder extends RecyclerView.ViewHolder{
        ItemSignInBinding binding;

        public SignInHolder(ItemSignInBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The shared lists are filled at creation as well, so they exist even before the first
            // sign-in bind.
            signInViewManager();
        }

        public ItemSignInBinding getBinding() {
            return binding;
        }

        /**
         * 签到UI初始化
         */
        private void signInViewManager(){
            // The layout has only four guide backgrounds but seven day, icon and reward views, so
            // llBgList has no entries for indices 4 to 6.
            llBgList = new ArrayList<>();
            llBgList.add(binding.llGuide1);
            llBgList.add(binding.llGuide2);
            llBgList.add(binding.llGuide3);
            llBgList.add(binding.llGuide4);

            dayList = new ArrayList<>();
            dayList.add(binding.tvDayCount1);
            dayList.add(binding.tvDayCount2);
            dayList.add(binding.tvDayCount3);
            dayList.add(binding.tvDayCount4);
            dayList.add(binding.tvDayCount5);
            dayList.add(binding.tvDayCount6);
            dayList.add(binding.tvDayCount7);

            iconList = new ArrayList<>();
            iconList.add(binding.ivSignIn1);
            iconList.add(binding.ivSignIn2);
            iconList.add(binding.ivSignIn3);
            iconList.add(binding.ivSignIn4);
            iconList.add(binding.ivSignIn5);
            iconList.add(binding.ivSignIn6);
            iconList.add(binding.ivSignIn7);

            integralList = new ArrayList<>();
            integralList.add(binding.tvHaveIntegral1);
            integralList.add(binding.tvHaveIntegral2);
            integralList.add(binding.tvHaveIntegral3);
            integralList.add(binding.tvHaveIntegral4);
            integralList.add(binding.tvHaveIntegral5);
            integralList.add(binding.tvHaveIntegral6);
            integralList.add(binding.tvHaveIntegral7);
        }

    }

    /**
     * Marks slot i as signed by recoloring its day label and showing its guide background. Any
     * exception, including an index past llBgList's four entries, is swallowed after the steps
     * that already ran.
     */
    private void viewManagr(int i){
        try{
            dayList.get(i).setTextColor(context.getResources().getColor(R.color.ff5d2a));
            llBgList.get(i).setVisibility(View.VISIBLE);
        }catch (Exception e){}
    }

    /**
     * Gives the seventh-day slot its own color and icon. It is called only with 2 or 6, the
     * indices where setSignInDay's window places the multiple of 7.
     */
    private void sevenViewManagr(int i){
        try {
            dayList.get(i).setTextColor(context.getResources().getColor(R.color.fa2b05));
            iconList.get(i).setImageResource(R.drawable.icon_seven_sign_in);
        }catch (Exception e){}
    }

    /**
     * 新手好礼-任务进度
     */
    class NewbieTaskHolder extends RecyclerView.ViewHolder{
        /**
         * Each holder keeps its binding so onBindViewHolder can reach views and set variables
         * after the cast.
         */
        ItemNewbieTaskBinding binding;

        public NewbieTaskHolder(ItemNewbieTaskBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemNewbieTaskBinding getBinding() {
            return binding;
        }
    }

    /**
     * 新手每日标题-普通標題
     */
    class NewbieTitleHolder extends RecyclerView.ViewHolder{
        ItemNewbieTitleBinding binding;

        public NewbieTitleHolder(ItemNewbieTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemNewbieTitleBinding getBinding() {
            return binding;
        }
    }

    /**
     * 新手任务-普通任务
     */
    class NewbieItemHolder extends RecyclerView.ViewHolder{
        ItemNewbieItemBinding binding;

        public NewbieItemHolder(ItemNewbieItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemNewbieItemBinding getBinding() {
            return binding;
        }
    }

    /**
     * 新手任务-收缩按钮
     */
    class NewbieShrinkHolder extends RecyclerView.ViewHolder{
        /**
         * The shrink row reads its state from the adapter's isShowAllNewbie, so the holder stores
         * nothing beyond the binding.
         */
        ItemNewbieShrinkBinding binding;

        public NewbieShrinkHolder(ItemNewbieShrinkBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemNewbieShrinkBinding getBinding() {
            return binding;
        }
    }

    /**
     * 普通任务- 标题
     */
    class TaskTitleHolder extends RecyclerView.ViewHolder{
        ItemTaskTitleBinding binding;

        public TaskTitleHolder(ItemTaskTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemTaskTitleBinding getBinding() {
            return binding;
        }
    }

    /**
     * 普通任务- 任务
     */
    class TaskItemHolder extends RecyclerView.ViewHolder{
        ItemTaskItemBinding binding;

        public TaskItemHolder(ItemTaskItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public ItemTaskItemBinding getBinding() {
            return binding;
        }
    }

}
