/*
 * JSON-mapped user account response. Every setter is private, so values come only from
 * deserialization or from the constructor that copies a UacfUser.
 */
package unnamed

class UserResponse() {
	@SerializedName("timestamps")
	@Expose
	private var timestamps: UserTimestamps? = null
		private set

	@SerializedName("profile")
	@Expose
	var profile: UserProfile? = UserProfile()
		private set

	@SerializedName("accountLinks")
	@Expose
	var userAccountLinks: MutableList<UserConsentRecord> = arrayListOf()
		private set

	@SerializedName("emails")
	@Expose
	var emails: List<UserEmail>? = arrayListOf()
		private set

	@SerializedName("userId")
	@Expose
	var userId: Long? = null
		private set

	@SerializedName("region")
	@Expose
	var region: String? = null
		private set

	@SerializedName("domain")
	@Expose
	var domain: AccountDomain? = null
		private set

	@SerializedName("status")
	@Expose
	var status: AccountStatus? = null
		private set

	/**
	 * Status is set only when the UacfUser's status is non-null, so a null status leaves the
	 * default in place. Account links are appended to the existing list instead of replacing it.
	 */
	constructor(uacfUser: UacfUser) : this() {
		userId = uacfUser.userId
		region = uacfUser.region
		domain = uacfUser.getDomain()
		emails = uacfUser.emails.map(::UserEmail)
		uacfUser.status?.let { status = it }
		userAccountLinks.addAll(uacfUser.userAccountLinks.map(::UserConsentRecord))
	}

}
