/*
 * ItemFactory2 whose create ignores all three arguments and returns a new PathOutline over the
 * stored Path2 on each call.
 */
package unnamed;

public final class SessionProviderFactory implements ItemFactory2 {
    public final Path2 context;

    public SessionProviderFactory(Path2 path2) {
        this.context = path2;
    }

    @Override
    public final ComposerSetters create(long type, LayoutDirection layoutDirection, Placeholder placeholder) {
        return new PathOutline(this.context);
    }
}
