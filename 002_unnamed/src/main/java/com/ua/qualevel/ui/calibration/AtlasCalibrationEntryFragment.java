/*
 * One screen that is shown in two modes: the calibration intro, or an exit screen when no runs are
 * found. The mode comes from an int argument that is read in onCreate, saved with the instance
 * state and restored in onViewStateRestored. setUi runs in onStart, after the views exist, and
 * fills in texts for that mode. The confirm button calls the host's onIntroConfirm in intro mode
 * and onExitConfirm in any other mode. The host must implement CalibrationEntryListener, which
 * onAttach checks.
 */
package com.ua.qualevel.ui.calibration;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ua.qualevel.ui.R;

public class AtlasCalibrationEntryFragment extends Fragment {
    public static final String FRAGMENT_TAG_INTRO = "basicIntro";
    public static final String FRAGMENT_TAG_EXIT = "basicExit";
    /**
     * Mode values passed to newInstance; any other value leaves the layout's own texts in place.
     */
    public static final int FRAGMENT_STATE_INTRO = 1;
    public static final int FRAGMENT_STATE_EXIT = 2;

    /**
     * The same key is used for the fragment arguments and for the saved instance state.
     */
    private static final String BASIC_FRAGMENT_STATE = "fragmentState";

    private int state;
    private TextView calibrationTitle1;
    private TextView calibrationTitle2;
    private TextView calibrationCopy;
    private TextView calibrationBullet1;
    private TextView calibrationBullet2;
    private TextView calibrationBullet3;
    private Button calibrationConfirmButton;
    private ImageView calibrationImage;

    private CalibrationEntryListener calibrationEntryListener;


    /**
     * The framework needs a public no-argument constructor to recreate the fragment; the mode
     * reaches it only through newInstance's arguments.
     */
    public AtlasCalibrationEntryFragment() {

    }

    public static AtlasCalibrationEntryFragment newInstance(int fragmentState) {
        AtlasCalibrationEntryFragment fragment = new AtlasCalibrationEntryFragment();
        Bundle args = new Bundle();
        args.putInt(BASIC_FRAGMENT_STATE, fragmentState);
        fragment.setArguments(args);
        return fragment;
    }

    private void setUi() {
        // Both modes set the same views, so switching mode only changes texts, the image
        // visibility and what the button does.
        switch (state) {
            case FRAGMENT_STATE_INTRO:
                calibrationImage.setVisibility(View.VISIBLE);
                calibrationTitle1.setText(R.string.atlas_detail_calibration_entry_title);
                calibrationCopy.setText(R.string.atlas_detail_calibration_entry_description);
                calibrationTitle2.setText(R.string.atlas_detail_calibration_entry_tips_title);
                calibrationBullet1.setText(R.string.atlas_detail_calibration_entry_tips_label_first);
                calibrationBullet2.setText(R.string.atlas_detail_calibration_entry_tips_label_second);
                calibrationBullet3.setText(R.string.atlas_detail_calibration_entry_tips_label_third);
                calibrationConfirmButton.setText(R.string.atlas_detail_calibration_entry_primary_button);
                break;
            case FRAGMENT_STATE_EXIT:
                // The illustration is shown only on the intro screen.
                calibrationImage.setVisibility(View.GONE);
                calibrationTitle1.setText(R.string.atlas_detail_calibration_empty_title);
                calibrationCopy.setText(R.string.atlas_detail_calibration_empty_description);
                calibrationTitle2.setText(R.string.atlas_detail_calibration_empty_tips_title);
                calibrationBullet1.setText(R.string.atlas_detail_calibration_empty_tips_label_first);
                calibrationBullet2.setText(R.string.atlas_detail_calibration_empty_tips_label_second);
                calibrationBullet3.setText(R.string.atlas_detail_calibration_empty_tips_label_third);
                calibrationConfirmButton.setText(R.string.atlas_detail_calibration_select_primary_button);
                break;
            // An unknown state, such as 0 when no arguments were set, leaves the texts as
            // inflated.
            default:

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof CalibrationEntryListener) {
            calibrationEntryListener = (CalibrationEntryListener) context;
        } else {
            // Fails fast when the host activity cannot receive the confirm callbacks.
            throw new RuntimeException(context.toString()
                    + " must implement CalibrationEntryListener");
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Without arguments state stays 0, which setUi ignores and the click listener treats
            // as exit.
            state = getArguments().getInt(BASIC_FRAGMENT_STATE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View baseView = inflater.inflate(R.layout.fragment_atlas_calibration_basic,
                container, false);
        calibrationImage = baseView.findViewById(R.id.atlas_calibrate_image);
        calibrationTitle1 = baseView.findViewById(R.id.atlas_calibration_basic_title1);
        calibrationTitle2 = baseView.findViewById(R.id.atlas_calibration_basic_title2);
        calibrationCopy = baseView.findViewById(R.id.atlas_calibration_basic_copy_text);
        calibrationBullet1 = baseView.findViewById(R.id.atlas_calibration_basic_bullet1);
        calibrationBullet2 = baseView.findViewById(R.id.atlas_calibration_basic_bullet2);
        calibrationBullet3 = baseView.findViewById(R.id.atlas_calibration_basic_bullet3);
        calibrationConfirmButton = baseView.findViewById(R.id.atlas_calibration_basic_confirm_button);
        calibrationConfirmButton.setOnClickListener(new CalibrationBasicClickListener());
        return baseView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that a click arriving after detach calls nothing.
        calibrationEntryListener = null;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(BASIC_FRAGMENT_STATE, state);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Called here rather than in onCreateView so that the state restored in
        // onViewStateRestored, which runs before onStart, is used.
        setUi();
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // A saved value replaces the one read from the arguments in onCreate.
        if (savedInstanceState != null) {
            state = savedInstanceState.getInt(BASIC_FRAGMENT_STATE);
        }
    }

    private class CalibrationBasicClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (calibrationEntryListener != null) {
                // Every state other than intro, including 0, is treated as exit.
                if (state == FRAGMENT_STATE_INTRO) {
                    calibrationEntryListener.onIntroConfirm();
                } else {
                    calibrationEntryListener.onExitConfirm();
                }
            }
        }
    }

    public interface CalibrationEntryListener {
        void onIntroConfirm();
        void onExitConfirm();
    }
}
