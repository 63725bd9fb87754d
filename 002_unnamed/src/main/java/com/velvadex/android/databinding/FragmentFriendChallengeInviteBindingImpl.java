/*
 * Concrete binding for the friend-challenge invite layout: it watches four LiveData slots on the
 * view model, pushes their values into view visibility and the header text, and sends clicks on
 * the button to the view model. Any change sets bits in mDirtyFlags under a lock and requests a
 * rebind. executeBindings takes and clears those bits, re-reads only the LiveData whose mask
 * matches, re-registers each observer, then applies the values. Bits 0x10 (view model) and 0x20
 * (invalidate all) are in every mask, so either one refreshes every binding.
 */
package com.velvadex.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvadex.android.R;

public class FragmentFriendChallengeInviteBindingImpl extends FragmentFriendChallengeInviteBinding implements com.velvadex.android.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts; sViewsWithIds lists the one view found by id, the detail text view,
     * which goes to slot 8 of the bindings array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.friend_challenge_create_challenge_detail_text_view, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final com.velvadex.android.ui.widget.Button mboundView6;
    @NonNull
    private final android.widget.ProgressBar mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentFriendChallengeInviteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 9-entry array, indices 0 to 8, from the root; the private
        // constructor then picks entries out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentFriendChallengeInviteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 is the number of observed LiveData slots, matching localFieldId 0 to 3 in
        // onFieldChange and the updateLiveDataRegistration calls.
        super(bindingComponent, root, 4
            , (com.velvadex.android.ui.widget.TextView) bindings[8]
            , (com.velvadex.android.ui.widget.TextView) bindings[5]
            , (android.view.View) bindings[4]
            , (com.velvadex.android.ui.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            );
        // Tags used to find views during mapping are cleared now that every view is held in a
        // field.
        this.friendChallengeCreateChallengeTitleTextView.setTag(null);
        this.friendChallengeInviteDividerView.setTag(null);
        this.friendChallengeInviteHeaderTextView.setTag(null);
        this.friendChallengeInviteRecyclerView.setTag(null);
        this.friendChallengeInviteSwipeRefreshLayout.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView6 = (com.velvadex.android.ui.widget.Button) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ProgressBar) bindings[7];
        this.mboundView7.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.velvadex.android.generated.callback.OnClickListener(this, 1);
        // Forces a full first pass: invalidateAll sets 0x20, which matches every mask in
        // executeBindings, so all values and the click listener get applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing; 0x20 alone already selects every bit group, so earlier
                // pending bits add nothing.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set; there are no included bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 2 is taken, the same id passed to notifyPropertyChanged in
        // setViewModel; any other id returns false so the caller knows this layout has no such
        // variable.
        if (2 == variableId) {
            setViewModel((com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeInviteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeInviteViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in 0x10 so bits already pending are kept; 0x10 is in all four masks, so a new
            // model, or null, re-reads every LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration; an unknown slot
        // yields false and no rebind.
        switch (localFieldId) {
            case 0 :
                // Slots 0 and 1 both watch viewModel.isLoading(), once for the refresh layout and
                // once for the negated progress-bar value, each with its own bit (0x1, 0x2).
                return onChangeViewModelIsLoading((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelInviteCount((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsSectionHidden((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        // Only fieldId 0 marks the slot dirty and returns true; any other id leaves the flags
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInviteCount(androidx.lifecycle.LiveData<java.lang.String> ViewModelInviteCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsSectionHidden(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsSectionHidden, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are read and zeroed together under the lock, so a change arriving during this pass
        // sets a new bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when the model or a LiveData is null: false for
        // each flag and null for the header text.
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsSectionHidden = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxNotViewModelIsLoading = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsLoading1 = null;
        com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeInviteViewModel viewModel = mViewModel;
        java.lang.String viewModelInviteCountGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelInviteCount = null;
        java.lang.Boolean viewModelIsLoadingGetValue = null;
        java.lang.Boolean viewModelIsLoading1GetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelIsSectionHidden = null;
        java.lang.Boolean viewModelIsSectionHiddenGetValue = null;

        // 0x3f covers all six bits; each block inside reads its LiveData only when its own bit,
        // 0x10 or 0x20 is set.
        if ((dirtyFlags & 0x3fL) != 0) {
            // 0x31 is bits 0, 4 and 5: the first isLoading slot, a new model, or invalidate all.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading();
                    }
                    // Called even when the LiveData is null, so slot 0 follows the current model's
                    // LiveData and no longer the previous one's.
                    updateLiveDataRegistration(0, viewModelIsLoading);


                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.getValue()
                        viewModelIsLoadingGetValue = viewModelIsLoading.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoadingGetValue);
            }
            // 0x32 is bits 1, 4 and 5; this slot yields the negated value, so isLoading true gives
            // false here and a null value gives true.
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading1 = viewModel.isLoading();
                    }
                    updateLiveDataRegistration(1, viewModelIsLoading1);


                    if (viewModelIsLoading1 != null) {
                        // read viewModel.isLoading.getValue()
                        viewModelIsLoading1GetValue = viewModelIsLoading1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsLoading1GetValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(!androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isLoading.getValue()))
                    androidxDatabindingViewDataBindingSafeUnboxNotViewModelIsLoading = androidx.databinding.ViewDataBinding.safeUnbox(!androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoadingGetValue);
            }
            // 0x34 is bits 2, 4 and 5, for the invite-count text; nothing is unboxed, so a null
            // value stays null.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inviteCount
                        viewModelInviteCount = viewModel.getInviteCount();
                    }
                    updateLiveDataRegistration(2, viewModelInviteCount);


                    if (viewModelInviteCount != null) {
                        // read viewModel.inviteCount.getValue()
                        viewModelInviteCountGetValue = viewModelInviteCount.getValue();
                    }
            }
            // 0x38 is bits 3, 4 and 5; a null isSectionHidden value unboxes to false.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isSectionHidden
                        viewModelIsSectionHidden = viewModel.isSectionHidden();
                    }
                    updateLiveDataRegistration(3, viewModelIsSectionHidden);


                    if (viewModelIsSectionHidden != null) {
                        // read viewModel.isSectionHidden.getValue()
                        viewModelIsSectionHiddenGetValue = viewModelIsSectionHidden.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.isSectionHidden.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxViewModelIsSectionHidden = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsSectionHiddenGetValue);
            }
        }
        // The same section flag goes to the title, divider, header and list, so those four always
        // receive matching values.
        if ((dirtyFlags & 0x38L) != 0) {

            com.velvadex.android.ui.BindingAdaptersKt.setViewIsGone(this.friendChallengeCreateChallengeTitleTextView, androidxDatabindingViewDataBindingSafeUnboxViewModelIsSectionHidden);
            com.velvadex.android.ui.BindingAdaptersKt.setViewIsGone(this.friendChallengeInviteDividerView, androidxDatabindingViewDataBindingSafeUnboxViewModelIsSectionHidden);
            com.velvadex.android.ui.BindingAdaptersKt.setViewIsGone(this.friendChallengeInviteHeaderTextView, androidxDatabindingViewDataBindingSafeUnboxViewModelIsSectionHidden);
            com.velvadex.android.ui.BindingAdaptersKt.setViewIsGone(this.friendChallengeInviteRecyclerView, androidxDatabindingViewDataBindingSafeUnboxViewModelIsSectionHidden);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The header gets the invite-count value, which is null when the model or its LiveData
            // is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.friendChallengeInviteHeaderTextView, viewModelInviteCountGetValue);
        }
        // The refresh layout gets isLoading directly; with isLoading true it receives true while
        // the progress bar below receives false.
        if ((dirtyFlags & 0x31L) != 0) {

            com.velvadex.android.ui.BindingAdaptersKt.setViewIsGone(this.friendChallengeInviteSwipeRefreshLayout, androidxDatabindingViewDataBindingSafeUnboxViewModelIsLoading);
        }
        // mCallback1 never changes, so the listener is attached only on a full invalidate, the
        // first of which comes from the constructor.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mboundView6.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Gets the negation of isLoading from slot 1: for isLoading false or null it receives
            // true.
            com.velvadex.android.ui.BindingAdaptersKt.setViewIsGone(this.mboundView7, androidxDatabindingViewDataBindingSafeUnboxNotViewModelIsLoading);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.velvadex.android.activity.challenge.friendchallenge.viewmodel.FriendChallengeInviteViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // The model is read once into a local, and a click while no model is set does nothing;
        // sourceId is not checked because mCallback1, with id 1, is the only callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.handleCreateChallengeButtonClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel.isLoading
        flag 2 (0x4L): viewModel.inviteCount
        flag 3 (0x8L): viewModel.isSectionHidden
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidate all
    flag mapping end*/
}
