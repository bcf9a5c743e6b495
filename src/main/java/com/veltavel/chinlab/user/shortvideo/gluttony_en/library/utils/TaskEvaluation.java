/*
 * Turns one task-home response, a TaskHomeBean carrying sign-in data and a TaskInfoBean with the
 * user's task list, into a flat list of typed rows for a task screen. Both methods walk a fixed
 * sequence of slot indexes, and each slot that matches a branch adds one new TaskHomeBean whose
 * type number tells the view what to draw: a sign-in row, beginner-task rows, daily rows, other
 * rows and an invite row, with title rows between sections. Row text, tips and images are fixed in
 * the code, while completion, progress and task_id are copied from the info entry whose task_id
 * belongs to the slot. evaluationTask builds the full beginner section, while evaluationShrinkTask
 * keeps only its first three items, so the same later sections sit at lower slot indexes. Both end
 * with the same three passes that drop completed rows for ids 9527, 15 and 16.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.library.utils;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.TaskHomeBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.TaskInfoBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static builders that keep no state between calls; each call returns a new list,
 * though both methods write view_type onto the sign-in bean they read from the input.
 */
public class TaskEvaluation {

    /**
     * Builds the full list by visiting slots 0 to 27 in order, so list order is slot order. With
     * the beginner section shown every slot but 2 adds a row, giving 27 rows; without it only
     * slots 0 and 15 to 27 add rows, giving 14. The closing passes can then remove up to three
     * rows. The input, its sign-in bean, its task info and that info list are dereferenced without
     * checks, so all must be non-null.
     */
    public static List<TaskHomeBean> evaluationTask(TaskHomeBean taskHomeBean) {
        List<TaskHomeBean> taskHomeBeanList = new ArrayList<>();
        // The 28 slots cover every row the full layout can hold; changing the bound or any index
        // range below shifts which branch a slot falls into.
        for (int i = 0; i < 28; i++) {
            // A fresh row is made on every pass but is kept only when a branch below adds it; a
            // slot that matches no branch, such as 2, leaves it unused.
            TaskHomeBean taskHomeBean1 = new TaskHomeBean();
            // Slot 0 adds no matter what the task info holds, so the sign-in row always heads the
            // list.
            if (i == 0) {//签到
                taskHomeBean1.setType(1);
                // view_type becomes 1 only when sign_day modulo 7 is 1 to 4. For example sign_day
                // 10 gives 3 and view_type 1, while 12 gives 5 and 14 gives 0, both leading to
                // view_type 0. The value is written through the input's getSignInBean() before the
                // row takes that bean below.
                if (taskHomeBean.getSignInBean().getSign_day() % 7>0&& taskHomeBean.getSignInBean().getSign_day() % 7 < 5) {
                    taskHomeBean.getSignInBean().setView_type(1);
                }else{
                    taskHomeBean.getSignInBean().setView_type(0);
                }
                taskHomeBean1.setSignInBean(taskHomeBean.getSignInBean());
                // The total score is set only on this sign-in row; no other row gets it.
                taskHomeBean1.setTotal_score(taskHomeBean.getTaskInfoBean().getTotal_score());
                taskHomeBeanList.add(taskHomeBean1);
            }
            // The beginner block runs only when receive_info is non-null and either beginner_task
            // is below 9 or at least one of the two receive flags is false. For example
            // beginner_task 9 with both flags true hides slots 1 to 14, while beginner_task 9 with
            // nine_receive false still shows them. The test does not depend on i, so it gives the
            // same answer on each of the 28 passes.
            if (taskHomeBean.getTaskInfoBean().getReceive_info() != null && (taskHomeBean.getTaskInfoBean().getBeginner_task() < 9 || (!taskHomeBean.getTaskInfoBean().getReceive_info().getNine_receive() || !taskHomeBean.getTaskInfoBean().getReceive_info().getThree_receive()))) {
                // Slot 1 is the type 2 row and carries the receive_info object itself rather than
                // any per-task data.
                if (i == 1) {//新人任务领取
                    taskHomeBean1.setType(2);
                    taskHomeBean1.setReceiveInfo(taskHomeBean.getTaskInfoBean().getReceive_info());
                    taskHomeBeanList.add(taskHomeBean1);
                }
                // Slots 3 to 5 are the first three of the nine beginner items, ids 201 to 209, and
                // use type 4 with a go image instead of an icon.
                if (i > 2 && i < 6) {//新人任务
                    TaskInfoBean.InfoBean infoBean = new TaskInfoBean.InfoBean();
                    if (i == 3) {
                        infoBean.setTaskName("脱口而出模式下学习3个视频");
                        infoBean.setGoImg(R.drawable.task_tip_tk);
                    }
                    if (i == 4) {
                        infoBean.setTaskName("精听模式下学习3个视频");
                        infoBean.setGoImg(R.drawable.task_tip_jt);
                    }
                    if (i == 5) {
                        infoBean.setTaskName("新跟读模式下学习3个视频");
                        infoBean.setGoImg(R.drawable.task_tip_gd);
                    }
                    // Linear search of the info list for the id tied to this slot; the break makes
                    // the first matching entry win, and the i test in each branch lets only one id
                    // match per slot. If no entry has the id, the item keeps the name and image
                    // set above while its task_id and is_complete stay as a fresh InfoBean has
                    // them.
                    for (int p = 0; p < taskHomeBean.getTaskInfoBean().getInfo().size(); p++) {
                        if (i == 3 && taskHomeBean.getTaskInfoBean().getInfo().get(p).getTask_id() == 201) {
                            infoBean.setIs_complete(taskHomeBean.getTaskInfoBean().getInfo().get(p).getIs_complete());
                            // Progress is stored already wrapped, so a raw progress P becomes the
                            // string (P); the other-tasks section wraps it inside the task name
                            // instead.
                            infoBean.setProgress("(" + taskHomeBean.getTaskInfoBean().getInfo().get(p).getProgress() + ")");
                            infoBean.setTask_id(201);
                            break;
                        } else if (i == 4 && taskHomeBean.getTaskInfoBean().getInfo().get(p).getTask_id() == 202) {
                            infoBean.setIs_complete(taskHomeBean.getTaskInfoBean().getInfo().get(p).getIs_complete());
                            infoBean.setProgress("(" + taskHomeBean.getTaskInfoBean().getInfo().get(p).getProgress() + ")");
                            infoBean.setTask_id(202);
                            break;
                        } else if (i == 5 && taskHomeBean.getTaskInfoBean().getInfo().get(p).getTask_id() == 203) {
                            infoBean.setIs_complete(taskHomeBean.getTaskInfoBean().getInfo().get(p).getIs_complete());
                            infoBean.setProgress("(" + taskHomeBean.getTaskInfoBean().getInfo().get(p).getProgress() + ")");
                            infoBean.setTask_id(203);
                            break;
                        }
                    }
                    // The type is set after the search, so the row is added even when no info
                    // entry matched.
                    taskHomeBean1.setType(4);
                    taskHomeBean1.setItemInfoBean(infoBean);
                    taskHomeBeanList.add(taskHomeBean1);
                }
                // Slot 6 is a type 5 title row; like every title row it gets no item bean.
                if (i == 6) {//新人任务 标题
                    taskHomeBean1.setType(5);
                    taskHomeBean1.setTaskTitle("整段练习");
                    taskHomeBeanList.add(taskHomeBean1);
                }
                // Slots 7 and 8 are type 6 items for ids 204 and 205; unlike slots 3 to 5 they
                // copy only is_complete and task_id, with no progress.
                if (i > 6 && i < 9) {//新人任务
                    TaskInfoBean.InfoBean infoBean = new TaskInfoBean.InfoBean();
                    if (i == 7) {
                        infoBean.setTaskName("完成一次配音模仿练习");
                        infoBean.setGoImg(R.drawable.task_tip_py);
                    }
                    if (i == 8) {
                        infoBean.setTaskName("完成一次复述大意练习");
                        infoBean.setGoImg(R.drawable.task_tip_fsdy);
                    }
                    for (int m = 0; m < taskHomeBean.getTaskInfoBean().getInfo().size(); m++) {
                        if (i == 7 && taskHomeBean.getTaskInfoBean().getInfo().get(m).getTask_id() == 204) {
                            infoBean.setIs_complete(taskHomeBean.getTaskInfoBean().getInfo().get(m).getIs_complete());
                            infoBean.setTask_id(204);
                            break;
                        } else if (i == 8 && taskHomeBean.getTaskInfoBean().getInfo().get(m).getTask_id() == 205) {
                            infoBean.setIs_complete(taskHomeBean.getTaskInfoBean().getInfo().get(m).getIs_complete());
                            infoBean.setTask_id(205);
                            break;
                        }
                    }
                    taskHomeBean1.setType(6);
                    taskHomeBean1.setItemInfoBean(infoBean);
                    taskHomeBeanList.add(taskHomeBean1);
                }
                // Slot 9 is the type 7 title for the last group of beginner items.
                if (i == 9) {//新人任务 标题
                    taskHomeBean1.setType(7);
                    taskHomeBean1.setTaskTitle("主观表达");
                    taskHomeBeanList.add(taskHomeBean1);
                }
                // Slots 10 to 13 are type 8 items mapped in order to ids 206 to 209, again without
                // progress.
                if (i > 9 && i < 14) {//新人任务
                    TaskInfoBean.InfoBean infoBean = new TaskInfoBean.InfoBean();
                    if (i == 10) {
                        infoBean.setTaskName("完成一个自由口语练习");
                        infoBean.setGoImg(R.drawable.task_tip_ky);
                    }
                    if (i == 11) {
                        infoBean.setTaskName("完成一个话题的主观表达");
                        infoBean.setGoImg(R.drawable.task_tip_topic);
                    }
                    if (i == 12) {
                        infoBean.setTaskName("完成一个词汇的主观表达");
                        infoBean.setGoImg(R.drawable.task_tip_word);
                    }
                    if (i == 13) {
                        infoBean.setTaskName("完成一个短语的主观表达");
                        infoBean.setGoImg(R.drawable.task_tip_dy);
                    }
                    for (int n = 0; n < taskHomeBean.getTaskInfoBean().getInfo().size(); n++) {
                        if (i == 10 && taskHomeBean.getTaskInfoBean().getInfo().get(n).getTask_id() == 206) {
                            infoBean.setIs_complete(taskHomeBean.getTaskInfoBean().getInfo().get(n).getIs_complete());
                            infoBean.setTask_id(206);
                            break;
                        } else if (i == 11 && taskHomeBean.getTaskInfoBean().getInfo().get(n).getTask_id() == 207) {
                            infoBean.setIs_complete(taskHomeBean.getTaskInfoBean().getInfo().get(n).getIs_complete());
                            infoBean.setTask_id(207);
                            break;
                        } else if (i == 12 && taskHomeBean.getTaskInfoBean().getInfo().get(n).getTask_id() == 208) {
                            infoBean.setIs_complete(taskHomeBean.getTaskInfoBean().getInfo().get(n).getIs_complete());
                            infoBean.setTask_id(208);
                            break;
                        } else if (i == 13 && taskHomeBean.getTaskInfoBean().getInfo().get(n).getTask_id() == 209) {
                            infoBean.setIs_complete(taskHomeBean.getTaskInfoBean().getInfo().get(n).getIs_complete());
                            infoBean.setTask_id(209);
                            break;
                        }
                    }
                    taskHomeBean1.setItemInfoBean(infoBean);
                    taskHomeBean1.setType(8);
                    taskHomeBeanList.add(taskHomeBean1);
                }
                // Slot 14 is a bare type 9 row with no title or item; being inside the beginner
                // test, it is dropped along with the rest of the block.
                if (i == 14) {//新人任务分隔
                    taskHomeBean1.setType(9);
                    taskHomeBeanList.add(taskHomeBean1);
                }
            }
            // From slot 15 on, rows sit outside the beginner test and are added on every call.
            if (i == 15) {//每日任务 标题
                taskHomeBean1.setType(10);
                taskHomeBean1.setTaskTitle("每日学习任务");
                taskHomeBeanList.add(taskHomeBean1);
            }
            // Slots 16 to 18 are type 11 daily items tied to ids 101 to 103; unlike beginner items
            // they set an icon and a fixed tip instead of a go image.
            if (i > 15 && i < 19) {//每日任务
                TaskInfoBean.InfoBean infoBean = new TaskInfoBean.InfoBean();
                if (i == 16) {
                    infoBean.setTaskName("语境中任意模式学习15分钟");
                    infoBean.setIconImg(R.drawable.task_icon_1);
                    infoBean.setTaskTip("完成可+2分");
                }
                if (i == 17) {
                    infoBean.setTaskName("完成任意视频的整段练习");
                    infoBean.setIconImg(R.drawable.task_icon_2);
                    infoBean.setTaskTip("完成可+2分");
                }
                if (i == 18) {
                    infoBean.setTaskName("完成一次主观表达练习");
                    infoBean.setIconImg(R.drawable.task_icon_3);
                    infoBean.setTaskTip("完成可+2分");
                }
                // Same first-match search as above, copying only is_complete and task_id.
                for (int n = 0; n < taskHomeBean.getTaskInfoBean().getInfo().size(); n++) {
                    if (i == 16 && taskHomeBean.getTaskInfoBean().getInfo().get(n).getTask_id() == 101) {
                        infoBean.setIs_complete(taskHomeBean.getTaskInfoBean().getInfo().get(n).getIs_complete());
                        infoBean.setTask_id(101);
                        break;
                    } else if (i == 17 && taskHomeBean.getTaskInfoBean().getInfo().get(n).getTask_id() == 102) {
                        infoBean.setIs_complete(taskHomeBean.getTaskInfoBean().getInfo().get(n).getIs_complete());
                        infoBean.setTask_id(102);
                        break;
                    } else if (i == 18 && taskHomeBean.getTaskInfoBean().getInfo().get(n).getTask_id() == 103) {
                        infoBean.setIs_complete(taskHomeBean.getTaskInfoBean().getInfo().get(n).getIs_complete());
                        infoBean.setTask_id(103);
                        break;
                    }
                }
                taskHomeBean1.setItemInfoBean(infoBean);
                taskHomeBean1.setType(11);
                taskHomeBeanList.add(taskHomeBean1);
            }
            if (i == 19) {//其他任务标题
                taskHomeBean1.setType(12);
                taskHomeBean1.setTaskTitle("其他任务");
                taskHomeBeanList.add(taskHomeBean1);
            }
            // Slots 20 to 25 are type 13 items mapped to ids 4, 7, 6, 9527, 16 and 15 in that
            // order. Slots 21 to 24 get no name here; their names are built only when the matching
            // info entry is found, so an unmatched one keeps an unset name.
            if (i > 19 && i < 26) {//其他任务
                TaskInfoBean.InfoBean infoBean = new TaskInfoBean.InfoBean();
                if (i == 20) {
                    infoBean.setTaskName("分享任一视频至站外");
                    infoBean.setIconImg(R.drawable.task_icon_4);
                    infoBean.setTaskTip("完成可+2分");
                }
                if (i == 21) {
                    infoBean.setIconImg(R.drawable.task_icon_5);
                    infoBean.setTaskTip("5个赞+1分，每日最多+3分");
                }
                if (i == 22) {
                    infoBean.setIconImg(R.drawable.task_icon_6);
                    infoBean.setTaskTip("完成可+3分，每日最多+15分");
                }
                if (i == 23) {
                    infoBean.setIconImg(R.drawable.task_icon_7);
                    infoBean.setTaskTip("完成可+7分");
                }
                if (i == 24) {
                    infoBean.setIconImg(R.drawable.task_icon_8);
                    infoBean.setTaskTip("完成可+2分");
                }
                if (i == 25) {
                    infoBean.setTaskName("填写目标");
                    infoBean.setIconImg(R.drawable.task_icon_9);
                    infoBean.setTaskTip("完成可+2分");
                }
                for (int n = 0; n < taskHomeBean.getTaskInfoBean().getInfo().size(); n++) {
                    if (i == 20 && taskHomeBean.getTaskInfoBean().getInfo().get(n).getTask_id() == 4) {
                        infoBean.setIs_complete(taskHomeBean.getTaskInfoBean().getInfo().get(n).getIs_complete());
                        infoBean.setTask_id(4);
                        break;
                    } else if (i == 21 && taskHomeBean.getTaskInfoBean().getInfo().get(n).getTask_id() == 7) {
                        infoBean.setIs_complete(taskHomeBean.getTaskInfoBean().getInfo().get(n).getIs_complete());
                        // For ids 7, 6 and 9527 the raw progress is stored and then wrapped into
                        // the name, so with progress P the name reads 获得他人的赞(P) while progress
                        // itself stays P.
                        infoBean.setProgress(taskHomeBean.getTaskInfoBean().getInfo().get(n).getProgress());
                        infoBean.setTask_id(7);
                        infoBean.setTaskName("获得他人的赞" + "(" + infoBean.getProgress() + ")");
                        break;
                    } else if (i == 22 && taskHomeBean.getTaskInfoBean().getInfo().get(n).getTask_id() == 6) {
                        infoBean.setIs_complete(taskHomeBean.getTaskInfoBean().getInfo().get(n).getIs_complete());
                        infoBean.setProgress(taskHomeBean.getTaskInfoBean().getInfo().get(n).getProgress());
                        infoBean.setTask_id(6);
                        infoBean.setTaskName("获得他人的感谢" + "(" + infoBean.getProgress() + ")");
                        break;
                    } else if (i == 23 && taskHomeBean.getTaskInfoBean().getInfo().get(n).getTask_id() == 9527) {
                        infoBean.setIs_complete(taskHomeBean.getTaskInfoBean().getInfo().get(n).getIs_complete());
                        infoBean.setProgress(taskHomeBean.getTaskInfoBean().getInfo().get(n).getProgress());
                        infoBean.setTask_id(9527);
                        infoBean.setTaskName("填写个人资料" + "(" + infoBean.getProgress() + ")");
                        break;
                    } else if (i == 24 && taskHomeBean.getTaskInfoBean().getInfo().get(n).getTask_id() == 16) {
                        infoBean.setIs_complete(taskHomeBean.getTaskInfoBean().getInfo().get(n).getIs_complete());
                        // is_type 1 selects the social-account binding text; any other value
                        // selects the phone-number text.
                        infoBean.setTaskName(taskHomeBean.getTaskInfoBean().getInfo().get(n).getIs_type() == 1 ? "绑定社交账号" : "绑定手机号");
                        infoBean.setTask_id(16);
                        break;
                    } else if (i == 25 && taskHomeBean.getTaskInfoBean().getInfo().get(n).getTask_id() == 15) {
                        infoBean.setIs_complete(taskHomeBean.getTaskInfoBean().getInfo().get(n).getIs_complete());
                        infoBean.setTask_id(15);
                        break;
                    }
                }
                taskHomeBean1.setItemInfoBean(infoBean);
                taskHomeBean1.setType(13);
                taskHomeBeanList.add(taskHomeBean1);
            }
            // Slot 26 is the type 14 title for the invite section.
            if (i == 26) {//邀请好友得积分标题
                taskHomeBean1.setType(14);
                taskHomeBean1.setTaskTitle("邀请好友得积分");
                taskHomeBeanList.add(taskHomeBean1);
            }
            // Slot 27 is the only type 15 row; its search for id 17 needs no i test since only
            // this slot runs it.
            if (i == 27) {//邀请好友
                TaskInfoBean.InfoBean infoBean = new TaskInfoBean.InfoBean();
                infoBean.setTaskName("邀请成功，双方各得20积分");
                infoBean.setTaskTip("多邀多得，上不封顶");
                for (int n = 0; n < taskHomeBean.getTaskInfoBean().getInfo().size(); n++) {
                    if (taskHomeBean.getTaskInfoBean().getInfo().get(n).getTask_id() == 17) {
                        infoBean.setIs_complete(taskHomeBean.getTaskInfoBean().getInfo().get(n).getIs_complete());
                        infoBean.setTask_id(17);
                        break;
                    }
                }
                // The icon is set after the search, so it is present whether or not id 17 was
                // found.
                infoBean.setIconImg(R.drawable.task_icon_10);
                taskHomeBean1.setItemInfoBean(infoBean);
                taskHomeBean1.setType(15);
                taskHomeBeanList.add(taskHomeBean1);
            }
        }

        // The three passes remove completed type 13 rows for ids 9527, 15 and 16 in that order;
        // other completed type 13 rows, such as id 4, stay. The type test comes first so
        // getItemInfoBean() is read only on type 13 rows, which all had an item bean set, while
        // sign-in, title and separator rows never did.
        for (int i = 0; i < taskHomeBeanList.size(); i++) {
            if (taskHomeBeanList.get(i).getType() == 13 && taskHomeBeanList.get(i).getItemInfoBean().getIs_complete() == 1 && taskHomeBeanList.get(i).getItemInfoBean().getTask_id() == 9527) {
                taskHomeBeanList.remove(i);
            }
        }

        // Runs on the list already shortened by the id 9527 pass, so indexes may have moved by
        // one.
        for (int i = 0; i < taskHomeBeanList.size(); i++) {
            if (taskHomeBeanList.get(i).getType() == 13 && taskHomeBeanList.get(i).getItemInfoBean().getIs_complete() == 1 && taskHomeBeanList.get(i).getItemInfoBean().getTask_id() == 15) {
                taskHomeBeanList.remove(i);
            }
        }

        // Last pass, for id 16; together the three passes can remove at most the three rows tied
        // to these ids.
        for (int i = 0; i < taskHomeBeanList.size(); i++) {
            if (taskHomeBeanList.get(i).getType() == 13 && taskHomeBeanList.get(i).getItemInfoBean().getIs_complete() == 1 && taskHomeBeanList.get(i).getItemInfoBean().getTask_id() == 16) {
                taskHomeBeanList.remove(i);
            }
        }
        // With no beginner block and all three rows removed the list holds 11 rows; with the block
        // shown and nothing removed it holds 27.
        return taskHomeBeanList;
    }

