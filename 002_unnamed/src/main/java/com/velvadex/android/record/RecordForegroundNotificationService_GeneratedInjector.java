/*
 * Declares one method that takes a RecordForegroundNotificationService whose fields an implementer
 * injects.
 */
package com.velvadex.android.record;

public interface RecordForegroundNotificationService_GeneratedInjector {
  void injectRecordForegroundNotificationService(RecordForegroundNotificationService recordForegroundNotificationService);
}
