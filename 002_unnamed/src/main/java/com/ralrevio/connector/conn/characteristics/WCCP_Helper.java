/*
 * Runs a step-by-step connection confirmation handshake with a device over a control point
 * characteristic, then tracks whether the device's user accepted or rejected. requestConfirmation
 * takes exclusive GATT mode, records the role and names, and sends the init request. processPacket
 * then answers each successful response with the next request (app UUID, device name, app name,
 * confirm), checking the connection id the device assigned. A Poller fails a stalled step with
 * TIMEOUT, and doStateChange records each transition, releases exclusive mode on ACCEPTED, FAILED
 * or REJECTED, and posts the change to listeners. All procedure fields live in one object that
 * also serves as the lock.
 */
package com.ralrevio.connector.conn.characteristics;

import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.capabilities.Capability;
import com.ralrevio.connector.capabilities.ConfirmConnection;
import com.ralrevio.connector.conn.devices.btle.BTLECharacteristic;
import com.ralrevio.connector.packets.Packet;
import com.ralrevio.connector.packets.wccp.WCCPR_ConnectionAppNamePacket;
import com.ralrevio.connector.packets.wccp.WCCPR_ConnectionAppUuidPacket;
import com.ralrevio.connector.packets.wccp.WCCPR_ConnectionConfirmPacket;
import com.ralrevio.connector.packets.wccp.WCCPR_ConnectionDeviceNamePacket;
import com.ralrevio.connector.packets.wccp.WCCPR_ConnectionInitPacket;
import com.ralrevio.connector.packets.wccp.WCCP_ConnectionConfirmPacket;
import com.ralrevio.connector.packets.wccp.WCCP_PingPacket;
import com.ralrevio.connector.packets.wccp.WCCP_ShutdownPacket;
import com.ralrevio.connector.util.Features;
import com.ralrevio.connector.util.threading.Poller;

import java.util.UUID;
import java.util.concurrent.CopyOnWriteArraySet;

public class WCCP_Helper extends ControlPointHelper implements ConfirmConnection {

    private static final Logger logger = new Logger("WCCP_Helper");

    /**
     * Everything the handshake needs across packets; it is read and written only while holding the
     * lock on this object.
     */
    private static class ProcedureState {
        Role role;
        UUID appUuid;
        String appName, deviceName;
        /**
         * Stays -1 until the init response supplies an id and is not reset afterwards, so later
         * packets are always compared with the most recent id.
         */
        int connectionId = -1;
        ConfirmConnection.State state = ConfirmConnection.State.READY;
        /**
         * Set by doStateChange on every transition (null for error-free ones) and cleared by
         * requestConfirmation.
         */
        ConfirmConnection.Error lastError;

        boolean isBusy() {
            return state.isBusy();
        }
    }
    
    private final ProcedureState state = new ProcedureState();
    
    /**
     * Copy-on-write, so a notification loop iterates a snapshot and listeners may be added or
     * removed meanwhile without disturbing it.
     */
    private final CopyOnWriteArraySet<Listener> listeners = new CopyOnWriteArraySet<Listener>();
    
    @Override
    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    @Override
    protected void clearListeners() {
        listeners.clear();
    }

    /**
     * While the state reports busy, fails the procedure with TIMEOUT once getPollCountMs passes
     * 30000; each handshake step calls resetPollCount after sending its next request.
     */
    private final Poller poller = new Poller(1000) {
        @Override
        protected void onPoll() {
            synchronized (state) {
                if (state.isBusy()) {
                    if (poller.getPollCountMs() > 30000) {
                        logger.e("onPoll TIMEOUT");
                        doStateChange(State.FAILED, Error.TIMEOUT);
                    }
                } else {
                    // A poll while not busy has nothing to time out, so the poller stops itself.
                    logger.e("onPoll unexpected poll while not running");
                    poller.stop();
                }
            }
        }
    };
    
    /**
     * Throws AssertionError for any other characteristic type, so an instance only ever wraps the
     * connection control point.
     */
    public WCCP_Helper(Observer observer, BTLECharacteristic characteristic) {
        super(observer, characteristic);
        
        if (!characteristic.isType(BTLECharacteristic.Type.WAHOO_CONNECTION_CONTROL_POINT))
            throw new AssertionError("Unexpected characteristic type " + characteristic.getType());
    }
    
    @Override
    public void onDeviceConnected() {
        super.onDeviceConnected();
        
        // Advertises the ConfirmConnection capability after the base class has handled the
        // connection.
        registerCapability(Capability.CapabilityType.ConfirmConnection);
    }

