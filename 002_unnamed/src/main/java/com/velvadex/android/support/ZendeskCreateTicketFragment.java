/*
 * Runs the in-app support ticket form. Callers build its arguments with createArgs, and the view
 * fills the category dropdown, preselecting any category passed in. A picked picture is copied
 * into the cache and its path is kept. Sending builds a ticket from the form, the caller's tags
 * and any atlas log info, then hands it to the injected ticket process. The process reports back
 * through MyZendeskCreateTicketListener, which ends in onTicketSent or onTicketFailed.
 */
package com.velvadex.android.support;

import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.velvadex.android.R;
import com.velvadex.android.activity.core.HostActivity;
import com.velvadex.android.common.MmfLogger;
import com.velvadex.android.databinding.ZendeskCreateTicketBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.inject.Inject;

import dagger.hilt.android.AndroidEntryPoint;
import unnamed.ZendeskTicketCompleteListener;
import unnamed.ZendeskTicketFragmentBase;

/**
 * The help centre's ticket form (the in-house support screen): the user picks a category, writes the issue, may attach
 * a screenshot, and the ticket goes to Zendesk through ZendeskCreateTicketProcess with the tags the opener gave.
 */
@AndroidEntryPoint
public class ZendeskCreateTicketFragment extends ZendeskTicketFragmentBase {
    /**
     * Argument keys; only the varargs createArgs sets the return location and its arguments.
     */
    static final String ARG_TAGS = "arg_tags";
    static final String ARG_ATLAS_LOG_INFO = "arg_atlas_log_info";
    static final String ARG_CATEGORY = "arg_category";
    static final String ARG_HAS_NAV_DRAWER = "arg_has_nav_drawer";
    static final String ARG_RETURN_LOCATION = "arg_return_location";
    static final String ARG_RETURN_ARGS = "arg_return_args";

    @Inject
    ZendeskCreateTicketProcess zendeskCreateTicketProcess;

    private ZendeskCreateTicketBinding binding;
    /**
     * Stays empty until a picture is copied; the ticket takes this path as its screenshot either
     * way.
     */
    private String screenshotFilePath = "";
    /**
     * Set when a ticket is handed to the process and cleared by its success or failure handler, so
     * repeated taps send one ticket.
     */
    private boolean sending = false;
    private ActivityResultLauncher<String> attachmentLauncher;

    public static Bundle createArgs(String[] tags) {
        return createArgs(null, null, false, tags);
    }

    public static Bundle createArgs(HashMap<String, String> atlasLogInfo, String[] tags) {
        return createArgs(null, atlasLogInfo, false, tags);
    }

    /**
     * Builds the base bundle: a null category leaves the dropdown on its first entry, and a null
     * map adds no log text.
     */
    public static Bundle createArgs(String category, HashMap<String, String> atlasLogInfo, boolean hasNavDrawer, String[] tags) {
        Bundle args = new Bundle();
        args.putStringArray(ARG_TAGS, tags);
        args.putSerializable(ARG_ATLAS_LOG_INFO, atlasLogInfo);
        args.putString(ARG_CATEGORY, category);
        args.putBoolean(ARG_HAS_NAV_DRAWER, hasNavDrawer);
        return args;
    }

    public static Bundle createArgs(boolean hasNavDrawer, Class<? extends Fragment> returnLocation, Bundle returnArgs, String... tags) {
        // Extends the base bundle so that a sent ticket opens returnLocation with returnArgs
        // instead of closing the form.
        Bundle args = createArgs(null, null, hasNavDrawer, tags);
        args.putSerializable(ARG_RETURN_LOCATION, returnLocation);
        args.putBundle(ARG_RETURN_ARGS, returnArgs);
        return args;
    }

    @Override
    public String getAnalyticsKey() {
        return "contact_support";
    }

    @Override
    public boolean showBottomNavigation() {
        // Without arguments, or without the flag, the bottom navigation is hidden.
        return getArguments() != null && getArguments().getBoolean(ARG_HAS_NAV_DRAWER, false);
    }

