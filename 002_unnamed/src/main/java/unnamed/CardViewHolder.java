package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class CardViewHolder extends RecyclerView.ViewHolder {
    /**
     * Null until a setter call. The getter returns whatever was set last.
     */
    private InteractionListener cardCallback;

    public abstract void onBind(CardTypeItem cardTypeItem);

    public CardViewHolder(View view) {
        super(view);
    }

    public final InteractionListener getCardCallback$mobile_app() {
        return this.cardCallback;
    }

    public final void setCardCallback$mobile_app(InteractionListener interactionListener) {
        this.cardCallback = interactionListener;
    }
}
