/*
 * Lifecycle callbacks for a task that fetches a list of consents.
 */
package unnamed;

import java.util.List;

public interface ConsentTaskCallback {
   void onPreExecute();

   void onPostExecute(List consents);

   void onErrorRetrievingConsents();

   void onFinally();
}
