/*
 * Concrete binding for item_sign_in that finds each id-bearing view once and hands the views to
 * ItemSignInBinding. The static table sViewsWithIds gives each view id a slot number. mapBindings
 * walks the view tree and fills a 39-slot array using that table, with slot 0 holding the root
 * LinearLayout. The private constructor casts each slot to its field. Because the layout binds no
 * expressions, the dirty flags track a single invalidation bit, and executeBindings clears it
 * without touching any view.
 */
package com.veltavel.chinlab.user.shortvideo.gluttony_en.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.veltavel.chinlab.user.shortvideo.gluttony_en.R;

public class ItemSignInBindingImpl extends ItemSignInBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no include tags to bind, so the include table stays null.
        sIncludes = null;
        // Slots 1 to 38 here must agree with the indexes read in the private constructor. Slot 0
        // is reserved for the root, which is why the array size passed to mapBindings is 39.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_tip, 1);
        sViewsWithIds.put(R.id.tv_line, 2);
        sViewsWithIds.put(R.id.tv_sign_in_title, 3);
        sViewsWithIds.put(R.id.iv_tip, 4);
        sViewsWithIds.put(R.id.tv_activity_time, 5);
        sViewsWithIds.put(R.id.tv_sign_in_day, 6);
        sViewsWithIds.put(R.id.ll_bg_1, 7);
        sViewsWithIds.put(R.id.tv_have_integral_1, 8);
        sViewsWithIds.put(R.id.iv_sign_in_1, 9);
        sViewsWithIds.put(R.id.ll_guide_1, 10);
        sViewsWithIds.put(R.id.tv_day_count_1, 11);
        sViewsWithIds.put(R.id.ll_bg_2, 12);
        sViewsWithIds.put(R.id.tv_have_integral_2, 13);
        sViewsWithIds.put(R.id.iv_sign_in_2, 14);
        sViewsWithIds.put(R.id.ll_guide_2, 15);
        sViewsWithIds.put(R.id.tv_day_count_2, 16);
        sViewsWithIds.put(R.id.ll_bg_3, 17);
        sViewsWithIds.put(R.id.tv_have_integral_3, 18);
        sViewsWithIds.put(R.id.iv_sign_in_3, 19);
        sViewsWithIds.put(R.id.ll_guide_3, 20);
        sViewsWithIds.put(R.id.tv_day_count_3, 21);
        sViewsWithIds.put(R.id.ll_bg_4, 22);
        sViewsWithIds.put(R.id.tv_have_integral_4, 23);
        sViewsWithIds.put(R.id.iv_sign_in_4, 24);
        sViewsWithIds.put(R.id.ll_guide_4, 25);
        sViewsWithIds.put(R.id.tv_day_count_4, 26);
        sViewsWithIds.put(R.id.ll_bg_5, 27);
        sViewsWithIds.put(R.id.tv_have_integral_5, 28);
        sViewsWithIds.put(R.id.iv_sign_in_5, 29);
        // Days 5 to 7 have no guide row, so their entries go straight from image to day count and
        // the slot numbers stay contiguous.
        sViewsWithIds.put(R.id.tv_day_count_5, 30);
        sViewsWithIds.put(R.id.ll_bg_6, 31);
        sViewsWithIds.put(R.id.tv_have_integral_6, 32);
        sViewsWithIds.put(R.id.iv_sign_in_6, 33);
        sViewsWithIds.put(R.id.tv_day_count_6, 34);
        sViewsWithIds.put(R.id.ll_bg_7, 35);
        sViewsWithIds.put(R.id.tv_have_integral_7, 36);
        sViewsWithIds.put(R.id.iv_sign_in_7, 37);
        sViewsWithIds.put(R.id.tv_day_count_7, 38);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings traverses root once and returns the slot array that the private constructor
     * consumes.
     */
    public ItemSignInBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    /**
     * Each index comes from the static table; for example, ivSignIn1 reads bindings[9] because
     * iv_sign_in_1 was put at 9. A slot holding a view of a different type would throw
     * ClassCastException here.
     */
    private ItemSignInBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            );
        // Slot 0 is the layout root. Its tag is cleared, and setRootTag then records this binding
        // on root so it can be looked up from the view later.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind; for this layout the rebind only resets
        // the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single flag, listed as "null" in the mapping below, and it stands for
                // a full invalidation.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit counts as pending, so this returns true until executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is reported as accepted without anything being
        // stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is watched and no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared under the lock, so invalidations arriving after this
            // point are kept for the next pass. The copy is not used because no view expressions
            // exist.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
