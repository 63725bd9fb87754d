package unnamed;

import com.velvadex.android.device.shoehome.CardType;

public abstract class CardTypeItem {
    @Override
    public boolean equals(Object o) {
        // Items are equal when their card types match, whatever their other state.
        return o instanceof CardTypeItem && ((CardTypeItem) o).getCardType() == getCardType();
    }

    public abstract CardType getCardType();

    @Override
    public int hashCode() {
        // Consistent with equals, since both depend only on the card type.
        return getCardType().getValue();
    }
}
