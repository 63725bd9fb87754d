/*
 * Renders each DeeplinkForTest as one row of the debug deeplink list. For each position it shows
 * the URL, parses it into a DeepLink and asks DeepLinkRoutesProvider for a handler. The row is
 * coloured green or red depending on whether that handler is enabled for the context the owning
 * fragment selects, and white when no handler matches. The handler's simple class name is shown
 * alongside. Rows are recycled through a ViewHolder stored in the view tag.
 */
package com.velvadex.android.activity.debugsettings;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.velvadex.android.R;
import com.velvadex.android.commands.deeplink.DeepLink;
import com.velvadex.android.commands.deeplink.DeepLinkParser;
import com.velvadex.android.commands.deeplink.DeepLinkRoutesProvider;

import unnamed.DeepLinkHandler;

public class DeeplinksTestAdapter extends ArrayAdapter<DeeplinkForTest> {

    int resource;
    /**
     * getView reads items from this array, not from the ArrayAdapter's own list, so positions
     * always refer to the array passed to the constructor.
     */
    DeeplinkForTest deeplinksArray[]=null;
    DeeplinksTestFragment deeplinksTestFragment;
    DeepLinkRoutesProvider deepLinkRoutesProvider;

    public DeeplinksTestAdapter(Context context, int resource, DeeplinkForTest[] objects, DeeplinksTestFragment deeplinksTestFragment, DeepLinkRoutesProvider deepLinkRoutesProvider) {
        super(context, resource, objects);
        this.resource = resource;
        this.deeplinksArray = objects;
        this.deeplinksTestFragment = deeplinksTestFragment;
        this.deepLinkRoutesProvider = deepLinkRoutesProvider;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row =convertView;

        ViewHolder viewHolder;

        DeeplinkForTest deeplink = deeplinksArray[position];

        String deeplinkText = deeplink.getDeeplink();

        // A row is inflated only when none is recycled; a reused row carries its ViewHolder in the
        // tag, so findViewById runs once per row.
        if(convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            row = inflater.inflate(resource, parent, false);
            viewHolder.deeplinkText = (TextView) row.findViewById(R.id.deeplinks_test_list_item_text);
            viewHolder.deeplinkHandlerText = (TextView) row.findViewById(R.id.deeplinks_test_list_item_handlerText);
            viewHolder.deeplinkDeprecatedText = (TextView) row.findViewById(R.id.deeplinks_test_list_item_deprecatedText);

            row.setTag(viewHolder);
        }
        else {
            viewHolder = (ViewHolder)row.getTag();
        }

        // Visibility is set in both branches because a recycled row may still show the label from
        // the item it displayed before.
        if(deeplink.isDeprecated()){
            viewHolder.deeplinkDeprecatedText.setVisibility(View.VISIBLE);
        }
        else {
            viewHolder.deeplinkDeprecatedText.setVisibility(View.GONE);
        }

        viewHolder.deeplinkText.setText(deeplinkText);

        // The URL is parsed again each time a row is bound, so the handler and colour reflect the
        // provider's current routes.
        DeepLink parsedDeeplink = DeepLinkParser.parseUri(Uri.parse(deeplinkText));

        int itemBackgroundColor = Color.WHITE;

        DeepLinkHandler deepLinkRouter = deepLinkRoutesProvider.getDeepLinkRouter(parsedDeeplink);

        if(deepLinkRouter != null){

            boolean deeplinkEnabled = false;

            // The fragment's mode decides which flag counts; for example, a handler enabled inside
            // the app but not outside shows red when the fragment handles links from outside the
            // app.
            if(deeplinksTestFragment.shouldHandleDeeplinksFromOutsideApp()){
                deeplinkEnabled = deepLinkRouter.isEnabledOutsideApp();
            }
            else {
                deeplinkEnabled = deepLinkRouter.isEnabledInsideApp();
            }

            if(deeplinkEnabled){
                itemBackgroundColor = Color.GREEN;
            }
            else {
                itemBackgroundColor = Color.RED;
            }

            viewHolder.deeplinkHandlerText.setText(deepLinkRouter.getClass().getSimpleName());

        }
        else {
            // Cleared explicitly so a recycled row does not keep the handler name of the item it
            // showed before.
            viewHolder.deeplinkHandlerText.setText("");
        }

        row.setBackgroundColor(itemBackgroundColor);

        return row;
    }

    /**
     * Caches the three text views of a row so rebinding it needs no lookups.
     */
    public class ViewHolder {
        TextView deeplinkText;
        TextView deeplinkHandlerText;
        TextView deeplinkDeprecatedText;
    }

}
