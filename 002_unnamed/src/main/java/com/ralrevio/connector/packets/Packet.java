/*
 * Base class for decoded packets: it stores the packet's Type and its reception time, both as
 * milliseconds and as a TimeInstant built from the same value. The static create method turns a
 * BTLECharacteristic into a packet by switching on the characteristic's type and either calling a
 * constructor or delegating to a subclass factory that inspects the data further. Unsupported
 * types and any exception thrown while decoding both end in a log entry and a null result, so
 * callers must handle null.
 */
package com.ralrevio.connector.packets;

import com.ralrevio.common.datatypes.TimeInstant;
import com.ralrevio.common.log.Logger;
import com.ralrevio.connector.conn.devices.btle.BTLECharacteristic;
import com.ralrevio.connector.packets.batt.BatteryLevelPacket;
import com.ralrevio.connector.packets.batt.LevelStatePacket;
import com.ralrevio.connector.packets.batt.PowerStatePacket;
import com.ralrevio.connector.packets.cpmcps.CPMCPS_Packet;
import com.ralrevio.connector.packets.cpmcpw.CPMCPW_Packet;
import com.ralrevio.connector.packets.dcp.DCP_Packet;
import com.ralrevio.connector.packets.device.FirmwareRevisionPacket;
import com.ralrevio.connector.packets.device.HardwareRevisionPacket;
import com.ralrevio.connector.packets.device.ManufacturerNamePacket;
import com.ralrevio.connector.packets.device.ModelNumberPacket;
import com.ralrevio.connector.packets.device.SerialNumberPacket;
import com.ralrevio.connector.packets.device.SoftwareRevisionPacket;
import com.ralrevio.connector.packets.device.SystemIdPacket;
import com.ralrevio.connector.packets.dfu.DFUCP_Packet;
import com.ralrevio.connector.packets.dtcp.DTCP_Packet;
import com.ralrevio.connector.packets.dwe.DWE_Packet;
import com.ralrevio.connector.packets.firmware.FCP_Packet;
import com.ralrevio.connector.packets.general.AppearencePacket;
import com.ralrevio.connector.packets.general.DeviceNamePacket;
import com.ralrevio.connector.packets.mam.MAM_Packet;
import com.ralrevio.connector.packets.txcp.TXCP_Packet;
import com.ralrevio.connector.packets.txmac.TXMAC_Packet;
import com.ralrevio.connector.packets.wccp.WCCP_Packet;
import com.ralrevio.connector.util.Convert;

public abstract class Packet {

