/*
 * Adapts a pager's provider context to the PagerScroll interface, reading layout info for offsets,
 * fraction, span and viewport extent. The reverse flag only flips the order of the page span.
 */
package unnamed;

import kotlin.Unit;

public final class PagerScrollAdapter implements PagerScroll {
	public final ProviderContext pager;
	public final boolean reverse;

	public PagerScrollAdapter(ProviderContext pager, boolean reverse) {
		this.pager = pager;
		this.reverse = reverse;
	}

	@Override
	public final int getMaxOffset() {
		// Example: a before padding of 16 and an after padding of 24 give 8.
		return -pager.layoutInfo().beforePadding + pager.layoutInfo().afterPadding;
	}

	@Override
	public final float getPageFraction() {
		return PageMath.scrollFraction(pager.layoutInfo(), pager.pageCount());
	}

	@Override
	public final PageSpan getSpan() {
		// For 5 pages, reverse gives a span from 5 to 1; otherwise the span runs from 1 to 5.
		return reverse ? new PageSpan(pager.pageCount(), 1) : new PageSpan(1, pager.pageCount());
	}

	@Override
	public final Object scrollBy(int pixels, LoadJob cont) {
		Object result = ProviderContext.scroll(pager, pixels, cont);
		// The suspension marker is passed through, and any other finished result becomes Unit.
		return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
	}

	@Override
	public final int getCurrentIndex() {
		DragOrientation dir = pager.layoutInfo().orientation;
		long packedSize = pager.layoutInfo().viewportSize();

		// Packed size: low 32 bits hold the vertical extent, high 32 bits the horizontal one
		long index = dir == DragOrientation.Vertical
				? packedSize & 0xFFFFFFFFL
				: packedSize >> 32;

		return (int) index;
	}

	@Override
	public final float getPageSize() {
		return UiUtils.pageSizeOf(pager);
	}
}
