package com.ua.qualevel.control.jumptest.communication;

import java.util.List;

/**
 * Receives the data points read for a date range, oldest first; the result code is 0 on success.
 */
public interface AtlasCommunicationReadCallback<T> {
    void onRead(int resultCode, List<T> dataPoints);
}
