/*
 * Holds one user profile as the web API's JSON gives it, filled by Gson through the SerializedName
 * fields, with LocalDateAdapter, GenderAdapter and DateAdapter on the fields that need their own
 * format. Its reference and id come from the "self" link. The privacy settings are not fields but
 * links named "privacy", which the privacy getters and setters read and rewrite through
 * PrivacyHelper. The Parcel constructor must read every field in the order writeToParcel writes
 * it, after the BaseEntity part, or each later field would read another field's bytes.
 */
package com.ua.zenvenix.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.ua.zenvenix.EntityRef;
import com.ua.zenvenix.ImageUrl;
import com.ua.zenvenix.LocalDate;
import com.ua.zenvenix.MeasurementSystem;
import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.internal.LinkEntityRef;
import com.ua.zenvenix.privacy.Privacy;
import com.ua.zenvenix.privacy.PrivacyHelper;
import com.ua.zenvenix.location.Location;
import com.ua.zenvenix.location.LocationImpl;
import com.ua.zenvenix.net.json.DateAdapter;
import com.ua.zenvenix.net.json.LocalDateAdapter;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A user as the API gives it; its reference comes from its "self" link.
 */
public class UserImpl extends BaseEntity implements User {

    /**
     * The only stored unit system; getMeasurementSystem and getDisplayMeasurementSystem both
     * return it.
     */
    @SerializedName("display_measurement_system")
    MeasurementSystem displayMeasurementSystem;

    @SerializedName("weight")
    Double weight;

    @SerializedName("username")
    String username;

    /**
     * Stored as LocationImpl; setLocation casts any Location to this type.
     */
    @SerializedName("location")
    LocationImpl location;

    /**
     * Read and written by LocalDateAdapter instead of Gson's default handling.
     */
    @SerializedName("birthdate")
    @JsonAdapter(LocalDateAdapter.class)
    LocalDate birthdate;

    @SerializedName("first_name")
    String firstName;

    @SerializedName("last_name")
    String lastName;

    @SerializedName("email")
    String email;

    /**
     * GenderAdapter maps the API's letters to the enum; an unknown letter leaves this null.
     */
    @SerializedName("gender")
    @JsonAdapter(GenderAdapter.class)
    Gender gender;

    @SerializedName("uacf_id")
    String uacfId;

    @SerializedName("height")
    Double height;

    @SerializedName("time_zone")
    String timeZone;

    @SerializedName("preferred_language")
    String preferredLanguage;

    @SerializedName("gdpr_iso_code")
    String gdprIsoCode;

    @SerializedName("consent_matrix_version")
    String consentMatrixVersion;

    /**
     * May hold any Map when set through setConsents; writeToParcel copies it into a HashMap before
     * storing it.
     */
    @SerializedName("consents")
    Map<String, Boolean> consents;

    /**
     * Parsed by DateAdapter rather than by Gson's default Date handling.
     */
    @SerializedName("date_joined")
    @JsonAdapter(DateAdapter.class)
    Date dateJoined;

    @SerializedName("display_name")
    String displayName;

    /**
     * Parceled as a presence flag followed by its medium and custom-template strings, not as a
     * Parcelable.
     */
    @SerializedName("profile_photo")
    ImageUrl profilePhoto;

    public UserImpl() {
    }

