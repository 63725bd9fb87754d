/*
 * Serializes a User to JSON by copying every property of its UserImpl into a UserRecord and
 * writing that record with Gson. A null user leads to a null record, which Gson writes as the JSON
 * literal null. The user must be a UserImpl, and its communication, sharing and location must be
 * the matching Impl classes, or a ClassCastException is thrown before anything is written. The
 * password is copied along with the other fields, so it appears in the JSON whenever it is set.
 */
package unnamed;

import com.google.gson.Gson;
import com.ua.zenvenix.location.LocationImpl;
import com.ua.zenvenix.user.User;
import com.ua.zenvenix.user.UserCommunicationImpl;
import com.ua.zenvenix.user.UserImpl;
import com.ua.zenvenix.user.UserSharingImpl;

import java.io.OutputStreamWriter;

public class UserTypeAdapter extends JsonBodyWriter<User> {
    public UserTypeAdapter(Gson gson) {
        super(gson);
    }

    @Override
    public final void writeJson(Object obj, Gson gson, OutputStreamWriter outputStreamWriter) {
        // The declared parameter is Object, so the value is cast back to User here.
        User user = (User) obj;
        UserRecord userRecord = null;
        if (user != null) {
            UserImpl userImpl = (UserImpl) user;
            UserRecord record = new UserRecord();
            record.id = userImpl.getId();
            record.uacfId = userImpl.getUacfId();
            record.username = userImpl.getUsername();
            record.email = userImpl.getEmail();
            record.password = userImpl.getPassword();
            record.firstName = userImpl.getFirstName();
            record.lastName = userImpl.getLastName();
            record.lastInitial = userImpl.getLastInitial();
            record.displayName = userImpl.getDisplayName();
            record.introduction = userImpl.getIntroduction();
            record.hobbies = userImpl.getHobbies();
            record.goalStatement = userImpl.getGoalStatement();
            record.profileStatment = userImpl.getProfileStatement();
            record.birthdate = userImpl.getBirthdate();
            record.gender = userImpl.getGender();
            record.height = userImpl.getHeight();
            record.weight = userImpl.getWeight();
            record.timeZone = userImpl.getTimeZone();
            record.dateJoined = userImpl.getDateJoined();
            record.lastLogin = userImpl.getLastLogin();
            record.displayMeasurementSystem = userImpl.getDisplayMeasurementSystem();
            // These three casts fail for any other implementation of the interfaces.
            record.communication = (UserCommunicationImpl) userImpl.getCommunication();
            record.sharing = (UserSharingImpl) userImpl.getSharing();
            record.location = (LocationImpl) userImpl.getLocation();
            record.mutualFriendsCount = userImpl.getMutualFriendsCount();
            record.preferredLanguage = userImpl.getPreferredLanguage();
            record.gdprIsoCode = userImpl.getGdprIsoCode();
            record.consentMatrixVersion = userImpl.getConsentMatrixVersion();
            record.consents = userImpl.getConsents();
            // Links are set through a setter, unlike the other fields, which are assigned
            // directly.
            record.setLinks(userImpl.getLinks());
            userRecord = record;
        }
        // Gson writes the record's fields, not the UserImpl, so the output has only what was
        // copied above.
        gson.toJson(userRecord, outputStreamWriter);
    }
}
