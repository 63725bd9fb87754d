/*
 * Shows a list dialog of remote connection types under a title chosen by priority type, and passes
 * the tapped type to a listener. newInstance packs the priority type as its ordinal, plus the
 * list, into the fragment arguments. onCreateDialogSafe reads both back and labels each item with
 * getName(). A tap's index is looked up in that same list, so labels and items stay aligned.
 * setListener must be called before the user can tap an item.
 */
package com.velvadex.android.activity.device;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.velvadex.android.R;
import com.velvadex.android.activity.device.ConnectionPrioritiesViewModel.PriorityType;
import com.velvadex.android.config.BaseDialogFragment;
import com.ua.zenvenix.remoteconnection.RemoteConnectionType;

import java.util.ArrayList;
import java.util.List;

public class ConnectionPriorityDialog extends BaseDialogFragment {

    private static final String ARG_PRIORITY_TYPE = "priorityType";
    private static final String ARG_REMOTE_CONNECTION_TYPES = "remoteConnectionTypes";

    private List<RemoteConnectionType> remoteConnectionTypes;
    private Listener listener;

    public static ConnectionPriorityDialog newInstance(PriorityType priorityType, ArrayList<RemoteConnectionType> remoteConnectionTypes){

        Bundle args = new Bundle(1);
        // Stored as an ordinal and decoded with values()[index], so reordering PriorityType
        // constants changes which type a stored int means.
        args.putInt(ARG_PRIORITY_TYPE, priorityType.ordinal());
        args.putParcelableArrayList(ARG_REMOTE_CONNECTION_TYPES, remoteConnectionTypes);

        ConnectionPriorityDialog fragment = new ConnectionPriorityDialog();
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public String getAnalyticsKey() {
        return null;
    }

    @Override
    protected void inject() {
        getFragmentComponent().inject(this);
    }

    @Override
    public Dialog onCreateDialogSafe(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // A missing entry falls back to 0, which selects the first PriorityType constant.
        int typeIndex = getArguments().getInt(ARG_PRIORITY_TYPE, 0);
        PriorityType priorityType = PriorityType.values()[typeIndex];

        // Only two constants set a title; any other priority type yields a dialog with no title.
        switch (priorityType) {
            case SLEEP_TRACKER:
                builder.setTitle(getString(R.string.device_connect_sleep_tracker));
                break;
            case ACTIVITY_TRACKER:
                builder.setTitle(getString(R.string.device_connect_fitness_tracker));
                break;
        }

        // Kept in a field so the click handler can map the tapped position back to the chosen
        // type.
        remoteConnectionTypes = getArguments().getParcelableArrayList(ARG_REMOTE_CONNECTION_TYPES);
        List<String> strings = new ArrayList<>();

        for (RemoteConnectionType connectionType : remoteConnectionTypes){
            strings.add(connectionType.getName());
        }
        // The label array follows list order, so position i of `which` matches
        // remoteConnectionTypes.get(i).
        builder.setItems(strings.toArray(new String[strings.size()]), new MyOnDialogClickerListener());

        AlertDialog dialog = builder.create();
        // Tapping outside dismisses the dialog without notifying the listener.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private class MyOnDialogClickerListener implements DialogInterface.OnClickListener {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // `which` is the tapped row's index into remoteConnectionTypes. The listener is called
            // directly, so it must already be set.
            listener.onRemoteConnectionSelected(remoteConnectionTypes.get(which));
        }
    }

    public interface Listener {
        void onRemoteConnectionSelected(RemoteConnectionType remoteConnectionType);
    }
}
