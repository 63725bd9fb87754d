package com.ralrevio.connector.conn.devices.btle;

/**
 * <p>
 * BTLECommand queueing result.
 */
public enum BTLEQueueResult {
    /** Command queue is disabled so command not queued */
    QUEUE_DISABLED,

    /** Previous command replaced with latest version */
    QUEUE_COMMAND_REPLACED,

    /** New command added to queue */
    QUEUE_COMMAND_OK;
    
    public boolean success() {
        return (this == QUEUE_COMMAND_OK) || (this == QUEUE_COMMAND_REPLACED);
    }

    public boolean successNoReplace() {
        return (this == QUEUE_COMMAND_OK);
    }
}
