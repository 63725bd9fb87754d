package com.velvadex.android.workout;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * A list item's request to show a screen: the fragment, its arguments and, for a result, the
 * request code (-1 asks for none).
 */
public class FragmentLaunchParams {

    private final Class<? extends Fragment> fragmentClass;
    private final Bundle bundle;
    private final int requestCode;

    public FragmentLaunchParams(Class<? extends Fragment> fragmentClass, Bundle bundle) {
        this(fragmentClass, bundle, -1);
    }

    public FragmentLaunchParams(Class<? extends Fragment> fragmentClass, Bundle bundle, int requestCode) {
        this.fragmentClass = fragmentClass;
        this.bundle = bundle;
        this.requestCode = requestCode;
    }

    public Class<? extends Fragment> getFragmentClass() {
        return fragmentClass;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
