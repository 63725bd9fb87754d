/*
 * Pairs ciphertext with its initialization vector. Each getter returns the stored array itself
 * rather than a copy.
 */
package unnamed;

public class EncryptedPayload {

	@Exposed
	private byte[] encryptedData;
	@Exposed
	private byte[] iv;

	public EncryptedPayload(byte[] encryptedData, byte[] iv) {
		this.encryptedData = encryptedData;
		this.iv = iv;
	}

	public final byte[] getEncryptedData() {
		return encryptedData;
	}

	public final byte[] getIv() {
		return iv;
	}
}