    /**
     * Identifies the kind of a packet.
     */
    public enum Type {
        /**
         * Each packet class passes one of these constants to the constructor (for example,
         * CSCM_Packet passes CSCM_Packet and FD_Packet passes FD_Packet), and isType compares
         * against it by identity.
         */
        AppearencePacket,
        BatteryLevelPacket,
        CPMM_StandardPacket,
        CPMM_WahooPacket,
        CSCM_Packet,
        DataTransferControlPointPacket,
        DeviceNamePacket,
        DFUCP_ReceiptNotificationPacket,
        DFUCP_RequestProductIdPacket,
        DFUCPR_InitDfuParamsPacket,
        DFUCPR_RecieveFirmwareImagePacket,
        DFUCPR_ReportReceivedSizePacket,
        DFUCPR_StartDfuPacket,
        DFUCPR_ValidateFirmwarePacket,
        DisplayControlPointPacket,
        FCP_PacketResponsePacket,
        FCP_ReadDeviceInfoPacket,
        FCP_SelfTestInfoPacket,
        FCPR_BootloadVersionPacket,
        FCPR_DisableDebugPacket,
        FCPR_DisableJTAGPacket,
        FCPR_EnableDebugPacket,
        FCPR_EnableJTAGPacket,
        FCPR_EndTransferPacket,
        FCPR_GoToNordicDfuModePacket,
        FCPR_InitDataTansferPacket,
        FCPR_ReadDeviceInfoPacket,
        FCPR_SelfTestCommandPacket,
        FirmwareControlPointPacket,
        FirmwareRevisionPacket,
        HardwareRevisionPacket,
        HRM_Packet,
        LevelStatePacket,
        ManufacturerNamePacket,
        ModelNumberPacket,
        PowerStatePacket,
        SerialNumberPacket,
        SoftwareRevisionPacket,
        SystemIdPacket,
        FD_Packet,
        CPMCPW_SpindownResultPacket,
        CPMCPWR_AssignDeviceInfoPacket,
        CPMCPWR_FactoryCalibratePacket,
        CPMCPWR_InitSpindownPacket,
        CPMCPWR_ReadAccelerometerPacket,
        CPMCPWR_ReadModePacket,
        CPMCPWR_ReadTemperaturePacket,
        CPMCPWR_SetErgModePacket,
        CPMCPWR_SetGradePacket,
        CPMCPWR_SetResistanceModePacket,
        CPMCPWR_SetRollingResistancePacket,
        CPMCPWR_SetSimModePacket,
        CPMCPWR_SetSlopePacket,
        CPMCPWR_SetStandardModePacket,
        CPMCPWR_SetTempSlopePacket,
        CPMCPWR_SetWheelCircumferencePacket,
        CPMCPWR_SetWindResistancePacket,
        CPMCPWR_SetWindSpeedPacket,
        CPMCPWR_TestOpPacket,
        WeightScaleControlPointPacket,
        CPMCPW_SetGradePacket,
        CPMCPW_SetRollingResistancePacket,
        DCP_DisplayStatePacket,
        DCPR_BacklightPacket,
        DCPR_DateDisplayOptionsPacket,
        DCPR_DatePacket,
        DCPR_PageIndexPacket,
        DCPR_ColorInvertedPacket,
        DCPR_ConfigVersionsPacket,
        DCPR_AutoPageScrollPacket,
        DCPR_SleepOnDisconnectPacket,
        DCPR_PlaySoundPacket,
        DTCPR_ConfigHashPacket,
        DTCPR_InitDataTransferPacket,
        DTCPR_EndTransferPacket,
        DTCP_PacketResponsePacket,
        CPMCPWR_EnableAntRadioPacket,
        CPMCPWR_ReadCalibrationPacket,
        CPMCPWR_ReadDeviceInfoPacket,
        CPMCPSR_StartSensorOffsetPacket,
        CPMCPSR_SetCrankLengthPacket,
        CPMCPSR_GetCrankLengthPacket,
        CPMCPWR_ReadDeviceCapabilitiesPacket,
        RSCM_Packet,
        WCCPR_ConnectionInitPacket,
        WCCPR_ConnectionAppNamePacket,
        WCCPR_ConnectionAppUuidPacket,
        WCCPR_ConnectionConfirmPacket,
        WCCPR_ConnectionDeviceNamePacket,
        WCCP_ConnectionConfirmPacket,
        TXMAC_Packet,
        MAM_Packet,
        CPMCPWR_ReadAcceleromoterPacket,
        FCP_RebootPacket,
        FCP_DataPacket,
        DFUCP_ExitDfuPacket,
        DFUCP_ActivateAndResetPacket,
        DFU_DataPacket,
        FCP_GoToNordicModePacket,
        DTCP_DeleteConfigPacket,
        DTCP_ElementUpdatePacket,
        DTCPR_DataPacket,
        TXCPR_AbortOperationPacket,
        TXCPR_GetDumpPacket,
        TXCPR_EraseActivitiesPacket,
        TXCPR_GetActivityPacket,
        TXCPR_GetSummariesPacket,
        TXCPR_StopActivityPacket,
        TXCPR_GetActivityCalibrationPacket,
        TXCPR_GetActivityTypePacket,
        TXCPR_GetAppConfigPacket,
        TXCPR_GetCurrentSummaryPacket,
        TXCPR_GetDeviceTimePacket,
        TXCPR_VibratePacket,
        TXCPR_ResetActivityCalibrationPacket,
        TXCPR_ResetAppConfigPacket,
        TXCPR_SetActivityCalibrationPacket,
        TXCPR_SetActivityTypePacket,
        TXCPR_SetAppConfigPacket,
        TXCPR_SetDeviceTimePacket,
        TXCPE_ActivityPartPacket,
        TXCPE_SummariesPartPacket,
        TXCPE_DumpPartPacket,
        TXCPE_ActivityStartedPacket,
        TXCPE_ActivityEndedPacket,
        DFU_SizePacket,
        WCCP_PingPacket,
        WCCP_ShutdownPacket,
        DWE_Packet
    }

