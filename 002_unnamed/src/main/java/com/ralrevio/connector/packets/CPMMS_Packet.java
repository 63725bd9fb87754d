package com.ralrevio.connector.packets;

import com.ralrevio.common.codecs.Decode;
import com.ralrevio.connector.capabilities.BikeTorque;

/**
 * CPMMS (standard) Packet.
 */
public class CPMMS_Packet extends CPMM_Packet {
    
    /**
     * Accumulated energy is a UINT16 on the wire, so it wraps after 65535 kJ; consumers computing
     * deltas need this value.
     */
    public static final int ROLLOVER_ACCUMULATED_ENERGY = 65535;
    
    private final int instantaneousPowerWatts;
    
    /**
     * Each value here is valid only when its matching Present flag is true; otherwise the parsing
     * constructor leaves it at 0 (or null for the torque source).
     */
    private static class PacketFields {
    
        // UINT16 Bits 0..11   : Optional fields present flags
        //                         Bit 0: pedlPwrBalPrsnt - Pedal power balance present (1 = Present)
        //                         if pedlPwrBalPrsnt is 0 pedal power balance is unknown
        //                         if pedlPwrBalPrsnt is 1 pedal power balance is known
        //                         Bit 1: pedlPwrBalRef - Pedal power balance reference
        //                         if pedlPwrBalRef is 1 pedal power balance refers to "Left"
        //                         Bit 2: AccumTrqPrsnt - Accumulated torque present (1 = Present)
        //                         Bit 3: AccumTrqSrc - Accumulated torque source
        //                         if AccumTrqSrc is 0 accumulated torque source from wheel
        //                         if AccumTrqSrc is 1 accumulated torque source from crank
        //                         Bit 4: WhlRevPrsnt - Wheel revolution data present (1 = Present)
        //                         Bit 5: CrckRevPrsnt - Crank revolution data present (1 = Present)
        //                         Bit 6: ExtrmFrcMagPrsnt - Extreme force magnitude present (1 = Present)
        //                         Bit 7: ExtrmTrqMagPrsnt - Extreme torque magnitude present (1 = Present)
        //                         Bit 8: ExtrmAngPrsnt - Extreme angles present (1 = Present)
        //                         Bit 9: TopDsAngPrsnt - Top dead spot angle present (1 = Present)
        //                         Bit 10: BotmDsAngPrsnt - Bottom dead spot angle present (1 = Present)
        //                         Bit 11: AccumEnrgPrsnt - Accumulated energy present (1 = Present)
        //                         Bits 12..15 : RESERVED
        
        // SINT16   Instantaneous Power watts
        int accumulatedEnergyKilojoules; // Accumulated Energy (Kilojoules)
        boolean pedalPowerBalancePresent; // pedalPowerBalancePresent == false means pedal power balance is unknown
        boolean pedalPowerBalanceKnownLeft; //  pedalPowerBalanceKnownLeft == true means pedalPowerBalancePercent refers to 'Left'
        float pedalPowerBalancePercent; // Pedal Power Balance (%)
        /** If wheelRevsPresent == true the wheel odometer is supported by the sensor */
        boolean wheelRevsPresent; 
        long wheelRevs; // Cumulative Wheel Revolutions
        int wheelRevsTicks; // Wheel Last Event Time (2048ths of a second before roll-over - this is the time of the last wheel revolution event)
        /** If crankRevsPresent == true the crank odometer is supported by the sensor */
        boolean crankRevsPresent;
        int crankRevs; // Cumulative Crank Revolutions
        int crankRevsTicks; // Crank Last Event Time (1024ths of a second before roll-over - this is the time of the last crank revolution event)
        boolean extremeForceMagnitudesPresent;
        int extremeForceMagnitudeMaxNewtons; // Maximum Force Magnitude
        int extremeForceMagnitudeMinNewtons; // Minimum Force Magnitude
        boolean extremeTorqueMagnitudesPresent;
        double extremeTorqueMagnitudeMaxNm; // Maximum Torque Magnitude (Nm)
        double extremeTorqueMagnitudeMinNm; // Minimum Torque Magnitude (Nm)
        boolean extremeAnglesPresent;
        // Extreme angles (12 bits for maximum and 12 bits for minimum angle)
        int extremeAngleMaxDegrees; // Maximum angle
        int extremeAngleMinDegrees; // Minimum angle
        boolean deadSpotAngleTopPresent;
        int deadSpotAngleTopDegrees; // top dead spot
        boolean deadSpotAngleBottomPresent;
        int deadSpotAngleBottomDegrees; // bottom dead spot
        boolean accumulatedTorquePresent;
        int accumulatedTorque_1_32Nm; // Accumulated Torque (1/32Nm)
        BikeTorque.TorqueSource accumulatedTorqueSource;
        boolean accumulatedEnergyPresent;        
    }
    
