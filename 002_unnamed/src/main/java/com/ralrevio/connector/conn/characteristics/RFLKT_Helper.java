/*
 * Keeps a local model of a connected display's settings, current page and buttons, uploads display
 * configurations to it, and streams element value and visibility changes to it. Incoming packets
 * reach processPacket. It either updates sharedState and posts listener callbacks, or feeds
 * transfer responses into handleEvent, a state machine that runs from READY through hash check,
 * init, data and end-transfer phases and back to READY. A one-second poller gives that machine its
 * timeouts, and a 200 ms poller drains per-page queues of changed elements into update packets.
 * Per-button timers turn raw press bits into single, double and long presses. If loadConfig runs
 * before the config versions reply arrives, the upload version is chosen from the product type
 * alone.
 */
package com.ralrevio.connector.conn.characteristics;

import android.content.Context;
import android.os.Build;

import com.ralrevio.common.display.DisplayButtonPosition;
import com.ralrevio.common.display.DisplayConfiguration;
import com.ralrevio.common.display.DisplayElement;
import com.ralrevio.common.display.DisplayElementString;
import com.ralrevio.common.display.DisplayPage;
import com.ralrevio.common.display.DisplaySound;
import com.ralrevio.common.display.DisplayUpdateType;
import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.capabilities.Capability;
import com.ralrevio.connector.capabilities.Rflkt;
import com.ralrevio.connector.conn.connections.params.ProductType;
import com.ralrevio.connector.conn.devices.btle.BTLECharacteristic;
import com.ralrevio.connector.data.BTLEDataStream;
import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.packets.dcp.DCP_DisplayStatePacket;
import com.ralrevio.connector.packets.dcp.response.DCPR_AutoPageScrollPacket;
import com.ralrevio.connector.packets.dcp.response.DCPR_BacklightPacket;
import com.ralrevio.connector.packets.dcp.response.DCPR_ColorInvertedPacket;
import com.ralrevio.connector.packets.dcp.response.DCPR_ConfigVersionsPacket;
import com.ralrevio.connector.packets.dcp.response.DCPR_DateDisplayOptionsPacket;
import com.ralrevio.connector.packets.dcp.response.DCPR_DateDisplayOptionsPacket.DisplayDateFormat;
import com.ralrevio.connector.packets.dcp.response.DCPR_DateDisplayOptionsPacket.DisplayDayOfWeek;
import com.ralrevio.connector.packets.dcp.response.DCPR_DateDisplayOptionsPacket.DisplayTimeFormat;
import com.ralrevio.connector.packets.dcp.response.DCPR_DateDisplayOptionsPacket.DisplayWatchFaceStyle;
import com.ralrevio.connector.packets.dcp.response.DCPR_DatePacket;
import com.ralrevio.connector.packets.dcp.response.DCPR_PageIndexPacket;
import com.ralrevio.connector.packets.dcp.response.DCPR_PlaySoundPacket;
import com.ralrevio.connector.packets.dcp.response.DCPR_SleepOnDisconnectPacket;
import com.ralrevio.connector.packets.dtcp.DTCP_Packet;
import com.ralrevio.connector.packets.dtcp.response.DTCPR_ConfigHashPacket;
import com.ralrevio.connector.packets.dtcp.response.DTCPR_EndTransferPacket;
import com.ralrevio.connector.packets.dtcp.response.DTCPR_InitDataTransferPacket;
import com.ralrevio.connector.packets.general.DeviceNamePacket;
import com.ralrevio.connector.util.log.GoogleAnalytics;
import com.ralrevio.connector.util.threading.Poller;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.EnumMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Drives an RFLKT-style display over two characteristics: the display control point for settings
 * and page changes, and the data transfer control point for configuration uploads and element
 * updates. Mutable state lives in sharedState and is read and written under its lock; listener
 * callbacks are posted to mCallbackHandler rather than run inline.
 */
public class RFLKT_Helper extends ControlPointHelper implements Rflkt {

	private static final Logger LOG = new Logger("RFLKT_Helper");

    /**
     * Emulates auto page scrolling for product types that are not sent the delay as a command.
     * sendSetAutoPageScrollDelay sets the period to the requested delay before restarting it, and
     * each poll steps one visible page forward.
     */
    private final Poller autoPageScrollPoller = new Poller(1000) {
        @Override
        protected void onPoll() {
            sendShowNextPage();
        }
    };

    /**
     * Copy-on-write, so the runnables posted to mCallbackHandler can iterate it without a lock
     * while addListener and removeListener run on other threads.
     */
    private final CopyOnWriteArraySet<Listener> listeners = new CopyOnWriteArraySet<Listener>();

    // ===========================================================================

    private final SharedState sharedState = new SharedState();

    /**
     * Runs only while a load is in progress: setState restarts it on leaving READY and stops it on
     * returning. Each tick becomes a timer_tick event, and the state handlers read getPollCountMs
     * against a 10-second limit.
     */
    private final Poller timerPoller = new Poller(1000) {
        @Override
        protected void onPoll() {
            handleEvent(HelperEvent.timer_tick);
        }
    };

    private final Poller elementUpdatePoller = new Poller(200) {

        @Override
        protected void onPoll() {
        	// Skips a round while an element update packet is still in the GATT queue, so the next
        	// packet is built only after the previous one has left it.
        	if (getCpObserver().getBlteGatt().existsInQueue(Packet.Type.DTCP_ElementUpdatePacket)) {
        		LOG.i("onPoll queue is busy");
        	} else if (!updatePendingElements()) {
        		// The emptiness check is repeated under the lock. setProperty starts the poller
        		// only when it is not already polling, so a change queued between
        		// updatePendingElements and this stop would otherwise never be sent.
        		synchronized (sharedState) {
        			if (!hasPendingElementUpdates()) {
                        LOG.v("onPoll no more element updates. Stop polling");
                        elementUpdatePoller.stop();
        			}
        		}
            }
        }
    };

    /**
     * Target of settings, page, sound and sleep commands.
     */
    private final BTLECharacteristic dcpCharacteristic;

    /**
     * Target of config delete, hash, init, data, end-transfer and element update packets.
     */
    private final BTLECharacteristic dtcpCharacteristic;
    
    /**
     * Used only for the analytics call in notifyLoadComplete.
     */
    private final Context context;
    
    // ===========================================================================

	public RFLKT_Helper(ControlPointHelper.Observer observer, BTLECharacteristic dcpCharacteristic, BTLECharacteristic dtcpCharacteristic, 
			Context context) {
		// The base class gets the display control point. The two checks throw AssertionError for a
		// swapped or wrong characteristic before any field is set.
		super(observer, dcpCharacteristic);
		
		if (!dcpCharacteristic.isType(BTLECharacteristic.Type.DISPLAY_CONTROL_POINT))
    		throw new AssertionError("Unexpected characteristic " + dcpCharacteristic.getType());
    		
		if (!dtcpCharacteristic.isType(BTLECharacteristic.Type.DATA_TRANSFER_CONTROL_POINT))
    		throw new AssertionError("Unexpected characteristic " + dtcpCharacteristic.getType());
		
		this.dcpCharacteristic = dcpCharacteristic;
		
		this.dtcpCharacteristic = dtcpCharacteristic;
		
		this.context = context;
		
		// Buttons are set up from the observer's product type here. A later DeviceNamePacket can
		// fill them only if this left the map empty, for example for an unknown product type.
		initButtons(observer.getProductType());
		
		// SharedState already starts in READY, so this changes nothing and leaves timerPoller
		// stopped.
		setState(HelperState.READY);
    }
    
    // Rflkt
    
    @Override
	public void addListener(Listener listener) {
    	listeners.add(listener);
    }

    @Override
    public int getAutoPageScrollDelay() {
        synchronized (sharedState) {
            return sharedState.autoPageScrollDelay;
        }
    }
    
    @Override
    public int getBacklightPercent() {
    	synchronized (sharedState) {
    		return sharedState.backlightPercent;
    	}
    }

	@Override
    public int[] getConfigVersions() {
    	synchronized (sharedState) {
    		// Returns a copy, so callers cannot change the array held in sharedState.
    		return Arrays.copyOf(sharedState.configVersions, sharedState.configVersions.length);
    	}
    }
	
	@Override
	@Deprecated
	public Calendar getDate() {
		// Returns null; processPacket stores no date from DCPR_DatePacket replies.
		return null;
	}

	@Override
	public DisplayDateFormat getDateFormat() {
		synchronized (sharedState) {
			return sharedState.dateFormat;
		}
	}

	@Override
	public DisplayConfiguration getDisplayConfiguration() {
		synchronized (sharedState) {
			return sharedState.displayConfiguration;
		}
	}
	
	@Override
	public LoadConfigResult getLastLoadConfigResult() {
		synchronized (sharedState) {
			return sharedState.lastLoadResult;
		}
	}
	
	@Override
	public int getLoadProgressPercent() {
		synchronized (sharedState) {
			// -1 means no transfer is running. During a transfer it is written bytes (headers
			// included) over data plus hash length, capped at 100.
			return (sharedState.transfer != null) ? sharedState.transfer.getProgressPercent() : -1;
		}
	}

	@Override
    public DisplayPage getPage() {
    	synchronized (sharedState) {
    		// Null until a configuration is loaded and the device has reported a page. pageIndex
    		// is the device's page number, looked up in the configuration.
    		return ((sharedState.displayConfiguration != null) && (sharedState.pageIndex >= 0)) ? sharedState.displayConfiguration.getPage(sharedState.pageIndex) : null;
    	}
    }
    
	@Override
    public int getPageIndex() {
		synchronized (sharedState) {
			return sharedState.pageIndex;
		}
    }

	@Override
	public DisplayDayOfWeek getStartDayOfWeek() {
		synchronized (sharedState) {
			return sharedState.startDayOfWeek;
		}
	}
	
	@Override
	public DisplayTimeFormat getTimeFormat() {
		synchronized (sharedState) {
			return sharedState.timeFormat;
		}
	}
	
	@Override
	public DisplayWatchFaceStyle getWatchfaceStyle() {
		synchronized (sharedState) {
			return sharedState.watchfaceStyle;
		}
	}

	@Override
	public boolean isButtonPressed(DisplayButtonPosition buttonPosition) {
		synchronized (sharedState) {
			Button b = sharedState.buttons.get(buttonPosition);
			// Positions the product has no button for read as not pressed.
			return (b != null) ? b.isPressed() : false;
		}
	}

	@Override
	public boolean isColorInverted() {
		synchronized (sharedState) {
			return sharedState.colorInverted;
		}
	}

