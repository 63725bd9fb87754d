/*
 * Runs the activity-download side of a device control point. Public calls and incoming response
 * packets become Event values that dispatchEvent hands to the handler for the current State, while
 * holding the session lock. A summaries download moves READY → WAIT_SUMMARY_HEADER →
 * WAIT_SUMMARY_BODY and back, collecting numbered parts in a SummaryBuffer. An activity download
 * moves READY → WAIT_ACTIVITY_HEADER → WAIT_ACTIVITY_BODY once for each summary held in an
 * ActivityQueue. pollTimer supplies timer_tick events so a stalled transfer is aborted, and
 * setState starts or stops that timer and discards the session buffers on every return to READY.
 * Other control-point replies skip the state machine and go straight to listeners through notify
 * methods that post Runnables to mCallbackHandler.
 */
package com.ralrevio.connector.conn.characteristics;

import android.util.Pair;

import com.ralrevio.common.codecs.Decoder;
import com.ralrevio.common.datatypes.TimeInstant;
import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.capabilities.ActivityDownload;
import com.ralrevio.connector.capabilities.Capability;
import com.ralrevio.connector.conn.connections.params.ProductType;
import com.ralrevio.connector.conn.devices.btle.BTLECharacteristic;
import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.packets.txcp.TXCPE_ActivityEndedPacket;
import com.ralrevio.connector.packets.txcp.TXCPE_ActivityPartPacket;
import com.ralrevio.connector.packets.txcp.TXCPE_ActivityStartedPacket;
import com.ralrevio.connector.packets.txcp.TXCPE_SummariesPartPacket;
import com.ralrevio.connector.packets.txcp.TXCPR_AbortOperationPacket;
import com.ralrevio.connector.packets.txcp.TXCPR_EraseActivitiesPacket;
import com.ralrevio.connector.packets.txcp.TXCPR_GetActivityPacket;
import com.ralrevio.connector.packets.txcp.TXCPR_GetCurrentSummaryPacket;
import com.ralrevio.connector.packets.txcp.TXCPR_GetSummariesPacket;
import com.ralrevio.connector.packets.txcp.TXCPR_SetDeviceTimePacket;
import com.ralrevio.connector.packets.txcp.TXCPR_StopActivityPacket;
import com.ralrevio.connector.packets.txcp.TXCP_Activity;
import com.ralrevio.connector.packets.txcp.TXCP_Summary;
import com.ralrevio.connector.util.Features;
import com.ralrevio.connector.util.threading.Poller;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Relies on executeWriteCommand, registerCapability, getObserver and mCallbackHandler from its
 * superclass chain; every request to the device goes out through executeWriteCommand with the
 * packet type expected in reply.
 */
public class ActivityDownload_Helper extends ControlPointHelper implements ActivityDownload {

	private final static Logger log = new Logger("ActivityDownload_Helper");

	/**
	 * Copy-on-write, so posted Runnables can iterate it while addListener or removeListener run on
	 * another thread. Because it is a set, adding the same listener twice registers it once.
	 */
	private final CopyOnWriteArraySet<Listener> listeners = new CopyOnWriteArraySet<Listener>();

	/**
	 * Single lock for all download state; every read and write of its fields in this class happens
	 * inside synchronized (session).
	 */
	private final Session session = new Session();

	/**
	 * Inputs to the state machine: user_ events come from the public download and cancel calls,
	 * req_rsp_ events from processPacket, device_disconnected from onDeviceNotConnected, and
	 * timer_tick from pollTimer.
	 */
	private enum Event {
		// Timer
		timer_tick,

		// User / connection
		user_get_summaries,
		device_disconnected,
		user_abort,

		// GetSummaries
		req_rsp_summaries_header,
		req_rsp_summaries_body,
		req_rsp_summaries_complete,

		// GetActivity
		user_get_activity,
		req_rsp_activity_header,
		req_rsp_activity_body,
		req_rsp_activity_complete,
	}

	private static class Session {
		/**
		 * Starts READY and is changed only through setState.
		 */
		State state = State.READY;
		/**
		 * Last summary from a successful current-summary reply, cleared when a stop reply
		 * succeeds; the download states never read or change it.
		 */
		ActivitySummary currentSummary;
		/**
		 * Non-null only from a successful summaries header until the next return to READY.
		 */
		SummaryBuffer summaryBuffer;
		/**
		 * Created when an activity download starts and set to null by setState(READY).
		 */
		ActivityQueue activityQueue;
	}

	/**
	 * Collects the data parts of one activity transfer and tracks the sequence number that the
	 * next part must carry.
	 */
	private static class ActivityBuffer {

		final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

		final ActivitySummary summary;

		/**
		 * Sequence expected on the next part: starts at 0 and wraps from 255 back to 0.
		 */
		int sequence;

		/**
		 * Byte size announced in the activity header; stays 0 until that header is accepted.
		 */
		long totalSize;

		ActivityBuffer(ActivitySummary summary) {
			this.summary = summary;
		}

		/**
		 * Decoding is left to TXCP_Activity; the complete handler treats a null return as
		 * DECODING_ERROR for this activity only.
		 */
		Activity decodeActivity() {
			return TXCP_Activity.decode(summary, buffer.toByteArray());
		}

		/**
		 * Percent of the announced bytes received so far: 500 of 2000 bytes gives 25. Before the
		 * header sets totalSize it returns 0 instead of dividing by zero.
		 */
		int getProgress() {
			return (totalSize == 0) ? 0 : (int) ((buffer.size() * 100) / totalSize);
		}

		void append(byte[] data) {
			// Writing to a ByteArrayOutputStream stays in memory, so the IOException declared by
			// write(byte[]) is treated as impossible and rethrown as AssertionError.
			try {
				buffer.write(data);
			} catch (IOException e) {
				throw new AssertionError(e.getMessage());
			}
		}
	}

	/**
	 * Non-static so failAll can call the outer notify method. Keeps pending activities in request
	 * order; the head is the one in transfer and is removed only when its transfer completes.
	 */
	private class ActivityQueue {
		final List<ActivityBuffer> activities = new ArrayList<ActivityBuffer>();