    private final PacketFields fields;
    

    /**
     * Fields are read in flag-bit order and each optional field advances the offset only when
     * present, so reordering these blocks shifts every later field. A truncated packet never
     * throws: a field whose bytes are missing is marked absent.
     */
    public CPMMS_Packet(byte[] pData) {
        super(Type.CPMM_StandardPacket);
        this.fields = new PacketFields();
        int offset = 0;
        
        // Fewer than 2 bytes gives flags 0, so every optional field is treated as absent.
        int flags = hasBytes(pData, offset, 2) ? Decode.uint16(pData[offset], pData[offset + 1]) : 0;
        fields.pedalPowerBalancePresent =      (flags & (1 << 0)) > 0;
        fields.pedalPowerBalanceKnownLeft =    (flags & (1 << 1)) > 0;
        fields.accumulatedTorquePresent =      (flags & (1 << 2)) > 0;
        // Bit 3 is only a source selector, not a presence flag, so it is kept local and applied
        // only when accumulated torque is present.
        boolean accumulatedTorqueFromCrank =   (flags & (1 << 3)) > 0;
        fields.wheelRevsPresent =              (flags & (1 << 4)) > 0;
        fields.crankRevsPresent =              (flags & (1 << 5)) > 0;
        fields.extremeForceMagnitudesPresent = (flags & (1 << 6)) > 0;
        fields.extremeTorqueMagnitudesPresent =(flags & (1 << 7)) > 0;
        fields.extremeAnglesPresent =          (flags & (1 << 8)) > 0;
        fields.deadSpotAngleTopPresent =       (flags & (1 << 9)) > 0;
        fields.deadSpotAngleBottomPresent =    (flags & (1 << 10)) > 0;
        fields.accumulatedEnergyPresent =      (flags & (1 << 11)) > 0;
        offset += 2;
        
        // The offset advances by 2 even when power is missing, so hasBytes fails for every later
        // field.
        instantaneousPowerWatts = hasBytes(pData, offset, 2) ? Decode.sint16(pData[offset], pData[offset + 1]) : 0;
        offset += 2;
        
        // Clearing the flag when bytes run out keeps has*() consistent with what was actually
        // decoded; the same pattern repeats below.
        fields.pedalPowerBalancePresent = fields.pedalPowerBalancePresent && hasBytes(pData, offset, 1);
        if (fields.pedalPowerBalancePresent) {
            // Sent in 1/2 percent units, e.g. a raw 101 gives 50.5%.
            fields.pedalPowerBalancePercent = Decode.uint8(pData[offset++]) / 2.0f;
        } else {
            fields.pedalPowerBalancePercent = 0;
        }
        
        fields.accumulatedTorquePresent = fields.accumulatedTorquePresent && hasBytes(pData, offset, 2);
        if (fields.accumulatedTorquePresent) {
            // Java evaluates arguments left to right, so the two post-increments read consecutive
            // bytes in order.
            fields.accumulatedTorque_1_32Nm = Decode.uint16(pData[offset++], pData[offset++]);
            fields.accumulatedTorqueSource = accumulatedTorqueFromCrank ? BikeTorque.TorqueSource.CRANK : BikeTorque.TorqueSource.WHEEL;
        } else {
            fields.accumulatedTorque_1_32Nm = 0;
            fields.accumulatedTorqueSource = null;
        }
        
        // Six bytes: a UINT32 revolution count followed by a UINT16 event time in 1/2048 s.
        fields.wheelRevsPresent = fields.wheelRevsPresent && hasBytes(pData, offset, 6);
        if (fields.wheelRevsPresent) {
            fields.wheelRevs = Decode.uint32(pData[offset++], pData[offset++], pData[offset++], pData[offset++]);
            fields.wheelRevsTicks = Decode.uint16(pData[offset++], pData[offset++]);
        } else {
            fields.wheelRevs = 0;
            fields.wheelRevsTicks = 0;
        }
        
        // Four bytes: a UINT16 revolution count and a UINT16 event time in 1/1024 s.
        fields.crankRevsPresent = fields.crankRevsPresent && hasBytes(pData, offset, 4);
        if (fields.crankRevsPresent) {
            fields.crankRevs = Decode.uint16(pData[offset++], pData[offset++]);
            fields.crankRevsTicks = Decode.uint16(pData[offset++], pData[offset++]);
        } else {
            fields.crankRevs = 0;
            fields.crankRevsTicks = 0;
        }
        
        fields.extremeForceMagnitudesPresent = fields.extremeForceMagnitudesPresent && hasBytes(pData, offset, 4);
        if (fields.extremeForceMagnitudesPresent) {
            fields.extremeForceMagnitudeMaxNewtons = Decode.sint16(pData[offset++], pData[offset++]);
            fields.extremeForceMagnitudeMinNewtons = Decode.sint16(pData[offset++], pData[offset++]);
        } else {
            fields.extremeForceMagnitudeMaxNewtons = 0;
            fields.extremeForceMagnitudeMinNewtons = 0;
        }
        
        fields.extremeTorqueMagnitudesPresent = fields.extremeTorqueMagnitudesPresent && hasBytes(pData, offset, 4);
        if (fields.extremeTorqueMagnitudesPresent) {
            // Raw values are in 1/32 Nm, e.g. a raw 64 gives 2.0 Nm.
            fields.extremeTorqueMagnitudeMaxNm = Decode.sint16(pData[offset++], pData[offset++]) / 32.0;
            fields.extremeTorqueMagnitudeMinNm = Decode.sint16(pData[offset++], pData[offset++]) / 32.0;
        } else {
            fields.extremeTorqueMagnitudeMaxNm = 0;
            fields.extremeTorqueMagnitudeMinNm = 0;
        }
        
        // Three bytes pack two 12-bit angles: max in the low 12 bits, min in the high 12. E.g.
        // 0x05A0B4 gives max 0x0B4 = 180 and min 0x05A = 90.
        fields.extremeAnglesPresent = fields.extremeAnglesPresent && hasBytes(pData, offset, 3);
        if (fields.extremeAnglesPresent) {
            long angles = Decode.uint24(pData[offset++], pData[offset++], pData[offset++]);
            fields.extremeAngleMaxDegrees = (int)(angles & 0x0FFF);
            fields.extremeAngleMinDegrees = (int)(angles >> 12);
        } else {
            fields.extremeAngleMaxDegrees = 0;
            fields.extremeAngleMinDegrees = 0;
        }
        
        fields.deadSpotAngleTopPresent = fields.deadSpotAngleTopPresent && hasBytes(pData, offset, 2);
        if (fields.deadSpotAngleTopPresent) {
            fields.deadSpotAngleTopDegrees = Decode.uint16(pData[offset++], pData[offset++]);
        } else {
            fields.deadSpotAngleTopDegrees = 0;
        }
        
        fields.deadSpotAngleBottomPresent = fields.deadSpotAngleBottomPresent && hasBytes(pData, offset, 2);
        if (fields.deadSpotAngleBottomPresent) {
            fields.deadSpotAngleBottomDegrees = Decode.uint16(pData[offset++], pData[offset++]);
        } else {
            fields.deadSpotAngleBottomDegrees = 0;
        }
        
        fields.accumulatedEnergyPresent = fields.accumulatedEnergyPresent && hasBytes(pData, offset, 2);
        if (fields.accumulatedEnergyPresent) {
            fields.accumulatedEnergyKilojoules = Decode.uint16(pData[offset++], pData[offset++]);
        } else {
            fields.accumulatedEnergyKilojoules = 0;
        }
    }