	@Override
	public boolean isLoading() {
		synchronized (sharedState) {
			// transfer is non-null only from the start of a load until finishLoad or a failed
			// start clears it.
			return sharedState.transfer != null;
		}
	}

	@Override
	public LoadConfigResult loadConfig(DisplayConfiguration config) {
		LOG.d("loadConfig", (config != null) ? "load" : "delete");
		// A null config means delete. The return value is only the outcome of starting. For a
		// load, SUCCESS means the first hash packet was sent; the final result comes later through
		// onLoadComplete or onLoadFailed and getLastLoadConfigResult.
		return (config != null) ? handleEvent(HelperEvent.user_load_config, config) : handleEvent(HelperEvent.user_delete_config);
	}

	@Override
	public void onDeviceConnected() {
		super.onDeviceConnected();

		registerCapability(Capability.CapabilityType.Rflkt);

		// The versions reply fills sharedState.configVersions, which preferredConfigVersion reads
		// when a configuration is loaded. Until it arrives, loads fall back to a version chosen by
		// product type.
		sendGetConfigVersions();				// Handle version specific functionality

		sendSetDate(Calendar.getInstance());	// Initialize RFLKT's time

		sendGetPageIndex();						// Get initial page index

		// Re-sends the stored delay, 0 on a fresh helper. On product types without device-side
		// scrolling, this stops or restarts the local poller that onDeviceNotConnected stopped.
		sendSetAutoPageScrollDelay(getAutoPageScrollDelay());	// Set initial auto page scroll delay
	}
	
