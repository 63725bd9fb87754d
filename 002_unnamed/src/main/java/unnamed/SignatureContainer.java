package unnamed;

import java.util.ArrayList;

/**
 * One parsed firmware patch file (an EMP): its signature block and the data containers that follow it,
 * as SignatureParser reads them.
 */
public final class SignatureContainer {
    public String filePath;
    public SignatureBlock signature;
    public ArrayList<DataContainer> payloads;
}
