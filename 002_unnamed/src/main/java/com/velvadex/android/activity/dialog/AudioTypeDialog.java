package com.velvadex.android.activity.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.velvadex.android.R;
import com.velvadex.android.config.BaseDialogFragment;
import com.velvadex.android.dal.settings.voice.AudioType;

/**
 * Lets the user pick how the coach speaks: a voice (text to speech) or tones. The listener hears
 * the one picked.
 */
public class AudioTypeDialog extends BaseDialogFragment {

    public interface AudioTypeListener {
        void onSelected(AudioType type);
    }

    private AudioTypeListener listener;

    public static AudioTypeDialog newInstance() {
        return new AudioTypeDialog();
    }

    public void setListener(AudioTypeListener listener) {
        this.listener = listener;
    }

    @Override
    public String getAnalyticsKey() {
        return null;
    }

    @Override
    public Dialog onCreateDialogSafe(Bundle savedInstanceState) {
        final AudioType[] types = AudioType.values();
        String[] names = new String[types.length];
        for (int i = 0; i < types.length; i++) {
            names[i] = types[i].getDisplayName(getActivity());
        }
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.audioType)
                .setItems(names, (dialog, which) -> {
                    if (listener != null) {
                        listener.onSelected(types[which]);
                    }
                })
                .create();
    }
}
