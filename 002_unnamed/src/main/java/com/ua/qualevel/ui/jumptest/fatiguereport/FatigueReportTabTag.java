/*
 * Source-only int constants that tag the fatigue report's report and jump log tabs.
 */
package com.ua.qualevel.ui.jumptest.fatiguereport;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface FatigueReportTabTag {
    int REPORT_FRAGMENT = 0;
    int JUMP_LOG_FRAGMENT = 1;
}
