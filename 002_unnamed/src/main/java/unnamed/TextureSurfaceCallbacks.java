/*
 * Relays surface lifecycle events from a SurfaceHolder or a TextureView to a PlayerController. On
 * the TextureView path it wraps the texture in a new Surface, hands it to the controller and
 * records it as ownedSurface. Both paths report the current size, and they report 0 by 0 once the
 * surface is gone.
 */
package unnamed;

import android.graphics.SurfaceTexture;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.TextureView;

public final class TextureSurfaceCallbacks implements SurfaceHolder.Callback, TextureView.SurfaceTextureListener {
   public final PlayerController owner;

   public TextureSurfaceCallbacks(PlayerController owner) {
      this.owner = owner;
   }

   @Override
   public final void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
      Surface surface = new Surface(texture);
      PlayerController controller = this.owner;
      controller.setVideoSurface(surface);
      controller.ownedSurface = surface;
      controller.onSurfaceSizeChanged(width, height);
   }

   @Override
   public final boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
      PlayerController controller = this.owner;
      controller.setVideoSurface(null);
      controller.onSurfaceSizeChanged(0, 0);
      // Returning true tells TextureView it may release the SurfaceTexture, because the player has
      // already been detached from it.
      return true;
   }

   @Override
   public final void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
      this.owner.onSurfaceSizeChanged(width, height);
   }

   @Override
   public final void onSurfaceTextureUpdated(SurfaceTexture texture) {
   }

   @Override
   public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
      this.owner.onSurfaceSizeChanged(width, height);
   }

   @Override
   public final void surfaceCreated(SurfaceHolder holder) {
   }

   @Override
   public final void surfaceDestroyed(SurfaceHolder holder) {
      // Only the size is reset here. Unlike the texture path, the video surface is not cleared on
      // the controller.
      this.owner.onSurfaceSizeChanged(0, 0);
   }
}
