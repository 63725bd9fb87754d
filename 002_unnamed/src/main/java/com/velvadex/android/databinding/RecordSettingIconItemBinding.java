/*
 * Gives typed access to one record setting icon row: a LinearLayout root with a main icon, a text
 * label and a second image view. Both inflate overloads end in bind, which looks up the three
 * children by ID in a fixed order. If one is absent, bind throws with the resource name of the
 * first ID not found, so a returned binding never holds a null view.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.facebook.R;
import com.velvadex.android.ui.widget.TextView;

/**
 * Binds to record_setting_icon_item.xml.
 */
public final class RecordSettingIconItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView iconText;

    /**
     * A separate ImageView from icon, found under its own ID, with its own null check in bind.
     */
    @NonNull
    public final ImageView mvpIcon;

    private RecordSettingIconItemBinding(@NonNull final LinearLayout rootView, @NonNull final ImageView icon,
                                         @NonNull final TextView iconText, @NonNull final ImageView mvpIcon) {
        this.rootView = rootView;
        this.icon = icon;
        this.iconText = iconText;
        this.mvpIcon = mvpIcon;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecordSettingIconItemBinding inflate(@NonNull final LayoutInflater inflater) {
        // No parent and no attaching, so the detached root must be added to a hierarchy by the
        // caller.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecordSettingIconItemBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
                                                       final boolean attachToParent) {
        // The layout itself is taken from com.velvadex.android.R. attachToRoot is false so the
        // parent only supplies layout params; attachToParent true needs a non-null parent.
        final View root = inflater.inflate(com.velvadex.android.R.layout.record_setting_icon_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecordSettingIconItemBinding bind(@NonNull final View rootView) {
        // Holds the ID being looked up, so that after a break the throw names the view that was
        // not found.
        int id;
        missingId: {
            // This ID comes from the R class imported at the top, while the other two come from
            // com.velvadex.android.R.
            id = R.id.icon;
            final ImageView icon = (ImageView) rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }

            id = com.velvadex.android.R.id.icon_text;
            final TextView iconText = (TextView) rootView.findViewById(id);
            if (iconText == null) {
                break missingId;
            }

            id = com.velvadex.android.R.id.mvp_icon;
            final ImageView mvpIcon = (ImageView) rootView.findViewById(id);
            if (mvpIcon == null) {
                break missingId;
            }

            // The cast needs a LinearLayout as the layout's top element; any other root type
            // throws ClassCastException here.
            return new RecordSettingIconItemBinding((LinearLayout) rootView, icon, iconText, mvpIcon);
        }
        // For example, if the icon is present but icon_text is not, id holds that ID and mvp_icon
        // is never checked.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
