package unnamed;

/** Part of the Branch SDK stand-in (io/branch/referral/Branch.java): what a queued request waits for before it is sent. */
public enum RequestWaitLock {
    USER_AGENT_STRING_LOCK,
    SDK_INIT_WAIT_LOCK
}