		/**
		 * Original number of activities, fixed at construction so finished ones can be counted as
		 * count minus what remains.
		 */
		final int count;

		ActivityQueue(Collection<ActivitySummary> summaries) {
			for (ActivitySummary summary : summaries) {
				activities.add(new ActivityBuffer(summary));
			}
			count = activities.size();
		}

		/**
		 * Returns (current activity percent, overall percent). Each activity is worth 100/count
		 * percent, rounded down: with 3 activities that is 33, so with one finished and the second
		 * at 50% the overall value is 50*33/100 + 33 = 16 + 33 = 49. An empty queue reports (100,
		 * 100), which is what the complete handler sends after the last activity has been polled.
		 */
		public Pair<Integer, Integer> getProgress() {
			Pair<Integer, Integer> pair;

			if (activities.isEmpty()) {
				pair = new Pair<Integer, Integer>(100, 100);
			} else {
				int done = count - activities.size();

				int pc4activity = 100 / count;

				int activityPc = activities.get(0).getProgress();

				int overallPc = (activityPc * pc4activity / 100) + (done * pc4activity);

				pair = new Pair<Integer, Integer>(activityPc, overallPc);
			}

			return pair;
		}

		/**
		 * Callers rely on a non-empty queue. That holds in both activity states: the queue starts
		 * with at least one entry, and the complete handler returns to READY as soon as it
		 * empties.
		 */
		ActivityBuffer currentActivity() {
			return activities.get(0);
		}

		ActivitySummary currentSummary() {
			return activities.get(0).summary;
		}

		boolean isEmpty() {
			return activities.size() == 0;
		}

		/**
		 * Reports a failure for every activity still queued, including the one in transfer;
		 * finished activities were already removed by pollActivity. Must run before gotoReady,
		 * because setState(READY) sets the queue to null.
		 */
		void failAll(ActivityDownloadResult result) {

			for (ActivityBuffer activity : activities) {
				notifyDownloadActivityFailed(activity.summary, result);
			}

		}

		/**
		 * Removes and returns the head; the complete handler then requests the new head if any
		 * remain.
		 */
		ActivityBuffer pollActivity() {
			ActivityBuffer activity = activities.get(0);
			activities.remove(0);
			return activity;
		}

	}

	/**
	 * Collects summary data parts and decodes them into 14-byte records once the transfer ends.
	 */
	private static class SummaryBuffer {

		/**
		 * Sequence expected on the next part, wrapping at 256 like ActivityBuffer.sequence.
		 */
		public int sequence;

		private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();

		/**
		 * Summary count from the summaries header; serves only as the progress denominator.
		 */
		private final int summaryCount;

		/**
		 * Counts appended parts, not bytes.
		 */
		private int packetCount;

		public SummaryBuffer(int summaryCount) {
			this.summaryCount = summaryCount;
		}

		/**
		 * Parts received against the announced summary count: 4 parts with a count of 10 gives 40.
		 * A count of 0 returns 0 instead of dividing.
		 */
		public int getProgress() {
			return (summaryCount == 0) ? 0 : (packetCount * 100) / summaryCount;
		}

		public void append(byte[] data) {
			try {
				buffer.write(data);
			} catch (IOException e) {
				throw new AssertionError(e.getMessage());
			}
			packetCount++;
		}

		/**
		 * Returns null when the collected bytes are not a whole number of 14-byte records: 42
		 * bytes give 3 summaries, but 43 bytes give null. The check is repeated after each record,
		 * so a record that consumes other than 14 bytes also yields null. The returned list is
		 * sorted by start time, earliest first.
		 */
		private List<ActivitySummary> decodeSummaries() {
			List<ActivitySummary> summaries = new ArrayList<ActivitySummary>();

			Decoder decoder = new Decoder(this.buffer.toByteArray());

			// Each summary record is 14 bytes
			if (decoder.remaining() % 14 != 0) {
				log.e("build invalid number of bytes", decoder.remaining());
				return null;
			}

			while (decoder.remaining() > 0) {
				TXCP_Summary SessionSummaryInfo = TXCP_Summary.decodeSessionSummaryInfo(0, decoder);
				log.i("build", SessionSummaryInfo);

				summaries.add(SessionSummaryInfo);

				if (decoder.remaining() % 14 != 0) {
					log.e("build invalid number of bytes", decoder.remaining());
					return null;
				}
			}

			// Compares start times as boxed Long milliseconds; Collections.sort is stable, so
			// summaries with equal times keep their decoded order.
			Collections.sort(summaries, new Comparator<ActivitySummary>() {
				@Override
				public int compare(ActivitySummary aSummary, ActivitySummary oSummary) {
					Long a = aSummary.getStartTime().asMillisecondsSinceRef();
					Long o = oSummary.getStartTime().asMillisecondsSinceRef();
					return a.compareTo(o);
				}
			});

			return summaries;
		}
	}

	/**
	 * Two transfer kinds, each with a header wait and a body wait; the handlers allow only one
	 * transfer at a time and answer new requests with an IN_PROGRESS result.
	 */
	private enum State {
		READY,

		WAIT_SUMMARY_HEADER,
		WAIT_SUMMARY_BODY,

		WAIT_ACTIVITY_HEADER,
		WAIT_ACTIVITY_BODY,
		;

		/**
		 * True in both activity states. The trailing AssertionError is reached only if a constant
		 * is added without a case in this switch; the same holds for isWaitingForSummaries.
		 */
		boolean isWaitingForActivity() {
			switch (this) {
			case READY:
			case WAIT_SUMMARY_HEADER:
			case WAIT_SUMMARY_BODY:
				return false;
			case WAIT_ACTIVITY_BODY:
			case WAIT_ACTIVITY_HEADER:
				return true;
			}

			throw new AssertionError("Unexpected enum constant " + this);
		}

		boolean isWaitingForSummaries() {
			switch (this) {
			case READY:
			case WAIT_ACTIVITY_HEADER:
			case WAIT_ACTIVITY_BODY:
				return false;
			case WAIT_SUMMARY_BODY:
			case WAIT_SUMMARY_HEADER:
				return true;
			}

			throw new AssertionError("Unexpected enum constant " + this);
		}