    private UserImpl(Parcel in) {
        super(in);
        String system = in.readString();
        // Enums travel by name(); valueOf turns the name back into the enum, and a null string
        // stands for no value.
        displayMeasurementSystem = system == null ? null : MeasurementSystem.valueOf(system);
        weight = (Double) in.readValue(Double.class.getClassLoader());
        username = in.readString();
        // readParcelable rebuilds the value with its own CREATOR and gives null where null was
        // written.
        location = in.readParcelable(LocationImpl.class.getClassLoader());
        birthdate = in.readParcelable(LocalDate.class.getClassLoader());
        firstName = in.readString();
        lastName = in.readString();
        email = in.readString();
        String genderName = in.readString();
        gender = genderName == null ? null : Gender.valueOf(genderName);
        uacfId = in.readString();
        height = (Double) in.readValue(Double.class.getClassLoader());
        timeZone = in.readString();
        preferredLanguage = in.readString();
        gdprIsoCode = in.readString();
        consentMatrixVersion = in.readString();
        // The cast holds because writeToParcel stores either a HashMap copy or null.
        consents = (HashMap<String, Boolean>) in.readSerializable();
        dateJoined = (Date) in.readSerializable();
        displayName = in.readString();
        // 1 means a photo follows as two strings, medium then custom template; 0 means none and
        // leaves the field null.
        if (in.readInt() == 1) {
            profilePhoto = new ImageUrl(in.readString(), in.readString());
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // BaseEntity's part goes first; every write below must stay in step with the read at the
        // same position in the constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(displayMeasurementSystem == null ? null : displayMeasurementSystem.name());
        dest.writeValue(weight);
        dest.writeString(username);
        dest.writeParcelable(location, flags);
        dest.writeParcelable(birthdate, flags);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(email);
        dest.writeString(gender == null ? null : gender.name());
        dest.writeString(uacfId);
        dest.writeValue(height);
        dest.writeString(timeZone);
        dest.writeString(preferredLanguage);
        dest.writeString(gdprIsoCode);
        dest.writeString(consentMatrixVersion);
        // Copied into a HashMap so that the constructor's HashMap cast works whatever Map
        // setConsents stored.
        dest.writeSerializable(consents == null ? null : new HashMap<>(consents));
        dest.writeSerializable(dateJoined);
        dest.writeString(displayName);
        // The flag tells the constructor whether the two photo strings follow.
        dest.writeInt(profilePhoto == null ? 0 : 1);
        if (profilePhoto != null) {
            dest.writeString(profilePhoto.getMedium());
            dest.writeString(profilePhoto.getCustomTemplate());
        }
    }

    /**
     * The name the user shows to others; null when the API gave none.
     */
    public String getDisplayName() {
        return displayName;
    }

    /**
     * The units the user reads distances in; null when the API gave none.
     */
    public MeasurementSystem getDisplayMeasurementSystem() {
        return displayMeasurementSystem;
    }

    public void setDisplayMeasurementSystem(MeasurementSystem displayMeasurementSystem) {
        this.displayMeasurementSystem = displayMeasurementSystem;
    }

    @Override
    public MeasurementSystem getMeasurementSystem() {
        // Same field as getDisplayMeasurementSystem; no separate system is stored.
        return displayMeasurementSystem;
    }

    @Override
    public Double getWeight() {
        return weight;
    }

    public void setWeight(Double weight) {
        this.weight = weight;
    }

    /**
     * The privacy option that the user's "privacy" link names by its id.
     */
    @Override
    public Privacy getPrivacy() {
        // A missing link or a link with no id gives null, and an id that is not a whole number
        // makes Integer.parseInt throw NumberFormatException. Example: a link id of "3" is looked
        // up as PrivacyHelper.fromId(3).
        Link privacy = getLink("privacy");
        return privacy == null || privacy.getId() == null ? null : PrivacyHelper.fromId(Integer.parseInt(privacy.getId()));
    }

    /** Points the "privacy" link at the privacy option of this level. */
    public void setPrivacy(Privacy.PrivacyLevel level) {
        // Replaces the "privacy" link through setLink with the link PrivacyHelper builds for the
        // level's id; level must not be null.
        setLink("privacy", PrivacyHelper.toLink(level.id));
    }

    /**
     * The privacy option of the "privacy" link with this name (profile, route, workout, email_search,
     * body_mass, heart_rate), or null.
     */
    private Privacy getPrivacy(String name) {
        List<Link> privacies = getLinks("privacy");
        // The null check in the loop condition covers an entity with no "privacy" links; the first
        // link that has this name and an id wins.
        for (int i = 0; privacies != null && i < privacies.size(); i++) {
            Link link = privacies.get(i);
            if (name.equals(link.getName()) && link.getId() != null) {
                return PrivacyHelper.fromId(Integer.parseInt(link.getId()));
            }
        }
        return null;
    }

    /** Names the level's privacy option in the "privacy" link with this name, in place of the one it had. */
    private void setPrivacy(String name, Privacy.PrivacyLevel level) {
        List<Link> privacies = getLinks("privacy");
        if (privacies != null) {
            // Dropping every link with this name first leaves only the new one under that name, so
            // getPrivacy(name) finds it.
            privacies.removeIf(link -> name.equals(link.getName()));
        }
        Link option = PrivacyHelper.toLink(level.id);
        // The new link copies the option's href and id and carries the setting's name, which
        // getPrivacy(name) matches on.
        addLink("privacy", new Link(option.getHref(), option.getId(), name));
    }

    @Override
    public Privacy getProfilePrivacy() {
        // The getters and setters below differ only in the link name they pass: profile, route,
        // workout and email_search, plus body_mass and heart_rate, which have setters but no
        // getters here.
        return getPrivacy("profile");
    }

    @Override
    public Privacy getRoutePrivacy() {
        return getPrivacy("route");
    }

    @Override
    public Privacy getWorkoutPrivacy() {
        return getPrivacy("workout");
    }

    @Override
    public Privacy getEmailPrivacy() {
        return getPrivacy("email_search");
    }

    @Override
    public void setProfilePrivacy(Privacy.PrivacyLevel level) {
        setPrivacy("profile", level);
    }

    @Override
    public void setRoutePrivacy(Privacy.PrivacyLevel level) {
        setPrivacy("route", level);
    }

    @Override
    public void setWorkoutPrivacy(Privacy.PrivacyLevel level) {
        setPrivacy("workout", level);
    }

    @Override
    public void setEmailPrivacy(Privacy.PrivacyLevel level) {
        setPrivacy("email_search", level);
    }

    @Override
    public void setWeightPrivacy(Privacy.PrivacyLevel level) {
        setPrivacy("body_mass", level);
    }

    @Override
    public void setHeartRatePrivacy(Privacy.PrivacyLevel level) {
        setPrivacy("heart_rate", level);
    }

    @Override
    public String getUsername() {
        return username;
    }

    @Override
    public Location getLocation() {
        return location;
    }

    @Override
    public LocalDate getBirthdate() {
        return birthdate;
    }

    @Override
    public void setBirthdate(LocalDate birthdate) {
        this.birthdate = birthdate;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * MALE or FEMALE as the API writes it ("M", "F"); null when unset.
     */
    public Gender getGender() {
        return gender;
    }

    public void setGender(Gender gender) {
        this.gender = gender;
    }

    @Override
    public String getUacfId() {
        return uacfId;
    }

    @Override
    public void setUacfId(String uacfId) {
        this.uacfId = uacfId;
    }

    @Override
    public Double getHeight() {
        return height;
    }

    @Override
    public void setHeight(Double height) {
        this.height = height;
    }

    @Override
    public void setLocation(Location location) {
        // Any Location that is not a LocationImpl throws ClassCastException here; null stays null.
        this.location = (LocationImpl) location;
    }

    @Override
    public String getTimeZone() {
        return timeZone;
    }

    @Override
    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    @Override
    public String getPreferredLanguage() {
        return preferredLanguage;
    }

    @Override
    public void setPreferredLanguage(String preferredLanguage) {
        this.preferredLanguage = preferredLanguage;
    }

    @Override
    public void setGdprIsoCode(String gdprIsoCode) {
        this.gdprIsoCode = gdprIsoCode;
    }

    @Override
    public void setConsentMatrixVersion(String consentMatrixVersion) {
        this.consentMatrixVersion = consentMatrixVersion;
    }

    @Override
    public void setConsents(Map<String, Boolean> consents) {
        this.consents = consents;
    }

    @Override
    public EntityRef<User> getRef() {
        // Null when the user has no "self" link.
        Link self = getLink("self");
        return self == null ? null : new LinkEntityRef<User>(self.getId(), self.getHref());
    }

    @Override
    public String getId() {
        // Derived from the "self" link on each call, so it is null whenever getRef is.
        EntityRef<User> ref = getRef();
        return ref == null ? null : ref.getId();
    }

    public static final Parcelable.Creator<UserImpl> CREATOR = new Parcelable.Creator<UserImpl>() {
        @Override
        public UserImpl createFromParcel(Parcel in) {
            return new UserImpl(in);
        }

        @Override
        public UserImpl[] newArray(int size) {
            return new UserImpl[size];
        }
    };

    /** When the user registered; null when the API gave none. */
    @Override
    public Date getDateJoined() {
        return dateJoined;
    }

    /** The user's profile photo in its sized forms; null when the API sent none. */
    @Override
    public ImageUrl getUserProfilePhoto() {
        return profilePhoto;
    }
}
