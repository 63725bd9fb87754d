package unnamed;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;

public final class AssetStreamFetcher extends AssetFetcherBase {
  // Guards the lazy lookup of the AssetManager.
  public final Object lock = new Object();
  public final Context context;
  public AssetManager assetManager;
  public AssetStreamFetcher(Context context) {
    this.context = context;
  }

  @Override
  public final PaintHolder load(FetchRequest request, int priority) throws IOException {
    // The first check avoids taking the lock once the AssetManager is set.
    if (assetManager == null) {
      synchronized (lock) {
        if (assetManager == null) {
          assetManager = context.getAssets();
        }
      }
    }

    String decodedUri = request.uri.toString();

    // Drop the fixed-length asset scheme prefix to get the path inside the assets.
    final String assetPath = decodedUri.substring(22);
    // open() throws IOException if no asset exists at this path.
    final TimeoutWrappingSource real=  OkioFacade.source(assetManager.open(assetPath));
    return new PaintHolder(real, DataSource4.DISK);
  }
}