		boolean isReady() {
			return this == READY;
		}
	}

	/**
	 * Each poll becomes a timer_tick event. The waiting states use ticks for the 20000 stall
	 * limit, and READY ignores them.
	 */
	private final Poller pollTimer = new Poller(1000) {

		@Override
		protected void onPoll() {
			dispatchEvent(Event.timer_tick);
		}
	};

	public ActivityDownload_Helper(Observer observer, BTLECharacteristic btleCharacteristic) {
		super(observer, btleCharacteristic);
	}

	@Override
	public void addListener(Listener listener) {
		listeners.add(listener);
	}

	@Override
	public boolean cancelDownload() {
		log.i("cancelDownload");
		// Every state answers user_abort with SUCCESS, so success() is called on a non-null
		// result. In READY an abort packet is still sent even though nothing is running.
		return dispatchEvent(Event.user_abort).success();
	}

	@Override
	public ActivityDownloadResult downloadActivities(Collection<ActivitySummary> summaries) {
		log.i("downloadActivities", summaries);
		// An empty collection is rejected here because handleReadyEvent needs at least one summary
		// and would otherwise throw AssertionError inside the lock.
		if (summaries.isEmpty()) {
			throw new IllegalArgumentException("argument must not be null");
		}
		// The list travels as one varargs element, so the handler finds it at args[0].
		List<Object> args = new ArrayList<Object>();
		args.addAll(summaries);
		return dispatchEvent(Event.user_get_activity, args);
	}

	@Override
	public ActivityDownloadResult downloadActivity(ActivitySummary summary) {
		log.i("downloadActivity", summary);
		List<Object> args = new ArrayList<Object>();
		// Wraps the single summary in a list so it takes the same user_get_activity path as
		// downloadActivities.
		args.add(summary);
		return dispatchEvent(Event.user_get_activity, args);
	}

	@Override
	public ActivityDownloadResult downloadSummaries() {
		log.i("downloadSummaries");
		// Returns SUCCESS or BUSY from READY, or an IN_PROGRESS result while either transfer is
		// running.
		return dispatchEvent(Event.user_get_summaries);
	}

	@Override
	public ActivitySummary getCurrentSummary() {
		synchronized (session) {
			return session.currentSummary;
		}
	}

	@Override
	public Pair<Integer, Integer> getDownloadActivitiesProgress() {
		synchronized (session) {
			// Null whenever no activity download is running, since setState(READY) clears the
			// queue.
			return (session.activityQueue != null) ? session.activityQueue.getProgress() : null;
		}
	}

	@Override
	public int getDownloadSummariesProgress() {
		synchronized (session) {
			// -1 means no summary body is being received; the buffer exists only from a successful
			// header until READY.
			return (session.summaryBuffer != null) ? session.summaryBuffer.getProgress() : -1;
		}
	}

	@Override
	public boolean isDownloading() {
		synchronized (session) {
			return !session.state.isReady();
		}
	}

	@Override
	public boolean isDownloadingActivities() {
		synchronized (session) {
			return session.state.isWaitingForActivity();
		}
	}

	@Override
	public boolean isDownloadingSummaries() {
		synchronized (session) {
			return session.state.isWaitingForSummaries();
		}
	}

	@Override
	public void onDeviceConnected() {
		super.onDeviceConnected();

		// Registers the capability only when the feature flag is on and the connected product
		// matches one product type. The device time is sent on every connection regardless.
		if (Features.isEnabled(Features.Type.CAPABILITY_ACTIVITY_DOWNLOAD)) {
			CharacteristicHelper.Observer observer = getObserver();

			ProductType productType = observer.getProductType();

			if (productType == ProductType.WAHOO_TICKR_X) {
				registerCapability(Capability.CapabilityType.ActivityDownload);
			}
		}

		sendSetDeviceTime(TimeInstant.now());
	}

	@Override
	public void processPacket(Packet packet) {
		// Download responses become state-machine events. Erase, abort, set-time, stop,
		// current-summary, started and ended packets go straight to listeners without touching the
		// download state. Other types are ignored.
		final Packet.Type type = packet.getType();

		switch (type) {
		case TXCPR_GetSummariesPacket:
			dispatchEvent(Event.req_rsp_summaries_header, packet);
			break;

		case TXCPE_SummariesPartPacket:
			TXCPE_SummariesPartPacket summariesPart = (TXCPE_SummariesPartPacket) packet;
			Integer summarySEQ = summariesPart.getSequenceNumber();
			byte[] summaryData = summariesPart.getData();
			// A part without data marks the end of the summary transfer and is turned into
			// req_rsp_summaries_complete.
			if (summaryData != null) {
				dispatchEvent(Event.req_rsp_summaries_body, summarySEQ, summaryData);
			} else {
				dispatchEvent(Event.req_rsp_summaries_complete);
			}
			break;

		case TXCPR_GetActivityPacket:
			dispatchEvent(Event.req_rsp_activity_header, packet);
			break;

		case TXCPE_ActivityPartPacket:
			TXCPE_ActivityPartPacket activityPart = (TXCPE_ActivityPartPacket) packet;
			Integer eventSEQ = activityPart.getSequenceNumber();
			byte[] eventData = activityPart.getData();
			// Same end marker as for summaries: a data-less part completes the current activity.
			if (eventData != null) {
				dispatchEvent(Event.req_rsp_activity_body, eventSEQ, eventData);
			} else {
				dispatchEvent(Event.req_rsp_activity_complete);
			}
			break;

		case TXCPR_EraseActivitiesPacket:
			TXCPR_EraseActivitiesPacket eraseActivities = (TXCPR_EraseActivitiesPacket) packet;
			notifyEraseActivities(eraseActivities.success());
			break;

		case TXCPR_AbortOperationPacket:
			TXCPR_AbortOperationPacket abortOperation = (TXCPR_AbortOperationPacket) packet;
			notifyAbort(abortOperation.success());
			break;

		case TXCPR_SetDeviceTimePacket:
			TXCPR_SetDeviceTimePacket setDeviceTime = (TXCPR_SetDeviceTimePacket) packet;
			// The set-time reply is only logged, with its success flag; no listener is told.
			log.ie(setDeviceTime.success(), setDeviceTime);
			break;

		case TXCPR_StopActivityPacket:
			TXCPR_StopActivityPacket stopActivity = (TXCPR_StopActivityPacket) packet;

			// session.currentSummary is written under the session lock here, as getCurrentSummary
			// reads it under the lock.
			if (stopActivity.success()) {
				synchronized (session) {
					session.currentSummary = null;
				}
				notifyStopCurrentActivity(true, stopActivity.getSummary());
			} else {
				notifyStopCurrentActivity(false, null);
			}
			break;

		case TXCPR_GetCurrentSummaryPacket:
			TXCPR_GetCurrentSummaryPacket getCurrentSummary = (TXCPR_GetCurrentSummaryPacket) packet;

			if (getCurrentSummary.success()) {
				synchronized (session) {
					session.currentSummary = getCurrentSummary.getSummary();
					// Notified while still holding the lock, but the notify only posts a Runnable,
					// so listeners run later and outside it.
					notifyGetCurrentSummary(true, session.currentSummary);
				}
			} else {
				notifyGetCurrentSummary(false, null);
			}
			break;

		case TXCPE_ActivityStartedPacket:
			TXCPE_ActivityStartedPacket activityStarted = (TXCPE_ActivityStartedPacket) packet;
			notifyActivityStarted(activityStarted.getSummary());
			break;

		case TXCPE_ActivityEndedPacket:
			TXCPE_ActivityEndedPacket activityEnded = (TXCPE_ActivityEndedPacket) packet;
			notifyActivityEnded(activityEnded.getStartTime(), activityEnded.getActivityCloseReason(), activityEnded.getActivitySaveState());
			break;

		default:
			break;
		}
	}

