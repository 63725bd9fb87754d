package unnamed;

import java.io.Serializable;

public abstract class SerializableBaseEntry extends BaseEntry implements Serializable {
   /**
    * A fixed serialVersionUID keeps existing serialized forms readable as long as it stays
    * unchanged.
    */
   private static final long serialVersionUID = -268716875315837168L;
}
