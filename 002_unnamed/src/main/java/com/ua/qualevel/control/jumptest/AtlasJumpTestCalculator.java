package com.ua.qualevel.control.jumptest;

import io.uacf.userday.sdk.Time;

import java.util.Date;

public class AtlasJumpTestCalculator {

    public static Date timeToDate(Time time) {
        return time == null ? null : time.asDate();
    }
}
