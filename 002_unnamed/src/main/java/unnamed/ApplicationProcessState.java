/*
 * Process states, each with a numeric code from 0 to 3; the code is stored as a byte and returned
 * as an int by getNumber.
 */
package unnamed;

public enum ApplicationProcessState implements NumberProvider {
  APPLICATION_PROCESS_STATE_UNKNOWN(0),
  FOREGROUND(1),
  BACKGROUND(2),
  FOREGROUND_BACKGROUND(3);

  public final byte number;

  ApplicationProcessState(int i) {
    this.number = (byte) i;
  }

  @Override
  public final int getNumber() {
    return this.number;
  }
}