	@Override
	public void removeListener(Listener listener) {
		listeners.remove(listener);
	}

	@Override
	public boolean sendEraseActivities() {
		log.i("sendEraseActivities");
		return executeWriteCommand(TXCPR_EraseActivitiesPacket.encodeRequest(), Packet.Type.TXCPR_EraseActivitiesPacket).success();
	}

	@Override
	public boolean sendGetCurrentSummary() {
		log.i("sendGetCurrentSummary");
		return executeWriteCommand(TXCPR_GetCurrentSummaryPacket.encodeRequest(), Packet.Type.TXCPR_GetCurrentSummaryPacket).success();
	}

	@Override
	public boolean sendStopCurrentActivity() {
		log.i("sendStopCurrentActivity");
		return executeWriteCommand(TXCPR_StopActivityPacket.encodeRequest(), Packet.Type.TXCPR_StopActivityPacket).success();
	}

	@Override
	protected void clearListeners() {
		listeners.clear();
	}

	@Override
	protected void onDeviceNotConnected() {
		super.onDeviceNotConnected();
		// Routed through the state machine so a running transfer fails with CONNECTION_ERROR; in
		// READY it is only logged as ignored.
		dispatchEvent(Event.device_disconnected);
	}

	private void logUnexpectedEvent(Event event) {
		log.e("Unexpected event", event, "in state", getState());
	}

	private State getState() {
		synchronized (session) {
			return session.state;
		}
	}

	/**
	 * Entering READY stops pollTimer and discards the queue and summary buffer, so every caller
	 * sends its failure notifications before calling this.
	 */
	private void gotoReady(String info) {
		log.d("goto_READY", info);
		setState(State.READY);
		canStartActivityDownload(true);
	}

	//
	// EVENT HANDLING
	// 

	private ActivityDownloadResult dispatchEvent(Event event, Object... args) {
		// Holds the session lock across the whole dispatch, so the state cannot change between
		// reading it and handling the event; the handlers lock again, which Java monitors allow.
		// Packet and tick events give null, because only user_ events have a caller waiting for a
		// result.
		ActivityDownloadResult result = null;

		synchronized (session) {
			State state = getState();

			// Ticks are left out of the verbose log because they arrive continuously.
			if (event != Event.timer_tick) {
				log.v("handleEvent", event, "in", state);
			}

			switch (state) {
			case READY:
				result = handleReadyEvent(event, args);
				break;
			case WAIT_ACTIVITY_BODY:
				result = handleWaitActivityBodyEvent(event, args);
				break;
			case WAIT_ACTIVITY_HEADER:
				result = handleWaitActivityHeaderEvent(event, args);
				break;
			case WAIT_SUMMARY_BODY:
				result = handleWaitSummaryBodyEvent(event, args);
				break;
			case WAIT_SUMMARY_HEADER:
				result = handleWaitSummaryHeaderEvent(event, args);
				break;
			default:
				throw new AssertionError("Unexpected enum constant " + state);
			}
		}

		return result;
	}