    /**
     * True when count bytes remain at offset; it does not guard against a negative offset.
     */
    private static boolean hasBytes(byte[] data, int offset, int count) {
        return offset + count <= data.length;
    }

    /**
     * Builds an outgoing packet with only power set; every optional field starts absent until a
     * setter marks it present.
     */
    public CPMMS_Packet(long receptionTimeMsSinceRef, int instantaniousPowerWatts) {
        super(Type.CPMM_StandardPacket, receptionTimeMsSinceRef);
        this.fields = new PacketFields();
        this.instantaneousPowerWatts = instantaniousPowerWatts;
    }

    @Override
    public int getInstantaneousPowerWatts() {
        return instantaneousPowerWatts;
    }

    // hasPedalPowerBalance() return false means the pedal power balance is unknown
    @Override
    public boolean hasPedalPowerBalance() {
        // Getters and setters lock on fields so a reader never sees a Present flag without its
        // value from the same setter call.
        synchronized (fields) {
            return fields.pedalPowerBalancePresent;
        }
    }

    // true means getPedalPowerBalancePercent() refers to *left*
    @Override
    public boolean isPowerBalanceKnownLeft() {
        synchronized (fields) {
            return fields.pedalPowerBalanceKnownLeft;
        }
    }
    
    // Valid (0% - 100%) if hasPedalPowerBalance() == true
    @Override
    public float getPedalPowerBalancePercent() {
        synchronized (fields) {
            return fields.pedalPowerBalancePercent;
        }
    }

