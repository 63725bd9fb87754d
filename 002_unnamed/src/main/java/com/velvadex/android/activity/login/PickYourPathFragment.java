/*
 * Shows the onboarding path picker: hides the app bar and bottom navigation, inflates the picker
 * layout, and hands its option list and skip button to an injected controller that fills and wires
 * them.
 */
package com.velvadex.android.activity.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velvadex.android.R;
import com.velvadex.android.activity.core.HostActivity;

import javax.inject.Inject;

import unnamed.BaseViewFragment;

public class PickYourPathFragment extends BaseViewFragment {

    @Inject PickYourPathFragmentController  pickYourPathFragmentController;

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        HostActivity activity = getHostActivity();
        // getHostActivity() can return null, in which case the bars are left as they are.
        if (activity != null) {
            activity.setShowAppBar(false);
            activity.setShowBottomNav(false);
        }

        View view = inflater.inflate(R.layout.fragment_pick_your_path, container, false);
        view.setBackgroundResource(R.drawable.splash_vector_bg);

        // The setters must run before addOptionViews, which uses the option list and inflater they
        // store.
        pickYourPathFragmentController.setOptionsList(view.findViewById(R.id.options_list))
                                      .setSkipButton(view.findViewById(R.id.skip_button))
                                      .setLayoutInflater(getLayoutInflater());
        pickYourPathFragmentController.addOptionViews();

        return view;
    }

    @Override
    public String getAnalyticsKey() {
        return "onboarding_path_picker";
    }

}
