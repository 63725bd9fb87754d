/*
 * Builds the lookup key for a challenge share card from its membership state and theme. The two
 * enum values are fixed at construction and both are required. toKey maps each one by ordinal to a
 * word and joins them with an underscore. For example, ordinals 1 and 2 give
 * "challenge_joined_dark". Equality and hashing use the same two fields, so equal cards produce
 * equal keys.
 */
package unnamed;

public final class ChallengeShareCard {

    public final MembershipState headline;

    public final ShareCardTheme variant;

    public ChallengeShareCard(
            MembershipState headline,
            ShareCardTheme variant) {
        // getClass() forces a NullPointerException here if either argument is null, so the fields
        // are never null afterwards.
        headline.getClass();
        variant.getClass();
        this.headline = headline;
        this.variant = variant;
    }

    public final String toKey() {
        String unjoined;
        // An ordinal outside 0 to 2 throws, so adding an enum constant needs a matching case here.
        switch(headline.ordinal()) {
            case 0:
                unjoined = "challenge_unjoined";
                break;
            case 1:
                unjoined = "challenge_joined";
                break;
            case 2:
                unjoined = "challenge_completed";
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }

        String dark;
        switch(variant.ordinal()) {
            case 0:
                dark = "brand";
                break;
            case 1:
                dark = "light";
                break;
            case 2:
                dark = "dark";
                break;
            default:
                throw new kotlin.NoWhenBranchMatchedException();
        }

        return StringFormatter.concat(unjoined, "_", dark);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ChallengeShareCard)) {
            return false;
        } else {
            ChallengeShareCard other = (ChallengeShareCard) o;
            if (headline != other.headline) {
                return false;
            } else {
                return variant == other.variant;
            }
        }
    }

    @Override
    public int hashCode() {
        int result = headline.hashCode();
        result = 31 * result + variant.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "ChallengeShareCard(" + "headline=" + headline + ", variant=" + variant + ")";
    }
}