    /**
     * Set supported fields prior to sending from sensor.
     * 
     * @param pedalPowerBalancePercent (0% - 100%.)
     * @param knownLeft true means left.
     * @return the CPMMS packet
     */
    public CPMMS_Packet setPedalPowerBalance(boolean knownLeft, float pedalPowerBalancePercent) {
        // Marks balance present; the percent is stored as given, with no range check or halving.
        synchronized (fields) {
            fields.pedalPowerBalancePresent = true;
            fields.pedalPowerBalanceKnownLeft = knownLeft;
            fields.pedalPowerBalancePercent = pedalPowerBalancePercent;
            return this;
        }
    }

    @Override
    public boolean hasAccumulatedTorque() {
        synchronized (fields) {
            return fields.accumulatedTorquePresent;
        }
    }

    @Override
    public BikeTorque.TorqueSource getAccumulatedTorqueSource() {
        synchronized (fields) {
            return fields.accumulatedTorqueSource;
        }
    }
    
    @Override
    public int getAccumulatedTorque_1_32Nm() {
        synchronized (fields) {
            return fields.accumulatedTorque_1_32Nm;
        }
    }
    
    /**
     * Set supported fields prior to sending from sensor.
     * 
     * @param accumulatedTorque_1_32Nm in 1/32 Nm resolution. 
     * @param torqueSource WHEEL or CRANK as appropriate.
     * @return the CPMMS packet
     */
    public CPMMS_Packet setAccumulatedTorque(int accumulatedTorque_1_32Nm, BikeTorque.TorqueSource torqueSource) {
        synchronized (fields) {
            fields.accumulatedTorquePresent = true;
            // Masked to 16 bits to match the wire width, e.g. 65537 is stored as 1.
            fields.accumulatedTorque_1_32Nm = 0xFFFF & accumulatedTorque_1_32Nm; 
            // A null source is stored as is, so hasAccumulatedTorque() can be true while the
            // source is null.
            fields.accumulatedTorqueSource = torqueSource;
            return this;
        }
    }

    /**
     * @return true if wheel revolution data is supported.
     */
    @Override
    public boolean hasWheelRevs() {
        synchronized (fields) {
            return fields.wheelRevsPresent;
        }
    }

    /**
     * @return odometer
     */
    @Override
    public long getWheelRevs() {
        synchronized (fields) {
            return fields.wheelRevs;
        }
    }

    /**
     * Conversion factor to convert WheelRevsTick to seconds (ie. 1 / WheelRevsTickPerSecond)
     * 
     * @return 2048
     */
    @Override
    public int getWheelRevsTicksPerSecond() {
        // Ticks are 1/2048 s; seconds = tick delta / 2048.
        return 2048;
    }

    // 32 seconds
    @Override
    public int getWheelRevsTickRolloverMs() {
        // A 16-bit tick counter at 2048 per second wraps after 65536 / 2048 = 32 s.
        return 32000;
    }

    /**
     * @return time value that can be used to calculate speed from WheelRevs.
     */
    @Override
    public int getWheelRevsTicks() {
        synchronized (fields) {
            return fields.wheelRevsTicks;
        }
    }

