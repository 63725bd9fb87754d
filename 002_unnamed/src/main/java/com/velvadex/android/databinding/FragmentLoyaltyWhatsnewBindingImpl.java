/*
 * Sets up the data binding for fragment_loyalty_whatsnew, which declares no variables and no
 * observable fields. Its job is to locate views once and keep ViewDataBinding's dirty-flag
 * protocol satisfied. The public constructor has mapBindings fill a ten-slot array. The private
 * constructor casts each slot to the type the superclass takes, and invalidateAll then marks the
 * binding dirty. executeBindings only clears that flag, because there is nothing to write to the
 * views.
 */
package com.velvadex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvadex.android.R;

/**
 * Generated binding implementation of fragment_loyalty_whatsnew, a data binding layout with no variables: it maps the
 * layout's views to the fields and has nothing to bind.
 */
public class FragmentLoyaltyWhatsnewBindingImpl extends FragmentLoyaltyWhatsnewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id maps to its slot in the array that mapBindings returns. Slot 0 is kept for the
        // root, so the nine ids fill slots 1 through 9 and mapBindings is asked for 10 slots.
        sViewsWithIds.put(R.id.whats_new_banner_image, 1);
        sViewsWithIds.put(R.id.banner_horizontal_guideline, 2);
        sViewsWithIds.put(R.id.close_button, 3);
        sViewsWithIds.put(R.id.constraintLayout2, 4);
        sViewsWithIds.put(R.id.whats_new_header, 5);
        sViewsWithIds.put(R.id.whats_new_sub_title, 6);
        sViewsWithIds.put(R.id.whats_new_desc, 7);
        sViewsWithIds.put(R.id.view1, 8);
        sViewsWithIds.put(R.id.interest_button, 9);
    }

    public FragmentLoyaltyWhatsnewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentLoyaltyWhatsnewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of local observable fields. The casts follow the superclass
        // constructor's parameter order, not slot order, so bindings[2] goes first and the root in
        // bindings[0] goes seventh.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[9]
            , (android.view.View) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.velvadex.android.ui.widget.TextView) bindings[7]
            , (com.velvadex.android.ui.widget.TextView) bindings[5]
            , (com.velvadex.android.ui.widget.TextView) bindings[6]
            );
        this.whatsNewBottomSheetDialog.setTag(null);
        // setRootTag stores this binding on root so the binding can be found again from its view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flag mapping has only bit 0, so 0x1 already means that everything is dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This rejects every variable id, because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no variables there are no views to update. Clearing the flags is enough to make
            // hasPendingBindings return false.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starting at all ones makes the binding pending from field initialization onward.
     * invalidateAll in the constructor then narrows the value to 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
