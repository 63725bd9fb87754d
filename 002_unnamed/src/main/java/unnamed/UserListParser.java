/*
 * Turns an input stream into an EntityList of users. The object obtained through the stored gson
 * field is cast to UserListResponse, each record under its "user" key is converted with
 * UserRecord.toUser, and its links and total user count are copied onto the list.
 */
package unnamed;

import com.ua.zenvenix.EntityList;
import com.ua.zenvenix.user.User;
import com.ua.zenvenix.user.UserListImpl;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;

public class UserListParser implements EntityCallback<EntityList<User>> {
   private com.google.gson.a gson;

   public UserListParser(com.google.gson.a gson) {
      this.gson = gson;
   }

   @Override
   public final EntityList<User> parse(InputStream stream) {
      UserListResponse response = (UserListResponse)this.gson.c(new JsonStreamReader(new InputStreamReader(stream)), UserListResponse.class);
      UserListImpl list = new UserListImpl();
      ArrayList users;
      // A missing users map or a missing "user" entry gives an empty list, though links and the
      // total count are still set.
      if (response.users == null) {
         users = null;
      } else {
         users = (ArrayList)response.users.get("user");
      }

      if (users != null) {
         for (Iterator iterator = users.iterator(); iterator.hasNext(); list.add(UserRecord.toUser((UserRecord)iterator.next()))) {
         }
      }

      list.setLinks(response.getLinks());
      list.setTotalCount(response.totalUserCount);
      return list;
   }
}