    @Override
    public void onCreateSafe(Bundle savedInstanceState) {
        // Registered while the fragment is created, as the Activity Result API requires before it
        // starts; the picked URI goes to the static onAttachmentSelected.
        attachmentLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(),
                uri -> onAttachmentSelected(this, uri));
    }

    @Override
    public View onCreateViewSafe(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ZendeskCreateTicketBinding.inflate(inflater, container, false);
        HostActivity hostActivity = getHostActivity();
        if (hostActivity != null) {
            hostActivity.setContentTitle(R.string.contact_support);
        }
        ArrayAdapter<CharSequence> categories = ArrayAdapter.createFromResource(binding.getRoot().getContext(),
                R.array.zendesk_ticket_category_labels, android.R.layout.simple_spinner_item);
        categories.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.categoryDropdown.setAdapter(categories);
        // The category argument is looked up in the tags array, whose order must follow the labels
        // shown. An unknown or missing category gives -1, so the dropdown stays on its first
        // entry.
        String category = getArguments() == null ? null : getArguments().getString(ARG_CATEGORY);
        int categoryIndex = Arrays.asList(getResources().getStringArray(R.array.zendesk_ticket_category_tags)).indexOf(category);
        if (categoryIndex >= 0) {
            binding.categoryDropdown.setSelection(categoryIndex);
        }
        binding.issueDirections.setText(R.string.zendesk_ticket_issue_directions);
        View.OnClickListener pickAttachment = view -> attachmentLauncher.launch("image/*");
        binding.cameraIcon.setOnClickListener(pickAttachment);
        binding.screenshotLayout.setOnClickListener(pickAttachment);
        binding.sendEmail.setOnClickListener(view -> sendTicket());
        return binding.getRoot();
    }

    /**
     * Copies the picked picture into the app's cache (the process uploads a file) and shows it; a cancelled pick (null)
     * keeps the current attachment.
     */
    public static void onAttachmentSelected(ZendeskCreateTicketFragment fragment, Uri uri) {
        // A null binding means the view is gone, leaving nothing to show the picture in.
        if (uri == null || fragment.binding == null) {
            return;
        }
        Context context = fragment.requireContext();
        String type = context.getContentResolver().getType(uri);
        // The extension comes from the MIME type: image/png gives png, and an unknown or non-image
        // type falls back to jpg.
        String extension = type != null && type.startsWith("image/") ? type.substring("image/".length()) : "jpg";
        // The name is fixed, so each new pick overwrites the previous copy in the cache.
        File file = new File(context.getCacheDir(), "zendesk_screenshot." + extension);
        // Both streams close when the block ends; any IOException is logged and returns before the
        // path and preview change.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                throw new IOException("No content at " + uri);
            }
            // Copies in chunks of up to 8192 bytes until read returns -1 at the end of the stream.
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            MmfLogger.error(ZendeskCreateTicketFragment.class, "Could not attach the screenshot", e);
            return;
        }
        fragment.screenshotFilePath = file.getAbsolutePath();
        fragment.binding.attachmentImage.setImageURI(Uri.fromFile(file));
        fragment.binding.screenshotFilename.setText(file.getName());
    }

    private void sendTicket() {
        if (sending) {
            return;
        }
        // The text is trimmed; an issue that is empty or only spaces shows an error on the field
        // and sends nothing.
        String issue = binding.issueText.getText() == null ? "" : binding.issueText.getText().toString().trim();
        if (issue.isEmpty()) {
            binding.issueText.setError(getString(R.string.zendesk_ticket_issue_required));
            return;
        }
        String email = binding.email.getText() == null ? "" : binding.email.getText().toString().trim();
        // With nothing selected the position is -1 and is raised to 0. The same index reads the
        // tag and the label, so both arrays need matching order and length.
        int categoryIndex = Math.max(binding.categoryDropdown.getSelectedItemPosition(), 0);
        String categoryTag = getResources().getStringArray(R.array.zendesk_ticket_category_tags)[categoryIndex];
        String categoryLabel = getResources().getStringArray(R.array.zendesk_ticket_category_labels)[categoryIndex];

        ArrayList<String> tags = new ArrayList<>();
        // Caller tags are copied into a new list; if none were given, the list is empty.
        String[] givenTags = getArguments() == null ? null : getArguments().getStringArray(ARG_TAGS);
        if (givenTags != null) {
            tags.addAll(Arrays.asList(givenTags));
        }
        // The category label becomes the subject, and the body is the issue followed by any log
        // text. Each send gets a fresh random support log id.
        ZendeskTicket ticket = new ZendeskTicket.ZendeskTicketBuilder()
                .setScreenshotUrl(screenshotFilePath)
                .setUserEmail(email)
                .setCategoryTag(categoryTag)
                .setSubject(categoryLabel)
                .setBody(issue + atlasLogText())
                .setSupportLogUuid(UUID.randomUUID().toString())
                .setTags(tags)
                .build();
        // The flag and the disabled button are set before the process starts, so a tap during the
        // send is ignored.
        sending = true;
        binding.sendEmail.setEnabled(false);
        // The process receives the ticket and a listener holding this fragment before the uploads
        // and the send start.
        zendeskCreateTicketProcess.init(ticket, new MyZendeskCreateTicketListener(this));
        zendeskCreateTicketProcess.startSupportSessionUploads();
        zendeskCreateTicketProcess.createAndSendTicket();
    }

    @SuppressWarnings("unchecked")
    private String atlasLogText() {
        // The log info arrives as the serialized map from createArgs; if there is none, or the map
        // is empty, nothing is added to the body.
        Map<String, String> atlasLogInfo = getArguments() == null ? null
                : (Map<String, String>) getArguments().getSerializable(ARG_ATLAS_LOG_INFO);
        if (atlasLogInfo == null || atlasLogInfo.isEmpty()) {
            return "";
        }
        StringBuilder text = new StringBuilder("\n\n");
        // A TreeMap sorts entries by key, so {b=2, a=1} gives a blank line, then "a: 1" and "b:
        // 2", each on its own line.
        for (Map.Entry<String, String> entry : new TreeMap<>(atlasLogInfo).entrySet()) {
            text.append(entry.getKey()).append(": ").append(entry.getValue()).append('\n');
        }
        return text.toString();
    }

    private void onTicketSent() {
        // The flag clears even when the activity is gone; in that case there is no dialog and no
        // navigation.
        sending = false;
        if (getActivity() == null) {
            return;
        }
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.zendesk_ticket_sent_title)
                .setMessage(R.string.zendesk_ticket_sent_message)
                .setPositiveButton(android.R.string.ok, new ZendeskCreateTicketDialogListener())
                .show();
        // With a return location, the host shows that fragment with the saved return arguments;
        // otherwise the form closes.
        Class<? extends Fragment> returnLocation = getArguments() == null ? null
                : (Class<? extends Fragment>) getArguments().getSerializable(ARG_RETURN_LOCATION);
        if (returnLocation != null && getHostActivity() != null) {
            getHostActivity().show(returnLocation, getArguments().getBundle(ARG_RETURN_ARGS), true);
        } else {
            finish();
        }
    }

    private void onTicketFailed() {
        // The send button is re-enabled if the view still exists, so the user can retry with the
        // same form.
        sending = false;
        if (binding != null) {
            binding.sendEmail.setEnabled(true);
        }
        if (getActivity() == null) {
            return;
        }
        new AlertDialog.Builder(getActivity())
                .setTitle(R.string.zendesk_ticket_failed_title)
                .setMessage(R.string.zendesk_ticket_failed_message)
                .setPositiveButton(android.R.string.ok, new ZendeskCreateTicketDialogListener())
                .show();
    }

    /**
     * Hands the process's outcome back to the form on the main thread.
     */
    public static final class MyZendeskCreateTicketListener implements ZendeskTicketCompleteListener {
        private final ZendeskCreateTicketFragment fragment;

        MyZendeskCreateTicketListener(ZendeskCreateTicketFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess() {
            // post queues the call on the main looper, so it runs after the current main-thread
            // work, even when this callback is already on that thread.
            new android.os.Handler(android.os.Looper.getMainLooper()).post(fragment::onTicketSent);
        }

        @Override
        public void onFailure() {
            new android.os.Handler(android.os.Looper.getMainLooper()).post(fragment::onTicketFailed);
        }

        /**
         * The sent and failed dialogs have only their OK button, which closes them.
         */
        public static void onDialogClick(DialogInterface dialog, int which) {
            dialog.dismiss();
        }
    }
}
