/*
 * Background task that sends a JSON view-hierarchy payload to registered ad sessions through the
 * JS bridge method setNativeViewHierarchy. doInBackground turns the payload into a string,
 * onPostExecute passes it to runNext, and runNext delivers it to each registered session whose ID
 * is in viewTags and whose state timestamp is not newer than this task's, then calls the
 * superclass. Mode 0 always sends and marks sessions state 3; any other mode sends only a payload
 * that differs from the pipeline's last one and marks sessions state 2.
 */
package unnamed;

import android.text.TextUtils;
import android.webkit.WebView;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;

import org.json.JSONObject;

public final class NativeViewHierarchyTask extends SerialAsyncTask {
   public final HashSet viewTags;
   public final JSONObject payload;
   public final long timestamp;
   public final byte mode;

   public NativeViewHierarchyTask(
      EventPipeline pipeline, HashSet tags, JSONObject payload, long timestamp, byte mode
   ) {
      super(pipeline);
      this.mode = mode;
      // Copied so that later changes to the caller's set cannot change which sessions this task
      // targets.
      this.viewTags = new HashSet(tags);
      this.payload = payload;
      this.timestamp = timestamp;
   }

   @Override
   public final void runNext(String json) {
      byte mode = this.mode;
      long timestamp = this.timestamp;
      HashSet tags = this.viewTags;
      switch (mode) {
         case 0:
            AdSessionRegistry registry = AdSessionRegistry.instance;
            if (registry != null) {
               Iterator iterator = Collections.unmodifiableCollection(registry.adSessions).iterator();

               while (iterator.hasNext()) {
                  AdSession session = (AdSession)iterator.next();
                  if (tags.contains(session.adSessionId)) {
                     SessionStatePublisher publisher = session.publisher;
                     // A session already in state 3 is skipped, so repeated mode-0 tasks do not
                     // send to it again.
                     if (timestamp >= publisher.stateTimestamp && publisher.state != 3) {
                        publisher.state = 3;
                        JsBridge bridge = MultiFactory.bridge;
                        JSONObject params = publisher.toJson();
                        WebView webView = publisher.webView;
                        bridge.callMethod(params, "setNativeViewHierarchy", json, webView);
                     }
                  }
               }
            }
            break;
         default:
            // A null result from doInBackground, meaning the payload matched the last one, counts
            // as empty here, so nothing is sent.
            if (!TextUtils.isEmpty(json)) {
               AdSessionRegistry sessions = AdSessionRegistry.instance;
               if (sessions != null) {
                  Iterator sessionIterator = Collections.unmodifiableCollection(sessions.adSessions).iterator();

                  while (sessionIterator.hasNext()) {
                     AdSession adSession = (AdSession)sessionIterator.next();
                     if (tags.contains(adSession.adSessionId)) {
                        SessionStatePublisher statePublisher = adSession.publisher;
                        // Unlike mode 0, this branch does not check the current state, so any
                        // state, 3 included, is overwritten with 2.
                        if (timestamp >= statePublisher.stateTimestamp) {
                           statePublisher.state = 2;
                           JsBridge jsBridge = MultiFactory.bridge;
                           JSONObject sessionParams = statePublisher.toJson();
                           WebView sessionWebView = statePublisher.webView;
                           jsBridge.callMethod(sessionParams, "setNativeViewHierarchy", json, sessionWebView);
                        }
                     }
                  }
               }
            }
      }

      // Runs after either branch, also when nothing was sent.
      super.runNext((String)json);
   }

   @Override
   public final Object doInBackground(Object[] params) {
      byte mode = this.mode;
      JSONObject payload = this.payload;
      switch (mode) {
         case 0:
            return payload.toString();
         default:
            EventPipeline pipeline = this.executorRef;
            String result;
            // The payload is stored as the pipeline's latest only when it differs, so the next
            // task compares against it; an equal payload yields null.
            if (JsBridge.jsonEquals(payload, (JSONObject) pipeline.stageMap)) {
               result = null;
            } else {
               pipeline.stageMap = payload;
               result = payload.toString();
            }

            return result;
      }
   }

   @Override
   public final void onPostExecute(Object result) {
      switch (this.mode) {
         case 0:
            this.runNext((String)result);
            break;
         default:
            this.runNext((String)result);
      }
   }
}
