/*
 * Immutable pair of a country code and a flag that marks it as the default region; equals and
 * hashCode both use the two fields.
 */
package unnamed;

public final class CountryRegion {
    public final CountryCode code;
    public final boolean isDefault;

    public CountryRegion(CountryCode countryCode, boolean isDefault) {
        this.code = countryCode;
        this.isDefault = isDefault;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the code's hash plus the flag's Boolean hash, so values that are
        // equal by equals hash alike.
        int codeHash = this.code.hashCode() * 31;
        return Boolean.hashCode(this.isDefault) + codeHash;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CountryRegion)) {
            return false;
        }
        CountryRegion countryRegion = (CountryRegion) obj;
        // code is compared by reference, so two distinct CountryCode instances never match here,
        // even if they look alike.
        if (this.code != countryRegion.code || this.isDefault != countryRegion.isDefault) {
            return false;
        }
        return true;
    }

    @Override
    public final String toString() {
        return "CountryRegion(code=" + this.code + ", isDefault=" + this.isDefault + ")";
    }
}
