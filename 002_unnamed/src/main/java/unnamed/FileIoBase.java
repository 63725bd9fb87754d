/*
 * Empty base class whose two constructors do nothing; the int argument is ignored.
 */
package unnamed;

public class FileIoBase {

    public FileIoBase() {
    }

    public FileIoBase(int value) {
    }

}
