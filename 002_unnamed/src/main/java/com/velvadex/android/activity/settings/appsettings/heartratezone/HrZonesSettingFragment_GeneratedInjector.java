/*
 * Declares one void method that takes the HrZonesSettingFragment instance to act on.
 */
package com.velvadex.android.activity.settings.appsettings.heartratezone;

public interface HrZonesSettingFragment_GeneratedInjector {
    void injectHrZonesSettingFragment(HrZonesSettingFragment HrZonesSettingFragment);
}
