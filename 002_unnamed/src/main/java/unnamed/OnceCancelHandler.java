/*
 * A removable job handler that passes the cancellation cause to onCancel at most once. It does
 * this with an atomic compare-and-swap on an int field whose offset is found at class load.
 */
package unnamed;

public final class OnceCancelHandler extends JobNode
{
	public static final long invokedOffset;

	static
	{
		try
		{
			// The string must match the field's declared name. If the name differs, class
			// initialisation throws the lookup error.
			invokedOffset = UnsafeAccess.unsafe.objectFieldOffset(OnceCancelHandler.class.getDeclaredField("_invoked$volatile"));
		}
		catch (Throwable ex)
		{
			throw rethrow(ex);
		}
	}

	public final MethodReferenceAdapter onCancel;
	// Looked up by name above; flipped once from 0 to 1.
	private volatile int _invoked$volatile;

	public OnceCancelHandler(MethodReferenceAdapter onCancel)
	{
		this.onCancel = onCancel;
	}

	@Override
	public final boolean isRemovable()
	{
		return true;
	}

	@Override
	public final void invoke(Throwable cause)
	{
		// Only the first caller moves the field from 0 to 1. Later or concurrent calls fail the
		// swap and do nothing.
		if (UnsafeAccess.unsafe.compareAndSwapInt(this, invokedOffset, 0, 1))
		{
			onCancel.invoke(cause);
		}
	}

	/**
	 * Throws the given throwable unchecked, checked types included. It never returns, and the
	 * return type only lets callers write throw rethrow(ex).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		throw (T)thrown;
	}
}
