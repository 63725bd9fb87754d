package com.samsung.android.sdk.healthdata;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Stand-in (see HealthDataService): the user's grants of Samsung Health data. No store ever
 * connects here, and no permission is granted.
 */
public class HealthPermissionManager {
    public enum PermissionType {
        READ,
        WRITE
    }

    public static class PermissionKey {
        private final String dataType;
        private final PermissionType permissionType;

        public PermissionKey(String dataType, PermissionType permissionType) {
            this.dataType = dataType;
            this.permissionType = permissionType;
        }

        @Override
        public boolean equals(Object other) {
            return other instanceof PermissionKey && ((PermissionKey) other).dataType.equals(dataType)
                && ((PermissionKey) other).permissionType == permissionType;
        }

        @Override
        public int hashCode() {
            return Objects.hash(dataType, permissionType);
        }
    }

    public static class PermissionResult {
        private final Map<PermissionKey, Boolean> resultMap;

        PermissionResult(Map<PermissionKey, Boolean> resultMap) {
            this.resultMap = resultMap;
        }

        public Map<PermissionKey, Boolean> getResultMap() {
            return resultMap;
        }
    }

    public HealthPermissionManager(HealthDataStore store) {
    }

    public Map<PermissionKey, Boolean> isPermissionAcquired(Set<PermissionKey> keys) {
        Map<PermissionKey, Boolean> acquired = new HashMap<>();
        for (PermissionKey key : keys) {
            acquired.put(key, false);
        }
        return acquired;
    }

    /**
     * Unlike the Samsung Health SDK, which opens Samsung Health's permission screen in the
     * activity, this stub ignores the activity and reports every key as not granted.
     */
    public HealthResultHolder<PermissionResult> requestPermissions(Set<PermissionKey> keys, Activity activity) {
        return new HealthResultHolder<>(new PermissionResult(isPermissionAcquired(keys)));
    }
}