	/**
	 * In READY only user_get_summaries and user_get_activity start work. Response packets are
	 * logged as unexpected, and a late summaries-complete or a disconnect is logged as ignored.
	 */
	private ActivityDownloadResult handleReadyEvent(Event event, Object[] args) {
		ActivityDownloadResult result = null;

		synchronized (session) {
			switch (event) {
			case timer_tick:
				break;

			case user_get_summaries:
				if (canStartSummaryDownload(false)) {
					// If the header reply is dispatched from another thread, it waits on the
					// session lock until WAIT_SUMMARY_HEADER has been set below.
					sendGetSummariesPacket();
					// Progress starts at 0 here; an accepted header raises it to 1, and success
					// forces it to 100.
					notifyDownloadSummariesProgress(0);
					setState(State.WAIT_SUMMARY_HEADER);
					result = ActivityDownloadResult.SUCCESS;
				} else {
					result = ActivityDownloadResult.BUSY;
				}
				break;

			case device_disconnected:
				logIgnoredEvent(event);
				break;

			case user_abort:
				// The abort is sent even with nothing running, and the call still reports SUCCESS.
				sendAbortPacket();
				result = ActivityDownloadResult.SUCCESS;
				break;

			case req_rsp_summaries_body:
				logUnexpectedEvent(event);
				break;

			case req_rsp_summaries_header:
				logUnexpectedEvent(event);
				break;

			case req_rsp_summaries_complete:
				logIgnoredEvent(event);
				break;

			case user_get_activity:
				@SuppressWarnings("unchecked")
				List<ActivitySummary> summaries = (List<ActivitySummary>) args[0];
				if (summaries.isEmpty()) {
					throw new AssertionError("Empty summaries");
				}

				// Only the first summary is requested now. The queue is built only if this send
				// succeeds, so a failed send stays in READY with no queue and returns
				// CONNECTION_ERROR without any per-activity failure notice.
				if (sendGetActivityPacket(summaries.get(0))) {
					session.activityQueue = new ActivityQueue(summaries);
					setState(State.WAIT_ACTIVITY_HEADER);
					result = ActivityDownloadResult.SUCCESS;
				} else {
					log.e("sendGetActivityPacket FAILED");
					result = ActivityDownloadResult.CONNECTION_ERROR;
				}
				break;

			case req_rsp_activity_header:
				logUnexpectedEvent(event);
				break;

			case req_rsp_activity_body:
				logUnexpectedEvent(event);
				break;

			case req_rsp_activity_complete:
				logUnexpectedEvent(event);
				break;
			}
		}

		return result;
	}

	/**
	 * Receives the data parts of the head activity. Every failure here fails all queued activities
	 * and returns to READY, and all failures except a disconnect also send an abort to the device.
	 */
	private ActivityDownloadResult handleWaitActivityBodyEvent(Event event, Object[] args) {
		ActivityDownloadResult result = null;

		synchronized (session) {
			switch (event) {
			case timer_tick:
				// setState restarts pollTimer on entering this state and each in-sequence part
				// restarts it again; once the count reaches 20000 the transfer is aborted with
				// TIMEOUT. The "Still" line is logged only when the count is a multiple of 5000.
				long elapsedMs = pollTimer.getPollCountMs();
				if ((elapsedMs % 5000) == 0) {
					log.i("Still", getState());
				}
				if (elapsedMs >= 20000) {
					sendAbortPacket();
					session.activityQueue.failAll(ActivityDownloadResult.TIMEOUT);
					gotoReady(ActivityDownloadResult.TIMEOUT.name());
				}
				break;

			case user_get_summaries:
				// A new request during a transfer is refused without changing state.
				result = ActivityDownloadResult.ACTIVITY_DOWNLOAD_IN_PROGRESS;
				break;

			case device_disconnected:
				// Unlike the other failures in this state, no abort packet is sent.
				logUnexpectedEvent(event);
				session.activityQueue.failAll(ActivityDownloadResult.CONNECTION_ERROR);
				gotoReady(ActivityDownloadResult.CONNECTION_ERROR.name());
				break;

			case user_abort:
				sendAbortPacket();
				session.activityQueue.failAll(ActivityDownloadResult.USER_CANCELLED);
				gotoReady(ActivityDownloadResult.USER_CANCELLED.name());
				result = ActivityDownloadResult.SUCCESS;
				break;

			case req_rsp_summaries_body:
				logUnexpectedEvent(event);
				break;

			case req_rsp_summaries_header:
				logUnexpectedEvent(event);
				break;

			case req_rsp_summaries_complete:
				logUnexpectedEvent(event);
				break;

			case user_get_activity:
				result = ActivityDownloadResult.ACTIVITY_DOWNLOAD_IN_PROGRESS;
				break;

			case req_rsp_activity_header:
				logUnexpectedEvent(event);
				break;

			case req_rsp_activity_body:
				Integer sequenceNumber = (Integer) args[0];
				byte[] data = (byte[]) args[1];

				ActivityBuffer activityBuffer = session.activityQueue.currentActivity();

				// Parts must arrive numbered 0, 1, 2, … modulo 256, so after part 255 the next
				// expected number is 0. Any other number aborts the whole queue with
				// OUT_OF_SEQUENCE_ERROR.
				boolean correctSEQ = activityBuffer.sequence == sequenceNumber;

				if (correctSEQ) {
					log.v("sequenceNumber", sequenceNumber);
					activityBuffer.sequence += 1;
					activityBuffer.sequence &= 0xFF;

					activityBuffer.append(data);

					// Each good part restarts the stall timeout.
					pollTimer.restart();

					notifyDownloadActivityProgress(activityBuffer.summary, session.activityQueue.getProgress());
				} else {
					log.e("unexpected sequenceNumber exp=", activityBuffer.sequence, "rcvd=", sequenceNumber);
					sendAbortPacket();
					session.activityQueue.failAll(ActivityDownloadResult.OUT_OF_SEQUENCE_ERROR);
					gotoReady(ActivityDownloadResult.OUT_OF_SEQUENCE_ERROR.name());
				}
				break;

			case req_rsp_activity_complete:
				// The finished activity is removed before progress is computed, so it counts as
				// done. After the last one the queue is empty and reports (100, 100).
				ActivityBuffer activitySummary = session.activityQueue.pollActivity();

				ActivitySummary summary = activitySummary.summary;
				Activity activity = activitySummary.decodeActivity();

				// A decode failure affects only this activity; the rest of the queue continues.
				if (activity != null) {
					notifyDownloadActivityProgress(summary, session.activityQueue.getProgress());
					notifyDownloadActivity(summary, activity);
				} else {
					notifyDownloadActivityFailed(summary, ActivityDownloadResult.DECODING_ERROR);
				}

				if (session.activityQueue.isEmpty()) {
					gotoReady(ActivityDownloadResult.SUCCESS.name());
				} else {
					// Requests the next activity and drops back to the header wait. setState
					// restarts pollTimer, and the next ActivityBuffer starts at sequence 0 with
					// totalSize 0.
					if (sendGetActivityPacket(session.activityQueue.currentSummary())) {
						setState(State.WAIT_ACTIVITY_HEADER);
					} else {
						log.e("sendGetActivityPacket FAILED");
						session.activityQueue.failAll(ActivityDownloadResult.CONNECTION_ERROR);
						gotoReady(ActivityDownloadResult.CONNECTION_ERROR.name());
					}
				}

				break;
			}
		}

		return result;
	}

