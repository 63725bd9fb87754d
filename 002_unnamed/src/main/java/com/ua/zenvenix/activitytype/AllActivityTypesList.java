package com.ua.zenvenix.activitytype;

import java.util.List;

/**
 * The whole activity type list as the cache holds it.
 */
class AllActivityTypesList extends ActivityTypeList {

    AllActivityTypesList(List<ActivityType> activityTypes) {
        for (ActivityType activityType : activityTypes) {
            add(activityType);
        }
    }
}
