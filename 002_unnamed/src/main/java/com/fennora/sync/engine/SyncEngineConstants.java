package com.fennora.sync.engine;

public final class SyncEngineConstants {

    /**
     * Codes below FirstUserCode are shared; from 256 on they are application defined, so several
     * names may share one value.
     */
    public static final class ResultCodes {
        public static final int OK                 = 0;     // Successful result from the request.

        public static final int InvalidRegistration = 1;     // The registration used is invalid

        public static final int AuthenticationFailed = 2;     // Authentication failure

        public static final int AccountDeleted      = 4;     // Authentication failure because the account was deleted
        public static final int MasterIdChanged     = 5;     // Authentication failure because the master_id changed
        public static final int StatusTickerOnlyUser= 6;
        public static final int PasswordResetRequired= 7;    // Password must be changed

        /**
         * Since 256 is reused, check these codes together with the sync type that produced them.
         */
        public static final int FirstUserCode       = 256;   // codes from this value on are application custom failures

        public static final int NoPasswordSet       = 256;
        public static final int FailedInsertDueToDuplicateItem = 256;

        public static final int GenericApiError      = 555;
        public static final int NetworkError         = 556;
        public static final int UnknownError         = 557;

    }
}