    /**
     * Set supported fields prior to sending from sensor.
     * 
     * @param wheelRevs odometer
     * @param wheelRevsTicks_1_2048Sec (ie. call getWheelRevsTicksPerSecond())
     * @return the CPMMS packet
     */
    public CPMMS_Packet setWheelRevs(long wheelRevs, int wheelRevsTicks_1_2048Sec) {
        synchronized (fields) {
            fields.wheelRevsPresent = true;
            // Not masked to 32 bits, unlike accumulated torque.
            fields.wheelRevs = wheelRevs;
            fields.wheelRevsTicks = wheelRevsTicks_1_2048Sec;
            return this;
        }
    }

    /**
     * @return true if crank revolution data is supported.
     */
    @Override
    public boolean hasCrankRevs() {
        synchronized (fields) {
            return fields.crankRevsPresent;
        }
    }

    /**
     * @return odometer
     */
    @Override
    public int getCrankRevs() {
        synchronized (fields) {
            return fields.crankRevs;
        }
    }

    /**
     * Conversion factor to convert CrankRevsTick to seconds (ie. 1 / CrankRevsTickPerSecond)
     * 
     * @return 1024
     */
    @Override
    public int getCrankRevsTicksPerSecond() {
        return 1024;
    }

    // 64 seconds
    @Override
    public int getCrankRevsTickRolloverMs() {
        // A 16-bit tick counter at 1024 per second wraps after 65536 / 1024 = 64 s.
        return 64000;
    }

    /**
     * @return time value that can be used to calculate cadence from CrankRevs.
     */
    @Override
    public int getCrankRevsTicks() {
        synchronized (fields) {
            return fields.crankRevsTicks;
        }
    }

    /**
     * Set supported fields prior to sending from sensor.
     * 
     * @param crankRevs odometer
     * @param crankRevsTicks_1_1024Sec (ie. call getCrankRevsTicksPerSecond())
     * @return the CPMMS packet
     */
    public CPMMS_Packet setCrankRevs(int crankRevs, int crankRevsTicks_1_1024Sec) {
        synchronized (fields) {
            fields.crankRevsPresent = true;
            // The parser decodes only 16 bits, but larger values given here are stored unmasked.
            fields.crankRevs = crankRevs;
            fields.crankRevsTicks = crankRevsTicks_1_1024Sec;
            return this;
        }
    }

    public boolean hasExtremeForceMagnitudes() {
        synchronized (fields) {
            return fields.extremeForceMagnitudesPresent;
        }
    }

    /**
     * @return the maximum force magnitude in newtons.
     */
    public int getExtremeForceMagnitudeMaxNewtons() {
        synchronized (fields) {
            return fields.extremeForceMagnitudeMaxNewtons;
        }
    }

    /**
     * @return the minimum force magnitude in newtons.
     */
    public int getExtremeForceMagnitudeMinNewtons() {
        synchronized (fields) {
            return fields.extremeForceMagnitudeMinNewtons;
        }
    }
    
    /**
     * Set supported fields prior to sending from sensor.
     * 
     * @return the CPMMS packet.
     */
    public CPMMS_Packet setExtremeForceMagnitudes(int extremeForceMagnitudeMaxNewtons, int extremeForceMagnitudeMinNewtons) {
        synchronized (fields) {
            fields.extremeForceMagnitudesPresent = true;
            fields.extremeForceMagnitudeMaxNewtons = extremeForceMagnitudeMaxNewtons;
            fields.extremeForceMagnitudeMinNewtons = extremeForceMagnitudeMinNewtons;
            return this;
        }
    }

    public boolean hasExtremeTorqueMagnitudes() {
        synchronized (fields) {
            return fields.extremeTorqueMagnitudesPresent;
        }
    }

    /**
     * @return the maximum torque magnitude in Nm.
     */
    public double getExtremeTorqueMagnitudeMaxNm() {
        synchronized (fields) {
            return fields.extremeTorqueMagnitudeMaxNm;
        }
    }

    /**
     * @return the minimum torque magnitude in Nm.
     */
    public double getExtremeTorqueMagnitudeMinNm() {
        synchronized (fields) {
            return fields.extremeTorqueMagnitudeMinNm;
        }
    }
    
