/*
 * Static data-binding adapters that style a row of level-progress widgets from an integer index i
 * and, for most of them, a has_get_start flag. Each adapter reads only its arguments, except the
 * viewCurrentShow family, which also reads the user level from PublicResource. The flag-aware
 * adapters share one pattern: with has_get_start true the last index they handle is 4, and with it
 * false every threshold moves down by one, so the last slot is 3. Branches that skip a setter
 * leave the view's earlier visibility, text, colour or background in place, so layouts need
 * sensible defaults.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.model;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.BindingAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.library.glide.GlideUtil;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter.ChangeLevelAdapter;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.Config;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.base.PublicResource;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.study.bean.VideoDetailBean;

import java.util.List;

public class LevelVMBindAdapter {

    /**
     * Binds a new ChangeLevelAdapter to the pager each time the list is rebound; a null or empty
     * list leaves whatever adapter the pager already had.
     */
    @BindingAdapter("setAdapter")
    public static void setAdapter(ViewPager2 viewPager2, List<VideoDetailBean.ResultBean> list) {
        if (list != null&&list.size()>0){
            viewPager2.setAdapter(new ChangeLevelAdapter(viewPager2.getContext(),list));
        }
    }

    /**
     * The path is appended to Config.DOWNLOAD_BASE_URL by plain string concatenation, so a null
     * word becomes the literal text "null" at the end of the URL handed to GlideUtil.
     */
    @BindingAdapter("url")
    public static void setImageUrl(ImageView img, String word) {
        GlideUtil.displayImg(img.getContext(),img, Config.DOWNLOAD_BASE_URL+word);
    }

    @BindingAdapter("lineShow1")
    public static void lineShow1(View view, int i) {
        // INVISIBLE rather than GONE keeps the view's space, so neighbouring widgets in the row do
        // not shift when index 0 hides it.
        if (i==0){
            view.setVisibility(View.INVISIBLE);
        }else {
            view.setVisibility(View.VISIBLE);
        }
    }

    /**
     * With requireAll, data binding calls this only when both lineShow2 and has_get_start are
     * bound on the view.
     */
    @BindingAdapter(value = {"lineShow2","has_get_start"},requireAll = true)
    public static void lineShow2(View view, int i,boolean has_get_start) {
        if (i==0){
            view.setVisibility(View.INVISIBLE);
        }else {
            view.setVisibility(View.VISIBLE);
            // Grey marks the last index, which is 4 when has_get_start is true and 3 otherwise;
            // every other non-zero index gets the e54525 colour. Example: i=3 gives grey with the
            // flag false and e54525 with the flag true.
            if (has_get_start){
                if (i==4){
                    view.setBackgroundColor(view.getContext().getResources().getColor(R.color.color_eaeaea));
                }else {
                    view.setBackgroundColor(view.getContext().getResources().getColor(R.color.e54525));
                }
            }else {
                if (i==3){
                    view.setBackgroundColor(view.getContext().getResources().getColor(R.color.color_eaeaea));
                }else {
                    view.setBackgroundColor(view.getContext().getResources().getColor(R.color.e54525));
                }
            }
        }
    }

    @BindingAdapter(value = {"lineShow3","has_get_start"},requireAll = true)
    public static void lineShow3(View view, int i,boolean has_get_start) {
        // Hidden on the last index (4 or 3, by the flag) and grey on the index just before it (3
        // or 2). With has_get_start false, i=2 shows a grey line and i=3 hides it.
        if (has_get_start){
            if (i==4){
                view.setVisibility(View.INVISIBLE);
            }else {
                view.setVisibility(View.VISIBLE);
                if (i==3){
                    view.setBackgroundColor(view.getContext().getResources().getColor(R.color.color_eaeaea));
                }else {
                    view.setBackgroundColor(view.getContext().getResources().getColor(R.color.e54525));
                }
            }
        }else {
            if (i==3){
                view.setVisibility(View.INVISIBLE);
            }else {
                view.setVisibility(View.VISIBLE);
                if (i==2){
                    view.setBackgroundColor(view.getContext().getResources().getColor(R.color.color_eaeaea));
                }else {
                    view.setBackgroundColor(view.getContext().getResources().getColor(R.color.e54525));
                }
            }
        }
    }

    @BindingAdapter("viewShow1")
    public static void viewShow1(LinearLayout view, int i) {
        // GONE here, unlike lineShow1, gives up the layout space when i is 0.
        if (i==0){
            view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
        }
    }

    @BindingAdapter("viewShow2")
    public static void viewShow2(LinearLayout view, int i) {
        // Only index 4 gets the unable background; this adapter takes no has_get_start, so the
        // threshold never shifts.
        if (i==4){
            view.setBackgroundResource(R.drawable.level_view_back_unable);
        }else {
            view.setBackgroundResource(R.drawable.level_view_back);
        }
    }

    @BindingAdapter("viewShow3")
    public static void viewShow3(LinearLayout view, int i) {
        // Hidden at 4; indices 2 and 3 both get the unable background, while 0 and 1 get the
        // normal one.
        if (i==4){
            view.setVisibility(View.GONE);
        }else {
            view.setVisibility(View.VISIBLE);
            if (i==2||i==3){
                view.setBackgroundResource(R.drawable.level_view_back_unable);
            }else {
                view.setBackgroundResource(R.drawable.level_view_back);
            }
        }
    }

    @BindingAdapter(value = {"smallViewRight","has_get_start"},requireAll = true)
    public static void smallViewRight(View view, int i,boolean has_get_start) {
        // Follows lineShow3 but with drawables instead of colours, and it uses GONE on the last
        // index, so the slot collapses.
        if (has_get_start){
            if (i==4){
                view.setVisibility(View.GONE);
            }else {
                view.setVisibility(View.VISIBLE);
                if (i==3){
                    view.setBackgroundResource(R.drawable.level_view_unable);
                }else {
                    view.setBackgroundResource(R.drawable.level_view);
                }
            }
        }else {
            if (i==3){
                view.setVisibility(View.GONE);
            }else {
                view.setVisibility(View.VISIBLE);
                if (i==2){
                    view.setBackgroundResource(R.drawable.level_view_unable);
                }else {
                    view.setBackgroundResource(R.drawable.level_view);
                }
            }
        }
    }

    @BindingAdapter(value = {"smallViewCenter","has_get_start"},requireAll = true)
    public static void smallViewCenter(View view, int i,boolean has_get_start) {
        // Never changes visibility; only the last index (4 with the flag, 3 without) gets
        // level_view_unable.
        if (has_get_start){
            if (i==4){
                view.setBackgroundResource(R.drawable.level_view_unable);
            }else {
                view.setBackgroundResource(R.drawable.level_view);
            }
        }else {
            if (i==3){
                view.setBackgroundResource(R.drawable.level_view_unable);
            }else {
                view.setBackgroundResource(R.drawable.level_view);
            }
        }
    }

    @BindingAdapter(value = {"smallTextCenter","has_get_start"},requireAll = true)
    public static void smallTextCenter(TextView textView, int i,boolean has_get_start) {
        // Labels shift by one with the flag, so at i=1 the text is 简单 when has_get_start is true
        // and 进阶 when it is false. Only the last two labels set a colour, so lower indices keep
        // the colour the view already had, including one left by an earlier binding of a later
        // index. Index 4 with the flag false sets nothing.
        if (has_get_start){
            if (i==0){
                textView.setText("入门");
            }else if (i==1){
                textView.setText("简单");
            } else if (i==2){
                textView.setText("进阶");
            }else if (i==3){
                textView.setText("真实世界");
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.color_21242b));
            }else if (i==4){
                textView.setText("精通");
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.color_989898));
            }
        }else {
            if (i==0){
                textView.setText("简单");
            }else if (i==1){
                textView.setText("进阶");
            } else if (i==2){
                textView.setText("真实世界");
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.color_21242b));
            }else if (i==3){
                textView.setText("精通");
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.color_989898));
            }
        }
    }

    @BindingAdapter(value = {"smallTextLeft","has_get_start"},requireAll = true)
    public static void smallTextLeft(TextView textView, int i,boolean has_get_start) {
        // The left label is one step below the centre label for the same i. i=0 sets no text, and
        // neither does i=4 with the flag false.
        if (has_get_start){
            if (i==1){
                textView.setText("入门");
            }else if (i==2){
                textView.setText("简单");
            } else if (i==3){
                textView.setText("进阶");
            }else if (i==4){
                textView.setText("真实世界");
            }
        }else {
            if (i==1){
                textView.setText("简单");
            }else if (i==2){
                textView.setText("进阶");
            } else if (i==3){
                textView.setText("真实世界");
            }
        }
    }

    @BindingAdapter(value = {"smallTexRight","has_get_start"},requireAll = true)
    public static void smallTexRight(TextView textView, int i,boolean has_get_start) {
        // The right label is one step above the centre label. With the flag true, 3 maps to 精通 and
        // 4 sets nothing; with it false, 2 maps to 精通 and 3 or 4 set nothing.
        if (has_get_start){
            if (i==0){
                textView.setText("简单");
            }else if (i==1){
                textView.setText("进阶");
            } else if (i==2){
                textView.setText("真实世界");
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.color_21242b));
            }else if (i==3){
                textView.setText("精通");
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.color_989898));            }

        }else {
            if (i==0){
                textView.setText("进阶");
            }else if (i==1){
                textView.setText("真实世界");
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.color_21242b));
            } else if (i==2){
                textView.setText("精通");
                textView.setTextColor(textView.getContext().getResources().getColor(R.color.color_989898));
            }
        }
    }



    @BindingAdapter("showLeft")
    public static void showLeft(TextView textView, int i) {
        // Shown only at index 3; unlike the flag-aware adapters, this one ignores has_get_start.
        if (i == 3) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @BindingAdapter(value = {"showCenter"},requireAll = true)
    public static void showCenter(TextView textView, int i) {
        // Index 3 hides the text, so it has no label here. Index 4 maps to CRFR C2, and indices
        // outside 0 to 4 keep the previous text.
        if (i == 3) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
            if (i==0){
                textView.setText("CRFR A1");
            }else if (i==1){
                textView.setText("CRFR A2");
            }else if (i==2){
                textView.setText("CRFR B1");
            }else if (i==4){
                textView.setText("CRFR C2");
            }
        }
    }



    @BindingAdapter("leftLL")
    public static void leftLL(ConstraintLayout constraintLayout, int i) {
        // Collapses the left block only at index 0, the first slot, which has nothing to its left.
        if (i == 0) {
            constraintLayout.setVisibility(View.GONE);
        } else {
            constraintLayout.setVisibility(View.VISIBLE);
        }
    }

    @BindingAdapter(value = {"rightLL", "has_get_start"},requireAll = true)
    public static void rightLL(ConstraintLayout constraintLayout, int i, boolean has_get_start) {
        // Collapses the right block on the last index, which is 4 with the flag and 3 without it.
        if (has_get_start) {
            if (i == 4) {
                constraintLayout.setVisibility(View.GONE);
            } else {
                constraintLayout.setVisibility(View.VISIBLE);
            }
        } else if (i == 3) {
            constraintLayout.setVisibility(View.GONE);
        } else {
            constraintLayout.setVisibility(View.VISIBLE);
        }
    }

    @BindingAdapter(value = {"centerFl", "has_get_start"},requireAll = true)
    public static void centerFl(FrameLayout frameLayout, int i, boolean has_get_start) {
        // Only the last two indices change the background; for any other i the frame keeps its
        // layout or earlier background. Example: with the flag false, i=2 gets level_view_back and
        // i=3 gets the unable version.
        if (has_get_start) {
            if (i == 3) {
                frameLayout.setBackgroundResource(R.drawable.level_view_back);
            } else if (i == 4) {
                frameLayout.setBackgroundResource(R.drawable.level_view_back_unable);
            }
        } else if (i == 2) {
            frameLayout.setBackgroundResource(R.drawable.level_view_back);
        } else if (i == 3) {
            frameLayout.setBackgroundResource(R.drawable.level_view_back_unable);
        }
    }

    @BindingAdapter(value = {"rightFl", "has_get_start"},requireAll = true)
    public static void rightFl(FrameLayout frameLayout, int i, boolean has_get_start) {
        // Works one step earlier than centerFl. With the flag true, 2 gets the normal background
        // and 3 the unable one; with it false, 1 and 2 do.
        if (has_get_start) {
            if (i == 2) {
                frameLayout.setBackgroundResource(R.drawable.level_view_back);
            } else if (i == 3) {
                frameLayout.setBackgroundResource(R.drawable.level_view_back_unable);
            }
        } else if (i == 1) {
            frameLayout.setBackgroundResource(R.drawable.level_view_back);
        } else if (i == 2) {
            frameLayout.setBackgroundResource(R.drawable.level_view_back_unable);
        }
    }

    @BindingAdapter(value = {"btnState","has_get_start"},requireAll = true)
    public static void btnState(Button button,int i, boolean has_get_start){
        // Clickability and background change together, and only at the last two indices; at lower
        // indices the button keeps its previous clickable state and background. Example: with the
        // flag true, i=3 enables the button and i=4 disables it.
        if (has_get_start){
            if (i==3){
                button.setClickable(true);
                button.setBackgroundResource(R.drawable.btn_red_back);
            }else if (i==4){
                button.setClickable(false);
                button.setBackgroundResource(R.drawable.btn_red_back_unable);
            }
        }else {
            if (i==2){
                button.setClickable(true);
                button.setBackgroundResource(R.drawable.btn_red_back);
            }else if (i==3){
                button.setClickable(false);
                button.setBackgroundResource(R.drawable.btn_red_back_unable);
            }
        }
    }

    /**
     * Shows the view only on one slot: the stage plus one when has_get_start is true, or the stage
     * itself when it is false. The int cast truncates the level divided by 10, so level 25 gives
     * 2.5, then 2, and with the flag true only state 3 is visible.
     */
    @BindingAdapter(value = {"viewCurrentShow","has_get_start"},requireAll = true)
    public static void viewCurrentShow(TextView view,int state,boolean has_get_start){
        // stage index derived from the user level, ten levels per stage
        int i = (int) (PublicResource.getInstance().getUserLevel()/10f);
        if (has_get_start){
            if (i+1==state){
                view.setVisibility(View.VISIBLE);
            }else {
                view.setVisibility(View.INVISIBLE);
            }
        }else {
            if (i==state){
                view.setVisibility(View.VISIBLE);
            }else {
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    @BindingAdapter(value = {"viewCurrentShow1","has_get_start"},requireAll = true)
    public static void viewCurrentShow1(TextView view,int state,boolean has_get_start){
        // Uses the same stage as viewCurrentShow, but the visible slot is one lower. Level 25
        // gives stage 2, which shows state 2 with the flag and state 1 without it. A level from 0
        // to 9 gives stage 0, so with the flag false no state of 0 or more matches.
        int i = (int) (PublicResource.getInstance().getUserLevel()/10f);
        if (has_get_start){
            if (i==state){
                view.setVisibility(View.VISIBLE);
            }else {
                view.setVisibility(View.INVISIBLE);
            }
        }else {
            if (i-1==state){
                view.setVisibility(View.VISIBLE);
            }else {
                view.setVisibility(View.INVISIBLE);
            }
        }
    }

    @BindingAdapter(value = {"viewCurrentShow2","has_get_start"},requireAll = true)
    public static void viewCurrentShow2(TextView view,int state,boolean has_get_start){
        // Two slots below viewCurrentShow: level 25 (stage 2) shows state 1 with the flag and
        // state 0 without it.
        int i = (int) (PublicResource.getInstance().getUserLevel()/10f);
        if (has_get_start){
            if (i-1==state){
                view.setVisibility(View.VISIBLE);
            }else {
                view.setVisibility(View.INVISIBLE);
            }
        }else {
            if (i-2==state){
                view.setVisibility(View.VISIBLE);
            }else {
                view.setVisibility(View.INVISIBLE);
            }
        }
    }
}
