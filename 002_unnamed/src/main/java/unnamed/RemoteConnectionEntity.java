/*
 * Gson-mapped remote connection record with a converter that copies its dates, type and links into
 * a RemoteConnectionImpl.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;
import com.ua.zenvenix.internal.BaseEntity;
import com.ua.zenvenix.internal.Link;
import com.ua.zenvenix.remoteconnection.RemoteConnectionImpl;

import java.util.Date;

public class RemoteConnectionEntity extends BaseEntity {
   @SerializedName("created_datetime")
   Date createdDatetime;
   @SerializedName("last_sync_time")
   Date lastSyncTime;
   @SerializedName("type")
   String type;

   public static RemoteConnectionImpl toRemoteConnection(RemoteConnectionEntity entity) {
      // A null entity converts to null rather than to an empty connection.
      if (entity == null) {
         return null;
      }

      RemoteConnectionImpl connection = new RemoteConnectionImpl();
      connection.setCreatedDateTime(entity.createdDatetime);
      connection.setLastSyncTime(entity.lastSyncTime);
      connection.setType(entity.type);

      // Every link under every key is copied, keeping the order in which getLinks returns them.
      for (String key : entity.getLinks().keySet()) {
         for (Link link : entity.getLinks(key)) {
            connection.addLink(key, link);
         }
      }

      return connection;
   }
}
