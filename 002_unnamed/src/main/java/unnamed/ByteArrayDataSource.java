/*
 * Reports a firmware image's size as the length of its byte array, which must be set before
 * getSize is called.
 */
package unnamed;

public final class ByteArrayDataSource implements FirmwareImage
{
	public byte[] data;

	@Override
	public final long getSize()
	{
		return this.data.length;
	}
}
