/*
 * Wraps a standalone clock that another clock can override, in one of two flavours chosen by the
 * constructor: type 0 pairs StandaloneClock with PlaybackClock, and type 1 pairs StandaloneClockV2
 * with PlaybackClockV2. Speed getters read the override when it is set and the standalone clock
 * otherwise. Speed setters forward to the override first, then copy the speed it settled on into
 * the standalone clock, so both stay aligned. Position and hasSkipped instead follow the
 * usingStandaloneClock flag, which both constructors set to true.
 */
package unnamed;

import android.os.Handler;

public final class SwitchableTimeSource implements PlaybackClock, PlaybackClockV2 {

    public final byte type;

    public final Object standaloneClock;

    public final Handler.Callback listener;

    /**
     * Starts null. Once set, it must implement the interface for the current type, since each
     * method casts it.
     */
    public Object overrideClock;

    public boolean started;

    public boolean usingStandaloneClock;

    public Object clockSource;

    @Override
    public PlaybackSpeed getPlaybackSpeed() {
        PlaybackClock clock = (PlaybackClock) this.overrideClock;
        return clock != null ? clock.getPlaybackSpeed() : ((StandaloneClock) this.standaloneClock).speed;
    }

    @Override
    public PlaybackSpeedV2 getSpeedParams() {
        PlaybackClockV2 clock = (PlaybackClockV2) this.overrideClock;
        return clock != null ? clock.getSpeedParams() : (PlaybackSpeedV2) ((StandaloneClockV2) this.standaloneClock).speedParams;
    }

    @Override
    public void setPlaybackSpeed(PlaybackSpeed playbackSpeed) {
        PlaybackClock clock = (PlaybackClock) this.overrideClock;
        if (clock != null) {
            clock.setPlaybackSpeed(playbackSpeed);
            // Reads back the speed the override actually applied, which may differ from the
            // request, and that value goes to the standalone clock.
            playbackSpeed = ((PlaybackClock) this.overrideClock).getPlaybackSpeed();
        }
        ((StandaloneClock) this.standaloneClock).setPlaybackSpeed(playbackSpeed);
    }

    @Override
    public final long getPositionUs() {
        byte b = this.type;
        Object obj = this.standaloneClock;
        switch (b) {
            case 0:
                // The choice is made by the flag, not by whether overrideClock is null, so
                // overrideClock must be set whenever the flag is false.
                return this.usingStandaloneClock ? ((StandaloneClock) obj).getPositionUs() : ((PlaybackClock) this.overrideClock).getPositionUs();
            default:
                return this.usingStandaloneClock ? ((StandaloneClockV2) obj).getPositionUs() : ((PlaybackClockV2) this.overrideClock).getPositionUs();
        }
    }

    @Override
    public boolean hasSkipped() {
        // The standalone clock never reports skips.
        if (this.usingStandaloneClock) {
            return false;
        }
        return ((PlaybackClockV2) this.overrideClock).hasSkipped();
    }

    @Override
    public void setSpeedParams(PlaybackSpeedV2 speedParams) {
        PlaybackClockV2 clock = (PlaybackClockV2) this.overrideClock;
        if (clock != null) {
            clock.setSpeedParams(speedParams);
            speedParams = ((PlaybackClockV2) this.overrideClock).getSpeedParams();
        }
        ((StandaloneClockV2) this.standaloneClock).setSpeedParams(speedParams);
    }

    public SwitchableTimeSource(PlayerController2 listener, EmptySlotMarker emptySlotMarker) {
        this.type = (byte) 0;
        this.listener = listener;
        StandaloneClock clock = new StandaloneClock();
        // The standalone clock starts at the default speed.
        clock.speed = PlaybackSpeed.DEFAULT;
        this.standaloneClock = clock;
        this.usingStandaloneClock = true;
    }

    public SwitchableTimeSource(LegacyPlayerController listener, HandlerFactory handlerFactory) {
        this.type = (byte) 1;
        this.listener = listener;
        StandaloneClockV2 clock = new StandaloneClockV2();
        // The V2 clock gets the handler factory and the default speed params.
        clock.handlerFactory = handlerFactory;
        clock.speedParams = PlaybackSpeedV2.DEFAULT;
        this.standaloneClock = clock;
        this.usingStandaloneClock = true;
    }
}
