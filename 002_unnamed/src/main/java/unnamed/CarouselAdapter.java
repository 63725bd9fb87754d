/*
 * Adapts a list of carousel items for a RecyclerView, showing each item as an article card or an
 * avatar. getItemViewType turns an item's type into an ordinal, and onCreateViewHolder turns that
 * ordinal back into an article or avatar holder. onBindViewHolder then fills the holder from the
 * item at that position, using the current style. The items list and the style are public, so a
 * change to either shows up only when rows are rebound. Article images load through the image
 * fetcher taken from the context once, at construction.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.milenex.android2.R;

import java.util.ArrayList;

public final class CarouselAdapter extends RecyclerView.Adapter {
   /**
    * Read by position. Entries must be CarouselItem instances, with article rows holding a
    * CarouselCard and avatar rows a CarouselAvatar, or the casts during binding fail.
    */
   public final ArrayList items;
   /**
    * Colors and flags are read at bind time, so replacing this object affects only rows bound
    * afterwards.
    */
   public CarouselRendering style;
   public final LayoutInflater inflater;
   public final ImageFetcher imageLoader;

   public CarouselAdapter(Context context) {
      super();
      this.items = new ArrayList();
      this.style = new CarouselRendering();
      this.inflater = LayoutInflater.from(context);
      this.imageLoader = ImageFetchers.get(context);
   }

   /**
    * Ordinal 0 creates an article holder and ordinal 1 an avatar holder. Each view is inflated
    * with attachToRoot false so that the RecyclerView adds it itself.
    */
   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      // Indexing ImageType.values() and taking the ordinal gives back viewType itself, so a
      // viewType outside that array throws before the switch is reached.
      switch(ImageType.values()[viewType].ordinal()) {
      case 0: {
         LayoutInflater articleInflater = this.inflater;
         int articleViewType = CarouselArticleViewHolder.VIEW_TYPE;
         View articleView = articleInflater.inflate(R.layout.zuia_view_carousel_item_article, parent, false);
         return new CarouselArticleViewHolder(articleView, this.imageLoader);
      }
      case 1: {
         LayoutInflater avatarInflater = this.inflater;
         int avatarViewType = CarouselAvatarViewHolder.VIEW_TYPE;
         View avatarView = avatarInflater.inflate(R.layout.zuia_view_carousel_item_avatar, parent, false);
         return new CarouselAvatarViewHolder(avatarView);
      }
      // The null return only satisfies the compiler after throwUnreachable.
      default:
         ByteDispatcher.throwUnreachable();
         return null;
      }
   }

   /**
    * Holders are recycled, so every piece of article state is reset here: background, text,
    * buttons, the pending image request and image visibility.
    */
   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
      ViewHolderBase holder = (ViewHolderBase)viewHolder;
      if(holder instanceof CarouselArticleViewHolder) {
         CarouselArticleViewHolder articleHolder = (CarouselArticleViewHolder)holder;
         CarouselRendering style = this.style;
         CarouselCard card = (CarouselCard)this.items.get(position);
         ImageView imageView = articleHolder.imageView;
         TextView descriptionView = articleHolder.descriptionView;
         TextView titleView = articleHolder.titleView;
         int textColor = style.textColor;
         View container = articleHolder.container;
         Drawable background = container.getBackground();
         Drawable gradientBackground;
         // Only a GradientDrawable background can be recolored. Any other background leaves
         // drawable null, and the three styling steps below are skipped.
         if(background instanceof GradientDrawable) {
            gradientBackground = background;
         } else {
            gradientBackground = null;
         }

         GradientDrawable drawable = (GradientDrawable)gradientBackground;
         if(drawable != null) {
            // Mutating first gives this view its own drawable state, so the color and stroke set
            // next do not spread to other views that share the same background resource.
            drawable.mutate();
         }

         if(drawable != null) {
            drawable.setColor(style.borderColor);
         }

         if(drawable != null) {
            // The stroke width is the dimension rounded to whole pixels. Its color is the text
            // color with the holder's border alpha applied.
            drawable.setStroke(MathHelper.roundToInt(container.getResources().getDimension(R.dimen.zuia_inner_stroke_width)), ArrangementValues.withAlpha(textColor, articleHolder.borderAlpha));
         }

         String title = card.title;
         String imageUrl = card.imageUrl;
         titleView.setText((CharSequence)title);
         descriptionView.setText((CharSequence)card.description);
         titleView.setTextColor(textColor);
         descriptionView.setTextColor(textColor);
         // Clearing the old buttons stops a recycled holder from keeping the previous card's
         // actions.
         articleHolder.articleButtonContainer.removeAllViews();

         // Link actions get the link color pair and false. Every other action gets the general
         // action pair and true.
         for(CarouselAction action : (ArrayList<CarouselAction>)card.actions) {
            if(action instanceof LinkAction) {
               articleHolder.bindButton(action, style.linkActionPrimary, style.linkActionSecondary, false);
               continue;
            }

            articleHolder.bindButton(action, style.actionPrimary, style.actionSecondary, true);
         }

         // Disposing the earlier request keeps an image for a previously bound card from arriving
         // in this recycled view.
         Disposable3 listenerHandle = articleHolder.listenerHandle;
         if(listenerHandle != null) {
            listenerHandle.dispose();
         }

         // With a URL, the view is shown (0 is VISIBLE) and a new request targeting it is
         // enqueued. Its handle is kept so the next bind can dispose it.
         if(imageUrl != null) {
            imageView.setVisibility(0);
            ImageLoadBuilder builder = new ImageLoadBuilder(articleHolder.itemView.getContext());
            builder.data = imageUrl;
            builder.target(imageView);
            ImageLoadRequest request = builder.build();
            articleHolder.listenerHandle = ((DefaultImageFetcher)articleHolder.imageLoader).enqueue(request);
            return;
         }

         // Without a URL, the image view is hidden with GONE (8) so it takes up no space.
         imageView.setVisibility(8);
         return;
      }

      if(holder instanceof CarouselAvatarViewHolder) {
         CarouselAvatarViewHolder avatarHolder = (CarouselAvatarViewHolder)holder;
         CarouselRendering style = this.style;
         CarouselAvatar avatar = (CarouselAvatar)this.items.get(position);
         // The avatar is rendered only when the style allows avatars and the item has a URL.
         // Otherwise this bind does not re-render the view.
         if(style.isAvatarVisible && avatar.avatarUrl != null) {
            avatarHolder.avatarView.render(new DispatchFunction((byte)10, avatar));
         }
      }
   }

   @Override
   public int getItemViewType(int position) {
      int viewType;
      // Position -1 is RecyclerView's NO_POSITION value. It maps to -1 instead of reading the
      // list.
      if(position == -1) {
         viewType = -1;
      } else {
         viewType = ((CarouselItem)this.items.get(position)).type.ordinal();
      }

      return viewType;
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }
}
