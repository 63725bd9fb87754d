/*
 * Measures the intrinsic minimum and maximum widths of a text in a background task, inside a trace
 * section. The work runs in a nested mutable snapshot taken from the current one. That snapshot is
 * made current, then the previous snapshot is restored, and finally the snapshot is applied and
 * disposed.
 */
package unnamed;

import android.os.Trace;

import kotlin.collections.CollectionsKt;

public final class BackgroundTextMeasurement implements Runnable {
    public final TextStyleSpec style;
    public final LayoutDirection layoutDirection;
    public final String text;
    public final Placeholder placeholder;
    public final Density density;

    public BackgroundTextMeasurement(
            TextStyleSpec style,
            LayoutDirection layoutDirection,
            String text,
            Placeholder placeholder,
            Density density) {
        this.style = style;
        this.layoutDirection = layoutDirection;
        this.text = text;
        this.placeholder = placeholder;
        this.density = density;
    }

    @Override
    public final void run() {
        Trace.beginSection("BackgroundTextMeasurement");
        try {
            StateSnapshot current = Snapshots.current();
            Task2 parent = current instanceof Task2 ? (Task2) current : null;
            Task2 snapshot;
            // Throws if the current snapshot is not a Task2 or cannot produce a nested mutable
            // snapshot.
            if (parent == null || (snapshot = parent.takeNestedMutable(null, null)) == null) {
                throw new IllegalStateException("Cannot create a mutable snapshot of an read-only snapshot");
            }
            try {
                // makeCurrent returns the snapshot that was current before. The finally block
                // restores it even when measurement throws, so the thread never keeps the nested
                // snapshot.
                StateSnapshot previous = snapshot.makeCurrent();
                try {
                    TextStyleSpec resolvedStyle = TextStyleResolver.resolveDefaults(style, layoutDirection);
                    TextIntrinsics intrinsics = new TextIntrinsics(text, resolvedStyle, CollectionsKt.emptyList(), CollectionsKt.emptyList(), density, placeholder);
                    intrinsics.computeMinWidth();
                    intrinsics.computeMaxWidth();
                } finally {
                    StateSnapshot.restore(previous);
                }
            } catch (Throwable th) {
                // On a measurement failure the snapshot is disposed before the error propagates,
                // and it is not applied.
                snapshot.dispose();
                throw th;
            }
            // A failed apply leaves the snapshot undisposed.
            snapshot.apply().check();
            snapshot.dispose();
        } finally {
            Trace.endSection();
        }
    }
}
