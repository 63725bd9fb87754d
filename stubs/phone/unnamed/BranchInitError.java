package unnamed;

/** Part of the Branch SDK stand-in (io/branch/referral/Branch.java): why a Branch session did not start. */
public class BranchInitError {

    public static final int ERR_BRANCH_NO_CONNECTIVITY = -113;

    private final String errorMessage;

    private final int errorCode;

    public BranchInitError(String errorMessage, int errorCode) {
        this.errorMessage = errorMessage;
        this.errorCode = errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