    @Override
    public void processPacket(Packet basePacket) {

        // Holding the lock across the whole switch makes each state check, the next write and any
        // doStateChange call atomic with respect to the poller and the public getters;
        // doStateChange re-enters the same lock.
        synchronized (state) {
            switch (basePacket.getType()) {
                
                // CONNECTION INIT BEGIN -------------------------------------------------------
                
                case WCCPR_ConnectionInitPacket: {
                    // Responses are acted on only while the procedure is busy; a late or stray
                    // response is logged and dropped.
                    if (state.isBusy()) {
                        WCCPR_ConnectionInitPacket packet = (WCCPR_ConnectionInitPacket) basePacket;
                        if (packet.getRspCode().success()) {
                            // The device-assigned id is kept, sent with every later request and
                            // expected back in every later response.
                            state.connectionId = packet.getConnectionId();
                            logger.i("processPacket saving connectionId", state.connectionId);
                            
                            sendSetConnectionAppUuid(state.connectionId, state.appUuid);
                            poller.resetPollCount();
                        } else {
                            logger.e("processPacket", basePacket.getType(), "FAILED", packet.getRspCode());
                            doStateChange(State.FAILED, Error.DEVICE_ERROR);
                        }
                    } else {
                        logger.e("processPacket", basePacket.getType(), "UNEXPECTED");
                    }
                    break;
                }
                
                case WCCPR_ConnectionAppUuidPacket: {
                    if (state.isBusy()) {
                        WCCPR_ConnectionAppUuidPacket packet = (WCCPR_ConnectionAppUuidPacket) basePacket;
                        if (packet.getRspCode().success()) {
                            // Each later response must echo the saved id; any other id fails the
                            // procedure with CONNECTION_ID_MISMATCH.
                            if (packet.getConnectionId() == state.connectionId) {
                                sendSetConnectionDeviceName(state.connectionId, state.deviceName);
                                poller.resetPollCount();
                            } else {
                                logger.e("processPacket", basePacket.getType(), "MISMATCH", state.connectionId, packet.getConnectionId());
                                doStateChange(State.FAILED, Error.CONNECTION_ID_MISMATCH);
                            }
                        } else {
                            logger.e("processPacket", basePacket.getType(), "FAILED", packet.getRspCode());
                            doStateChange(State.FAILED, Error.DEVICE_ERROR);
                        }
                    } else {
                        logger.e("processPacket", basePacket.getType(), "UNEXPECTED");
                    }
                    break;
                }
                
                case WCCPR_ConnectionDeviceNamePacket: {
                    if (state.isBusy()) {
                        WCCPR_ConnectionDeviceNamePacket packet = (WCCPR_ConnectionDeviceNamePacket) basePacket;
                        if (packet.getConnectionId() == state.connectionId) {
                            sendSetConnectionAppName(state.connectionId, state.appName);
                            poller.resetPollCount();
                        } else {
                            logger.e("processPacket", basePacket.getType(), "MISMATCH", state.connectionId, packet.getConnectionId());
                            doStateChange(State.FAILED, Error.CONNECTION_ID_MISMATCH);
                        }
                    } else {
                        logger.e("processPacket", basePacket.getType(), "UNEXPECTED");
                    }
                    break;
                }
                
                case WCCPR_ConnectionAppNamePacket: {
                    if (state.isBusy()) {
                        WCCPR_ConnectionAppNamePacket packet = (WCCPR_ConnectionAppNamePacket) basePacket;
                        if (!packet.getRspCode().success()) {
                            logger.e("processPacket", basePacket.getType(), "FAILED", packet.getRspCode());
                            doStateChange(State.FAILED, Error.DEVICE_ERROR);
                        } else if (packet.getConnectionId() == state.connectionId) {
                            // The app name is the last field to set, so the confirm request
                            // follows it.
                            sendConnectionConfirm(state.connectionId);
                            poller.resetPollCount();
                        } else {
                            logger.e("processPacket", basePacket.getType(), "MISMATCH", state.connectionId, packet.getConnectionId());
                            doStateChange(State.FAILED, Error.CONNECTION_ID_MISMATCH);
                        }
                    } else {
                        logger.e("processPacket", basePacket.getType(), "UNEXPECTED");
                    }
                    break;
                }
                
                case WCCPR_ConnectionConfirmPacket: {
                    if (state.isBusy()) {
                        WCCPR_ConnectionConfirmPacket packet = (WCCPR_ConnectionConfirmPacket) basePacket;
                        if (packet.getRspCode().success()) {
                            if (packet.getConnectionId() == state.connectionId) {
                                logger.i("processPacket", basePacket.getType(), "waiting for user confirmation");
                                // The poller stops before the wait, so the 30000 ms limit does not
                                // apply while the outcome depends on the device's user; the result
                                // arrives later as WCCP_ConnectionConfirmPacket.
                                poller.stop();
                                doStateChange(State.WAITING_USER_CONFIRMATION, null);
                            } else {
                                logger.e("processPacket", basePacket.getType(), "MISMATCH", state.connectionId, packet.getConnectionId());
                                doStateChange(State.FAILED, Error.CONNECTION_ID_MISMATCH);
                            }
                        } else {
                            doStateChange(State.FAILED, Error.DEVICE_ERROR);
                        }
                    } else {
                        logger.e("processPacket", basePacket.getType(), "UNEXPECTED");
                    }
                    break;
                }
                
                case WCCP_ConnectionConfirmPacket: {
                    // Not gated on isBusy: only the connection id is checked, so this packet is
                    // handled even after the poller has stopped.
                    WCCP_ConnectionConfirmPacket packet = (WCCP_ConnectionConfirmPacket) basePacket;
                    if (packet.getConnectionId() == state.connectionId) {
                        WCCP_ConnectionConfirmPacket.Result result = packet.getResult();
                        logger.i("processPacket", basePacket.getType(), result);
                        // SUCCESS ends in ACCEPTED, APP_CONNECTED changes nothing, and every other
                        // result ends in REJECTED; both end states release exclusive mode in
                        // doStateChange.
                        if (result == WCCP_ConnectionConfirmPacket.Result.SUCCESS) {
                            doStateChange(State.ACCEPTED, null);
                        } else if (result == WCCP_ConnectionConfirmPacket.Result.APP_CONNECTED) {
                            // This requestConfirmation is ignored
                        } else {
                            doStateChange(State.REJECTED, null);
                        }
                    } else {
                        logger.e("processPacket", basePacket.getType(), "MISMATCH", state.connectionId, packet.getConnectionId());
                        doStateChange(State.FAILED, Error.CONNECTION_ID_MISMATCH);
                    }
                    break;
                }
                
                case WCCP_PingPacket: {
                    // Answers every ping with a ping response, whatever the procedure state.
                    executeWriteCommand(WCCP_PingPacket.encodePingRsp(), Packet.Type.WCCP_PingPacket);
                    break;
                }
                
                // CONNECTION INIT END ---------------------------------------------------------
                
                default:
                    break;
            }
        }
    }
    
