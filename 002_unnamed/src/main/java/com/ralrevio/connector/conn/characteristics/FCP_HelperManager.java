/*
 * Manages firmware upgrade and firmware version reporting for one firmware control point
 * characteristic. processPacket stores the firmware revision and device-info replies in a shared,
 * lock-guarded state. Once enough of them have arrived it picks a Gen2 or Gen3 helper, forwards
 * every packet to that helper, and may then ask the FirmwareChecker whether an upgrade is
 * recommended. onDeviceConnected starts a poller that keeps requesting device info until a reply
 * is stored or the connection is gone. Upgrade, progress and cancel calls go to the chosen helper
 * and return fallback values before one exists, and listener callbacks are posted to
 * mCallbackHandler.
 */
package com.ralrevio.connector.conn.characteristics;

import android.content.Context;
import android.os.Build;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.capabilities.Capability;
import com.ralrevio.connector.capabilities.FirmwareUpgrade;
import com.ralrevio.connector.capabilities.FirmwareVersion;
import com.ralrevio.connector.conn.connections.params.ProductType;
import com.ralrevio.connector.conn.devices.btle.BTLECharacteristic;
import com.ralrevio.connector.conn.devices.btle.BTLEGatt;
import com.ralrevio.connector.firmware.FirmwareChecker;
import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.packets.device.FirmwareRevisionPacket;
import com.ralrevio.connector.packets.firmware.response.FCPR_BootloadVersionPacket;
import com.ralrevio.connector.packets.firmware.response.FCPR_ReadDeviceInfoPacket;
import com.ralrevio.connector.util.Features;
import com.ralrevio.connector.util.threading.Poller;

import java.util.Collection;
import java.util.concurrent.CopyOnWriteArraySet;

