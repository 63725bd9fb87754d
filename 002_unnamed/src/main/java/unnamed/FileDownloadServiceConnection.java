/*
 * Client side of a download service that runs in a separate process. bindAndStart binds and starts
 * the service. onServiceConnected stores the remote interface in the volatile service field,
 * registers the IPC callback, runs the pending tasks and publishes a status event;
 * onServiceDisconnected clears the field. Each request method checks isConnected, forwards the
 * call to the remote service, and when not connected logs a warning and returns false or 0 where
 * it returns a value; a RemoteException is printed and gives the same fallback.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

import com.liulishuo.filedownloader.services.FileDownloadService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class FileDownloadServiceConnection implements DownloadServiceHandler, ServiceConnection {
   public final ArrayList bindingContexts;
   public boolean foreground = false;
   public final IpcCallback ipcCallback;
   public final ArrayList pendingTasks;
   /**
    * Written by the connection callbacks and read by every request, hence volatile; null means not
    * connected.
    */
   public volatile IpcService service;

   public FileDownloadServiceConnection() {
      new HashMap<>();
      this.bindingContexts = new ArrayList<>();
      this.pendingTasks = new ArrayList<>();
      IpcCallback callback = new IpcCallback();
      // Attaching the callback under its descriptor lets queryLocalInterface return it directly
      // within the same process.
      callback.attachInterface(callback, "com.liulishuo.filedownloader.i.IFileDownloadIPCCallback");
      this.ipcCallback = callback;
   }

   @Override
   public final void bindAndStart(Context context) {
      // Binding from inside the downloader's own process is refused through Checks.fail.
      if (!ConfigConstants.isDownloaderProcess(context)) {
         Intent intent = new Intent(context, FileDownloadService.SeparateProcessService.class);
         // Each context is recorded once, even if bindAndStart is called again.
         if (!this.bindingContexts.contains(context)) {
            this.bindingContexts.add(context);
         }

         boolean needsForeground = ConfigConstants.needsForeground(context);
         this.foreground = needsForeground;
         intent.putExtra("is_foreground", needsForeground);
         // Flag 1 is Context.BIND_AUTO_CREATE. The service is also started, as a foreground
         // service when the config asks for it, and the same choice travels in the is_foreground
         // extra.
         context.bindService(intent, this, 1);
         if (this.foreground) {
            context.startForegroundService(intent);
         } else {
            context.startService(intent);
         }
      } else {
         Checks.fail("Fatal-Exception: You can't bind the FileDownloadService in :filedownloader process.\n It's the invalid operation and is likely to cause unexpected problems.\n Maybe you want to use non-separate process mode for FileDownloader, More detail about non-separate mode, please move to wiki manually: https://github.com/lingochamp/FileDownloader/wiki/filedownloader.properties");
      }
   }

   @Override
   public final void cancelForeground() {
      if (this.isConnected()) {
         try {
            this.service.stopForeground(true);
         } catch (RemoteException e) {
            e.printStackTrace();
         } finally {
            // The flag is cleared even when the remote call fails.
            this.foreground = false;
         }
      } else {
         ArrangementValues.warn("request cancel the foreground status[%B] for the download service", Boolean.TRUE);
      }
   }

   @Override
   public final boolean clear(int id) {
      if (this.isConnected()) {
         try {
            boolean cleared = this.service.clearTaskData(id);
            return cleared;
         } catch (RemoteException e) {
            e.printStackTrace();
            return false;
         }
      } else {
         ArrangementValues.warn("request clear the task[%d] data in the database", id);
         return false;
      }
   }

   @Override
   public final boolean isConnected() {
      boolean connected;
      if (this.service != null) {
         connected = true;
      } else {
         connected = false;
      }

      return connected;
   }

   @Override
   public final boolean isForeground() {
      return this.foreground;
   }

   @Override
   public final byte getStatus(int id) {
      byte status;
      label37: {
         if (this.isConnected()) {
            try {
               status = this.service.getStatus(id);
               break label37;
            } catch (RemoteException e) {
               e.printStackTrace();
            }
         } else {
            ArrangementValues.warn("request get the status for the task[%d] in the download service", id);
         }

         // Reached when not connected or when the remote call threw; the labeled break skips it on
         // success.
         status = 0;
      }

      return status;
   }

   @Override
   public final boolean pause(int id) {
      if (this.isConnected()) {
         try {
            boolean paused = this.service.pause(id);
            return paused;
         } catch (RemoteException e) {
            e.printStackTrace();
            return false;
         }
      } else {
         ArrangementValues.warn("request pause the task[%d] in the download service", id);
         return false;
      }
   }

   @Override
   public final void pauseAll() {
      if (this.isConnected()) {
         try {
            this.service.pauseAll();
         } catch (RemoteException e) {
            e.printStackTrace();
         }
      } else {
         ArrangementValues.warn("request pause all tasks in the download service");
      }
   }

   @Override
   public final void onServiceConnected(ComponentName name, IBinder binder) {
      int marker = IpcServiceStub.marker;
      IpcService connected;
      if (binder == null) {
         connected = null;
      } else {
         // A binder from the same process yields its local interface; otherwise calls go through a
         // proxy that wraps the binder.
         IInterface local = binder.queryLocalInterface("com.liulishuo.filedownloader.i.IFileDownloadIPCService");
         if (local != null && local instanceof IpcService) {
            connected = (IpcService) local;
         } else {
            IpcServiceProxy proxy = new IpcServiceProxy();
            connected = proxy;
            proxy.remote = binder;
         }
      }

      this.service = connected;
      try {
         this.service.registerCallback(this.ipcCallback);
      } catch (RemoteException e) {
         e.printStackTrace();
      }

      // The list is copied and cleared before the tasks run, so each queued task runs once, and
      // tasks added while they run wait for the next connection.
      List tasks = (List) this.pendingTasks.clone();
      this.pendingTasks.clear();
      for (Runnable task : (List<Runnable>) tasks) {
         task.run();
      }
      Defaults.DEFAULT_DESCRIPTOR.publish(new ServiceStatusEvent(1));
   }

   @Override
   public final void onServiceDisconnected(ComponentName name) {
      this.service = null;
      Defaults.DEFAULT_DESCRIPTOR.publish(new ServiceStatusEvent(3));
   }

   @Override
   public final boolean start(String url, String path, int callbackInterval, EntryOptions options, boolean forceReDownload) {
      if (this.isConnected()) {
         try {
            // Only url, path, callbackInterval, options and forceReDownload come from the caller;
            // the other arguments are fixed.
            this.service.start(url, path, false, callbackInterval, 10, 0, false, options, forceReDownload);
            return true;
         } catch (RemoteException e) {
            e.printStackTrace();
            return false;
         }
      } else {
         ArrangementValues.warn("request start the task([%s], [%s], [%B]) in the download service", url, path, Boolean.FALSE);
         return false;
      }
   }
}
