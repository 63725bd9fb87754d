/*
 * Binds the my-challenges layout to a MyChallengesViewModel, driving the root ConstraintLayout
 * from the view model's isSectionHidden LiveData. Setting the view model, or a change in that
 * LiveData, sets bits in mDirtyFlags and requests a rebind. executeBindings later takes and clears
 * those bits under the object's lock, re-registers the LiveData observer and applies the unboxed
 * value to the root. The title TextView and RecyclerView are only located through sViewsWithIds
 * and handed to the superclass; no expression binds them.
 */
package com.velvadex.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.velvadex.android.R;
import com.velvadex.android.activity.challenge.challengehome.viewmodel.MyChallengesViewModel;
import com.velvadex.android.ui.BindingAdaptersKt;
import com.velvadex.android.ui.widget.TextView;

public class FragmentMyChallengesBindingImpl extends FragmentMyChallengesBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps the two non-root view ids to their slots in the bindings array; slot 0 is the root,
        // which is why mapBindings is asked for 3 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.my_challenges_section_title_text_view, 1);
        sViewsWithIds.put(R.id.my_challenges_recycler_view, 2);
    }

    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentMyChallengesBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentMyChallengesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of local observable fields: a single slot, index 0, used for the
        // isSectionHidden LiveData.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[2]
                , (TextView) bindings[1]
        );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ensures the first executeBindings applies the root's visibility even before any view
        // model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 2 stands for a full refresh. Plain assignment replaces the all-ones initial
            // value, and because the mask 0x7 includes this bit, the next pass reruns every
            // binding.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            setViewModel((MyChallengesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable MyChallengesViewModel ViewModel) {

        mViewModel = ViewModel;
        synchronized(this) {
            // Bit 1 marks the view model itself as replaced, and notifyPropertyChanged(5) tells
            // observers of this binding that variable 5 changed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registered observable, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsSectionHidden((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsSectionHidden(MutableLiveData<Boolean> ViewModelIsSectionHidden, int fieldId) {
        // fieldId 0 means the whole LiveData value changed; setting bit 0 and returning true lets
        // the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets new bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MutableLiveData<Boolean> viewModelIsSectionHidden = null;
        boolean viewModelIsSectionHiddenViewVisibilityViewGONEViewVISIBLE = false;
        MyChallengesViewModel viewModel = mViewModel;
        Boolean viewModelIsSectionHiddenGetValue = null;

        // 0x7 covers all three bits, so any of a view-model change, a LiveData change or a full
        // refresh makes the value be read again.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.isSectionHidden
                    viewModelIsSectionHidden = viewModel.isSectionHidden();
                }
                // Re-registers the observer on every pass: a new view model moves it to that
                // model's LiveData, and a null view model passes null, dropping any earlier
                // registration.
                updateLiveDataRegistration(0, viewModelIsSectionHidden);


                // With no view model or no value yet, the Boolean stays null and safeUnbox turns
                // it into false.
                if (viewModelIsSectionHidden != null) {
                    // read viewModel.isSectionHidden.getValue()
                    viewModelIsSectionHiddenGetValue = viewModelIsSectionHidden.getValue();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSectionHidden.getValue())
                viewModelIsSectionHiddenViewVisibilityViewGONEViewVISIBLE = ViewDataBinding.safeUnbox(viewModelIsSectionHiddenGetValue);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The flag goes to the root view, so the title and the list inside it follow the same
            // setting.
            BindingAdaptersKt.setViewIsGone(this.mboundView0, viewModelIsSectionHiddenViewVisibilityViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isSectionHidden
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
