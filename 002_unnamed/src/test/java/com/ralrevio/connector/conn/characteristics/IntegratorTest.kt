package com.ralrevio.connector.conn.characteristics

import org.junit.Assert.assertEquals
import org.junit.Test

/** The heart rate and running helpers' averages: each sampled rate holds until the next sample. */
class IntegratorTest {

    @Test
    fun averageWeighsEachRateByHowLongItHeld() {
        val integrator = Integrator(Integrator.RateType.PER_MINUTE, 60.0, 0L)
        assertEquals(60.0, integrator.avgRate, 1e-9) // no time yet: the last rate
        integrator.registerRate(120.0, 60_000L)
        integrator.registerRate(120.0, 120_000L)
        assertEquals(180.0, integrator.accumulatedEvents, 1e-9)
        assertEquals(90.0, integrator.avgRate, 1e-9)
        assertEquals(120_000L, integrator.accumulationTimeMs)

        integrator.registerRate(200.0, 100_000L) // older than the last sample: only the rate is kept
        assertEquals(120_000L, integrator.accumulationTimeMs)
        assertEquals(200.0, integrator.lastRate, 1e-9)
    }

    @Test
    fun perSecondRatesAccumulateDistance() {
        val speed = Integrator(Integrator.RateType.PER_SECOND, 3.0, 1_000L)
        speed.registerRate(4.0, 11_000L)
        assertEquals(30.0, speed.accumulatedEvents, 1e-9)
        speed.reset()
        assertEquals(0.0, speed.accumulatedEvents, 1e-9)
        assertEquals(4.0, speed.avgRate, 1e-9)
    }
}
