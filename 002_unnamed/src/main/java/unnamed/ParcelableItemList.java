/*
 * Parcelable holder for a non-null list of items that becomes a DataPointUidMessage when
 * serialized. Its CREATOR is the shared ProtoParcelableCreator selected by tag 8.
 */
package unnamed;

import android.os.Parcelable;

import java.util.List;

public final class ParcelableItemList extends ProtoParcelable {
   public static final Parcelable.Creator<ParcelableItemList> CREATOR = new ProtoParcelableCreator((byte)8);
   public final List items;

   public ParcelableItemList(ProtoArrayList items) {
      super();
      items.getClass();
      this.items = items;
   }

   @Override
   public final ProtoStructure buildMessage() {
      Builder builder = DataPointUidMessage.newBuilder();
      builder.ensureInitialized();
      ((DataPointUidMessage)builder.message).addAllDataPointUid(this.items);
      return (DataPointUidMessage)builder.build();
   }
}