	@Override
	public void processPacket(Packet packet) {
		// Display control point replies are applied under the lock. Notifications here only post
		// runnables, so listener code never runs while sharedState is held.
		synchronized (sharedState) {
			switch (packet.getType()) {
			case DCP_DisplayStatePacket:
				DCP_DisplayStatePacket displayStatePacket = (DCP_DisplayStatePacket) packet;
				int rcvdIndex = displayStatePacket.getPageIndex();
				
				// Only a change of page index is notified. Every known button gets its bit from
				// each packet, since a press or release is judged against the button's own state.
				if (sharedState.pageIndex != rcvdIndex) {
					sharedState.pageIndex = rcvdIndex;
					notifyPageIndexReceived(sharedState.pageIndex);
				}
				
				for (Button b : sharedState.buttons.values()) {
					b.updateState(displayStatePacket.getButtonState(b.getPosition()));
				}
				break;
				
			case DCPR_BacklightPacket:
				DCPR_BacklightPacket backlightPacket = (DCPR_BacklightPacket) packet;
				// A failed reply leaves the cached value as it was and is only logged. The same
				// pattern holds for the other settings replies below.
				if (backlightPacket.successfull()) {
					sharedState.backlightPercent = backlightPacket.getBacklightPercent();
					notifyBacklightPercentReceived(sharedState.backlightPercent);
				}
				else
					LOG.e("processPacket invalid packet", packet);
				break;
				
			case DCPR_ColorInvertedPacket:
				DCPR_ColorInvertedPacket colorInvertedPacket = (DCPR_ColorInvertedPacket) packet;
				if (colorInvertedPacket.successfull()) {
					sharedState.colorInverted = colorInvertedPacket.isInverted();
					notifyColorInvertedReceived(sharedState.colorInverted);
				}
				else
					LOG.e("processPacket invalid packet", packet);
				break;
				
			case DCPR_PageIndexPacket:
				DCPR_PageIndexPacket pageIndexPacket = (DCPR_PageIndexPacket) packet;
				if (pageIndexPacket.successfull()) {
					// Unlike the display state case, this notifies even when the index is
					// unchanged, so every get or set reply reaches listeners.
					sharedState.pageIndex = pageIndexPacket.getPageIndex();
					notifyPageIndexReceived(sharedState.pageIndex);
				}
				else
					LOG.e("processPacket invalid packet", packet);
				break;

			case DCPR_DateDisplayOptionsPacket:
				DCPR_DateDisplayOptionsPacket dateDisplayOptionsPacket = (DCPR_DateDisplayOptionsPacket) packet;
				if (dateDisplayOptionsPacket.successfull()) {
					sharedState.dateFormat = dateDisplayOptionsPacket.getDateFormat();
					sharedState.timeFormat = dateDisplayOptionsPacket.getTimeFormat();
					sharedState.startDayOfWeek = dateDisplayOptionsPacket.getStartDayOfWeek();
					sharedState.watchfaceStyle = dateDisplayOptionsPacket.getWatchfaceStyle();
					notifyDisplayOptionsReceived(sharedState.dateFormat, sharedState.timeFormat, sharedState.startDayOfWeek, sharedState.watchfaceStyle);
				}
				else
					LOG.e("processPacket invalid packet", packet);
				break;

			case DCPR_ConfigVersionsPacket:
				DCPR_ConfigVersionsPacket configVersions = (DCPR_ConfigVersionsPacket) packet;
				if (configVersions.successfull()) {
					// Stored as the packet returns it; getConfigVersions and
					// notifyConfigVersionsReceived copy it on the way out.
					sharedState.configVersions = configVersions.getVersions();
					notifyConfigVersionsReceived(sharedState.configVersions);
				}
				else
					LOG.e("processPacket invalid packet", packet);
				break;

			case DCPR_AutoPageScrollPacket:
				// ignore contents 
				if (((DCPR_AutoPageScrollPacket) packet).successfull())
					notifyAutoPageScrollReceived();
				else
					LOG.e("processPacket invalid packet", packet);
				break;

			case DCPR_SleepOnDisconnectPacket:
				if (((DCPR_SleepOnDisconnectPacket)packet).successfull())
					LOG.i("processPacket OK", packet);
				else
					LOG.e("processPacket invalid packet", packet);

				break;

			case DCPR_PlaySoundPacket:
				DCPR_PlaySoundPacket playSoundPacket = (DCPR_PlaySoundPacket) packet;
				LOG.ie(playSoundPacket.successfull(), packet);
				break;
			
			case DeviceNamePacket:
				String deviceName = ((DeviceNamePacket)packet).getDeviceName();
				// initButtons does nothing once the map has entries, so a device name only matters
				// when the constructor's product type matched no case.
				initButtons(ProductType.fromName(deviceName));
				break;

			default:
				break;
			}
		}
		
		// Transfer replies are dispatched after the lock block. handleEvent takes sharedState
		// itself, so each state machine step reads and changes state as one unit.
		switch (packet.getType()) {
		case DTCPR_ConfigHashPacket:
			DTCPR_ConfigHashPacket configHash = (DTCPR_ConfigHashPacket) packet;
			handleEvent(HelperEvent.config_hash_rsp_rcvd, configHash);
			break;

		case DTCPR_InitDataTransferPacket:
			DTCPR_InitDataTransferPacket initDataTransfer = (DTCPR_InitDataTransferPacket) packet;
			handleEvent(HelperEvent.init_transfer_rsp_rcvd, initDataTransfer);
			break;
			
		case DTCPR_EndTransferPacket:
			DTCPR_EndTransferPacket endTransfer = (DTCPR_EndTransferPacket) packet;
			handleEvent(HelperEvent.end_transfer_rsp_rcvd, endTransfer);
			break;

		// The generic reply to a data packet carries nothing the state machine needs beyond its
		// arrival.
		case DTCP_PacketResponsePacket:
			handleEvent(HelperEvent.data_packet_rsp_rcvd);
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
	public boolean sendGetBacklightPercent() {
		LOG.d("sendGetBacklightPercent");
		byte[] packet = DCPR_BacklightPacket.encodeGetRequest();
		// Each get or set request only reports whether the write was issued. The value itself
		// arrives later in processPacket and reaches listeners from there.
		return executeWriteCommand(dcpCharacteristic, packet, Packet.Type.DCPR_BacklightPacket).success();
	}
	
	@Override
	public boolean sendGetColorInverted() {
		LOG.d("sendGetColorInverted");
		byte[] packet = DCPR_ColorInvertedPacket.encodeGetRequest();
		return executeWriteCommand(dcpCharacteristic, packet, Packet.Type.DCPR_ColorInvertedPacket).success();
	}
	
	/**
	 * Not part of the overridden interface. onDeviceConnected calls it first.
	 */
	public boolean sendGetConfigVersions() {
		LOG.d("sendGetConfigVersions");
		byte[] packet = DCPR_ConfigVersionsPacket.encodeRequest();
		return executeWriteCommand(dcpCharacteristic, packet, Packet.Type.DCPR_ConfigVersionsPacket).success();
	}
	
	@Override
	public boolean sendGetDate() {
		LOG.d("sendGetDate");
		byte[] packet = DCPR_DatePacket.encodeGetRequest();
		return executeWriteCommand(dcpCharacteristic, packet, Packet.Type.DCPR_DatePacket).success();
	}
	
	@Override
	public boolean sendGetDisplayOptions() {
		LOG.d("sendGetDisplayOptions");
		byte[] packet = DCPR_DateDisplayOptionsPacket.encodeGetRequest();
		return executeWriteCommand(dcpCharacteristic, packet, Packet.Type.DCPR_DateDisplayOptionsPacket).success();
	}

	@Override
	public boolean sendGetPageIndex() {
		LOG.d("sendGetPageIndex");
		byte[] packet = DCPR_PageIndexPacket.encodeGetRequest();
		return executeWriteCommand(dcpCharacteristic, packet, Packet.Type.DCPR_PageIndexPacket).success();
	}

	@Override
	public boolean sendPlaySound(String updateKey) {
		synchronized (sharedState) {
			// Product types that initButtons left with playSoundEnabled false get false here, with
			// no log and no write.
			if (!sharedState.playSoundEnabled) return false;
		}
		
		LOG.d("sendPlaySound", updateKey);
		boolean result = false;
		DisplayConfiguration displayConfiguration = getDisplayConfiguration();
		if (displayConfiguration != null) {
			// Sounds are looked up by update key in the loaded configuration; the request's third
			// argument is passed as 0.
			DisplaySound sound = displayConfiguration.getDisplaySound(updateKey);
			if (sound != null) {
				byte[] packet = DCPR_PlaySoundPacket.encodeRequest(sound.getBinaryKey(), sound.getSourceCode(), 0);
				result = executeWriteCommand(dcpCharacteristic, packet, Packet.Type.DCPR_PlaySoundPacket).success();
			} else {
				LOG.e("sendPlaySound DisplaySound not found", updateKey);
			}
		} else {
			LOG.e("sendPlaySound DisplayConfiguration null");
		}
		return result;
	}
	
	@Override
	public boolean sendSetAutoPageScrollDelay(int delayMs)  {
		
		// The delay must fit in 16 bits: 65535 is accepted, 65536 or -1 throws.
		if ((delayMs < 0) || (0xFFFF < delayMs)) {
			throw new IllegalArgumentException("delayMs must be between 0 and 0xFFFF");
		}
		boolean autoScrollSupported = false;
		// Only the three product types listed take the delay as a device command. All others get
		// the local autoPageScrollPoller.
		switch (getObserver().getProductType()) {
		case MAGELLAN_BOISE:
		case MAGELLAN_ECHO:
		case TIMEX_M054:
			autoScrollSupported = true;
			break;
		default:
			break;
		}
		
		synchronized (sharedState) {
			// Stored before anything is sent, so getAutoPageScrollDelay reports the requested
			// delay even if the write fails.
			sharedState.autoPageScrollDelay = delayMs;
		}

		LOG.i("sendSetAutoPageScrollDelay autoScrollSupported", autoScrollSupported, delayMs);

		boolean result = false;
		if (autoScrollSupported) {

			byte[] packet = DCPR_AutoPageScrollPacket.encodeRequest(delayMs);
			result = executeWriteCommand(dcpCharacteristic, packet, Packet.Type.DCPR_AutoPageScrollPacket).success();
		} else {
			// For local scrolling, 0 switches it off and any other delay becomes the poll period.
			// result is true because no write is made.
			if (delayMs == 0) {
				autoPageScrollPoller.stop();
			} else {
				autoPageScrollPoller.setPollTimeMs(delayMs);
				autoPageScrollPoller.restart(false);
			}
			result = true;
		}
		
		return result;
	}

	@Override
	public boolean sendSetBacklightPercent(int backlightPercent) {
		LOG.d("sendSetBacklightPercent", backlightPercent);
		byte[] packet = DCPR_BacklightPacket.encodeSetRequest(backlightPercent);
		return executeWriteCommand(dcpCharacteristic, packet, Packet.Type.DCPR_BacklightPacket).success();
	}
	
	@Override
	public boolean sendSetColorInverted(boolean on)  {
		LOG.d("sendSetColorInverted", on);
		byte[] packet = DCPR_ColorInvertedPacket.encodeSetRequest(on);
		return executeWriteCommand(dcpCharacteristic, packet, Packet.Type.DCPR_ColorInvertedPacket).success();
	}

	@Override
	public boolean sendSetDate(Calendar date) {
		LOG.d("sendSetDate", date);
		byte[] packet = DCPR_DatePacket.encodeSetRequest(date);
		return executeWriteCommand(dcpCharacteristic, packet, Packet.Type.DCPR_DatePacket).success();
	}

	@Override
	public boolean sendSetDisplayOptions(DisplayDateFormat dateFormat, DisplayTimeFormat timeFormat, 
			DisplayDayOfWeek startDayWeek, DisplayWatchFaceStyle watchfaceStyle) {
		LOG.d("sendSetDisplayOptions", dateFormat, timeFormat, startDayWeek, watchfaceStyle);
		byte[] packet = DCPR_DateDisplayOptionsPacket.encodeSetRequest(dateFormat, timeFormat, startDayWeek, watchfaceStyle);
		return executeWriteCommand(dcpCharacteristic, packet, Packet.Type.DCPR_DateDisplayOptionsPacket).success();
	}

	@Override
	public boolean sendSetPageIndex(int pageIndex) {
		LOG.d("sendSetPageIndex", pageIndex);
		byte[] packet = DCPR_PageIndexPacket.encodeSetRequest(pageIndex);
		return executeWriteCommand(dcpCharacteristic, packet, Packet.Type.DCPR_PageIndexPacket).success();
	}

	@Override
	public boolean sendSetPageIndex(int pageIndex, int timeoutSeconds) {
		LOG.d("sendSetPageIndex", pageIndex, timeoutSeconds);
		byte[] packet = DCPR_PageIndexPacket.encodeSetRequest(pageIndex, timeoutSeconds);
		return executeWriteCommand(dcpCharacteristic, packet, Packet.Type.DCPR_PageIndexPacket).success();
	}

	/**
	 * Sent after a successful load; processPacket only logs the reply.
	 */
	private boolean sendSetSleepOnDisconnect(boolean sleepOnDisconnect) {
		LOG.d("sendSetSleepOnDisconnect", sleepOnDisconnect);
		byte[] packet = DCPR_SleepOnDisconnectPacket.encodeRequest(sleepOnDisconnect);
		return executeWriteCommand(dcpCharacteristic, packet, Packet.Type.DCPR_SleepOnDisconnectPacket).success();
	}
	
	@Override
	public boolean sendShowNextPage() {
		boolean result = false;
        // Next page in visible order, with wrap-around. Example: visible pages with indices 0, 3
        // and 5; from page 3 it goes to 5, and from 5 it wraps to 0. If the current page is not
        // visible, indexOf gives -1 and nothing is sent. Fewer than two visible pages also sends
        // nothing.
        DisplayPage page = getPage();
        if (page == null) {
            LOG.e("sendShowNextPage getPage() returned null");
        } else {
            List<DisplayPage> visiblePages = getDisplayConfiguration().getVisiblePages();
            int visiblePageCount = visiblePages.size();
            if (visiblePageCount > 1) {
                int visibleIndex = visiblePages.indexOf(page);
                if ((visibleIndex >= 0) && (visibleIndex < visiblePageCount - 1)) {
                    int newPageIndex = visiblePages.get(visibleIndex + 1).getPageIndex();
                    result = sendSetPageIndex(newPageIndex);
                }
                else if (visibleIndex == (visiblePageCount - 1)){
                    int newPageIndex = visiblePages.get(0).getPageIndex();
                    result = sendSetPageIndex(newPageIndex);
                } else {
                    LOG.e("sendShowNextPage invalid visible page index", visibleIndex);
                }
            } else {
                LOG.i("sendShowNextPage not enough visible pages");
            }
        }
        return result;
    }

	@Override
	public boolean sendShowPreviousPage() {
		boolean result = false;
        // Mirror of sendShowNextPage: from the first visible page it wraps to the last. For
        // visible 0, 3, 5 and current page 0, it goes to 5.
        DisplayPage page = getPage();
        if (page == null) {
            LOG.e("sendShowPreviousPage getPage() returned null");
        } else {
            List<DisplayPage> visiblePages = getDisplayConfiguration().getVisiblePages();
            int visiblePageCount = visiblePages.size();
            if (visiblePageCount > 1) {
                int visibleIndex = visiblePages.indexOf(page);
                if (visibleIndex > 0) {
                    int newPageIndex = visiblePages.get(visibleIndex - 1).getPageIndex();
                    result = sendSetPageIndex(newPageIndex);
                }
                else if (visibleIndex == 0) {
                    int newPageIndex = visiblePages.get(visiblePageCount - 1).getPageIndex();
                    result = sendSetPageIndex(newPageIndex);
                } else {
                    LOG.e("sendShowPreviousPage invalid visible page index", visibleIndex);
                }
            } else {
                LOG.i("sendShowPreviousPage not enough visible pages");
            }
        }
        return result;
    }

	@Override
	public boolean setVisisble(String updateKey, boolean visible) {
		// Goes through the HIDDEN item of each matching element. PageQueueItem.applyUpdate
		// compares the Boolean with the element's current visibility.
		if ((updateKey == null) || (updateKey.isEmpty())) throw new IllegalArgumentException("setProperty updateKey cannot be null nor empty");
		
		return setProperty(updateKey, DisplayUpdateType.HIDDEN, Boolean.valueOf(visible));
	}

	@Override
	public boolean setValue(String updateKey, String value) {
		if ((updateKey == null) || (updateKey.isEmpty())) throw new IllegalArgumentException("setProperty updateKey cannot be null nor empty");
		if (value == null) throw new IllegalArgumentException("setProperty value cannot be null");
		// Longer strings are rejected before any queue is touched; a 15-character value throws.
		if (value.length() > 14) throw new IllegalArgumentException("setProperty value cannot be longer than 14 characters " + updateKey + " " + value);
	
		return setProperty(updateKey, DisplayUpdateType.VALUE, value);
	}

	// ================================================================================================  
	// private methods
	
	private boolean setProperty(String updateKey, DisplayUpdateType updateType, Object value) {
		// Applies the change to every page queue, since one update key can appear on several
		// pages. Found means some page has an element with this key and type. Changed means at
		// least one value really differed and was queued.
		boolean elementFound = false;
    	boolean elementChanged = false;
    	
    	LOG.v("setProperty", updateType, updateKey, value);
    	
    	synchronized (sharedState) {
    		// Without a configuration there are no page queues, so the call fails rather than
    		// silently doing nothing.
    		if (sharedState.displayConfiguration == null) {
    			throw new IllegalStateException("Must call loadConfig() before setProperty()");
    		}

    		Boolean result;
    		for (PageQueue pq : sharedState.pageQueues) {
    			result = pq.applyProperty(updateKey, updateType, value);
    			if (result != null) {
    				if (result == true ) {
    					elementChanged = true;
    					elementFound = true;
    				} else {
    					elementFound = true;
    				}
    			}
    		}

    		// Only a real change starts the poller. Setting the current value again returns true
    		// but sends nothing. A change implies the element was found, so the error log is
    		// reached only for an unknown key or type.
    		if (elementChanged && !elementUpdatePoller.isPolling()) {
    			elementUpdatePoller.start(true);
    		} else if (!elementFound) {
    			LOG.e("setProperty element not found", updateKey);
    		}
    	}
    	
    	return elementFound;
    }

    @Override
	protected void clearListeners() {
    	// Runnables already posted stay queued. They build their iterator when they run, so they
    	// see the empty set.
    	listeners.clear();
	}

    @Override
    protected void onDeviceNotConnected() {
        super.onDeviceNotConnected();
        LOG.i("onDeviceNotConnected stopping autoscroll");
        // Stops local page scrolling. onDeviceConnected re-sends the stored delay, which restarts
        // it.
        autoPageScrollPoller.stop();
    }
    
    /**
     * Builds at most one element update packet per call, for a single page, trying the current
     * page first and then pages nearer to it. Returns true whenever a packet was handed to
     * sendElementUpdates, whatever that write returned.
     */
    private boolean updatePendingElements() {
    	List<ByteArrayOutputStream> updateDataList = new ArrayList<ByteArrayOutputStream>();
    	int checkIndex;
    	synchronized (sharedState) {	
    		int pageIndex = sharedState.pageIndex;
    		int pageCount = sharedState.pageQueues.size();
    		
    		// An unknown index (-1) starts the search at page 0. An index past the last queue
    		// starts at the last one; for example, 7 with 5 pages starts at 4.
    		if (pageIndex < 0) {
    			LOG.i("pageIndex unknown using index 0");
    			pageIndex = 0;
    		} else if (pageIndex >= pageCount) {
    			LOG.e("checkSendElementUpdates IndexOutOfBounds pageIndex=", pageIndex, "pageCount=", pageCount);
    			pageIndex = pageCount - 1;
    		}
    		
    		PageQueue pending = null;
    		checkIndex = pageIndex;
    		// check all pages, starting with current and alternatively higher and lower indices
   			for (int i = 0; i < pageCount; i++) {
   				// Each round checks the start page, then start+i and start-i, wrapped. With start
   				// 2 and 5 pages: round 0 checks 2 three times, round 1 checks 2, 3, 1, round 2
   				// checks 2, 4, 0, round 3 checks 2, 0, 4, and round 4 checks 2, 1, 3. checkIndex
   				// keeps the page found, which becomes the page byte sent.
   				pending = sharedState.pageQueues.get(checkIndex);
   	    		if (pending.hasPendingUpdates()) {
   	    			break;
   	    		} else {
	    			checkIndex = pageIndex + i;
	    			if (checkIndex >= pageCount) 
	    				checkIndex -= pageCount;
	    			pending = sharedState.pageQueues.get(checkIndex);
	    			if (pending.hasPendingUpdates()) {
	    				break;
	    			} else {
	    				checkIndex = pageIndex - i;
	    				if (checkIndex < 0)
	    					checkIndex += pageCount;
	    				pending = sharedState.pageQueues.get(checkIndex);
	    				if (pending.hasPendingUpdates()) {
	    					break;
	    				}
	    			}
	    		}
   	    		// Reached only when no page checked in this round had updates. A break skips it,
   	    		// so the found queue is kept.
   	    		pending = null;
    		}

    		if (pending == null) 
    			return false;
    		
    		// 17 bytes of update data plus the three header bytes from sendElementUpdates make 20.
    		// Example: with pending items of 6, 6 and 6 bytes, two fit and leave 5, and the third
    		// stays queued for the next poll.
    		int availablePacketSpace = 17; // space left for update data in one packet
    		// iterate over pending elements until full packet can be build
    		while (pending.hasPendingUpdates()) {
				ByteArrayOutputStream updateData = pending.peekPendingItem().getUpdateData();
    			if (availablePacketSpace >= updateData.size()) {
    				pending.popPendingItem();
    				updateDataList.add(updateData);
    				availablePacketSpace -= updateData.size();
    			} else {
    				// An item bigger than 17 bytes could never be sent and would hold its page's
    				// queue forever. It is caught here as the first item of an empty packet.
    				if (availablePacketSpace == 17) {
    					throw new AssertionError("update data is too big and will never fit in a packet");
    				}
    				// no more updates will fit in this packet
    				break;
    			}
    		}
    	}
		
		// The send happens outside the lock because the GATT write does not need sharedState. The
		// items were already popped, so a failed write is not retried.
		if (updateDataList.size() > 0) {
			LOG.v("updatePendingElements sending", updateDataList.size(), "items for page", checkIndex);
			sendElementUpdates(updateDataList, checkIndex);
			return true;
		}
		
		LOG.w("updatePendingElements nothing to send");
		return false;
    }
    
    /**
     * Helper method to transform hash and config data into MTU sized packets.
     * @param buffer the already allocated buffer that will be used to create the data packet
     * @return the operation code for the last packet built
     */
    private Packet.Type encodeDataPacket(ByteBuffer buffer) {
    	Packet.Type operationCode;
    	byte[] data;
    	byte[] hash;
    	synchronized (sharedState) {
    		data = sharedState.transfer.data;
    		hash = sharedState.transfer.hash;
    		
    		// Staged in 20 bytes: one opcode byte, one sequence byte and up to 18 payload bytes.
    		ByteBuffer dataBuffer = ByteBuffer.allocate(20);
    	
    		// bytesLeft counts config data only. While data remains, a data packet is built;
    		// otherwise the end transfer packet is built.
    		int bytesLeft = data.length - sharedState.transfer.sentBytes;
    	
    		if (bytesLeft > 0) {
    			LOG.d("encodeDataPacket. bytesLeft=" + bytesLeft);
    			operationCode = Packet.Type.DTCPR_DataPacket;
    		
    			// first action after sending hash confirm is to send data 
    			if ((sharedState.transfer.sentBytes == 0) && (sharedState.transfer.hashSent == 0)) {
    				sharedState.transfer.sequence = 0;
    			}
    		
    			dataBuffer.put(DTCP_Packet.DTCP_OpCode.DATA_PACKET.getCode());
    			dataBuffer.put((byte)sharedState.transfer.sequence++);
    		
    			// send any hash bytes that are still left first
    			if (sharedState.transfer.hashSent < hash.length) {
    				LOG.d("encode hash packet");
    				int numHashBytesLeft = hash.length - sharedState.transfer.hashSent;
    				int numHashBytesToSend = Math.min(dataBuffer.remaining(), numHashBytesLeft);
    				for (int i = 0; i < numHashBytesToSend; i++) {
    					dataBuffer.put(hash[sharedState.transfer.hashSent + i]);
    				}
    				sharedState.transfer.hashSent += numHashBytesToSend;
    			}
    		
    			int remaining = dataBuffer.remaining();
    			if (remaining > 0) {
    				int numDataBytesToSend = Math.min(remaining, bytesLeft);
    				for (int i = 0; i < numDataBytesToSend; i++) {
    					dataBuffer.put(data[sharedState.transfer.sentBytes + i]);
    				}
    				sharedState.transfer.sentBytes += numDataBytesToSend;
    			}
    		} else {
    			LOG.d("encodeDataPacket no bytes left");
    			// end transfer packet
    			byte[] endTransfer = DTCPR_EndTransferPacket.encodeRequest(sharedState.transfer.crc);
    			for (int i = 0; i < endTransfer.length; i++) {
    				buffer.put(endTransfer[i]);
    			}
    			operationCode = Packet.Type.DTCPR_EndTransferPacket;
    		}

    		// Copies only the bytes written up to position. In the end transfer case position is
    		// 0, so nothing is copied.
    		if (dataBuffer.hasArray()) {
    			for (int i = 0; i < dataBuffer.position(); i++) {
    				buffer.put(dataBuffer.array()[i]);
    			}
    		}
    	}
    	
   		return operationCode;
    }

    private void logUnexpectedEvent(HelperEvent event) {
        LOG.e("Unexpected event", event,  "in state", currentState());
    }

    /**
     * Java monitors are reentrant, so handlers that already hold sharedState can call this.
     */
    private HelperState currentState() {
    	synchronized (sharedState) {
    		return sharedState.state;
    	}
    }
    
    /**
     * Ends a load from any state. It drops the transfer so isLoading turns false, records and
     * posts the result, and returns to READY, which stops timerPoller. It then releases the GATT
     * exclusive mode taken in handleReadyEvent. Callers reach it from handleEvent with sharedState
     * held.
     */
    private void finishLoad(final LoadConfigResult result, String reason) {
    	LOG.de(result.success(), "goto_READY", result, reason);
    	synchronized (sharedState) {
    		sharedState.transfer = null;	
		}
    	notifyLoadComplete(result);
		setState(HelperState.READY);
		LOG.i("releaseExclusiveMode");
		getCpObserver().getBlteGatt().releaseExclusiveMode("RFLKT_Helper");
    }

    /**
     * Dispatches the event to the current state's handler, all under sharedState, so a reply and a
     * timer tick cannot interleave within a step. Only the two user events produce a result;
     * replies and ticks return null.
     */
    private LoadConfigResult handleEvent(HelperEvent event, Object... data) {
    	synchronized (sharedState) {
    	HelperState currentState = currentState();

    	LoadConfigResult result = null;
    	
    	// Ticks come once a second during a load, so they are left out of the log.
    	if (event != HelperEvent.timer_tick) LOG.v("handleEvent", event, "in", currentState);
    	
    	switch (currentState) {
    	case READY:
    		result = handleReadyEvent(event, data);
    		break;
    	case SENDING_DATA:
    		result = handleSendingDataEvent(event, data);
    		break;
    	case SENDING_HASH:
    		result = handleSendingHashEvent(event, data);
    		break;
    	case WAIT_END_TRANSFER_RSP:
    		result = handleWaitEndTransferEvent(event, data);
    		break;
    	case WAIT_INIT_TRANSFER_RSP:
    		result = handleWaitInitTransferEvent(event, data);
    		break;
    	default:
    		throw new AssertionError("Unexpected enum constant " + currentState);
    	}
    	
    	return result;
    	}
    }

    private LoadConfigResult handleReadyEvent(HelperEvent event, Object[] data) {
    	LoadConfigResult result = null;
   		
    	synchronized (sharedState) {
			switch (event) {
			case user_delete_config:

				// This lock is already held by the enclosing block, and monitors are reentrant, so
				// it just nests.
				synchronized (sharedState) {
					// Local state is cleared before the delete command. A failed write gives
					// CONNECTION_ERROR, but the local configuration stays cleared.
					sharedState.displayConfiguration = null;
					sharedState.pageQueues.clear();
					sharedState.transfer = null;
				}

				if (executeWriteCommand(dtcpCharacteristic, DTCP_Packet.DTCP_OpCode.CONFIG_DELETE.getCode(),
						Packet.Type.DTCP_DeleteConfigPacket).success())
					result = LoadConfigResult.SUCCESS;
				else
					result = LoadConfigResult.CONNECTION_ERROR;

				break;
			case user_load_config:
				// A new load replaces the configuration and all page queues at once, so element
				// updates still pending for the previous configuration are dropped.
				sharedState.displayConfiguration = (DisplayConfiguration) data[0];

				if (sharedState.displayConfiguration == null)
					throw new AssertionError();

				sharedState.pageQueues.clear();

				// One queue per page, in getPages order. updatePendingElements sends a queue's
				// list position as its page number.
				for (DisplayPage page : sharedState.displayConfiguration.getPages()) {
					sharedState.pageQueues.add(new PageQueue(page));
				}

				// The highest version the device reported, or a product-type default if none is
				// known or valid yet.
				int configVersion = preferredConfigVersion(sharedState.configVersions, getObserver().getProductType());
				try {
					byte[] binary = sharedState.displayConfiguration.binaryRepresentationForVersion(configVersion);
					// The hash is computed over the same binary that would be uploaded. A device
					// that already holds this configuration can then confirm it in the hash phase,
					// and no data is sent.
					sharedState.transfer = new DataTransfer(binary, BTLEDataStream.computeHash(binary));

					boolean didRequestExclusiveModel;

					// Exclusive mode covers the characteristics the load uses; one product type
					// also includes the connection control point. If it is refused, nothing is
					// sent, transfer is cleared and BUSY is returned.
					if (getObserver().getProductType() == ProductType.TIMEX_M054) {
						didRequestExclusiveModel = getCpObserver().getBlteGatt().requestExclusiveMode(
								"RFLKT_Helper",
								BTLECharacteristic.Type.DATA_TRANSFER_CONTROL_POINT,
								BTLECharacteristic.Type.DISPLAY_CONTROL_POINT,
								BTLECharacteristic.Type.WAHOO_CONNECTION_CONTROL_POINT);
					}
					else {
						didRequestExclusiveModel = getCpObserver().getBlteGatt().requestExclusiveMode(
								"RFLKT_Helper",
								BTLECharacteristic.Type.DATA_TRANSFER_CONTROL_POINT,
								BTLECharacteristic.Type.DISPLAY_CONTROL_POINT);
					}

					if (didRequestExclusiveModel) {
						LOG.i("requestExclusiveMode OK");

						// The first hash packet goes out before the state change. Because
						// sharedState is held, its reply is handled only once the state is
						// SENDING_HASH, and setState starts timerPoller.
						sendNextHashPacket();
						setState(HelperState.SENDING_HASH);
						result = LoadConfigResult.SUCCESS;
					}
					else {
						LOG.e("requestExclusiveMode FAILED");
						sharedState.transfer = null;
						result = LoadConfigResult.BUSY;
					}
				} catch (Exception e) {
					LOG.e(e.getMessage());
					e.printStackTrace();
					result = LoadConfigResult.CONFIG_ERROR;
				}
				break;
			// Replies and ticks in READY are stray and only logged.
			case timer_tick:
				logUnexpectedEvent(event);
				break;
			case config_hash_rsp_rcvd:
				logUnexpectedEvent(event);
				break;
			case init_transfer_rsp_rcvd:
				logUnexpectedEvent(event);
				break;
			case data_packet_rsp_rcvd:
				logUnexpectedEvent(event);
				break;
			case end_transfer_rsp_rcvd:
				logUnexpectedEvent(event);
				break;
			default:
				throw new AssertionError("Unexpected enum constant " + event);
			}
		}

    	return result;
    }
    private LoadConfigResult handleSendingDataEvent(HelperEvent event, Object[] data) {
    	LoadConfigResult result = null;
    	synchronized (sharedState) {
    		switch(event) {
    		// While a load runs, new loads and deletes are refused, not queued, in each non-READY
    		// state.
    		case user_delete_config:
    			result = LoadConfigResult.LOAD_ALREADY_IN_PROGRESS;
    			break;
    		case user_load_config:
    			result = LoadConfigResult.LOAD_ALREADY_IN_PROGRESS;
    			break;
    		case config_hash_rsp_rcvd:
    			logUnexpectedEvent(event);
    			break;
    		case data_packet_rsp_rcvd:
    			// null means the write failed, true means a data packet went out, and false means
    			// the end transfer packet went out.
    			Boolean dataPacketSuccessful = sendNextDataPacket();
    			if (dataPacketSuccessful == null) {
    				finishLoad(LoadConfigResult.CONNECTION_ERROR, "sendNextDataPacket FAILED");
    			} else if (dataPacketSuccessful) {
    				// Each acknowledged data packet restarts the timer, so the 10-second limit
    				// applies to each reply rather than to the whole upload.
    				timerPoller.restart();
    			} else {
    				setState(HelperState.WAIT_END_TRANSFER_RSP);
    			}
    			break;
    		case end_transfer_rsp_rcvd:
    			logUnexpectedEvent(event);
    			break;
    		case init_transfer_rsp_rcvd:
    			logUnexpectedEvent(event);
    			break;
    		case timer_tick:
				// With ticks 1000 ms apart, a status line is logged at 5000, and the load ends
				// with TIMEOUT once the count reaches 10000.
				long pollCount = timerPoller.getPollCountMs();
				if (pollCount % 5000 == 0) {
    				LOG.i("Still ", currentState());
    			}
				if (pollCount >= 10000) {
					finishLoad(LoadConfigResult.TIMEOUT, "data packet response timout");
				}
    			break;
    		default:
    			throw new AssertionError("Unexpected enum constant " + event);
    		}
    	}
    	return result;
    }
    private LoadConfigResult handleSendingHashEvent(HelperEvent event, Object[] data) {
    	LoadConfigResult result = null;
    	synchronized (sharedState) {
    		switch(event) {
    		case user_delete_config:
    			result = LoadConfigResult.LOAD_ALREADY_IN_PROGRESS;
    			break;
    		case user_load_config:
    			result = LoadConfigResult.LOAD_ALREADY_IN_PROGRESS;
    			break;
    		case config_hash_rsp_rcvd:
    			DTCPR_ConfigHashPacket configHash = (DTCPR_ConfigHashPacket) data[0];
    			if (configHash.successful()) {
    				LOG.d("DTCPR_ConfigHashPacket OK");

    				// Every hash chunk confirmed means the device already holds this
    				// configuration, so success is reported without sending any data.
    				if (sharedState.transfer.hashSent == sharedState.transfer.hash.length) {
    					// tell app loading of page is complete, so it can stop
    					// showing animation, then do extra stuff
    					finishLoad(LoadConfigResult.SUCCESS, "Hash check match");
    					// The result is posted before these follow-up commands are issued; they
    					// run the same way after a completed upload.
    					sendGetPageIndex();
    					sendSetSleepOnDisconnect(true);
    				} else {
    					// More hash remains. For example, a 32-byte hash goes out as two 16-byte
    					// chunks, each confirmed before the next.
    					sendNextHashPacket();
    				}
    			} else {
    				LOG.d("DTCPR_ConfigHashPacket NOK");
    				// A mismatch restarts the upload from scratch. Both counters go to 0, so
    				// encodeDataPacket resets the sequence and sends the whole hash ahead of the
    				// data.
    				sharedState.transfer.sentBytes = 0;
    				sharedState.transfer.hashSent = 0;
    				sendInitDataTransfer(sharedState.transfer.data);
    				setState(HelperState.WAIT_INIT_TRANSFER_RSP);
    			}
    			break;
    		case data_packet_rsp_rcvd:
    			logUnexpectedEvent(event);
    			break;
    		case end_transfer_rsp_rcvd:
    			logUnexpectedEvent(event);
    			break;
    		case init_transfer_rsp_rcvd:
    			logUnexpectedEvent(event);
    			break;
    		case timer_tick:
				// Same limit as in SENDING_DATA, but hash replies do not restart the timer, so
				// every chunk must be confirmed within 10 s of entering this state.
				long pollCount = timerPoller.getPollCountMs();
				if (pollCount % 5000 == 0) {
    				LOG.i("Still ", currentState());
    			}
				if (pollCount >= 10000) {
					finishLoad(LoadConfigResult.TIMEOUT, "hash packet response timout");
				}   			
				break;
    		default:
    			throw new AssertionError("Unexpected enum constant " + event);
    		}
    	}
    	return result;
    }
    private LoadConfigResult handleWaitEndTransferEvent(HelperEvent event, Object[] data) {
    	LoadConfigResult result = null;
    	synchronized (sharedState) {
    		switch(event) {
    		case user_delete_config:
    			result = LoadConfigResult.LOAD_ALREADY_IN_PROGRESS;
    			break;
    		case user_load_config:
    			result = LoadConfigResult.LOAD_ALREADY_IN_PROGRESS;
    			break;
    		case config_hash_rsp_rcvd:
    			logUnexpectedEvent(event);
    			break;
    		case data_packet_rsp_rcvd:
    			logUnexpectedEvent(event);
    			break;
    		case end_transfer_rsp_rcvd:
    			// Upload confirmed. The page index is then re-read and sleep-on-disconnect
    			// enabled, as after a hash match.
    			finishLoad(LoadConfigResult.SUCCESS, "Transfer complete");
    			sendGetPageIndex();
    			sendSetSleepOnDisconnect(true);
    			break;
    		case init_transfer_rsp_rcvd:
    			logUnexpectedEvent(event);
    			break;
    		case timer_tick:
				// Counts from entering this state, which happens right after the end transfer
				// packet is written.
				long pollCount = timerPoller.getPollCountMs();
				if (pollCount % 5000 == 0) {
					LOG.i("Still ", currentState());
				}
				if (pollCount >= 10000) {
					finishLoad(LoadConfigResult.TIMEOUT, "end transfer response timout");
				}
    			break;
    		default:
    			throw new AssertionError("Unexpected enum constant " + event);
    		}
    	}
    	return result;

    }
    private LoadConfigResult handleWaitInitTransferEvent(HelperEvent event, Object[] data) {
    	LoadConfigResult result = null;
    	synchronized (sharedState) {
    		switch(event) {
    		case user_delete_config:
    			result = LoadConfigResult.LOAD_ALREADY_IN_PROGRESS;
    			break;
    		case user_load_config:
    			result = LoadConfigResult.LOAD_ALREADY_IN_PROGRESS;
    			break;
    		case config_hash_rsp_rcvd:
    			logUnexpectedEvent(event);
    			break;
    		case data_packet_rsp_rcvd:
    			logUnexpectedEvent(event);
    			break;
    		case end_transfer_rsp_rcvd:
    			logUnexpectedEvent(event);
    			break;
    		case init_transfer_rsp_rcvd:
    			DTCPR_InitDataTransferPacket initTransferRsp = (DTCPR_InitDataTransferPacket)data[0];

    			// on older Android versions the response status is not checked
    			boolean oldDeviceCheck = Build.VERSION.SDK_INT <= Build.VERSION_CODES.JELLY_BEAN_MR2;

    			if (oldDeviceCheck || initTransferRsp.successful()) {
    				// A false result would mean the binary had no data bytes, since only then does
    				// encodeDataPacket build the end transfer packet first.
    				Boolean dataPacketSuccessful = sendNextDataPacket();
    				if (dataPacketSuccessful == null) {
    					finishLoad(LoadConfigResult.CONNECTION_ERROR, "sendNextDataPacket FAILED");
    				} else if (dataPacketSuccessful) {
    					setState(HelperState.SENDING_DATA);
    				} else {
    					// only data packet should have been sent
    					throw new AssertionError("Only data packet should have been sent");
    				}
    			} else {
    				// A refused init, on versions where the status is checked, ends the load with
    				// DEVICE_ERROR.
    				finishLoad(LoadConfigResult.DEVICE_ERROR, "DTCPR_InitDataTransferPacket FAILED");
    			}
    			break;
    		case timer_tick:
				// Counts from entering this state right after the init request was written.
				long pollCount = timerPoller.getPollCountMs();
				if (pollCount % 5000 == 0) {
    				LOG.i("Still ", currentState());
    			}
				if (pollCount >= 10000) {
					finishLoad(LoadConfigResult.TIMEOUT, "init transfer response timout");
				}
    			break;
    		default:
    			throw new AssertionError("Unexpected enum constant " + event);
    		}
    	}
    	return result;
    }
    /**
     * Fills the button map once, by product type. The first two types get four corner buttons and
     * no sound. The next two get a screen button as well and sound. The last type gets four
     * corners with activeHigh true, so its raw bits are used as they are. Unknown types leave the
     * map empty so that a later device name can retry.
     */
    private void initButtons(ProductType productType) {
		synchronized (sharedState) {
		if (sharedState.buttons.size() == 0) {
			if ((productType == ProductType.WAHOO_RFLKT) || (productType == ProductType.WAHOO_RFLKT_PLUS)) {
				LOG.i("initButtons", productType);
				sharedState.buttons.put(DisplayButtonPosition.NORTH_EAST, new Button(DisplayButtonPosition.NORTH_EAST, false));
				sharedState.buttons.put(DisplayButtonPosition.NORTH_WEST, new Button(DisplayButtonPosition.NORTH_WEST, false));
				sharedState.buttons.put(DisplayButtonPosition.SOUTH_EAST, new Button(DisplayButtonPosition.SOUTH_EAST, false));
				sharedState.buttons.put(DisplayButtonPosition.SOUTH_WEST, new Button(DisplayButtonPosition.SOUTH_WEST, false));
				sharedState.playSoundEnabled = false;
			} else if ((productType == ProductType.MAGELLAN_ECHO) || (productType == ProductType.MAGELLAN_BOISE)) {
				LOG.i("initButtons", productType);
				sharedState.buttons.put(DisplayButtonPosition.NORTH_EAST, new Button(DisplayButtonPosition.NORTH_EAST, false));
				sharedState.buttons.put(DisplayButtonPosition.NORTH_WEST, new Button(DisplayButtonPosition.NORTH_WEST, false));
				sharedState.buttons.put(DisplayButtonPosition.SOUTH_EAST, new Button(DisplayButtonPosition.SOUTH_EAST, false));
				sharedState.buttons.put(DisplayButtonPosition.SOUTH_WEST, new Button(DisplayButtonPosition.SOUTH_WEST, false));
				sharedState.buttons.put(DisplayButtonPosition.SCREEN, new Button(DisplayButtonPosition.SCREEN, false));
				sharedState.playSoundEnabled = true;
			} else if (productType == ProductType.TIMEX_M054) {
				LOG.i("initButtons", productType);
				sharedState.buttons.put(DisplayButtonPosition.NORTH_EAST, new Button(DisplayButtonPosition.NORTH_EAST, true));
				sharedState.buttons.put(DisplayButtonPosition.NORTH_WEST, new Button(DisplayButtonPosition.NORTH_WEST, true));
				sharedState.buttons.put(DisplayButtonPosition.SOUTH_EAST, new Button(DisplayButtonPosition.SOUTH_EAST, true));
				sharedState.buttons.put(DisplayButtonPosition.SOUTH_WEST, new Button(DisplayButtonPosition.SOUTH_WEST, true));
				sharedState.playSoundEnabled = true;
			} else {
				LOG.e("initButtons unexpected display device", productType);
			}
		}
		}
	}
    private void notifyAutoPageScrollReceived() {
		LOG.d("notifyAutoPageScrollRecieved");
		// Each notify method posts one runnable to mCallbackHandler, so listeners run on that
		// handler's thread and outside sharedState. Nothing is posted when no listener is
		// registered.
		if (!listeners.isEmpty()) {
		    mCallbackHandler.post(new Runnable() {
				public void run() {
			    	for (Listener listener : listeners) {
				    	listener.onAutoPageScrollRecieved();
				    }
				}
		    });
		}
	}
	
	private void notifyBacklightPercentReceived(final int backlightPercent) {
		LOG.d("notifyBacklightPercentReceived", backlightPercent);
		if (!listeners.isEmpty()) {
		    mCallbackHandler.post(new Runnable() {
				public void run() {
			    	for (Listener listener : listeners) {
				    	listener.onBacklightPercentReceived(backlightPercent);
				    }
				}
		    });
		}
	}
	
	private void notifyButtonPressed(final DisplayButtonPosition position, final ButtonPressType type) {
		LOG.d("notifyButtonPressed", position, type);
		if (!listeners.isEmpty()) {
		    mCallbackHandler.post(new Runnable() {
				public void run() {
			    	for (Listener listener : listeners) {
				    	listener.onButtonPressed(position, type);
				    }
				}
		    });
		}
	}
	
	private void notifyColorInvertedReceived(final boolean inverted) {
		LOG.d("notifyColorInvertedReceived", inverted);
		if (!listeners.isEmpty()) {
		    mCallbackHandler.post(new Runnable() {
				public void run() {
			    	for (Listener listener : listeners) {
				    	listener.onColorInvertedReceived(inverted);
				    }
				}
		    });
		}
	}
	
	private void notifyConfigVersionsReceived(final int[] versions) {
		LOG.d("notifyConfigVersionsReceived", Arrays.toString(versions));
		if (!listeners.isEmpty()) {
		    mCallbackHandler.post(new Runnable() {
				public void run() {
			    	for (Listener listener : listeners) {
				    	// Each listener gets its own copy, so one listener changing the array does
				    	// not affect another.
				    	listener.onConfigVersionsReceived(Arrays.copyOf(versions, versions.length));
				    }
				}
		    });
		}
	}
	
	private void notifyDisplayOptionsReceived(final DisplayDateFormat dateFormat, final DisplayTimeFormat timeFormat, 
			final DisplayDayOfWeek startDayOfWeek, final DisplayWatchFaceStyle watchfaceStyle) {
		LOG.d("notifyDisplayOptionsReceived", dateFormat, timeFormat, startDayOfWeek, watchfaceStyle);
		if (!listeners.isEmpty()) {
		    mCallbackHandler.post(new Runnable() {
				public void run() {
			    	for (Listener listener : listeners) {
				    	listener.onDisplayOptionsReceived(dateFormat, timeFormat, startDayOfWeek, watchfaceStyle);
				    }
				}
		    });
		}
	}
	
	private void notifyLoadComplete(final LoadConfigResult result) {
		LOG.i("notifyLoadComplete", result);
		// Has no lock of its own; finishLoad is reached from handleEvent with sharedState held.
		sharedState.lastLoadResult = result;
		if (!listeners.isEmpty()) {
			// Analytics is sent only when at least one listener is registered, because it sits
			// inside this check.
			GoogleAnalytics.rflktLoadResult(context, getObserver().getProductType(), result);
		    mCallbackHandler.post(new Runnable() {
				public void run() {
			    	if (result.success()) {
			    		for (Listener listener : listeners) {
			    			listener.onLoadComplete();
			    		}
			    	} else {
			    		for (Listener listener : listeners) {
			    			listener.onLoadFailed(result);
			    		}
			    	}
				}
		    });
		}
	}

	private void notifyLoadProgressChanged(final int percent) {
		LOG.i("notifyLoadProgressChanged", percent);
		if (!listeners.isEmpty()) {
		    mCallbackHandler.post(new Runnable() {
				public void run() {
			    	for (Listener listener : listeners) {
				    	listener.onLoadProgressChanged(percent);
				    }
				}
		    });
		}
	}
	
	private void notifyPageIndexReceived(final int pageIndex) {
		LOG.d("notifyPageIndexReceived", pageIndex);
		if (!listeners.isEmpty()) {
		    mCallbackHandler.post(new Runnable() {
				public void run() {
			    	for (Listener listener : listeners) {
				    	listener.onPageIndexReceived(pageIndex);
				    }
				}
		    });
		}
	}
	
    /**
     * Helper method to send the element updates of one page to RFLKT in a single packet.
     */
    private boolean sendElementUpdates(List<ByteArrayOutputStream> updateDataList, int pageIndex) {  
    	LOG.v("sendElementUpdates ", updateDataList.size(), pageIndex);
    	ByteArrayOutputStream bytesOut = new ByteArrayOutputStream();
    	
    	// Packet layout: opcode, page number, item count, then each item's update data back to
    	// back. Page number and count are cut to one byte each. Two 6-byte items give 3 + 12 = 15
    	// bytes.
    	bytesOut.write(DTCP_Packet.DTCP_OpCode.ELEMENTS_UPDATE.getCode());
    	bytesOut.write((byte)pageIndex);
    	bytesOut.write((byte)updateDataList.size());
    	
    	for (ByteArrayOutputStream updateData : updateDataList) {
    		try {
				// write(byte[]) is declared on OutputStream to throw IOException, hence the catch.
				bytesOut.write(updateData.toByteArray());
			} catch (IOException e) {
				LOG.e("sendElementUpdates", e.getMessage());
				return false;
			}
    	}
    	
    	return executeWriteCommand(dtcpCharacteristic, bytesOut.toByteArray(), Packet.Type.DTCP_ElementUpdatePacket).success();
    }
    
    private boolean sendInitDataTransfer(byte[] data) {
    	// The init request is encoded from the config data; its reply returns as
    	// init_transfer_rsp_rcvd.
    	byte[] initDataTransfer = DTCPR_InitDataTransferPacket.encodeRequest(data);
    	return executeWriteCommand(dtcpCharacteristic, initDataTransfer, Packet.Type.DTCPR_InitDataTransferPacket).success();
    }
    
    /**
     * Helper method to send the next <i>DCP Data Packet</i> to RFLKT.
     * @return <code>null</code> if unable to send the next packet, else <code>true</code> if the next data packet
     * has been sent, else <code>false</code> if the end transfer packet has been sent
     */
    private Boolean sendNextDataPacket() {
    	LOG.d("sendNextDataPacket");
    	// One 20-byte write, matching the staging buffer in encodeDataPacket.
    	ByteBuffer dataPacket = ByteBuffer.allocate(20);

    	Packet.Type operationCode = encodeDataPacket(dataPacket);

    	LOG.d("sendNextDataPacket sending", operationCode);
    	
    	Boolean result = null;
   		switch (operationCode) {
		case DTCPR_DataPacket:
			if (executeWriteCommand(dtcpCharacteristic, dataPacket.array(), operationCode).success()) {
				int progressPercent;
				synchronized (sharedState) {
					// position() includes the two header bytes and any hash bytes. Progress over
					// data plus hash length can therefore pass 100, so it is clamped here as well
					// as in getProgressPercent.
					sharedState.transfer.transferred += dataPacket.position();
					progressPercent  = sharedState.transfer.getProgressPercent();	
					if (progressPercent > 100) progressPercent = 100;
				}
				// Posted after the inner lock block, though callers in handleEvent still hold
				// sharedState.
				notifyLoadProgressChanged(progressPercent);							
				result = true;
			} else {
				LOG.e("sendNextDataPacket failed to send DTCPR_DataPacket");
			}
			break;
		case DTCPR_EndTransferPacket:
			if (executeWriteCommand(dtcpCharacteristic, dataPacket.array(), operationCode).success())
				result = false;
			else
				LOG.e("sendNextDataPacket failed to send DTCPR_EndTransferPacket");
			break;
		default:
			throw new AssertionError();
		}
    	return result;
    }

    /**
     * Helper method to send the next config hash packet to RFLKT.
     * @return <code>true</code> if hashPacket was sent, else <code>false</code> if the next hash packet was not sent
     */
    private boolean sendNextHashPacket() {
    	LOG.d("sendNextHashPacket");
    	synchronized (sharedState) {
			if (sharedState.displayConfiguration == null) {
				throw new AssertionError("sendNextHashPacket mMustLock.displayConfiguration == null");
			} else if (sharedState.transfer.hashSent == sharedState.transfer.hash.length) {
				throw new AssertionError("sendNextHashPacket hash finished");
			} else {
				// 1 opcode, 1 next flag, 16 hash bytes
				ByteBuffer hashPacket = ByteBuffer.allocate(18);
				hashPacket.put(DTCP_Packet.DTCP_OpCode.CONFIG_HASH.getCode());
				// The first chunk carries 0 and later chunks carry 1. For a 32-byte hash, bytes 0
				// to 15 go with flag 0 and bytes 16 to 31 with flag 1.
				hashPacket.put((byte)((sharedState.transfer.hashSent == 0) ? 0 : 1));
				for (int i = 0; i < 16; i++) {
					hashPacket.put(sharedState.transfer.hash[sharedState.transfer.hashSent + i]);
				}
				sharedState.transfer.hashSent += 16;
				return executeWriteCommand(dtcpCharacteristic, hashPacket.array(), Packet.Type.DTCPR_ConfigHashPacket).success();
			}
		}
    }
    
    /**
     * The state is swapped under the lock; logging and timer control run after it. Entering READY
     * stops timerPoller, and entering any other state restarts it, so each phase's limit counts
     * from the transition. Setting the current state again does nothing.
     */
    private void setState(HelperState newState) {
    	HelperState currentState;
    	boolean changed = false;
    	synchronized (sharedState) {
    		currentState = sharedState.state;
    		if (sharedState.state != newState) {
    			sharedState.state = newState;
    			changed = true;
    		}
		}
    	if (changed) {
    		LOG.i("setState", currentState, ">>", newState);
			LOG.setPrefix(newState.toString());
			if (newState == HelperState.READY) {
    			timerPoller.stop();
    		} else {
    			timerPoller.restart();
    		}
    	}
    }

    /**
     * Chooses the newest supported configuration version.
     * <p>
     * If the supported versions are unknown or invalid, the product type decides:
     * Echo and Boise use version 3, all other devices use version 1.
     * @param versions an array of <i>DCPR_ConfigVersionsPacket.ConfigVersion</i> values representing all supported versions
     * @param productType the product type of the device
     * @return the newest supported configuration version, else a version chosen by product type
     * @see com.ralrevio.connector.packets.dcp.response.DCPR_ConfigVersionsPacket.ConfigVersion
     */
    private static int preferredConfigVersion(int[] versions, ProductType productType) {
    	// Null versions give -1 and an empty array gives Integer.MIN_VALUE; both fall into the
    	// product-type fallback. Example: {1, 3, 2} gives 3, while {4} is out of range and falls
    	// back.
    	int result = -1;

    	if (versions != null) {
			result = Integer.MIN_VALUE;
			for (int version: versions) {
				final int supported = version;
				if (supported > result) {
					result = supported;
				}
			}
		}

    	// Only 1 to 3 are accepted; anything else is replaced by the product-type default.
    	if (result < 1 || result > 3) {
    		LOG.i("preferredVersion supported config versions unknown or invalid. Using device name to determine version", result);

    		// The first branch and the final else both give 1; only the two types in the middle
    		// branch get 3.
    		if ((productType == ProductType.WAHOO_RFLKT) || (productType == ProductType.WAHOO_RFLKT_PLUS) || (productType == ProductType.TIMEX_M054)) {
    			result = 1;
            }
    		else if ((productType == ProductType.MAGELLAN_ECHO) || (productType == ProductType.MAGELLAN_BOISE))
    			result = 3;
    		else
    			result = 1;
    	}
    	return result;
    }

	/**
     * Helper method to clear the update queues.
     */
    public void clearUpdateQueue() {
    	LOG.i("clearUpdateQueue");
    	// The poller is stopped first. Elements keep their new values locally; only the pending
    	// sends are dropped, and a later change to the same element queues it again.
    	elementUpdatePoller.stop();
    	synchronized (sharedState) {
    		for (PageQueue pq : sharedState.pageQueues)
    			pq.clearPending();
		}
    }

    /**
     * Read by elementUpdatePoller to decide whether to stop.
     */
    private boolean hasPendingElementUpdates() {
    	synchronized (sharedState) {
    		for (PageQueue pq : sharedState.pageQueues) {
    			if (pq.hasPendingUpdates()) return true;
    		}
    		return false;
    	}
    }
    // ================================================================================================
    
	private class Button {
		private final String label;
		private final DisplayButtonPosition position;
		private final boolean activeHigh;
		/**
		 * One button's press machine. RELEASED_READY becomes PRESSED on a press. Holding for 2000
		 * ms gives LONG and PRESSED_COMPLETE. A release from PRESSED waits up to 500 ms, and a
		 * second press in that window gives DOUBLE; otherwise SINGLE is reported.
		 */
		private ButtonPressState state = ButtonPressState.RELEASED_READY;
		
		/**
		 * Polls every 100 ms while a hold or double-press window is open. It locks sharedState
		 * because processPacket changes state under the same lock.
		 */
		private final Poller pressTimer = new Poller(100) {
	        @Override
	        protected void onPoll() {
	        	synchronized (sharedState) {
	        	switch (state) {
	        		case PRESSED:
	        			// Counts from pressTimer.start() in handlePress. After 2000 ms held, LONG
	        			// is reported, and the later release returns to RELEASED_READY with no
	        			// SINGLE.
	        			long pollCount = pressTimer.getPollCountMs();
	        			
	        			// handle long press
	        			if (pollCount >= 2000) {
	        				LOG.i(label, "timeout in", state);
	        				state = ButtonPressState.PRESSED_COMPLETE;
	        				notifyButtonPressed(position, ButtonPressType.LONG);

	        				pressTimer.stop();
	        			} 
	        			break;
	        		case RELEASED_WAITING_FOR_DOUBLE:
	        			// Counts from the restart in handleRelease. With no second press for 500
	        			// ms, SINGLE is reported; a press at 300 ms gives DOUBLE in handlePress
	        			// instead.
	        			long pollCount2 = pressTimer.getPollCountMs();
	        			
	        			// handle single press
	        			if (pollCount2 >= 500) {
	        				LOG.i(label, "timeout in", state);
	        				state = ButtonPressState.RELEASED_READY;
	        				notifyButtonPressed(position, ButtonPressType.SINGLE);	        				

	        				pressTimer.stop();
	        			}
	        			break;
	        		// No timing is due in this state, so a stray poll just stops the timer.
	        		case RELEASED_READY:
	        			pressTimer.stop();
	        			break;
	        		default:
	        			break;
        		}
	        	}
	        }
	    };
		
		/**
		 * Creates a new instance.
		 * @param position the physical location of the button on the device
		 */
		Button(DisplayButtonPosition position, boolean activeHigh) {
			this.position = position;
			this.label = "Button-" + position;
			this.activeHigh = activeHigh;
		}
		
		public DisplayButtonPosition getPosition() {
			return position;
		}

		/**
		 * Updates the button state to pressed or not pressed.
		 * @param pressed <code>true</code> to set the state as pressed
		 * @return <code>true</code> if the button state has changed, else <code>false</code> if the state was not changed
		 */
		boolean updateState(boolean pressed) {
			boolean result = false;
			boolean isPressed = isPressed();

			// With activeHigh false the raw bit is inverted, so false from the packet means
			// pressed.
			if (!activeHigh) {
				pressed = !pressed;
			}
			
			// Only edges act, judged against isPressed, which is derived from state. The same
			// level reported again changes nothing.
			if (pressed != isPressed) {
				result = true;
				
				if (pressed) {
					handlePress();
				} else {
					handleRelease();
				}
			}
			return result;
		}

		void handlePress() {
        	LOG.i(label, "handlePress in", state);
			switch (state) {
			case RELEASED_WAITING_FOR_DOUBLE:
				// A second press inside the 500 ms window reports DOUBLE at once and returns
				// straight to RELEASED_READY, with no hold tracking for this press.
				state = ButtonPressState.RELEASED_READY;
				notifyButtonPressed(position, ButtonPressType.DOUBLE);
				pressTimer.stop();
				break;
			case RELEASED_READY:
				state = ButtonPressState.PRESSED;
				pressTimer.start();
				break;				
			case PRESSED:
				break;
			case PRESSED_COMPLETE:
				break;
			default:
        		break;
			}
		}
		
		void handleRelease() {
        	LOG.i(label, "handleRelease in", state);
			switch (state) {
			case PRESSED_COMPLETE:
				state = ButtonPressState.RELEASED_READY;
				break;
			case PRESSED:
				state = ButtonPressState.RELEASED_WAITING_FOR_DOUBLE;
				pressTimer.restart();
				break;
			default:
        		break;
			}
		}
		
		/**
		 * PRESSED_COMPLETE still counts as pressed, so the button reads as held after a long press
		 * until it is released.
		 */
		boolean isPressed() {
			return (state == ButtonPressState.PRESSED) || (state == ButtonPressState.PRESSED_COMPLETE);
		}
	}
	
	private enum ButtonPressState {
		PRESSED,
		PRESSED_COMPLETE,
		RELEASED_READY,
		RELEASED_WAITING_FOR_DOUBLE
	}

	/**
	 * Progress of one upload. sentBytes and hashSent count payload already encoded, sequence
	 * numbers the data packets, and transferred counts written bytes for progress. For example,
	 * 990 data and 16 hash bytes with 503 written gives 50 percent.
	 */
	private static class DataTransfer {
		final byte[] data;
		final int crc;
		final byte[] hash;
		int sentBytes = 0;
		int hashSent = 0;
		int sequence = 0;
		int transferred = 0;
		final int totalLength;
		
		public DataTransfer(byte[] data, byte[] hash) {
			super();
			this.data = data;
			// CRC-16 over the data alone, sent later in the end transfer request.
			this.crc = BTLEDataStream.computeCRC16(data);
			this.hash = hash;
			this.totalLength = data.length + hash.length;
		}
		public int getProgressPercent() {
			return Math.min(100 , (transferred * 100) / totalLength);
		}
	}
	
	private static class PageQueue {
		/**
		 * elements holds every updatable item of the page. pendingQueue holds those waiting to be
		 * sent, without duplicates, because applyProperty removes an item before adding it again.
		 */
		private final List<PageQueueItem> elements = new ArrayList<PageQueueItem>();

		/**
		 * a list of pending updates, in the order they should be sent.
		 */
		private final Queue<PageQueueItem> pendingQueue = new LinkedList<PageQueueItem>();
	
		private final String name;
		
		/**
		 * Elements without an update key get no item. Each keyed element gets a HIDDEN item, and
		 * non-constant strings also get a VALUE item. Only those VALUE items start out pending, so
		 * the first polls after a load send current string values, while visibility goes out only
		 * once it changes.
		 */
		PageQueue(DisplayPage page) {
			this.name = "PageQueue-" + page.getPageIndex();
			for (DisplayElement pe : page.getAllElements()) {
				// only add elements that have a key
				String updateKey = pe.getUpdateKey();
				if (updateKey != null && !updateKey.isEmpty()) {
					if (pe instanceof DisplayElementString) {
						DisplayElementString pe_string = (DisplayElementString) pe;
						// only add string elements that are not constant
						if (!pe_string.isConstant()) {
							PageQueueItem valueItem = new PageQueueItem(pe_string, DisplayUpdateType.VALUE);
							elements.add(valueItem);
							pendingQueue.add(valueItem);
						}
					}
					elements.add(new PageQueueItem(pe, DisplayUpdateType.HIDDEN));
				}
			}
		}

		public boolean hasPendingUpdates() {
			return pendingQueue.size() > 0;
		}

		public PageQueueItem peekPendingItem() {
			return this.pendingQueue.peek();
		}
		
		public PageQueueItem popPendingItem() {
			PageQueueItem result = pendingQueue.remove();
			LOG.v(name, "pop", result);
			return result;
		}
		
		/**
		 * Returns null if no item matches key and type, false if items match but none changed, and
		 * true if at least one changed. Changed items move to the end of pendingQueue, so the most
		 * recent change goes out last.
		 */
		Boolean applyProperty(final String updateKey, final DisplayUpdateType updateType, final Object value) {
			Boolean result = null;

			boolean elementFound = false;
	    	boolean elementChanged = false;
	    	for (PageQueueItem pq : elements) {
    			if (pq.matchesUpdate(updateKey, updateType)) {
    				if (pq.applyUpdate(updateType, value)) {
    					elementChanged = true;
    					elementFound = true;
    					
    					LOG.v(name, "setProperty", updateType, updateKey, value);
    					// remove uses PageQueueItem.equals, which compares config index and update
    					// type, and the item is then appended. An item already waiting loses its
    					// earlier place.
    					pendingQueue.remove(pq); // move to the end of the queue
    					pendingQueue.add(pq);
    					
    				} else {
    					elementFound = true;
    				}
    			}
    		}

	    	if (!elementFound) {
	    		// haven't found the segment
	    	} else if (!elementChanged) {
	    		result = false;
	    	} else {
	    		result = true;
	    	}
	    	
			return result;
		}

		public void clearPending() {
			this.pendingQueue.clear();
		}
	}
	private static class PageQueueItem {
		private final int cfgIndex;
		private final DisplayElement element;
		private final DisplayUpdateType updateType;
		
		/**
		 * Creates a new **segment**. Each **segment** of a page queue is uniquely identified by
		 * it's **configuration index** and **segment type**. 
		 * @param updateType one of *HIDDEN* or *VALUE*
		 * @param element the <code>DisplayElement</code> that will be updated
		 */
		public PageQueueItem(DisplayElement element, DisplayUpdateType updateType) {
			super();
			this.updateType = updateType;
			this.element = element;
			this.cfgIndex = element.getCfgIndex();
		}
		
		/**
		 * Gets the update data, if any, for the **segment**.
		 * @return the update data to to transmitted as part of an *ELEMENTS_UPDATE* packet
		 */
		ByteArrayOutputStream getUpdateData() {
			// Returns null if the element cannot encode the property; the exception is only
			// logged.
			try {
				return element.updateDataForProperty(updateType);
			} catch (Exception e) {
				LOG.e("getUpdateData", e.getMessage());
			}
			return null;
		}
		
		/**
		 * Gets the key used to update RFLKT
		 */
		String getUpdateKey() {
			return element.getUpdateKey();
		}
		
		/**
		 * Checks if an <code>update</code> should be applied to this **segment**.
		 * @param updateKey the **key** that the caller is trying to apply a new <code>value</code> to
		 * @param updateType one of *HIDDEN* or *VALUE*
		 * @return <code>true</code> if the updateType and updateKey match this type
		 */
		boolean matchesUpdate(String updateKey, DisplayUpdateType updateType) {
			// Items exist only for elements with a non-empty key (see PageQueue), so getUpdateKey
			// is not null here.
			boolean keyMatches = element.getUpdateKey().equals(updateKey);
			boolean typeMatches = this.updateType.equals(updateType);
			return keyMatches && typeMatches;
		}
		
		
		@Override
		public int hashCode() {
			// Identity is config index plus update type, matching equals; the element object
			// itself is not compared.
			final int prime = 31;
			int result = 1;
			result = prime * result + cfgIndex;
			result = prime * result
					+ ((updateType == null) ? 0 : updateType.hashCode());
			return result;
		}
		
		
		@Override
		public boolean equals(Object obj) {
			if (this == obj) return true;
			if (obj == null) return false;
			if (getClass() != obj.getClass()) return false;

			PageQueueItem other = (PageQueueItem) obj;
			if (cfgIndex != other.cfgIndex) return false;
			if (updateType != other.updateType) return false;
			return true;
		}

		/**
		 * Sets the display property based on updateType.
		 * @param updateType one of *HIDDEN* or *VALUE*
		 * @param value the new value of the property
		 */
		boolean applyUpdate(DisplayUpdateType updateType, Object value) {
			boolean elementChanged = false;
			switch (updateType) {
			case HIDDEN:
				// The value must be a Boolean here, as passed by setVisisble. Unboxing compares it
				// with the current visibility.
				Boolean newVisible = (Boolean) value;
				boolean visibleChanged = element.isVisible() != newVisible;
				if (visibleChanged) {
					elementChanged = true;
					element.setVisible(newVisible);
				}
				break;
			case VALUE:
				// VALUE on a non-string element is logged and reported as unchanged.
				if (!(element instanceof DisplayElementString)) {
					// Trying to set String on not string
					LOG.e("setProperty trying to set string value for a non string element");
				} else {
					String newValue = (String) value;
					DisplayElementString pe_string = (DisplayElementString) element;
					// An equal string produces no change, so repeating a value queues nothing.
					boolean valueChanged = !pe_string.getValue().equals(newValue);
					if (valueChanged) {
						elementChanged = true;
						pe_string.setValue(newValue);
					}
				}
				break;
			default:
				throw new AssertionError(updateType.name());
			}
			
			return elementChanged;
		}

		@Override
		public String toString() {
			return "PageQueueItem [updateType=" + updateType + ", getUpdateKey()=" + getUpdateKey() + "]";
		}
	}
	/**
	 * Inputs to the load state machine: two user requests, four device replies and the
	 * once-a-second timer tick.
	 */
	private enum HelperEvent {
		user_delete_config, 
		user_load_config,
		config_hash_rsp_rcvd,
		init_transfer_rsp_rcvd,
		end_transfer_rsp_rcvd,
		data_packet_rsp_rcvd,
		timer_tick
	}

	/**
	 * The internal state of the helper.
	 */
	private enum HelperState {
	    /** Either no display configuration has been loaded, or the current configuration has been verified. */
		READY, 

		/** Sending display configuration data. */
		SENDING_DATA,

		/** Sending display configuration hash. */
		SENDING_HASH,

		/** Waiting for the end transfer response. */
		WAIT_END_TRANSFER_RSP,

		/** Waiting for the init transfer response. */
		WAIT_INIT_TRANSFER_RSP		
	}
	
	/**
	 * Every field is guarded by the sharedState lock. pageIndex is -1 until the device reports a page,
	 * and configVersions is null until a versions response arrives.
	 */
	private static class SharedState {
    	int pageIndex = -1;
    	int backlightPercent;
    	boolean colorInverted;
    	/**
    	 * Kept for the life of the helper; onDeviceConnected re-sends it on each connection.
    	 */
    	int autoPageScrollDelay = 0;
    	/**
    	 * Set by initButtons; stays false until a product type matches.
    	 */
    	boolean playSoundEnabled;
    	int[] configVersions;
    	DisplayDateFormat dateFormat;
		DisplayTimeFormat timeFormat;
		DisplayDayOfWeek startDayOfWeek;
		DisplayWatchFaceStyle watchfaceStyle;
		DisplayConfiguration displayConfiguration;
		/**
		 * Empty until initButtons matches a product type; initButtons fills it only while it is
		 * empty.
		 */
		final EnumMap<DisplayButtonPosition, Button> buttons = new EnumMap<DisplayButtonPosition, Button>(DisplayButtonPosition.class);
		LoadConfigResult lastLoadResult = null;
		/**
		 * One queue per configuration page; a queue's list position is the page number used in
		 * element updates.
		 */
		List<PageQueue> pageQueues = new ArrayList<PageQueue>();
		HelperState state = HelperState.READY;
		/**
		 * Non-null only while a load is in progress.
		 */
		DataTransfer transfer;
	}
}