    /**
     * Same build as evaluationTask over slots 0 to 18, but the beginner block holds only the
     * receive row, the first three items and the separator, with no type 5 to 8 rows. Every slot
     * adds a row when the block is shown, giving 19 rows, and 14 when it is hidden, before the
     * same three removal passes. The same inputs must be non-null.
     */
    public static List<TaskHomeBean> evaluationShrinkTask(TaskHomeBean taskHomeBean) {
        List<TaskHomeBean> taskHomeBeanList = new ArrayList<>();
        // 19 slots cover the shorter layout; the bound must move with any index range below.
        for (int i = 0; i < 19; i++) {
            TaskHomeBean taskHomeBean1 = new TaskHomeBean();
            // Sign-in handling matches evaluationTask, including writing view_type through the
            // input's sign-in bean, so calling both methods sets it twice to the same value.
            if (i == 0) {//签到
                taskHomeBean1.setType(1);
                if (taskHomeBean.getSignInBean().getSign_day() % 7>0&& taskHomeBean.getSignInBean().getSign_day() % 7 < 5) {
                    taskHomeBean.getSignInBean().setView_type(1);
                }else{
                    taskHomeBean.getSignInBean().setView_type(0);
                }
                taskHomeBean1.setSignInBean(taskHomeBean.getSignInBean());
                taskHomeBean1.setTotal_score(taskHomeBean.getTaskInfoBean().getTotal_score());
                taskHomeBeanList.add(taskHomeBean1);
            }
            // Same beginner test as evaluationTask, so for one input both methods show or hide
            // their beginner rows together.
            if (taskHomeBean.getTaskInfoBean().getReceive_info() != null && (taskHomeBean.getTaskInfoBean().getBeginner_task() < 9 || (!taskHomeBean.getTaskInfoBean().getReceive_info().getNine_receive() || !taskHomeBean.getTaskInfoBean().getReceive_info().getThree_receive()))) {
                if (i == 1) {//新人任务领取
                    taskHomeBean1.setType(2);
                    taskHomeBean1.setReceiveInfo(taskHomeBean.getTaskInfoBean().getReceive_info());
                    taskHomeBeanList.add(taskHomeBean1);
                }
                // Slots 2 to 4 here carry ids 201 to 203, which slots 3 to 5 carry in the full
                // list; this offset by one is why each branch tests a different i than its
                // counterpart there.
                if (i > 1 && i < 5) {//新人任务
                    TaskInfoBean.InfoBean infoBean = new TaskInfoBean.InfoBean();
                    if (i == 2) {
                        infoBean.setTaskName("脱口而出模式下学习3个视频");
                        infoBean.setGoImg(R.drawable.task_tip_tk);
                    }
                    if (i == 3) {
                        infoBean.setTaskName("精听模式下学习3个视频");
                        infoBean.setGoImg(R.drawable.task_tip_jt);
                    }
                    if (i == 4) {
                        infoBean.setTaskName("新跟读模式下学习3个视频");
                        infoBean.setGoImg(R.drawable.task_tip_gd);
                    }
                    // First-match search as in the full list, copying is_complete, wrapped
                    // progress and task_id.
                    for (int p = 0; p < taskHomeBean.getTaskInfoBean().getInfo().size(); p++) {
                        if (i == 2 && taskHomeBean.getTaskInfoBean().getInfo().get(p).getTask_id() == 201) {
                            infoBean.setIs_complete(taskHomeBean.getTaskInfoBean().getInfo().get(p).getIs_complete());
                            infoBean.setProgress("(" + taskHomeBean.getTaskInfoBean().getInfo().get(p).getProgress() + ")");
                            infoBean.setTask_id(201);
                            break;
                        } else if (i == 3 && taskHomeBean.getTaskInfoBean().getInfo().get(p).getTask_id() == 202) {
                            infoBean.setIs_complete(taskHomeBean.getTaskInfoBean().getInfo().get(p).getIs_complete());
                            infoBean.setProgress("(" + taskHomeBean.getTaskInfoBean().getInfo().get(p).getProgress() + ")");
                            infoBean.setTask_id(202);
                            break;
                        } else if (i == 4 && taskHomeBean.getTaskInfoBean().getInfo().get(p).getTask_id() == 203) {
                            infoBean.setIs_complete(taskHomeBean.getTaskInfoBean().getInfo().get(p).getIs_complete());
                            infoBean.setProgress("(" + taskHomeBean.getTaskInfoBean().getInfo().get(p).getProgress() + ")");
                            infoBean.setTask_id(203);
                            break;
                        }
                    }
                    taskHomeBean1.setType(4);
                    taskHomeBean1.setItemInfoBean(infoBean);
                    taskHomeBeanList.add(taskHomeBean1);
                }
                // Slot 5 closes the short beginner block with the same bare type 9 row.
                if (i == 5) {//新人任务分隔
                    taskHomeBean1.setType(9);
                    taskHomeBeanList.add(taskHomeBean1);
                }
            }
            // Every slot from 6 on equals slot index plus 9 in evaluationTask, so slot 7 here is
            // slot 16 there; both mappings must stay in step when rows change.
            if (i == 6) {//每日任务 标题
                taskHomeBean1.setType(10);
                taskHomeBean1.setTaskTitle("每日学习任务");
                taskHomeBeanList.add(taskHomeBean1);
            }
            // Slots 7 to 9 are the type 11 daily items for ids 101 to 103.
            if (i > 6 && i < 10) {//每日任务
                TaskInfoBean.InfoBean infoBean = new TaskInfoBean.InfoBean();
                if (i == 7) {
                    infoBean.setTaskName("语境中任意模式学习15分钟");
                    infoBean.setIconImg(R.drawable.task_icon_1);
                    infoBean.setTaskTip("完成可+2分");
                }
                if (i == 8) {
                    infoBean.setTaskName("完成任意视频的整段练习");
                    infoBean.setIconImg(R.drawable.task_icon_2);
                    infoBean.setTaskTip("完成可+2分");
                }
                if (i == 9) {
                    infoBean.setTaskName("完成一次主观表达练习");
                    infoBean.setIconImg(R.drawable.task_icon_3);
                    infoBean.setTaskTip("完成可+2分");
                }
                for (int n = 0; n < taskHomeBean.getTaskInfoBean().getInfo().size(); n++) {
                    if (i == 7 && taskHomeBean.getTaskInfoBean().getInfo().get(n).getTask_id() == 101) {
                        infoBean.setIs_complete(taskHomeBean.getTaskInfoBean().getInfo().get(n).getIs_complete());
                        infoBean.setTask_id(101);
                        break;
                    } else if (i == 8 && taskHomeBean.getTaskInfoBean().getInfo().get(n).getTask_id() == 102) {
                        infoBean.setIs_complete(taskHomeBean.getTaskInfoBean().getInfo().get(n).getIs_complete());
                        infoBean.setTask_id(102);
                        break;
                    } else if (i == 9 && taskHomeBean.getTaskInfoBean().getInfo().get(n).getTask_id() == 103) {
                        infoBean.setIs_complete(taskHomeBean.getTaskInfoBean().getInfo().get(n).getIs_complete());
                        infoBean.setTask_id(103);
                        break;
                    }
                }
                taskHomeBean1.setItemInfoBean(infoBean);
                taskHomeBean1.setType(11);
                taskHomeBeanList.add(taskHomeBean1);
            }
            if (i == 10) {//其他任务标题
                taskHomeBean1.setType(12);
                taskHomeBean1.setTaskTitle("其他任务");
                taskHomeBeanList.add(taskHomeBean1);
            }
            // Slots 11 to 16 map to ids 4, 7, 6, 9527, 16 and 15, as slots 20 to 25 do in the full
            // list.
            if (i > 10 && i < 17) {//其他任务
                TaskInfoBean.InfoBean infoBean = new TaskInfoBean.InfoBean();
                if (i == 11) {
                    infoBean.setTaskName("分享任一视频至站外");
                    infoBean.setIconImg(R.drawable.task_icon_4);
                    infoBean.setTaskTip("完成可+2分");
                }
                if (i == 12) {
                    infoBean.setIconImg(R.drawable.task_icon_5);
                    infoBean.setTaskTip("5个赞+1分，每日最多+3分");
                }
                if (i == 13) {
                    infoBean.setIconImg(R.drawable.task_icon_6);
                    infoBean.setTaskTip("完成可+3分，每日最多+15分");
                }
                if (i == 14) {
                    infoBean.setIconImg(R.drawable.task_icon_7);
                    infoBean.setTaskTip("完成可+7分");
                }
                if (i == 15) {
                    infoBean.setIconImg(R.drawable.task_icon_8);
                    infoBean.setTaskTip("完成可+2分");
                }
                if (i == 16) {
                    infoBean.setTaskName("填写目标");
                    infoBean.setIconImg(R.drawable.task_icon_9);
                    infoBean.setTaskTip("完成可+2分");
                }
                for (int n = 0; n < taskHomeBean.getTaskInfoBean().getInfo().size(); n++) {
                    if (i == 11 && taskHomeBean.getTaskInfoBean().getInfo().get(n).getTask_id() == 4) {
                        infoBean.setIs_complete(taskHomeBean.getTaskInfoBean().getInfo().get(n).getIs_complete());
                        infoBean.setTask_id(4);
                        break;
                    } else if (i == 12 && taskHomeBean.getTaskInfoBean().getInfo().get(n).getTask_id() == 7) {
                        infoBean.setIs_complete(taskHomeBean.getTaskInfoBean().getInfo().get(n).getIs_complete());
                        infoBean.setProgress(taskHomeBean.getTaskInfoBean().getInfo().get(n).getProgress());
                        infoBean.setTask_id(7);
                        infoBean.setTaskName("获得他人的赞" + "(" + infoBean.getProgress() + ")");
                        break;
                    } else if (i == 13 && taskHomeBean.getTaskInfoBean().getInfo().get(n).getTask_id() == 6) {
                        infoBean.setIs_complete(taskHomeBean.getTaskInfoBean().getInfo().get(n).getIs_complete());
                        infoBean.setProgress(taskHomeBean.getTaskInfoBean().getInfo().get(n).getProgress());
                        infoBean.setTask_id(6);
                        infoBean.setTaskName("获得他人的感谢" + "(" + infoBean.getProgress() + ")");
                        break;
                    } else if (i == 14 && taskHomeBean.getTaskInfoBean().getInfo().get(n).getTask_id() == 9527) {
                        infoBean.setIs_complete(taskHomeBean.getTaskInfoBean().getInfo().get(n).getIs_complete());
                        infoBean.setProgress(taskHomeBean.getTaskInfoBean().getInfo().get(n).getProgress());
                        infoBean.setTask_id(9527);
                        // With progress P the name reads 填写个人资料(P), while progress keeps P.
                        infoBean.setTaskName("填写个人资料" + "(" + infoBean.getProgress() + ")");
                        break;
                    } else if (i == 15 && taskHomeBean.getTaskInfoBean().getInfo().get(n).getTask_id() == 16) {
                        infoBean.setIs_complete(taskHomeBean.getTaskInfoBean().getInfo().get(n).getIs_complete());
                        // is_type 1 again selects the social-account text over the phone-number
                        // text.
                        infoBean.setTaskName(taskHomeBean.getTaskInfoBean().getInfo().get(n).getIs_type() == 1 ? "绑定社交账号" : "绑定手机号");
                        infoBean.setTask_id(16);
                        break;
                    } else if (i == 16 && taskHomeBean.getTaskInfoBean().getInfo().get(n).getTask_id() == 15) {
                        infoBean.setIs_complete(taskHomeBean.getTaskInfoBean().getInfo().get(n).getIs_complete());
                        infoBean.setTask_id(15);
                        break;
                    }
                }
                taskHomeBean1.setItemInfoBean(infoBean);
                taskHomeBean1.setType(13);
                taskHomeBeanList.add(taskHomeBean1);
            }
            if (i == 17) {//邀请好友得积分标题
                taskHomeBean1.setType(14);
                taskHomeBean1.setTaskTitle("邀请好友得积分");
                taskHomeBeanList.add(taskHomeBean1);
            }
            // Invite row, built the same way as slot 27 of the full list.
            if (i == 18) {//邀请好友
                TaskInfoBean.InfoBean infoBean = new TaskInfoBean.InfoBean();
                infoBean.setTaskName("邀请成功，双方各得20积分");
                infoBean.setTaskTip("多邀多得，上不封顶");
                for (int n = 0; n < taskHomeBean.getTaskInfoBean().getInfo().size(); n++) {
                    if (taskHomeBean.getTaskInfoBean().getInfo().get(n).getTask_id() == 17) {
                        infoBean.setIs_complete(taskHomeBean.getTaskInfoBean().getInfo().get(n).getIs_complete());
                        infoBean.setTask_id(17);
                        break;
                    }
                }
                infoBean.setIconImg(R.drawable.task_icon_10);
                taskHomeBean1.setItemInfoBean(infoBean);
                taskHomeBean1.setType(15);
                taskHomeBeanList.add(taskHomeBean1);
            }
        }

        // Same three removal passes as evaluationTask, checking the type first so rows without an
        // item bean are never read.
        for (int i = 0; i < taskHomeBeanList.size(); i++) {
            if (taskHomeBeanList.get(i).getType() == 13 && taskHomeBeanList.get(i).getItemInfoBean().getIs_complete() == 1 && taskHomeBeanList.get(i).getItemInfoBean().getTask_id() == 9527) {
                taskHomeBeanList.remove(i);
            }
        }

        for (int i = 0; i < taskHomeBeanList.size(); i++) {
            if (taskHomeBeanList.get(i).getType() == 13 && taskHomeBeanList.get(i).getItemInfoBean().getIs_complete() == 1 && taskHomeBeanList.get(i).getItemInfoBean().getTask_id() == 15) {
                taskHomeBeanList.remove(i);
            }
        }

        for (int i = 0; i < taskHomeBeanList.size(); i++) {
            if (taskHomeBeanList.get(i).getType() == 13 && taskHomeBeanList.get(i).getItemInfoBean().getIs_complete() == 1 && taskHomeBeanList.get(i).getItemInfoBean().getTask_id() == 16) {
                taskHomeBeanList.remove(i);
            }
        }
        // The list ends with 11 to 19 rows, depending on the beginner test and on how many of ids
        // 9527, 15 and 16 are complete.
        return taskHomeBeanList;
    }
}