public class FCP_HelperManager extends ControlPointHelper
        implements FirmwareUpgrade, FirmwareVersion {

    /**
     * Adds two callbacks to the base observer: upgrade-required and interupt. helperObserver
     * forwards interupt, and firmwareCheckerObserver posts onFirmwareUpgradeRequired.
     */
    public interface Observer extends ControlPointHelper.Observer {

        void onFirmwareUpgradeRequired(String current, String recommended);

        void interupt(boolean cleanDiscovery);

    }

    private final static Logger logger = new Logger("FCP_HelperManager");

    private final Context context;
    private final Observer managerObserver;
    private final FirmwareChecker firmwareChecker;

    /**
     * Drives the device-info request after a connection. Each poll re-sends the request while no
     * device-info reply is stored and the observer reports a connection, and stops the poller once
     * a reply is stored or the connection is gone. onDeviceNotConnected keeps the stored reply, so
     * after a reconnect the first onPoll already stops it.
     */
    private final Poller poller = new Poller(5000) {

        @Override
        protected void onPoll() {
            final boolean needInfo;
            // The lock is held only for the null check; the request is sent after the lock is
            // released.
            synchronized (state) {
                needInfo = state.deviceInfoPacket == null;
            }
            if (needInfo && FCP_HelperManager.this.getObserver().isConnected()) {
                sendDeviceInfoRequest();
            }
            else {
                poller.stop();
            }
        }

    };

    /**
     * helper is assigned only while it is still null and is never reset. deviceInfoPacket and
     * firmwareRevisionPacket hold the latest reply of each kind. Every read and write of these
     * fields goes through synchronized (state).
     */
    private static class ManagerState {
        FCP_Helper helper;
        FCPR_ReadDeviceInfoPacket deviceInfoPacket;
        FirmwareRevisionPacket firmwareRevisionPacket;
    }

    private final ManagerState state = new ManagerState();

    /**
     * Observer handed to the Gen2 or Gen3 helper. Every call is forwarded to managerObserver
     * except the upgrade listener lookup, which returns this manager's own listener set.
     */
    private final FCP_Helper.Observer helperObserver = new FCP_Helper.Observer() {

        @Override
        public BTLEGatt getBlteGatt() {
            return managerObserver.getBlteGatt();
        }

        @Override
        public Capability getCurrentCapability(Capability.CapabilityType type) {
            return managerObserver.getCurrentCapability(type);
        }

        @Override
        public Collection<FirmwareUpgrade.Listener> getFirmwareUpgradeListeners() {
            // Returns the live set itself, so later addListener and removeListener calls on this
            // manager change what this call returns.
            return upgradeListeners;
        }

        @Override
        public ProductType getProductType() {
            return managerObserver.getProductType();
        }

        @Override
        public void interupt(boolean cleanDiscovery) {
            managerObserver.interupt(cleanDiscovery);
        }

        @Override
        public boolean isConnected() {
            return managerObserver.isConnected();
        }

        @Override
        public void onNewCapabilityDetected(Capability.CapabilityType capabilityType) {
            managerObserver.onNewCapabilityDetected(capabilityType);
        }

    };

    /**
     * Receives the checker's verdict and sends it two ways: to managerObserver on the callback
     * handler, and to the registered FirmwareVersion listeners through
     * notifyFirmwareUpgradeRequired.
     */
    private final FirmwareChecker.Observer firmwareCheckerObserver = new FirmwareChecker.Observer() {

        @Override
        public void onFirmwareUpdateRequired(final String curRevision, final String recRevision) {
            mCallbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    managerObserver.onFirmwareUpgradeRequired(curRevision, recRevision);
                }
            });
            
            notifyFirmwareUpgradeRequired(curRevision, recRevision);
        }
         
    };

    /**
     * Copy-on-write sets let the posted runnables iterate over a snapshot while other threads add
     * or remove listeners, without a ConcurrentModificationException.
     */
    private final CopyOnWriteArraySet<FirmwareUpgrade.Listener> upgradeListeners = 
            new CopyOnWriteArraySet<FirmwareUpgrade.Listener>();
    
    private final CopyOnWriteArraySet<FirmwareVersion.Listener> versionListeners = 
            new CopyOnWriteArraySet<FirmwareVersion.Listener>();
    
    public FCP_HelperManager(Observer observer, BTLECharacteristic fcpCharacteristic, Context context) {
        super(observer, fcpCharacteristic);

        // The check follows super() because Java requires the super call first. A characteristic
        // of any other type is rejected with IllegalArgumentException.
        if (!fcpCharacteristic.isType(BTLECharacteristic.Type.FIRMWARE_CONTROL_POINT)) {
            throw new IllegalArgumentException(
                    "BTLECharacteristic.Type.FIRMWARE_CONTROL_POINT expected");
        }

        this.context = context;
        this.managerObserver = observer;
        // Created once per manager. Every lookup of a firmware version, description or
        // recommendation below goes through this checker.
        this.firmwareChecker = new FirmwareChecker(context, firmwareCheckerObserver);
    }

    // /////////////////////////////////////////////////////////////////////////
    // / FirmwareUpgrade
    // /////////////////////////////////////////////////////////////////////////

    @Override
    public void addListener(FirmwareUpgrade.Listener listener) {
        upgradeListeners.add(listener);
    }

    @Override
    public void addListener(FirmwareVersion.Listener listener) {
        versionListeners.add(listener);
    }
    
    @Override
    public void cancelFirmwareUpgrade() {
        logger.i("cancelFirmwareUpgrade");
        // currentHelper reads the helper under the lock, and the call itself then runs unlocked.
        // Before a helper is chosen, cancel does nothing.
        final FCP_Helper helper = currentHelper();
        if (helper != null) {
            helper.cancelFirmwareUpgrade();
        }
    }

    public FirmwareChecker getFirmwareChecker() {
        return firmwareChecker;
    }

    @Override
    public String getFirmwareDescription(String versionNumber) {
        // Returns null when the checker has no entry for versionNumber, and also when that entry's
        // comment is null.
        final com.ralrevio.connector.firmware.FirmwareVersion firmwareVersion = firmwareChecker.getFirmware(versionNumber);
        return firmwareVersion != null ? firmwareVersion.getComment() : null;
    }

    @Override
    public int getFirmwareDownloadProgess() {
        final FCP_Helper helper = currentHelper();
        // -1 means no helper has been chosen yet. The flash progress getter below uses the same
        // value.
        return helper != null ? helper.getFirmwareDownloadProgess() : -1;
    }

    @Override
    public int getFirmwareFlashProgess() {
        final FCP_Helper helper = currentHelper();
        return helper != null ? helper.getFirmwareFlashProgess() : -1;
    }
    
    @Override
    public String getFirmwareVersion() {
        synchronized (state) {
            // Null before any revision packet arrives, and again after a disconnect or a
            // successful upgrade start, because clearFirmwareRevision drops the packet in both
            // cases.
            return state.firmwareRevisionPacket != null ? state.firmwareRevisionPacket.getFirmwareRevisionNumber() : null;
        }
    }

    @Override
    public FirmwareUpgradeResult getLastFirmwareUpgradeResult() {
        final FCP_Helper helper = currentHelper();
        return helper != null ? helper.getLastFirmwareResult() : null;
    }

    @Override
    public boolean isFirmwareUpgradeInProgress() {
        final FCP_Helper helper = currentHelper();
        // Upgrades start only through a helper, so with no helper the answer is false.
        return helper != null ? helper.isFirmwareUpgradeInProgress() : false;
    }

    @Override
    public boolean isFirmwareUpgradeRequired() {
        final String firmwareVersion = getFirmwareVersion();
        // With no known revision this returns false without asking the checker. For example, right
        // after an upgrade starts, getFirmwareVersion is null, so this stays false until a new
        // revision packet arrives.
        return firmwareVersion != null ? firmwareChecker.isFirmwareUpgradeRequired(firmwareVersion) : false;
    }

    @Override
    public void removeListener(FirmwareUpgrade.Listener listener) {
        upgradeListeners.remove(listener);
    }

    @Override
    public void removeListener(FirmwareVersion.Listener listener) {
        versionListeners.remove(listener);
    }

    @Override
    public FirmwareUpgradeResult upgradeFirmware() {
        logger.i("upgradeFirmware recommended");

        FirmwareUpgradeResult res = null;
        // When the checker has no recommended version, the result is FIRMWARE_MISSING_ERROR and no
        // helper is called. The versionNumber overload below follows the same path for a specific
        // version.
        final com.ralrevio.connector.firmware.FirmwareVersion recommended = firmwareChecker.getRecommendedFirmwareVersion();
        if (recommended != null) {
            res = runFirmwareUpgrade(recommended);
        }
        else {
            logger.e("upgradeFirmware recommended firmware version not found");
            res = FirmwareUpgradeResult.FIRMWARE_MISSING_ERROR;
        }
        return res;
    }

    private FirmwareUpgradeResult runFirmwareUpgrade(final com.ralrevio.connector.firmware.FirmwareVersion firmwareVersion) {
        logger.i("upgradeFirmware", firmwareVersion);
        // NOT_READY is returned when processPacket has not yet chosen a helper, for example before
        // the device-info reply arrives.
        FirmwareUpgradeResult res = FirmwareUpgradeResult.NOT_READY;
        final FCP_Helper helper = currentHelper();
        if (helper != null) {
            res = helper.upgradeFirmware(firmwareVersion);
            // After a successful start the stored revision is dropped, so getFirmwareVersion
            // returns null until the device reports a revision again.
            if (res.success()) {
                clearFirmwareRevision();
            }
        }
        else {
            logger.e("upgradeFirmware not ready. Gen2/Gen3 unknown");
        }
        return res;
    }

    @Override
    public FirmwareUpgradeResult upgradeFirmware(String versionNumber) {
        logger.i("upgradeFirmware", versionNumber);

        FirmwareUpgradeResult res = null;
        
        final com.ralrevio.connector.firmware.FirmwareVersion firmwareVersion = firmwareChecker.getFirmware(versionNumber);
        
        if (firmwareVersion != null) {
            res = runFirmwareUpgrade(firmwareVersion);
        }
        else {
            logger.e("upgradeFirmware FirmwareVersion not found", versionNumber);
            res = FirmwareUpgradeResult.FIRMWARE_MISSING_ERROR;
        }

        return res;
    }

    // /////////////////////////////////////////////////////////////////////////
    // / ControlPointHelper
    // /////////////////////////////////////////////////////////////////////////

    @Override
    protected void clearListeners() {
        // Only the listener sets are cleared; the stored packets and the chosen helper remain.
        upgradeListeners.clear();
        versionListeners.clear();
    }

    @Override
    public void onDeviceConnected() {
        logger.i("onDeviceConnected");
        // The base class handles the connection first. The poller then requests device info, which
        // processPacket needs in order to pick a helper.
        super.onDeviceConnected();
        poller.start();
        final FCP_Helper helper = currentHelper();
        // A helper can exist here only if one was chosen during an earlier connection, since
        // state.helper is never reset.
        if (helper != null) {
            helper.onDeviceConnected();
        }
        // FirmwareVersion is registered on every connection. FirmwareUpgrade is registered only
        // when processPacket creates a helper.
        registerCapability(Capability.CapabilityType.FirmwareVersion);
    }

    @Override
    public void onDeviceNotConnected() {
        logger.i("onDeviceNotConnected");
        
        // Only the firmware revision is dropped; device info and the helper stay. After a
        // reconnect, a new revision packet lets the firmware check run again without repeating
        // helper selection.
        clearFirmwareRevision();

        final FCP_Helper helper = currentHelper();
        if (helper != null) {
            helper.onDeviceNotConnected();
        }
    }

    @Override
    public void processPacket(Packet packet) {

        // Set by the two packet types that can complete the inputs for helper selection and the
        // firmware check. It gates both the selection block inside the lock and the check after
        // the lock is released.
        boolean checkFirmware = false;

        synchronized (state) {
            switch (packet.getType()) {
                case FirmwareRevisionPacket:
                    // The newest revision replaces any earlier one.
                    state.firmwareRevisionPacket = (FirmwareRevisionPacket) packet;
                    
                    checkFirmware = true;

                    // Called while holding the lock. The notification only posts a runnable, so
                    // listeners run later on the callback handler, outside the lock.
                    notifyFirmwareVersion(state.firmwareRevisionPacket.getFirmwareRevisionNumber());
                    break;
                    
                case FCPR_ReadDeviceInfoPacket:
                    // Both successful and failed replies are stored. A failed reply still leads to
                    // a Gen2 helper and to a name-based firmware check.
                    state.deviceInfoPacket = (FCPR_ReadDeviceInfoPacket) packet;
                    
                    checkFirmware = true;
                    break;
                    
                // Bootloader version replies are only logged here. Like every packet, they are
                // still forwarded to the helper below.
                case FCPR_BootloadVersionPacket:
                    FCPR_BootloadVersionPacket bootloadPacket = (FCPR_BootloadVersionPacket)packet;
                    if (bootloadPacket.successfull()) {
                        logger.i("processPacket", bootloadPacket);
                    }
                    else {
                        logger.e("processPacket", bootloadPacket);
                    }
                    break;
            }

            if (checkFirmware) {
            	final FCPR_ReadDeviceInfoPacket deviceInfo = state.deviceInfoPacket;
                final FirmwareRevisionPacket firmwareRevisionPacket = state.firmwareRevisionPacket;

                // A helper is chosen at most once, and later packets never replace it. Selection
                // needs a device-info reply: without one, no helper is created, whatever revision
                // has arrived.
                if (state.helper == null) {
                    // When firmware upgrade is disabled for this product type, no helper and no
                    // FirmwareUpgrade capability are ever created, and upgrade calls return
                    // NOT_READY or their fallback values.
                    if (Features.isFirmwareUpgradeEnabled(getObserver().getProductType())) {

                        if (deviceInfo != null) {
                            if (deviceInfo.successfull()) {

                                // DeviceInfo
                                final byte wbplat = deviceInfo.getWahooBluePlatform();

                                // Example: a successful reply with wbplat 3 gives a Gen3 helper at
                                // once, even with no revision packet. Any other value, say 2,
                                // waits until a FirmwareRevisionPacket is also stored and then
                                // builds a Gen2 helper from both packets.
                                if (wbplat == 3) {
                                    logger.i("processPacket WahooBluePlatform 3 using Gen3 worker");
                                    state.helper = new FCP_HelperGen3(helperObserver, getCharacteristic(), context);
                                    registerCapability(Capability.CapabilityType.FirmwareUpgrade);
                                }
                                else if (firmwareRevisionPacket != null) {
                                    logger.i("processPacket WahooBluePlatform", wbplat,
                                            "using Gen2 worker");
                                    state.helper = new FCP_HelperGen2(helperObserver, getCharacteristic(), context, deviceInfo, firmwareRevisionPacket);
                                    registerCapability(Capability.CapabilityType.FirmwareUpgrade);
                                }
                            }
                            else {
                            	// A failed device-info reply falls back to Gen2 once the revision
                            	// is known, and the failed reply is passed to the helper as it is.
                            	if (firmwareRevisionPacket != null) {
                                    logger.i("processPacket FCPR_ReadDeviceInfoPacket failed using Gen2 worker");
                                    state.helper = new FCP_HelperGen2(helperObserver, getCharacteristic(), context, deviceInfo, firmwareRevisionPacket);
                                    registerCapability(Capability.CapabilityType.FirmwareUpgrade);
                            	}
                            }
                        }
                    }
                    else {
                        logger.i("processPacket upgrade not enabled");
                    }
                }
            }
        }

        // The helper is read again after the lock is released, so the packet that just created it
        // is also delivered to it, outside the lock.
        final FCP_Helper helper = currentHelper();
        if (helper != null) {
            helper.processPacket(packet);
        }

        if (checkFirmware) {
            // SDK_INT above JELLY_BEAN_MR2 (API 19 and later) selects the post-SDK18 flag. API 18
            // and lower use the pre-SDK18 flag.
            final boolean postSdk18 = Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2;
            final boolean checkFw = (postSdk18 ? Features.isEnabled(Features.Type.FIRMWARE_CHECK_POST_SDK18) :
                                                 Features.isEnabled(Features.Type.FIRMWARE_CHECK_PRE_SDK18));
            if (checkFw) {
                logger.i("processPacket checkFirmware enabled postSdk18=", postSdk18);
                checkFirmwareIfEnabled();
            }
            else {
                logger.i("processPacket checkFirmware NOT enabled postSdk18=", postSdk18);
            }
        }
    }

    // /////////////////////////////////////////////////////////////////////////
    // / Nordic
    // /////////////////////////////////////////////////////////////////////////

    public void setNordicDfuCharacteristic(BTLECharacteristic dfuControlPointCh,
            BTLECharacteristic dfuPacketCh) {
        // Only a Gen3 helper accepts the DFU control point and packet characteristics. With a Gen2
        // helper, or before any helper exists, the call is logged and ignored.
        logger.i("setNordicDfuCharacteristic", dfuControlPointCh, dfuPacketCh);
        final FCP_Helper helper = currentHelper();
        if (helper != null) {
            if (helper instanceof FCP_HelperGen3) {
                ((FCP_HelperGen3)helper).setNordicDfuCharacteristic(dfuControlPointCh, dfuPacketCh);
            }
            else {
                logger.e("setNordicDfuCharacteristic nordic characteristic cannot be set for Gen2 devices");
            }
        }
        else {
            logger.e("setNordicDfuCharacteristic not ready. Gen2/Gen3 unknown");
        }
    }
    
    // /////////////////////////////////////////////////////////////////////////
    // / Private
    // /////////////////////////////////////////////////////////////////////////

    private boolean checkFirmwareIfEnabled() {
        // Returns true only when the checker reports an upgrade. A disabled check, an upgrade in
        // progress, a missing packet or a false verdict from the checker all give false.
        boolean upgradeAvailable = false;
        
        if (Features.isFirmwareCheckEnabled(getObserver().getProductType())) {
    
            if (!isFirmwareUpgradeInProgress()) {
    
                FirmwareRevisionPacket firmwareRevisionPacket = null;
                FCPR_ReadDeviceInfoPacket deviceInfoPacket = null;
                
                // Both packets are copied under the lock, so the checker runs without holding
                // state.
                synchronized (state) {
                    firmwareRevisionPacket = state.firmwareRevisionPacket;
                    deviceInfoPacket = state.deviceInfoPacket;
                }

                if (firmwareRevisionPacket != null && deviceInfoPacket != null) {

                    // A successful device-info reply is passed to the checker with the revision
                    // number. Otherwise the observer's product type is used with the revision
                    // number.
                    if (deviceInfoPacket.successfull()) {
                        logger.i("checkFirmware required packets received - using device info");
                        upgradeAvailable = firmwareChecker.checkFirmwareUsingDeviceInfo(deviceInfoPacket, firmwareRevisionPacket.getFirmwareRevisionNumber());
                    }
                    else {
                        logger.i("checkFirmware required packets received - using device name");
                        upgradeAvailable = firmwareChecker.checkFirmwareUsingName(getObserver().getProductType(), firmwareRevisionPacket.getFirmwareRevisionNumber());
                    }
                    
                }
                else {
                    // Example: with the revision received but no device info, this logs rcvd for
                    // the revision and wait for device info, and returns false. The next revision
                    // or device-info packet triggers the check again.
                    logger.i("checkFirmware still waiting firmwareRevisionPacket",
                            firmwareRevisionPacket != null ? "rcvd" : "wait", "deviceInfoPacket",
                            deviceInfoPacket != null ? "rcvd" : "wait");
                }
            }
            else {
                logger.e("checkFirmware firmware in progress, cannot check");
            }
        }
        else {
            logger.e("checkFirmware check not enabled");
        }
        
        return upgradeAvailable;
    }

    private void clearFirmwareRevision() {
        synchronized (state) {
            state.firmwareRevisionPacket = null;
        }
    }

    /**
     * Every read of the helper goes through this locked getter. Callers then use the returned
     * reference without the lock.
     */
    private FCP_Helper currentHelper() {
        synchronized (state) {
            return state.helper;
        }
    }

    private void notifyFirmwareUpgradeRequired(final String currentVersion,
            final String recommendedVersion) {
        logger.d("notifyFirmwareUpgradeRequired", currentVersion, recommendedVersion);

        // Nothing is posted when no listener is registered. The set is read when the runnable
        // runs, so a listener added after the post still gets the call.
        if (!versionListeners.isEmpty()) {
            mCallbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (final FirmwareVersion.Listener listener : versionListeners) {
                        listener.onFirmwareUpgradeRequired(currentVersion, recommendedVersion);
                    }
                }
            });
        }
    }

    private void notifyFirmwareVersion(final String firmwareRevisionNumber) {
        logger.d("notifyFirmwareVersion", firmwareRevisionNumber);

        if (!versionListeners.isEmpty()) {
            mCallbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (final FirmwareVersion.Listener listener : versionListeners) {
                        listener.onFirmwareVersion(firmwareRevisionNumber);
                    }
                }
            });
        }
    }

    /**
     * Writes the encoded request to this helper's characteristic and names
     * FCPR_ReadDeviceInfoPacket as the expected reply type, which processPacket stores. The
     * boolean reports only whether the write command succeeded.
     */
    private boolean sendDeviceInfoRequest() {
        logger.i("sendDeviceInfoRequest");
        return this.executeWriteCommand(FCPR_ReadDeviceInfoPacket.encodeRequest(), 
                Packet.Type.FCPR_ReadDeviceInfoPacket).success();
    }

    @Override
    public String getRecommendedFirmwareVersion() {
        // Returns only the recommended version number string, while upgradeFirmware() uses the
        // checker's full version object.
        return firmwareChecker.getRecommendedFirmwareVersionNumber();
    }

    
}