	/**
	 * Checks the device's reply to a get-activity request before any data is accepted for the head
	 * activity.
	 */
	private ActivityDownloadResult handleWaitActivityHeaderEvent(Event event, Object[] args) {
		ActivityDownloadResult result = null;

		synchronized (session) {
			switch (event) {
			case timer_tick:
				long elapsedMs = pollTimer.getPollCountMs();
				if ((elapsedMs % 5000) == 0) {
					log.i("Still", getState());
				}
				if (elapsedMs >= 20000) {
					sendAbortPacket();
					session.activityQueue.failAll(ActivityDownloadResult.TIMEOUT);
					gotoReady(ActivityDownloadResult.TIMEOUT.name());
				}
				break;

			case user_get_summaries:
				result = ActivityDownloadResult.ACTIVITY_DOWNLOAD_IN_PROGRESS;
				break;

			case device_disconnected:
				logUnexpectedEvent(event);
				session.activityQueue.failAll(ActivityDownloadResult.CONNECTION_ERROR);
				gotoReady(ActivityDownloadResult.CONNECTION_ERROR.name());
				break;

			case user_abort:
				sendAbortPacket();
				session.activityQueue.failAll(ActivityDownloadResult.USER_CANCELLED);
				gotoReady(ActivityDownloadResult.USER_CANCELLED.name());
				result = ActivityDownloadResult.SUCCESS;
				break;

			case req_rsp_summaries_body:
				logUnexpectedEvent(event);
				break;

			case req_rsp_summaries_header:
				logUnexpectedEvent(event);
				break;

			case req_rsp_summaries_complete:
				logUnexpectedEvent(event);
				break;

			case user_get_activity:
				result = ActivityDownloadResult.ACTIVITY_DOWNLOAD_IN_PROGRESS;
				break;

			case req_rsp_activity_header:
				TXCPR_GetActivityPacket rx_activity_header = (TXCPR_GetActivityPacket) args[0];
				if (rx_activity_header.success()) {
					int format = rx_activity_header.getFormat();

					// Only formats 0 and 1 are accepted; any other format aborts the queue with
					// UNRECOGNIZED_FORMAT.
					if (format == 0 || format == 1) {
						ActivityBuffer activityBuffer = session.activityQueue.currentActivity();

						TimeInstant summaryStartTime = activityBuffer.summary.getStartTime();
						TimeInstant activityStartTime = rx_activity_header.getStartTime();

						// The header's start time must equal the requested summary's start time,
						// which ties the reply to the activity that was asked for. A mismatch
						// aborts the whole queue, not just this activity.
						if (activityStartTime.equals(summaryStartTime)) {
							// Correct activity
							activityBuffer.totalSize = rx_activity_header.getSize();
							setState(State.WAIT_ACTIVITY_BODY);
						} else {
							sendAbortPacket();
							session.activityQueue.failAll(ActivityDownloadResult.UNEXPECTED_ACTIVITY);
							gotoReady(ActivityDownloadResult.UNEXPECTED_ACTIVITY.name() + " expected " + summaryStartTime + " actual " + activityStartTime);
						}
					} else {
						sendAbortPacket();
						session.activityQueue.failAll(ActivityDownloadResult.UNRECOGNIZED_FORMAT);
						gotoReady(ActivityDownloadResult.UNRECOGNIZED_FORMAT.name() + " " + format);
					}
				} else {
					// A failed reply fails the queue with DEVICE_ERROR without sending an abort.
					session.activityQueue.failAll(ActivityDownloadResult.DEVICE_ERROR);
					gotoReady(ActivityDownloadResult.DEVICE_ERROR.name());
				}
				break;

			case req_rsp_activity_body:
				logUnexpectedEvent(event);
				break;

			case req_rsp_activity_complete:
				logUnexpectedEvent(event);
				break;
			}
		}

		return result;
	}

	/**
	 * Mirrors the activity body handler for the single summaries transfer, reporting failures once
	 * through notifyDownloadSummariesFailed rather than per activity.
	 */
	private ActivityDownloadResult handleWaitSummaryBodyEvent(Event event, Object[] args) {
		ActivityDownloadResult result = null;

		synchronized (session) {
			switch (event) {
			case timer_tick:
				long elapsedMs = pollTimer.getPollCountMs();
				if ((elapsedMs % 5000) == 0) {
					log.i("Still", getState());
				}
				if (elapsedMs >= 20000) {
					sendAbortPacket();
					notifyDownloadSummariesFailed(ActivityDownloadResult.TIMEOUT);
					gotoReady(ActivityDownloadResult.TIMEOUT.name());
				}
				break;

			case user_get_summaries:
				result = ActivityDownloadResult.SUMMARY_DOWNLOAD_IN_PROGRESS;
				break;

			case device_disconnected:
				logUnexpectedEvent(event);
				notifyDownloadSummariesFailed(ActivityDownloadResult.CONNECTION_ERROR);
				gotoReady(ActivityDownloadResult.CONNECTION_ERROR.name());
				break;

			case user_abort:
				sendAbortPacket();
				notifyDownloadSummariesFailed(ActivityDownloadResult.USER_CANCELLED);
				gotoReady(ActivityDownloadResult.USER_CANCELLED.name());
				result = ActivityDownloadResult.SUCCESS;
				break;

			case req_rsp_summaries_header:
				logUnexpectedEvent(event);
				break;

			case req_rsp_summaries_body:
				Integer sequenceNumber = (Integer) args[0];
				byte[] data = (byte[]) args[1];
				// Same rule as activity parts: numbers run 0 to 255 and then wrap to 0.
				boolean sequenceValid = (session.summaryBuffer.sequence == sequenceNumber);
				log.ve(sequenceValid, "sequence", sequenceNumber, session.summaryBuffer.sequence);

				if (sequenceValid) {
					session.summaryBuffer.sequence += 1;
					session.summaryBuffer.sequence &= 0xFF;
					session.summaryBuffer.append(data);
					pollTimer.restart();
					notifyDownloadSummariesProgress(session.summaryBuffer.getProgress());
				} else {
					sendAbortPacket();
					notifyDownloadSummariesFailed(ActivityDownloadResult.OUT_OF_SEQUENCE_ERROR);
					gotoReady(ActivityDownloadResult.OUT_OF_SEQUENCE_ERROR.name());
				}
				break;

			case req_rsp_summaries_complete:
				// Null here means the byte count was not a multiple of 14 and ends in
				// DECODING_ERROR.
				List<ActivitySummary> summaries = session.summaryBuffer.decodeSummaries();
				if (summaries != null) {
					// Progress is forced to 100 before the list is delivered, because the
					// part-based value depends on how many parts the device sent relative to the
					// announced count.
					notifyDownloadSummariesProgress(100);
					notifyDownloadSummaries(summaries);
					gotoReady(ActivityDownloadResult.SUCCESS.name());
				} else {
					notifyDownloadSummariesFailed(ActivityDownloadResult.DECODING_ERROR);
					gotoReady(ActivityDownloadResult.DECODING_ERROR.name());
				}
				break;

			case user_get_activity:
				result = ActivityDownloadResult.SUMMARY_DOWNLOAD_IN_PROGRESS;
				break;

			case req_rsp_activity_header:
				logUnexpectedEvent(event);
				break;

			case req_rsp_activity_body:
				logUnexpectedEvent(event);
				break;

			case req_rsp_activity_complete:
				logUnexpectedEvent(event);
				break;
			}
		}

		return result;
	}