    @Override
    public String getAppName() {
        // The getters lock too, so they never see a half-written set of fields from
        // requestConfirmation.
        synchronized (state) {
            return state.appName;
        }
    }
    
    @Override
    public UUID getAppUuid() {
        synchronized (state) {
            return state.appUuid;
        }
    }
    
    @Override
    public String getDeviceName() {
        synchronized (state) {
            return state.deviceName;
        }
    }
    
    @Override
    public ConfirmConnection.Error getLastError() {
        synchronized (state) {
            return state.lastError;
        }
    }
    
    @Override
    public Role getRole() {
        synchronized (state) {
            return state.role;
        }
    }
    
    @Override
    public ConfirmConnection.State getState() {
        synchronized (state) {
            return state.state;
        }
    }
    
    @Override
    public boolean requestConfirmation(Role role, String deviceName, UUID appUuid, String appName) {
        logger.d("requestConfirmation", role, deviceName, appUuid, appName);

        // An ADMIN request without the ADMIN_CONFIRMED_CONNECTION feature throws AssertionError
        // rather than returning false.
        if (role == Role.ADMIN && !Features.isEnabled(Features.Type.ADMIN_CONFIRMED_CONNECTION))
            throw new AssertionError("ADMIN connection require the ADMIN_CONFIRMED_CONNECTION feature to be enabled");
        
        // CONNECTION INIT BEGIN -------------------------------------------------------

        logger.i("requestConfirmation requesting exclusive mode...");
        // Exclusive mode is requested before the busy check and outside the lock; if it is
        // refused, the method returns false with no state change.
        if (!getCpObserver().getBlteGatt().requestExclusiveMode(WCCP_Helper.class.getSimpleName(), BTLECharacteristic.Type.WAHOO_CONNECTION_CONTROL_POINT)) {
            logger.e("requestConfirmation failed to obtain exclusive mode");
            return false;
        }

        synchronized (state) {
            // Only one procedure runs at a time: when busy, the method returns false and leaves
            // the stored fields untouched.
            if (state.isBusy()) {
                logger.e("requestConfirmation procedure already running");
                return false;
            }

            // Stored so that requestReconfirmation can replay the same request later.
            state.role = role;
            state.deviceName = deviceName;
            state.appUuid = appUuid;
            state.appName = appName;
            state.lastError = null;
        }

        // The state and the poller are set up before the init request is written, so its response
        // is judged against WAITING_SETUP rather than the previous state.
        doStateChange(ConfirmConnection.State.WAITING_SETUP, null);

        poller.start();

        executeWriteCommand(WCCPR_ConnectionInitPacket.encodeRequest(role), Packet.Type.WCCPR_ConnectionInitPacket);

        
        // CONNECTION INIT END -------------------------------------------------------
        
        return true;
    }

