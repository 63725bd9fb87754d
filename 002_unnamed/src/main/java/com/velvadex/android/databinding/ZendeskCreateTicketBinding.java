/*
 * Holds typed references to the views of the ticket-creation layout, so callers can reach each
 * view without looking it up themselves. Both inflate overloads turn the layout resource into a
 * view tree and pass its root to bind. bind looks up ten child views by id and builds the holder
 * only when every one is found. A missing child stops binding with an exception that names its id,
 * so the layout and the fields here must keep the same ids and view types.
 */
package com.velvadex.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvadex.android.R;
import com.velvadex.android.ui.widget.Button;
import com.velvadex.android.ui.widget.EditText;
import com.velvadex.android.ui.widget.TextView;

/**
 * Instances come only from bind, through the private constructor, so each public field is set once
 * and is never null.
 */
public final class ZendeskCreateTicketBinding implements ViewBinding {
    @NonNull
    public final ImageView attachmentImage;
    @NonNull
    public final ImageView cameraIcon;
    @NonNull
    public final Spinner categoryDropdown;
    @NonNull
    public final LinearLayout dummy;
    @NonNull
    public final EditText email;
    @NonNull
    public final TextView issueDirections;
    @NonNull
    public final EditText issueText;
    /**
     * Root of the layout, returned by getRoot. bind casts the passed view to RelativeLayout, so
     * the layout's top element must be of that type.
     */
    @NonNull
    private final RelativeLayout rootView;
    @NonNull
    public final TextView screenshotFilename;
    @NonNull
    public final LinearLayout screenshotLayout;
    @NonNull
    public final Button sendEmail;

    private ZendeskCreateTicketBinding(@NonNull RelativeLayout rootView, @NonNull ImageView attachmentImage, @NonNull ImageView cameraIcon, @NonNull Spinner categoryDropdown, @NonNull LinearLayout dummy, @NonNull EditText email, @NonNull TextView issueDirections, @NonNull EditText issueText, @NonNull TextView screenshotFilename, @NonNull LinearLayout screenshotLayout, @NonNull Button sendEmail) {
        this.rootView = rootView;
        this.attachmentImage = attachmentImage;
        this.cameraIcon = cameraIcon;
        this.categoryDropdown = categoryDropdown;
        this.dummy = dummy;
        this.email = email;
        this.issueDirections = issueDirections;
        this.issueText = issueText;
        this.screenshotFilename = screenshotFilename;
        this.screenshotLayout = screenshotLayout;
        this.sendEmail = sendEmail;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ZendeskCreateTicketBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the view detached, so the caller must add getRoot()
        // to a container itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ZendeskCreateTicketBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates without attaching and adds the view by hand afterwards. This way bind
        // gets the layout's own root, not the parent that LayoutInflater returns when it attaches.
        View root = inflater.inflate(R.layout.zendesk_create_ticket, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ZendeskCreateTicketBinding bind(@NonNull View rootView) {
        // id is updated before each lookup. The lookups run in a fixed order and the first miss
        // breaks the chain, so at that point id still holds the missing view's id for the message
        // below.
        int id = R.id.attachment_image;
        ImageView attachmentImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
        if (attachmentImage != null) {
            id = R.id.camera_icon;
            ImageView cameraIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (cameraIcon != null) {
                id = R.id.category_dropdown;
                Spinner categoryDropdown = (Spinner) ViewBindings.findChildViewById(rootView, id);
                if (categoryDropdown != null) {
                    id = R.id.dummy;
                    LinearLayout dummy = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                    if (dummy != null) {
                        id = R.id.email;
                        EditText email = (EditText) ViewBindings.findChildViewById(rootView, id);
                        if (email != null) {
                            id = R.id.issue_directions;
                            TextView issueDirections = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (issueDirections != null) {
                                id = R.id.issue_text;
                                EditText issueText = (EditText) ViewBindings.findChildViewById(rootView, id);
                                if (issueText != null) {
                                    id = R.id.screenshotFilename;
                                    TextView screenshotFilename = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (screenshotFilename != null) {
                                        id = R.id.screenshot_layout;
                                        LinearLayout screenshotLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
                                        if (screenshotLayout != null) {
                                            id = R.id.sendEmail;
                                            Button sendEmail = (Button) ViewBindings.findChildViewById(rootView, id);
                                            if (sendEmail != null) {
                                                // Reached only when all ten lookups found a view.
                                                return new ZendeskCreateTicketBinding((RelativeLayout) rootView, attachmentImage, cameraIcon, categoryDropdown, dummy, email, issueDirections, issueText, screenshotFilename, screenshotLayout, sendEmail);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the numeric id into its resource name, so the message says which view the layout
        // lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