    /**
     * Used by create to log both unsupported characteristic types and decoding failures.
     */
    private static final Logger log = new Logger("Packet");

    /**
     * Time packet was received
     */
    private final long receptionTimeMsSinceRef;

    /**
     * Derived in each constructor from receptionTimeMsSinceRef, so the two forms of the time
     * agree.
     */
    private final TimeInstant receptionTime;

    /**
     * Type of packet
     */
    private final Type type;

    /**
     * Used when the caller already has a reception time, such as a packet built in code rather
     * than decoded from a characteristic.
     */
    protected Packet(Type type, long receptionTimeMsSinceRef) {
        this.type = type;
        this.receptionTimeMsSinceRef = receptionTimeMsSinceRef;
        this.receptionTime = TimeInstant.fromMs(receptionTimeMsSinceRef);
    }

    /**
     * Stamps the packet with System.currentTimeMillis(), so the reference is the Unix epoch and
     * the value reflects when the object was built.
     */
    protected Packet(Type type) {
        this.type = type;
        this.receptionTimeMsSinceRef = System.currentTimeMillis();
        this.receptionTime = TimeInstant.fromMs(receptionTimeMsSinceRef);
    }

    /**
     * Milliseconds from whatever reference the constructor was given; with the single-argument
     * constructor, that reference is the epoch.
     */
    public long getReceptionTimeMsSinceRef() {
        return receptionTimeMsSinceRef;
    }

    public TimeInstant getReceptionTime() {
        return receptionTime;
    }

    public Type getType() {
        return type;
    }

    /**
     * Enum constants are singletons, so == is an exact match; a null argument returns false unless
     * the packet's own type is null.
     */
    public boolean isType(Packet.Type type) {
        return getType() == type;
    }

