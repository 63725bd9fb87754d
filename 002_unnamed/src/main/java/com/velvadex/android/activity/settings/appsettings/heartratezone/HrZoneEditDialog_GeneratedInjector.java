/*
 * Declares one void method that takes the HrZoneEditDialog instance to act on.
 */
package com.velvadex.android.activity.settings.appsettings.heartratezone;

public interface HrZoneEditDialog_GeneratedInjector {
    void injectHrZoneEditDialog(HrZoneEditDialog HrZoneEditDialog);
}
