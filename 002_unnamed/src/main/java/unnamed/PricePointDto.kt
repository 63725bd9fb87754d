/*
 * Holds a price's amount, currency and display text under JSON names; the properties are public to
 * read but can only be assigned inside the class.
 */
package unnamed

class PricePointDto {
	@JsonName("amount")
	var amount: Double? = null
		private set

	@JsonName("currency")
	var currency: String? = null
		private set

	@JsonName("displayPrice")
	var displayPrice: String? = null
		private set

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is PricePointDto) return false
		// Each property is compared so that two nulls match, which makes two empty instances
		// equal, and both hash to 0.
		if (amount as Any? != other.amount) return false
		if (currency != other.currency) return false
		if (displayPrice != other.displayPrice) return false
		return true
	}

	override fun hashCode(): Int {
		var result = amount?.hashCode() ?: 0
		result = 31 * result + (currency?.hashCode() ?: 0)
		result = 31 * result + (displayPrice?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "PricePointDto(amount=$amount, currency=$currency, displayPrice=$displayPrice)"
	}
}