    /**
     * Decodes the value of the characteristic into the packet matching the characteristic's type.
     * 
     * @param characteristic
     * @return Packet, or null if the type is not supported or decoding fails
     */
    public static Packet create(BTLECharacteristic characteristic) {
        // Stays null unless a case assigns it, which the default branch and the catch rely on.
        Packet packet = null;
        // Read before the try so the catch block can log the payload as hex when decoding fails.
        byte[] raw = characteristic.getValue();
        // The characteristic's type, not its bytes, decides which packet class is built.
        BTLECharacteristic.Type type = characteristic.getType();

        try
        {
            // A null characteristic type makes this switch throw NullPointerException, which the
            // catch below turns into a null result.
            switch (type)
            {
                // The cases feed their packets in different ways: some constructors take
                // characteristic.decode(), some the raw byte array, some the whole characteristic,
                // and most control points go through a static create that picks a subclass from
                // the content.
                case GENERAL_APPEARANCE:
                    // This case and the other decode() cases depend on characteristic.decode(),
                    // whose exceptions are also caught below.
                    packet = new AppearencePacket(characteristic.decode());
                    break;

                case BATTERY_LEVEL:
                    packet = new BatteryLevelPacket(characteristic.decode());
                    break;

                case CYC_POWER_METER_CONTROL_POINT:
                    packet = CPMCPS_Packet.create(characteristic);
                    break;

                case CYC_POWER_METER_MEASUREMENT:
                    // CPMM_Packet.create chooses between its two subclasses by whether a
                    // user-description descriptor is present.
                    packet = CPMM_Packet.create(characteristic);
                    break;

                case CYC_SPEED_CADENCE_MEASUREMENT:
                    // CSCM_Packet parses the raw bytes itself; a payload shorter than its flags
                    // require throws an index exception that lands in the catch below.
                    packet = new CSCM_Packet(raw);
                    break;

                case DATA_TRANSFER_CONTROL_POINT:
                    packet = DTCP_Packet.create(characteristic);
                    break;

                case GENERAL_DEVICE_NAME:
                    // Device-information and name packets get the characteristic and read what
                    // they need from it.
                    packet = new DeviceNamePacket(characteristic);
                    break;

                case DISPLAY_CONTROL_POINT:
                    packet = DCP_Packet.create(characteristic);
                    break;

                case FIRMWARE_CONTROL_POINT:
                    packet = FCP_Packet.create(characteristic);
                    break;

                case DEVICE_FIRMWARE_REV:
                    packet = new FirmwareRevisionPacket(characteristic);
                    break;

                case DEVICE_HARDWARE_REV:
                    packet = new HardwareRevisionPacket(characteristic);
                    break;

                case HEARTRATE_MEASUREMENT:
                    // HRM_Packet and RSCM_Packet, like CSCM_Packet, receive the raw bytes rather
                    // than a decoded value.
                    packet = new HRM_Packet(raw);
                    break;

                case BATTERY_LEVEL_STATE:
                    packet = new LevelStatePacket(characteristic.decode());
                    break;

                case DEVICE_MANUFACTURER_NAME:
                    packet = new ManufacturerNamePacket(characteristic);
                    break;

                case DEVICE_MODEL_NUMBER:
                    packet = new ModelNumberPacket(characteristic);
                    break;

                case BATTERY_POWER_STATE:
                    packet = new PowerStatePacket(characteristic);
                    break;

                case DEVICE_SERIAL_NUMBER:
                    packet = new SerialNumberPacket(characteristic);
                    break;

                case DEVICE_SOFTWARE_REV:
                    packet = new SoftwareRevisionPacket(characteristic);
                    break;

                case DEVICE_SYSTEM_ID:
                    packet = new SystemIdPacket(characteristic);
                    break;

                case CYC_POWER_METER_WAHOO_CONTROL_POINT:
                    packet = CPMCPW_Packet.create(characteristic);
                    break;

                case FIRMWARE_DEBUG:
                    // FD_Packet reads and copies the characteristic's value itself instead of
                    // using raw.
                    packet = new FD_Packet(characteristic);
                    break;

                case SCALE_CONTROL_POINT:
                    packet = new WeightScaleControlPointPacket(characteristic);
                    break;

                case NORDIC_DFU_CONTROL_POINT:
                    packet = DFUCP_Packet.create(characteristic);
                    break;

                case WAHOO_CONNECTION_CONTROL_POINT:
                    packet = WCCP_Packet.create(characteristic);
                    break;

                case RUN_SPEED_CADENCE_MEASUREMENT:
                    packet = new RSCM_Packet (raw);
                    break;

                case TICKRX_MOTION_ANALYSIS_CUMULATIVE:
                    packet = new TXMAC_Packet(characteristic.decode());
                    break;

                case TICKRX_CONTROL_POINT:
                    // Unlike the other control-point factories, TXCP_Packet.create is given the
                    // decoded value rather than the characteristic.
                    packet = TXCP_Packet.create(characteristic.decode());
                    break;

                case MOTION_ANALYSIS_MEASUREMENT:
                    packet = new MAM_Packet(characteristic.decode());
                    break;

                case DISPLAY_WAHOO_ENVIRONMENTAL:
                    packet = new DWE_Packet(characteristic.decode());
                    break;

                default:
                    // Unknown types are logged and leave packet null; no exception reaches the
                    // caller.
                    log.e("create packet not supported", type);
                    break;
            }
        }
        catch (Exception e)
        {
            // Any exception from a constructor or factory is logged with the type, message and hex
            // payload, and the stack trace is printed to standard error.
            log.e("create", type, e.getMessage(), Convert.bytesToHexString(raw));
            e.printStackTrace();
            // Makes the failure result explicit, so callers see null for every decoding error.
            packet = null;
        }

        // Returns a packet only when its case ran without throwing; otherwise returns null.
        return packet;
    }
}