	/**
	 * Waits for the device's reply to a get-summaries request; the body state is entered only
	 * after a successful reply with a recognised format.
	 */
	private ActivityDownloadResult handleWaitSummaryHeaderEvent(Event event, Object[] args) {
		ActivityDownloadResult result = null;

		synchronized (session) {
			switch (event) {
			case timer_tick:
				long elapsedMs = pollTimer.getPollCountMs();
				if ((elapsedMs % 5000) == 0) {
					log.i("Still", getState());
				}
				if (elapsedMs >= 20000) {
					sendAbortPacket();
					notifyDownloadSummariesFailed(ActivityDownloadResult.TIMEOUT);
					gotoReady(ActivityDownloadResult.TIMEOUT.name());
				}
				break;

			case user_get_summaries:
				result = ActivityDownloadResult.SUMMARY_DOWNLOAD_IN_PROGRESS;
				break;

			case device_disconnected:
				logUnexpectedEvent(event);
				notifyDownloadSummariesFailed(ActivityDownloadResult.CONNECTION_ERROR);
				gotoReady(ActivityDownloadResult.CONNECTION_ERROR.name());
				break;

			case user_abort:
				sendAbortPacket();
				notifyDownloadSummariesFailed(ActivityDownloadResult.USER_CANCELLED);
				gotoReady(ActivityDownloadResult.USER_CANCELLED.name());
				result = ActivityDownloadResult.SUCCESS;
				break;

			case req_rsp_summaries_body:
				logUnexpectedEvent(event);
				break;

			case req_rsp_summaries_header:
				TXCPR_GetSummariesPacket summariesHeader = (TXCPR_GetSummariesPacket) args[0];
				if (summariesHeader.success()) {
					int format = summariesHeader.getFormat();
					if (format == 0 || format == 1) {
						// The buffer is created only after a valid header, so the body handler can
						// use it without a null check. Progress rises to 1 to show the header was
						// accepted.
						session.summaryBuffer = new SummaryBuffer(summariesHeader.getSummaryCount());
						notifyDownloadSummariesProgress(1);
						setState(State.WAIT_SUMMARY_BODY);
					} else {
						sendAbortPacket();
						notifyDownloadSummariesFailed(ActivityDownloadResult.UNRECOGNIZED_FORMAT);
						gotoReady(ActivityDownloadResult.UNRECOGNIZED_FORMAT.name() + " " + format);
					}
				} else {
					notifyDownloadSummariesFailed(ActivityDownloadResult.DEVICE_ERROR);
					gotoReady(ActivityDownloadResult.DEVICE_ERROR.name());
				}
				break;

			// A completion before any header ends the download as a device error.
			case req_rsp_summaries_complete:
				logUnexpectedEvent(event);
				notifyDownloadSummariesFailed(ActivityDownloadResult.DEVICE_ERROR);
				gotoReady(ActivityDownloadResult.DEVICE_ERROR.name());
				break;

			case user_get_activity:
				result = ActivityDownloadResult.SUMMARY_DOWNLOAD_IN_PROGRESS;
				break;

			case req_rsp_activity_header:
				logUnexpectedEvent(event);
				break;

			case req_rsp_activity_body:
				logUnexpectedEvent(event);
				break;

			case req_rsp_activity_complete:
				logUnexpectedEvent(event);
				break;
			}
		}

		return result;
	}

	private void logIgnoredEvent(Event event) {
		log.d("Ignoring event", event, "in state", getState());
	}

	//
	// NOTIFICATION
	// 

	private void notifyAbort(final boolean aborted) {
		log.ie(aborted, "notifyAbort", aborted);
		// Posts only when at least one listener exists. The set is read again inside run(), so the
		// listeners called are those registered when the Runnable runs. Every notify method below
		// follows this pattern.
		if (!listeners.isEmpty()) {
			mCallbackHandler.post(new Runnable() {
				@Override
				public void run() {
					for (Listener listener : listeners) {
						listener.onCancelDownload(aborted);
					}
				}
			});
		}
	}

	private void notifyActivityEnded(final TimeInstant time, final ActivityCloseReason closeReason, final ActivitySaveState saveState) {
		log.i("notifyActivityEnded", time, closeReason, saveState);
		if (!listeners.isEmpty()) {
			mCallbackHandler.post(new Runnable() {
				@Override
				public void run() {
					for (Listener listener : listeners) {
						listener.onActivityEnded(time, closeReason, saveState);
					}
				}
			});
		}
	}

	private void notifyActivityStarted(final ActivitySummary summary) {
		log.i("notifyActivityStarted", summary);
		if (!listeners.isEmpty()) {
			mCallbackHandler.post(new Runnable() {
				@Override
				public void run() {
					for (Listener listener : listeners) {
						listener.onActivityStarted(summary);
					}
				}
			});
		}
	}

