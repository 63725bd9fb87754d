/*
 * Each method casts target to the type its interface expects and forwards the call, usually to a
 * static handler on that type. Where one interface serves several target types, kind chooses the
 * cast and the handler, so kind and target must be paired. A mismatched pair throws
 * ClassCastException at the cast.
 */
package unnamed;

import android.net.Uri;

import androidx.appcompat.widget.SearchView;

import com.appsflyer.internal.connectors.GoogleConnector;
import com.brightcove.player.event.Event;
import com.brightcove.player.event.EventListener;
import com.brightcove.player.mediacontroller.buttons.LiveButtonController;
import com.brightcove.player.mediacontroller.buttons.PictureInPictureButtonController;
import com.brightcove.player.mediacontroller.buttons.PlayerOptionsButtonController;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.velvadex.android.activity.challenge.friendchallenge.fragment.FriendChallengeSelectFriendsFragment;
import com.velvadex.android.activity.device.healthconnect.HealthConnectIntroFragment;
import com.velvadex.android.activity.device.heartrate.HrConnectFragment;
import com.velvadex.android.activity.feed.map.FeedMapCardView;

import io.uacf.thumbprint.ui.internal.photo.PhotoFlowNavigatorActivity;
import io.uacf.thumbprint.ui.internal.photo.PhotoSourceChooserActivity;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Shared callback object; {@code kind} selects which of the implemented callbacks the wrapped
 * {@code target} serves.
 */
