package unnamed;

import com.velvadex.android.support.ZendeskCreateTicketProcess;

import java.io.File;
import java.io.FileFilter;

/**
 * FileFilter that accepts exactly the files that ZendeskCreateTicketProcess.isReadableTxtFile
 * approves.
 */
public final class ZendeskFileFilter implements FileFilter {

   public final boolean accept(File file) {
      return ZendeskCreateTicketProcess.isReadableTxtFile(file);
   }
}