    @Override
    public boolean requestReconfirmation() {
        logger.d("requestReconfirmation");
        
        synchronized (state) {
            // Replays the last stored request. All four values must be non-null, which holds only
            // after a requestConfirmation call has stored them. The call re-enters the state lock,
            // which Java allows because intrinsic locks are reentrant.
            if (state.role != null && state.deviceName != null && state.appUuid != null && state.appName != null) {
                return requestConfirmation(state.role, state.deviceName, state.appUuid, state.appName);
            } else {
                logger.e("requestReconfirmation insufficient data", state.role, state.deviceName, state.appUuid, state.appName);
                return false;
            }
        }
    }
    
    /**
     * A SHUTDOWN command is sent.
     */
    public boolean sendShutdown() {
        logger.d("sendShutdown");
        // Unlike the private send helpers, this reports whether the write succeeded.
        return executeWriteCommand(WCCP_ShutdownPacket.encodeRequest(), Packet.Type.WCCP_ShutdownPacket).success();
    }
    
    /**
     * Callers such as processPacket and the poller may already hold the state lock, and the
     * synchronized block re-enters it. newState and newError are final, so the posted callback
     * reports this transition even if another one follows before it runs.
     */
    private void doStateChange(final State newState, final Error newError) {
        logger.i("doStateChange", newState, newError);

        synchronized (state) {
            state.lastError = newError;
            state.state = newState;

            switch (newState) {
                case ACCEPTED: // Release exclusive mode upon accepted
                case FAILED: // Release exclusive mode upon failed
                case REJECTED: // Release exclusive mode upon rejected
                    // Terminal states stop the timeout poller and give back the exclusive mode
                    // taken in requestConfirmation.
                    poller.stop();
                    logger.i("doStateChange releasing exclusive mode...");
                    getCpObserver().getBlteGatt().releaseExclusiveMode(WCCP_Helper.class.getSimpleName());
                    break;
                case READY:
                    // Not otherwise handled
                    break;
                case WAITING_SETUP:
                    // Not otherwise handled
                    break;
                case WAITING_USER_CONFIRMATION:
                    // Do nothing
                    break;
                default:
                    // A State constant without a case here throws AssertionError, after state and
                    // lastError have already been written.
                    throw new AssertionError("Unexpected enum constant " + newState);
            }
        }

        // Listeners are called on mCallbackHandler, outside the state lock; when there are no
        // listeners, nothing is posted.
        if (!listeners.isEmpty()) {
            mCallbackHandler.post(new Runnable() {
                @Override
                public void run() {
                    for (Listener listener : listeners) {
                        listener.onConfirmationProcedureStateChange(newState, newError);
                        // For ACCEPTED, each listener gets onUserAccept right after its own
                        // state-change callback.
                        if (newState == State.ACCEPTED)
                            listener.onUserAccept();
                    }
                }
            });
        }
    }

    /**
     * The send helpers return true whatever executeWriteCommand reports, and processPacket does
     * not use their return value.
     */
    private boolean sendConnectionConfirm(int connectionId) {
        logger.d("sendConnectionConfirm");
        
        executeWriteCommand(WCCPR_ConnectionConfirmPacket.encodeRequest(connectionId), Packet.Type.WCCPR_ConnectionConfirmPacket);
        
        return true;
    }
    
    private boolean sendSetConnectionAppName(int connectionId, String appName) {
        logger.d("sendSetConnectionAppName", appName);
        
        executeWriteCommand(WCCPR_ConnectionAppNamePacket.encodeRequest(connectionId, appName), Packet.Type.WCCPR_ConnectionAppNamePacket);
        
        return true;
    }
    
    private boolean sendSetConnectionAppUuid(int connectionId, UUID appUuid) {
        logger.d("sendSetConnectionAppUuid", appUuid);
        
        executeWriteCommand(WCCPR_ConnectionAppUuidPacket.encodeRequest(connectionId, appUuid), Packet.Type.WCCPR_ConnectionAppUuidPacket);
        
        return true;
    }
    
    private boolean sendSetConnectionDeviceName(int connectionId, String deviceName) {
        logger.d("sendSetConnectionDeviceName", deviceName);
        
        executeWriteCommand(WCCPR_ConnectionDeviceNamePacket.encodeRequest(connectionId, deviceName), Packet.Type.WCCPR_ConnectionDeviceNamePacket);
        
        return true;
    }
    
    @Override
    protected void onDeviceNotConnected() {
        super.onDeviceNotConnected();
        
        synchronized (state) {
            logger.i("onDeviceNotConnected resetting confirmed state due to connection loss");
            // Sets READY directly instead of going through doStateChange, so no listener is told
            // and the poller and exclusive mode are left as they are. The stored role, names and
            // connection id are kept for requestReconfirmation.
            state.state = State.READY;
        }
    }
}
