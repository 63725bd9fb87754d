/*
 * Shows one troubleshooting page for a single AtlasConnectionTroubleshootingPayload. The
 * troubleshooting pager adapter can build it through newInstance, which stores the payload in the
 * arguments; onCreate reads it back, and onCreateView fills the icon, title and subtitle from it.
 */
package com.ua.qualevel.ui.oobe.troubleshooting;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ua.qualevel.ui.AtlasConnectionTroubleshootingPayload;
import com.ua.qualevel.ui.R;

/**
 * Individual fragment for trouble shooting pager fragment.
 * Shows error messages that user could understand
 */
public class AtlasOobeTroubleshootingErrorFragment extends Fragment {

    /**
     * The argument key used by both newInstance and onCreate; it differs from the key
     * AtlasOobeErrorFragment uses.
     */
    private static final String ERROR_PAYLOAD = "errorPayload";

    private AtlasConnectionTroubleshootingPayload errorPayload;

    /**
     * The fragment framework needs a public no-argument constructor to recreate the fragment,
     * which is why the payload travels in arguments and not in a constructor.
     */
    public AtlasOobeTroubleshootingErrorFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory rather than the constructor, because onCreateView reads the payload with no
     * default.
     */
    public static AtlasOobeTroubleshootingErrorFragment newInstance(@NonNull AtlasConnectionTroubleshootingPayload payload) {
        AtlasOobeTroubleshootingErrorFragment errorFragment = new AtlasOobeTroubleshootingErrorFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ERROR_PAYLOAD, payload);
        errorFragment.setArguments(bundle);
        return errorFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The cast matches what newInstance stored. Without arguments, errorPayload stays
            // null.
            errorPayload = (AtlasConnectionTroubleshootingPayload) getArguments().getSerializable(ERROR_PAYLOAD);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view =  inflater.inflate(R.layout.fragment_atlas_oobe_troubleshooting_error, container, false);
        ImageView errorIcon = view.findViewById(R.id.atlas_oobe_troubleshooting_error_icon);
        TextView title = view.findViewById(R.id.title);
        TextView subtitleTextView = view.findViewById(R.id.subtitle);

        // Unlike AtlasOobeErrorFragment, no default payload is applied here, so this relies on
        // arguments set by newInstance.
        errorIcon.setImageResource(errorPayload.getImageId());
        title.setText(errorPayload.getTitleId());
        subtitleTextView.setText(errorPayload.getSubtextId());

        return view;
    }
}