public final class ListenerWrapper implements ListenerEvent, GoogleMap.OnMarkerClickListener, OnSuccessListener, Keyed,
      PurchasesResponseCallback, ResultSource, DurationSelectionListener, SeiPayloadConsumer, OnRefreshListener,
      SampleTimeMapper, ActivityCallback, CloseCallback, EventListener, CodecScorer, FormatScorer, StateObserver,
      DrmManagerProvider {
   /**
    * Read only by adjustToRange, matches, onResult3, invoke and processEvent; the other callbacks
    * ignore it.
    */
   public final byte kind;
   public final Object target;

   public ListenerWrapper(byte kind, Object target) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public DrmManager getDelegate(MediaItemHolder mediaItem) {
      // The mediaItem argument is ignored; the same target is returned for every item.
      return (StaticDrmManager)this.target;
   }

   // Converts a time in microseconds to a sample index within the stream.
   @Override
   public long adjustToRange(long timeUs) {
      StreamInfo info = (StreamInfo)this.target;
      switch (this.kind) {
         case 7:
            // Multiplying before dividing keeps sub-second precision. For example, 1.5 s at 44100
            // Hz gives 1500000 * 44100 / 1000000 = 66150. The result is then clamped to 0 through
            // totalSamples - 1, so times past the end map to the last sample. Kind 7 clamps with
            // NumberUtil, and every other kind clamps with LegacyNumberUtil.
            return NumberUtil.constrain(timeUs * info.sampleRate / 1000000L, 0L, info.totalSamples - 1L);
         default:
            return LegacyNumberUtil.constrain(timeUs * info.sampleRate / 1000000L, 0L, info.totalSamples - 1L);
      }
   }

   @Override
   public int matches(Object item) {
      switch (this.kind) {
         case 20: {
            TrackFormat format = (TrackFormat)this.target;
            CodecDescriptor codec = (CodecDescriptor)item;
            String mimeType = codec.mimeType;
            // Gives 1 only when the codec's mimeType equals the format's sampleMimeType or
            // CodecSupport.alternativeMimeType(format), and the codec also reports support;
            // otherwise 0.
            return (mimeType.equals(format.sampleMimeType) || mimeType.equals(CodecSupport.alternativeMimeType(format)))
                  && codec.isFormatSupported(format, false) ? 1 : 0;
         }
         default: {
            MediaFormatInfo format = (MediaFormatInfo)this.target;
            LegacyCodecDescriptor codec = (LegacyCodecDescriptor)item;
            // A score of -1 separates a failed support query from an explicit 0.
            int score = -1;
            try {
               score = codec.isFormatSupported(format) ? 1 : 0;
            } catch (ExceptionWrapper e) {
               // a failed query keeps the score at -1
            }
            return score;
         }
      }
   }

   @Override
   public Object getResult(LimitedOutputStream stream) {
      // The stream argument is ignored.
      return (ResultValue)this.target;
   }

   @Override
   public void writeLong(long presentationTimeUs, ByteArrayBuffer3 buffer) {
      // Forwards the time and buffer, together with the outputs of the target CaptionReader.
      SeiWriter.consume(presentationTimeUs, buffer, ((CaptionReader)this.target).outputs);
   }

   @Override
   public void onResult3(final Object result) {
      // Kinds 14, 15 and 23 each pick a handler and cast the result to a Set, a Map or a Uri.
      // Every other kind is treated as the photo source chooser with a Uri result.
      switch (this.kind) {
         case 14:
            HealthConnectIntroFragment.handlePermissionResult((HealthConnectIntroFragment)this.target, (Set)result);
            return;
         case 15:
            HrConnectFragment.onBluetoothPermissionResult((HrConnectFragment)this.target, (Map)result);
            return;
         case 23:
            PhotoFlowNavigatorActivity.onImageUriSelected((PhotoFlowNavigatorActivity)this.target, (Uri)result);
            return;
         default:
            PhotoSourceChooserActivity.onImageUriPicked((PhotoSourceChooserActivity)this.target, (Uri)result);
            return;
      }
   }

   @Override
   public void invoke(final Object listener) {
      // Kind 1 passes the target itself, and kind 2 passes the snapshot's state value. Any other
      // kind passes the target as a TimedEntryList.
      switch (this.kind) {
         case 1: {
            TrackGroupSet groups = (TrackGroupSet)this.target;
            ((PlaybackListener)listener).onTracksChanged(groups);
            return;
         }
         case 2: {
            PlaybackSnapshot snapshot = (PlaybackSnapshot)this.target;
            ((PlaybackListener)listener).onValueChanged(snapshot.state.value);
            return;
         }
         default: {
            TimedEntryList entries = (TimedEntryList)this.target;
            ((PlaybackListener)listener).onEntriesChanged(entries);
            return;
         }
      }
   }

   @Override
   public boolean onClose() {
      return FriendChallengeSelectFriendsFragment.collapseSearchView((SearchView)this.target);
   }

   @Override
   public boolean onMarkerClick(Marker marker) {
      // Under GoogleMap.OnMarkerClickListener, true means the click was consumed, and false lets
      // the map apply its default marker behaviour.
      return FeedMapCardView.handleMarkerClick((FeedMapCardView)this.target, marker);
   }

   @Override
   public void onQueryPurchasesResponse(BillingOutcome outcome, List purchases) {
      GoogleConnector.a((GoogleConnector)this.target, outcome, purchases);
   }

   @Override
   public void onRefresh() {
      FriendChallengeSelectFriendsFragment.refreshFriends((FriendChallengeSelectFriendsFragment)this.target);
   }

   @Override
   public void onSuccess(Object result) {
      FirebaseMessaging messaging = (FirebaseMessaging)this.target;
      TopicSyncer syncer = (TopicSyncer)result;
      // A sync starts only when messaging.e.h() is true and the syncer's store has a next
      // operation.
      if (messaging.e.h() && syncer.store.nextOperation() != null) {
         boolean syncRunning;
         // syncRunning is read under the syncer's monitor, so the read is ordered with any writes
         // made while holding the same lock.
         synchronized (syncer) {
            syncRunning = syncer.syncRunning;
         }
         if (!syncRunning) {
            // Runs with zero delay, and only when no sync is already running.
            syncer.syncWithDelay(0L);
            return;
         }
      }
   }

   @Override
   public void processEvent(final Event event) {
      // Kinds 18 and 25 select the live and picture-in-picture controllers; any other kind goes to
      // the player options controller.
      switch (this.kind) {
         case 18:
            LiveButtonController.b((LiveButtonController)this.target, event);
            return;
         case 25:
            PictureInPictureButtonController.a((PictureInPictureButtonController)this.target, event);
            return;
         default:
            PlayerOptionsButtonController.b((PlayerOptionsButtonController)this.target, event);
            return;
      }
   }
}
