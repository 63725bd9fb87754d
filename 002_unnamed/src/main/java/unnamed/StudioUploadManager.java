package unnamed;

import com.ua.zenvenix.user.User;

import java.io.File;

/**
 * Sends a recorded workout's studio files (its event log and data table) to the web API under the
 * user and the workout's id; true when the server took the file.
 */
public interface StudioUploadManager {

    boolean uploadEventLog(File file, User user, String name);

    boolean uploadDataTable(File file, User user, String name);
}
