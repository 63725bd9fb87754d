/*
 * Fetches an offline license key set and queries remaining license durations by opening a DRM
 * session synchronously. The constructor starts a private handler thread and registers a listener
 * with a handler on it. openSession acquires a session on that thread's looper and blocks the
 * caller on conditionVariable, so both public methods wait until the session settles. Each public
 * call prepares the session manager and opens one session, then releases the session and the
 * manager before it returns or throws.
 */
package unnamed;

import android.os.ConditionVariable;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Pair;

import java.util.Map;

public final class OfflineLicenseHelper
{
	public static final Format DEFAULT_FORMAT;

	static
	{
		final FormatBuilder formatBuilder = new FormatBuilder();
		// An empty DrmInitData lets DEFAULT_FORMAT pass the drmInitData null check in openSession
		// when getLicenseDurations has no real format to give.
		formatBuilder.initData = new DrmInitData();
		DEFAULT_FORMAT = new Format(formatBuilder);
	}

	public final DrmSessionManager mediaDrm;
	public final EventDispatcher3 eventDispatcher;
	public final HandlerThread handlerThread;
	public final ConditionVariable conditionVariable;

	public OfflineLicenseHelper(DrmSessionManager mediaDrm, EventDispatcher3 eventDispatcher)
	{
		this.mediaDrm = mediaDrm;
		this.eventDispatcher = eventDispatcher;
		this.handlerThread = new HandlerThread("ExoPlayer:OfflineLicenseHelper");
		this.handlerThread.start();
		this.conditionVariable = new ConditionVariable();
		// The callback is tagged 11 and holds this helper; it is registered with a Handler bound
		// to the helper's own thread, the same looper that openSession uses.
		final TaggedCallback variable = new TaggedCallback((byte)11,  this);
		eventDispatcher.addListener(new Handler(this.handlerThread.getLooper()), variable);
	}

	public final byte[] downloadLicense(int licenseDurationSecond, byte[] initData, Format format) {
		try {
			mediaDrm.prepare();
			final DrmSession openSession = this.openSession(licenseDurationSecond, initData, format);
			final DrmSessionException error = openSession.getError();
			final byte[] offlineLicenseKeySetId = openSession.getOfflineLicenseKeySetId();
			// The session and the manager are released before a stored error is thrown, so a
			// failed download still frees them.
			openSession.release(this.eventDispatcher);
			this.mediaDrm.release();
			if (error != null) {
				throw error;
			}
			// A null key set id with no error ends in a NullPointerException here.
			offlineLicenseKeySetId.getClass();
			return offlineLicenseKeySetId;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public final Pair getLicenseDurations(byte[] licenseDurationSecond) {
		try {
			Pair<Long, Long> create;
			// Synchronized on the helper, so concurrent duration queries cannot interleave
			// setMode, acquire and release on the shared manager.
			synchronized(this) {
				licenseDurationSecond.getClass();
				mediaDrm.prepare();
				final DrmSession openSession = this.openSession(1, licenseDurationSecond, OfflineLicenseHelper.DEFAULT_FORMAT);
				final Throwable error = openSession.getError();
				Map<String, String> queryKeyStatus = openSession.queryKeyStatus();
				if (queryKeyStatus != null)
				{
					long long1;
					try {
						// Long.parseLong throws NumberFormatException for a missing key as well as
						// for bad text, so both fall back to -9223372036854775807L; for example
						// "3600" gives 3600.
						long e = Long.parseLong(queryKeyStatus.get("LicenseDurationRemaining"));
						long1 = e;
					}
					catch (NumberFormatException e) {
						long1 = -9223372036854775807L;
					}
					long t;
					try {
						long playbackDurationRemaining = Long.parseLong(queryKeyStatus.get("PlaybackDurationRemaining"));
						t = playbackDurationRemaining;
					}
					catch (NumberFormatException e) {
						t = -9223372036854775807L;
					}
					create = new Pair<>(long1, t);
				}
				else {
					create = null;
				}
				openSession.release(this.eventDispatcher);
				this.mediaDrm.release();
				if (error == null) {
					create.getClass();
					return create;
				}
				// An error caused by KeysExpiredException is reported as no remaining time,
				// Pair(0, 0); any other error is rethrown.
				if (!(error.getCause() instanceof KeysExpiredException)) {
					throw error;
				}
				create = Pair.create(0L, 0L);
			}
			return create;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	public final DrmSession openSession(int keySetId, byte[] data, Format format) {
		format.drmInitData.getClass();
		DrmSessionManager mediaDrm = this.mediaDrm;
		mediaDrm.setMode(keySetId, data);
		// Closing first means an open state left by an earlier session cannot let block() return
		// before this session's signal.
		this.conditionVariable.close();
		final HandlerThread handlerThread = this.handlerThread;
		final DrmSession d = mediaDrm.acquireSession(handlerThread.getLooper(), this.eventDispatcher, format);
		// Blocks the calling thread, with no timeout, until conditionVariable is opened elsewhere.
		this.conditionVariable.block();
		d.getClass();
		return d;
	}

	// Rethrows any throwable unchecked, so checked session errors pass without a throws clause.
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

}
