/*
 * Lets the user edit recognized caption lines, one EditText per entry of the bean's result list.
 * Typed text is written back into that entry unless it breaks the length or space limits, in which
 * case the stored text is put back. setPosition makes exactly one entry active (type 1, focus
 * true): its row is white, shows the play button and takes focus, while the others are grey and
 * not focusable. The bean is held by reference, so getCaption returns it with every accepted edit.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.applog.tracker.Tracker;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.bean.VoiceRecognitonBean;
import com.veltavel.chinlab.user.shortvideo.gluttony_en.new_study.interfaces.CaptionEditInterfaces;

public class CaptionEditContextAdapter extends RecyclerView.Adapter<CaptionEditContextAdapter.ViewHodler> {
    private Context context;
    private VoiceRecognitonBean bean;
    private CaptionEditInterfaces click;
    public CaptionEditContextAdapter(Context context, VoiceRecognitonBean bean, CaptionEditInterfaces click) {
        this.context = context;
        this.bean = bean;
        this.click = click;
    }
    public VoiceRecognitonBean getCaption() {
        return bean;
    }
    @NonNull
    @Override
    public ViewHodler onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.item_caption_edit_context,parent,false);
        return new ViewHodler(view);
    }
    /**
     * Replaces all filters on the EditText with one that drops an inserted single space (returns
     * empty) while the entry's stored text ends with a space; returning null keeps any other input
     * unchanged.
     */
    public void setEditTextInhibitInputSpace(EditText editText, final int position){
        InputFilter filter=new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (bean.getResult().get(position).getDec().endsWith(" ")){
                    // String.equals matches only a String source holding one space, so pasted text
                    // of more characters passes.
                    if (" ".equals(source)){
                        return "";
                    }
                }
                return null;
            }
        };
        editText.setFilters(new InputFilter[]{filter});
    }
    /**
     * Weighted length: code points 0 to 255 count 1 and others 2, so "ab中" gives 4. Indexing is by
     * char, so a surrogate pair adds 2 for each half, 4 in all.
     */
    private int getWordCount(String s){
        int length = 0;
        for(int i = 0; i < s.length(); i++){
            int ascii = Character.codePointAt(s, i);
            if(ascii >= 0 && ascii <=255)
                length++;
            else
                length += 2;
        }
        return length;
    }
    /**
     * Returns false only for text with 25 or more spaces whose last character is not a space;
     * null, empty or space-ending text returns true. For example 25 spaces followed by "a" fails,
     * while the same text ending in a space passes.
     */
    private boolean spaceCount(String text) {
        if (text!=null){
            if (!text.equals("")){
                int spaceNum = 0;
                for (int i = 0; i < text.length(); i++) {
                    if (text.charAt(i) == ' ') {
                        spaceNum++;
                    }
                }
                if (text.charAt(text.length() - 1) != ' ') {
                    if (spaceNum >= 25) {
                        return false;
                    }
                }
            }
        }
        return true;
    }
    @Override
    public void onBindViewHolder(@NonNull ViewHodler holder, final int position) {
        // The tag holds the watcher from this holder's previous bind; removing it before setText
        // stops the new text from being written into the old position's entry.
        if (holder.tv_caption.getTag() instanceof TextWatcher) {
            holder.tv_caption.removeTextChangedListener(((TextWatcher) holder.tv_caption.getTag()));
        }
        holder.tv_caption.setText(bean.getResult().get(position).getDec());
        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // A rejected edit, such as a weight of 301, restores the stored text and puts the
                // cursor at its end; that setText fires this method again with the stored text,
                // which is normally saved back unchanged.
                if (getWordCount(s.toString()) > 300 || !spaceCount(s.toString())) {
                    holder.tv_caption.setText(bean.getResult().get(position).getDec());
                    holder.tv_caption.setSelection(bean.getResult().get(position).getDec().length());
                } else {
                    bean.getResult().get(position).setDec(s.toString());
                }
            }
        };
        setEditTextInhibitInputSpace(holder.tv_caption,position);
        holder.tv_caption.addTextChangedListener(textWatcher);
        // Kept so the next bind of this recycled holder can detach it.
        holder.tv_caption.setTag(textWatcher);
        // Type 1 marks the active entry chosen by setPosition.
        if (bean.getResult().get(position).getType()==1){
            holder.rl_item.setBackgroundColor(context.getResources().getColor(R.color.white));
            holder.tv_caption.setTextColor(context.getResources().getColor(R.color._21242b));
            holder.iv_play.setVisibility(View.VISIBLE);
            holder.tv_caption.setFocusable(true);
            holder.tv_caption.setFocusableInTouchMode(true);        
            holder.tv_caption.requestFocus(); 
            holder.tv_caption.setSelection(holder.tv_caption.getText().length());
        }else {
            holder.rl_item.setBackgroundColor(context.getResources().getColor(R.color.color_f9f9fa));
            holder.tv_caption.setTextColor(context.getResources().getColor(R.color._21242b45));
            holder.iv_play.setVisibility(View.INVISIBLE);
            holder.tv_caption.clearFocus();
            holder.tv_caption.setFocusable(false);
            holder.tv_caption.setFocusableInTouchMode(false); 
        }
        //点击播放
        holder.iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Tracker.onClick(v);
                click.clickPlay(position);
            }
        });
        // Tapping the text of the already focused entry skips setPosition, so editing is not
        // interrupted by a full rebind.
        holder.tv_caption.setOnClickListener(view -> {
            if (!bean.getResult().get(position).isFocus()){
                setPosition(position);
            }
        });
        holder.rl_item.setOnClickListener(v -> setPosition(position));
    }
    public class  ViewHodler extends  RecyclerView.ViewHolder{
        EditText tv_caption;
        ImageView iv_play;
        RelativeLayout rl_item;
        public ViewHodler(@NonNull View itemView) {
            super(itemView);
            tv_caption=itemView.findViewById(R.id.tv_caption);
            iv_play=itemView.findViewById(R.id.iv_play);
            rl_item=itemView.findViewById(R.id.rl_item);
        }
    }
    /**
     * Sets the given index to type 1 and focus true and every other entry to 0 and false; an index
     * outside the list leaves none active. clickEdit runs before the rebind.
     */
    public void setPosition(int position){
        for (int i = 0; i < bean.getResult().size(); i++) {
            if (i==position){
                bean.getResult().get(i).setType(1);
                bean.getResult().get(i).setFocus(true);
            }else {
                bean.getResult().get(i).setType(0);
                bean.getResult().get(i).setFocus(false);
            }
        }
        click.clickEdit();
        notifyDataSetChanged();
    }
    @Override
    public int getItemCount() {
        // Requires a non-null bean with a non-null result list.
        return bean.getResult().size();
    }
}
