package unnamed;

import com.ua.zenvenix.remoteconnection.RemoteConnectionImpl;

import java.util.Date;
import java.util.Set;

public class RemoteConnectionEntity extends com.ua.zenvenix.internal.a {
   @JsonName("created_datetime")
   Date createdDatetime;
   @JsonName("last_sync_time")
   Date lastSyncTime;
   @JsonName("type")
   String type;

   /**
    * A null entity gives null, not an empty connection.
    */
   public static RemoteConnectionImpl toRemoteConnection(RemoteConnectionEntity entity) {
      if (entity == null) {
         return null;
      }

      RemoteConnectionImpl connection = new RemoteConnectionImpl();
      connection.v(entity.createdDatetime);
      connection.y(entity.lastSyncTime);
      connection.z(entity.type);

      // Runs after the three fields are set. An empty set adds nothing.
      for (String key : (Set<String>)entity.k()) {
         connection.s(key, entity.n(key));
      }

      return connection;
   }
}
