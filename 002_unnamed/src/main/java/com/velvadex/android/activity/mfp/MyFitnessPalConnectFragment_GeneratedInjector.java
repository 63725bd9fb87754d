/*
 * Declares the one method that injects dependencies into a MyFitnessPalConnectFragment.
 */
package com.velvadex.android.activity.mfp;

public interface MyFitnessPalConnectFragment_GeneratedInjector {
    void injectMyFitnessPalConnectFragment(MyFitnessPalConnectFragment myFitnessPalConnectFragment);
}
