package unnamed;

import android.content.Context;
import android.opengl.GLSurfaceView;

public final class VideoGlSurfaceView extends GLSurfaceView implements VideoOutputRenderer {
    public final VideoFrameRenderer renderer = new VideoFrameRenderer(this);

    public VideoGlSurfaceView(final Context context) {
        super(context, null);
        // Keeps the EGL context across pause, so GL resources survive onPause.
        this.setPreserveEGLContextOnPause(true);
        this.setEGLContextClientVersion(2);
        this.setRenderer(this.renderer);
        // Render only when requested.
        this.setRenderMode(0);
    }

    @Deprecated
    public VideoOutputRenderer getVideoDecoderOutputBufferRenderer() {
        return this;
    }

    public void setOutputBuffer(final VideoOutputBuffer innerBuffer) {
        final VideoFrameRenderer renderer = this.renderer;
        // Only one buffer waits at a time. If one was already pending, it is replaced and released
        // back to the decoder, and no second render is requested, since the earlier request picks
        // up the latest.
        final VideoOutputBuffer replaced = renderer.pendingBuffer.getAndSet(innerBuffer);
        if (replaced == null) {
            renderer.surfaceView.requestRender();
            return;
        }
        replaced.release();
        RenderDiagnostics.onBufferReplaced();
    }
}
