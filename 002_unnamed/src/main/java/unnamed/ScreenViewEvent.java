/*
 * Screen-view analytics event for Gson serialization, written under the snake_case names given.
 * The four constructors set different subsets of the fields and leave the rest null, or 0 for
 * timeOnScreen. equals compares all five fields, while hashCode uses only three of them.
 */
package unnamed;

import java.util.Objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class ScreenViewEvent {
	
	@SerializedName("screen_name")
	@Expose
	private AccountActionType screenName;
	
	@SerializedName("source")
	@Expose
	private String source;
	
	@SerializedName("current_verification_status")
	@Expose
	private VerificationStatus currentVerificationStatus;
	
	@SerializedName("user_pending_email")
	@Expose
	private PendingEmailState userHasPendingEmail;
	
	/**
	 * Stays 0 when the event is built by a constructor that omits it.
	 */
	@SerializedName("time_on_screen")
	@Expose
	private long timeOnScreen;
	
	
	public ScreenViewEvent(AccountActionType screenName, String source, VerificationStatus currentVerificationStatus, PendingEmailState userHasPendingEmail, long timeOnScreen) {
		this.screenName = screenName;
		this.source = source;
		this.currentVerificationStatus = currentVerificationStatus;
		this.userHasPendingEmail = userHasPendingEmail;
		this.timeOnScreen = timeOnScreen;
	}
	
	public ScreenViewEvent(AccountActionType screenName, String source, long timeOnScreen) {
		this.screenName = screenName;
		this.source = source;
		this.timeOnScreen = timeOnScreen;
	}
	
	public ScreenViewEvent(AccountActionType screenName, String source) {
		this.screenName = screenName;
		this.source = source;
	}
	
	public ScreenViewEvent(AccountActionType screenName, long timeOnScreen) {
		this.screenName = screenName;
		this.timeOnScreen = timeOnScreen;
	}
	
	@Override
	public final boolean equals(Object o) {
		if(this == o) {
			return true;
		} else if(o != null && ScreenViewEvent.class == o.getClass()) {
			ScreenViewEvent that = (ScreenViewEvent)o;
			// Every field except source is compared with ==, so screenName,
			// currentVerificationStatus and userHasPendingEmail match only when they are the same
			// instance.
			return this.timeOnScreen == that.timeOnScreen && this.screenName == that.screenName && this.currentVerificationStatus == that.currentVerificationStatus && this.userHasPendingEmail == that.userHasPendingEmail && Objects.equals(this.source, that.source);
		} else {
			return false;
		}
	}
	
	@Override
	public final int hashCode() {
		// Hashes only screenName, source and timeOnScreen. Equal events still hash alike, but
		// events that differ only in their status fields share a hash.
		return Objects.hash(new Object[]{this.screenName, this.source, Long.valueOf(this.timeOnScreen)});
	}
}