	private void notifyDownloadActivity(final ActivitySummary summary, final Activity activity) {
		log.i("notifyDownloadActivity", activity);
		if (!listeners.isEmpty()) {
			mCallbackHandler.post(new Runnable() {
				@Override
				public void run() {
					for (Listener listener : listeners) {
						listener.onDownloadActivity(summary, activity);
					}
				}
			});
		}
	}

	private void notifyDownloadActivityProgress(final ActivitySummary summary, final Pair<Integer, Integer> progress) {
		if (!listeners.isEmpty()) {
			// getProgress builds a new Pair for each call, so the values captured here are the
			// ones at posting time.
			mCallbackHandler.post(new Runnable() {
				@Override
				public void run() {
					for (Listener listener : listeners) {
						listener.onDownloadActivityProgress(summary, progress.first, progress.second);
					}
				}
			});
		}
	}

	private void notifyEraseActivities(final boolean eraseSuccess) {
		log.ie(eraseSuccess, "notifyEraseActivities", eraseSuccess);
		if (!listeners.isEmpty()) {
			mCallbackHandler.post(new Runnable() {
				@Override
				public void run() {
					for (Listener listener : listeners) {
						listener.onEraseActivities(eraseSuccess);
					}
				}
			});
		}
	}

	private void notifyDownloadActivityFailed(final ActivitySummary summary, final ActivityDownloadResult result) {
		log.e("notifyGetActivityFailed", summary, result);
		if (!listeners.isEmpty()) {
			mCallbackHandler.post(new Runnable() {
				@Override
				public void run() {
					for (Listener listener : listeners) {
						listener.onDownloadActivityFailed(summary, result);
					}
				}
			});
		}
	}

	private void notifyGetCurrentSummary(final boolean success, final ActivitySummary summary) {
		log.ie(success, "notifyGetCurrentSummary", success, summary);
		if (!listeners.isEmpty()) {
			mCallbackHandler.post(new Runnable() {
				@Override
				public void run() {
					for (Listener listener : listeners) {
						listener.onGetCurrentSummary(success, summary);
					}
				}
			});
		}
	}

	private void notifyDownloadSummaries(final List<ActivitySummary> summaries) {
		log.i("notifyGetSummaries", summaries.size());
		if (!listeners.isEmpty()) {
			// Listeners receive the decoded list, already sorted by start time.
			mCallbackHandler.post(new Runnable() {
				@Override
				public void run() {
					for (Listener listener : listeners) {
						listener.onDownloadSummaries(summaries);
					}
				}
			});
		}
	}

	private void notifyDownloadSummariesFailed(final ActivityDownloadResult result) {
		log.e("notifyGetSummariesFailed", result);
		if (!listeners.isEmpty()) {
			mCallbackHandler.post(new Runnable() {
				@Override
				public void run() {
					for (Listener listener : listeners) {
						listener.onDownloadSummariesFailed(result);
					}
				}
			});
		}
	}

	private void notifyDownloadSummariesProgress(final int progress) {
		log.d("notifyGetSummariesProgress", progress);
		if (!listeners.isEmpty()) {
			mCallbackHandler.post(new Runnable() {
				@Override
				public void run() {
					for (Listener listener : listeners) {
						listener.onDownloadSummariesProgress(progress);
					}
				}
			});
		}
	}

	private void notifyStopCurrentActivity(final boolean success, final ActivitySummary summary) {
		log.ie(success, "notifyStopCurrentActivity", success, summary);
		if (!listeners.isEmpty()) {
			mCallbackHandler.post(new Runnable() {
				@Override
				public void run() {
					for (Listener listener : listeners) {
						listener.onStopCurrentActivity(success, summary);
					}
				}
			});
		}
	}

	//
	// Commands
	//

	// Always allowed
	private boolean canStartActivityDownload(boolean log) {
		return true;
	}

	// Always allowed
	private boolean canStartSummaryDownload(boolean log) {
		return true;
	}

	private boolean sendAbortPacket() {
		log.i("sendAbortPacket");
		// Every caller here ignores this result; the device's answer comes back separately as
		// TXCPR_AbortOperationPacket and is passed to notifyAbort.
		return executeWriteCommand(TXCPR_AbortOperationPacket.encodeRequest(), Packet.Type.TXCPR_AbortOperationPacket).success();
	}

	private boolean sendGetActivityPacket(ActivitySummary activitySummary) {
		log.i("sendGetActivityPacket", activitySummary);
		// The device's header reply arrives later through processPacket as
		// req_rsp_activity_header.
		return executeWriteCommand(TXCPR_GetActivityPacket.encodeRequest(activitySummary), Packet.Type.TXCPR_GetActivityPacket).success();
	}

	private void sendGetSummariesPacket() {
		log.i("sendGetSummariesPacket");
		executeWriteCommand(TXCPR_GetSummariesPacket.encodeRequest(), Packet.Type.TXCPR_GetSummariesPacket);
	}

	private boolean sendSetDeviceTime(TimeInstant time) {
		log.i("sendSetDeviceTime", time);
		return executeWriteCommand(TXCPR_SetDeviceTimePacket.encodeRequest(time), Packet.Type.TXCPR_SetDeviceTimePacket).success();
	}

	//
	// INTERNALS
	//

	private State setState(State state) {
		// Takes effect only on an actual change. Entering READY stops pollTimer and discards the
		// activity queue and summary buffer; entering any waiting state restarts pollTimer, which
		// opens a new 20000 window. Returns the previous state.
		synchronized (session) {
			State oldState = session.state;

			if (session.state != state) {
				session.state = state;

				log.i("setState", oldState, ">>", state);
				// The log prefix follows the state, so later messages show which state produced
				// them.
				log.setPrefix(state.toString());

				if (state == State.READY) {
					pollTimer.stop();
					session.activityQueue = null;
					session.summaryBuffer = null;
				} else {
					pollTimer.restart();
				}
			}

			return oldState;
		}
	}

}