    /**
     * Set supported fields prior to sending from sensor.
     * 
     * @return the CPMMS packet.
     */
    public CPMMS_Packet setExtremeTorqueMagnitudes(double extremeTorqueMagnitudeMaxNm, double extremeTorqueMagnitudeMinNm) {
        synchronized (fields) {
            fields.extremeTorqueMagnitudesPresent = true;
            fields.extremeTorqueMagnitudeMaxNm = extremeTorqueMagnitudeMaxNm;
            fields.extremeTorqueMagnitudeMinNm = extremeTorqueMagnitudeMinNm;
            return this;
        }
    }
    
    public boolean hasExtremeAngles() {
        synchronized (fields) {
            return fields.extremeAnglesPresent;
        }
    }

    /**
     * @return the maximum angle in degrees.
     */
    public int getExtremeAngleMaxDegrees() {
        synchronized (fields) {
            return fields.extremeAngleMaxDegrees;
        }
    }

    /**
     * @return the minimum angle in degrees.
     */
    public int getExtremeAngleMinDegrees() {
        synchronized (fields) {
            return fields.extremeAngleMinDegrees;
        }
    }
    
    /**
     * Set supported fields prior to sending from sensor.
     * 
     * @return the CPMMS packet.
     */
    public CPMMS_Packet setExtremeAngles(int extremeAngleMaxDegrees, int extremeAngleMinDegrees) {
        synchronized (fields) {
            fields.extremeAnglesPresent = true;
            // Stored as given; the parser's 12-bit limit (0 to 4095) is not applied here.
            fields.extremeAngleMaxDegrees = extremeAngleMaxDegrees;
            fields.extremeAngleMinDegrees = extremeAngleMinDegrees;
            return this;
        }
    }

    public boolean hasDeadSpotAngleTop() {
        synchronized (fields) {
            return fields.deadSpotAngleTopPresent;
        }
    }

    /**
     * @return the top dead spot angle in degrees.
     */
    public int getDeadSpotAngleTopDegrees() {
        synchronized (fields) {
            return fields.deadSpotAngleTopDegrees;
        }
    }
    
    /**
     * Set supported fields prior to sending from sensor.
     * 
     * @return the CPMMS packet.
     */
    public CPMMS_Packet setDeadSpotAngleTop(int deadSpotAngleTopDegrees) {
        synchronized (fields) {
            fields.deadSpotAngleTopPresent = true;
            fields.deadSpotAngleTopDegrees = deadSpotAngleTopDegrees;
            return this;
        }
    }

    public boolean hasDeadSpotAngleBottom() {
        synchronized (fields) {
            return fields.deadSpotAngleBottomPresent;
        }
    }

    /**
     * @return the bottom dead spot angle in degrees.
     */
    public int getDeadSpotAngleBottomDegrees() {
        synchronized (fields) {
            return fields.deadSpotAngleBottomDegrees;
        }
    }
    
    /**
     * Set supported fields prior to sending from sensor.
     * 
     * @return the CPMMS packet.
     */
    public CPMMS_Packet setDeadSpotAngleBottom(int deadSpotAngleBottomDegrees) {
        synchronized (fields) {
            fields.deadSpotAngleBottomPresent = true;
            fields.deadSpotAngleBottomDegrees = deadSpotAngleBottomDegrees;
            return this;
        }
    }

    public boolean hasAccumulatedEnergy() {
        synchronized (fields) {
            return fields.accumulatedEnergyPresent;
        } 
    }


    /**
     * @return accumulated energy (if supported)
     */
    public int getAccumulatedEnergyKilojoules() {
        synchronized (fields) {
            return fields.accumulatedEnergyKilojoules;
        }
    }
    
    /**
     * Set supported fields prior to sending from sensor.
     * 
     * @return the CPMMS packet
     */
    public CPMMS_Packet setAccumulatedEnergy(int accumulatedEnergyKilojoules) {
        synchronized (fields) {
            fields.accumulatedEnergyPresent = true;
            // Stored as given; values past ROLLOVER_ACCUMULATED_ENERGY are not wrapped here.
            fields.accumulatedEnergyKilojoules = accumulatedEnergyKilojoules;
            return this;
        }
    }


    @Override
    public String toString() {
        return "CPMMS_Packet [instantaniousPowerWatts=" + this.instantaneousPowerWatts + "]";
    }
    

}
