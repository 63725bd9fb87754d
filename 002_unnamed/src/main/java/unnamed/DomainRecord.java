/*
 * MetadataFrame subclass carrying three nullable strings through a Parcel: writeToParcel writes
 * domain, description and value in that order, and the Parcel constructor reads them back in the
 * same order. equals and hashCode cover all three strings, while toString leaves value out.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/** Frame of type "----" holding a domain, a description and a value. */
public final class DomainRecord extends MetadataFrame {

  /**
   * Shared creator, a TypedCreator built with the byte 11.
   */
  public static final Parcelable.Creator<DomainRecord> CREATOR = new TypedCreator((byte) 11);

  public final String description;
  public final String domain;
  public final String value;

  public DomainRecord(String domain, String description, String value) {
    super("----");
    this.domain = domain;
    this.description = description;
    this.value = value;
  }

  public DomainRecord(Parcel in) {
    super("----");
    // Read order must match writeToParcel: domain, description, value.
    String readDomain = in.readString();
    int version = AudioUtil.version;
    domain = readDomain;
    description = in.readString();
    value = in.readString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    DomainRecord other = (DomainRecord) o;
    int version = AudioUtil.version;
    // Objects.equals treats two null fields as equal, consistent with hashCode counting null as 0.
    return Objects.equals(description, other.description)
        && Objects.equals(domain, other.domain)
        && Objects.equals(value, other.value);
  }

  @Override
  public int hashCode() {
    // 17/31 accumulation over domain, description and value in that order.
    int result = 17;
    result = 31 * result + (domain != null ? domain.hashCode() : 0);
    result = 31 * result + (description != null ? description.hashCode() : 0);
    result = 31 * result + (value != null ? value.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return id + ": domain=" + domain + ", description=" + description;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(domain);
    dest.writeString(description);
    dest.writeString(value);
  }
}
