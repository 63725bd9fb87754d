/*
 * Inflates a layout holding a seek bar, ten labels, a title, a value text and minimum and maximum
 * captions, and keeps that display in step with the seek bar position. User drags and calls to
 * updateComponentSeekBarValue both go through updateComponentState. That method switches the seek
 * bar to its active drawables the first time, moves the highlight from the old label to the new
 * one, fills in the title and mapped value text, and notifies the registered listener. The mapping
 * array and the secondary title are only stored by their setters and read on a later value change,
 * so they must be set before the first selection for their text to appear. previouslySelectedValue
 * ties together label styling, value lookup and the suppression of repeated values.
 */
package com.ua.qualevel.ui.jumptest;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.GradientDrawable;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ua.qualevel.ui.AtlasFontHelper;
import com.ua.qualevel.ui.R;
import com.ua.dalnelia.DeviceLog;
import com.ua.dalnelia.ui.ResourceUtil;

/**
 *
 * A reusable component that lets the user rate fatigue on a seek bar with ten labelled values.
 *
 */

public class AtlasRateFatigueComponent extends LinearLayout {
    private static final int INVALID_PREVIOUSLY_SELECTED_VALUE = -1; //Don't set to 0, because 0 index is allowed.

    /**
     * Index of the label currently styled as selected, and also the index into the value mappings.
     * It starts unset so the first change has no label to unstyle.
     */
    private int previouslySelectedValue = INVALID_PREVIOUSLY_SELECTED_VALUE;

    //Views
    private TextView rateFatigueTypeTextView;
    private TextView rateFatigueValueTextView;
    private TextView rateFatigueTextView1;
    private TextView rateFatigueTextView2;
    private TextView rateFatigueTextView3;
    private TextView rateFatigueTextView4;
    private TextView rateFatigueTextView5;
    private TextView rateFatigueTextView6;
    private TextView rateFatigueTextView7;
    private TextView rateFatigueTextView8;
    private TextView rateFatigueTextView9;
    private TextView rateFatigueTextView10;
    /**
     * Labels in seek bar order, so a progress value indexes its label directly: progress 0 is the
     * first label and progress 9 the tenth.
     */
    private TextView[] rateFatigueTextViewsArray;
    private TextView rateFatigueMinimumValue;
    private TextView rateFatigueMaximumValue;
    private SeekBar seekBar;

    //Listeners
    private AtlasRateFatigueComponentOnValueChangeListener valueChangeListener;

    //Misc
    private boolean seekBarBackgroundHasBeenUpdated;
    private boolean seekBarThumbHasBeenUpdated;
    /**
     * Title written into the type text view on each new selection, replacing the one set by
     * setComponentTitle.
     */
    private String secondaryComponentTitle;
    /**
     * Display text for each seek bar value, looked up by progress.
     */
    private String[] rateFatigueValueMappings;

    /**
     * The only constructor takes an AttributeSet, so the component is created by layout inflation.
     */
    public AtlasRateFatigueComponent(Context context, AttributeSet attrs){
        super(context, attrs);
        setUpComponent(context);
    }

    private void setUpComponent(Context context){
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is true, so the inflated children sit directly under this LinearLayout and
        // the findViewById calls in the setup methods resolve against them.
        inflater.inflate(R.layout.atlas_rate_fatigue_component, this, true);

        setUpTextViews();
        setUpSeekBar();
    }

    private void setUpTextViews(){
        rateFatigueTypeTextView = (TextView) findViewById(R.id.rate_fatigue_type_text_view);
        rateFatigueValueTextView = (TextView) findViewById(R.id.rate_fatigue_value_text_view);
        rateFatigueTextView1 = (TextView) findViewById(R.id.rate_fatigue_textView_1);
        rateFatigueTextView2 = (TextView) findViewById(R.id.rate_fatigue_textView_2);
        rateFatigueTextView3 = (TextView) findViewById(R.id.rate_fatigue_textView_3);
        rateFatigueTextView4 = (TextView) findViewById(R.id.rate_fatigue_textView_4);
        rateFatigueTextView5 = (TextView) findViewById(R.id.rate_fatigue_textView_5);
        rateFatigueTextView6 = (TextView) findViewById(R.id.rate_fatigue_textView_6);
        rateFatigueTextView7 = (TextView) findViewById(R.id.rate_fatigue_textView_7);
        rateFatigueTextView8 = (TextView) findViewById(R.id.rate_fatigue_textView_8);
        rateFatigueTextView9 = (TextView) findViewById(R.id.rate_fatigue_textView_9);
        rateFatigueTextView10 = (TextView) findViewById(R.id.rate_fatigue_textView_10);
        rateFatigueTextViewsArray = new TextView[]{rateFatigueTextView1,rateFatigueTextView2,rateFatigueTextView3,rateFatigueTextView4,rateFatigueTextView5,rateFatigueTextView6,rateFatigueTextView7,rateFatigueTextView8,rateFatigueTextView9,rateFatigueTextView10};
        rateFatigueMinimumValue = (TextView) findViewById(R.id.rate_fatigue_minimum_value);
        rateFatigueMaximumValue = (TextView) findViewById(R.id.rate_fatigue_maximum_value);

        // Fonts can only be applied here, after every text view has been looked up.
        setUpFonts();
    }

    private void setUpFonts(){
        AtlasFontHelper fontHelper = AtlasFontHelper.getInstance();
        rateFatigueTypeTextView.setTypeface(fontHelper.getTitleTypeface(getContext()));
        rateFatigueValueTextView.setTypeface(fontHelper.getTitleTypeface(getContext()));
        rateFatigueTextView1.setTypeface(fontHelper.getRegularTypeface(getContext()));
        rateFatigueTextView2.setTypeface(fontHelper.getRegularTypeface(getContext()));
        rateFatigueTextView3.setTypeface(fontHelper.getRegularTypeface(getContext()));
        rateFatigueTextView4.setTypeface(fontHelper.getRegularTypeface(getContext()));
        rateFatigueTextView5.setTypeface(fontHelper.getRegularTypeface(getContext()));
        rateFatigueTextView6.setTypeface(fontHelper.getRegularTypeface(getContext()));
        rateFatigueTextView7.setTypeface(fontHelper.getRegularTypeface(getContext()));
        rateFatigueTextView8.setTypeface(fontHelper.getRegularTypeface(getContext()));
        rateFatigueTextView9.setTypeface(fontHelper.getRegularTypeface(getContext()));
        rateFatigueTextView10.setTypeface(fontHelper.getRegularTypeface(getContext()));
        rateFatigueMaximumValue.setTypeface(fontHelper.getTitleTypeface(getContext()));
        rateFatigueMinimumValue.setTypeface(fontHelper.getTitleTypeface(getContext()));
    }

    private void setUpSeekBar() {
        seekBar = (SeekBar) findViewById(R.id.rate_fatigue_seekBar);
        seekBar.setOnSeekBarChangeListener(getOnSeekBarChangeListener());
    }

    private SeekBar.OnSeekBarChangeListener getOnSeekBarChangeListener(){
        return new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user-driven changes are handled here. SeekBar.setProgress reports fromUser
                // as false, so updateComponentSeekBarValue calls updateComponentState itself and
                // the state is not updated twice.
                if(fromUser){
                    updateComponentState(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {  }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        };
    }

    /**
     * Both drawable calls run at most once because of their flags. A value is accepted only if it
     * lies between 0 and the seek bar maximum resource and differs from the stored index. Example:
     * progress 4 then 7 unstyles the fifth label, styles the eighth, sets the texts and passes 7
     * to the listener. A second 7 changes nothing and sends no notification.
     */
    private void updateComponentState(int progress) {
        if(!seekBarBackgroundHasBeenUpdated){
            updateSeekBarProgressDrawable();
        }

        if(!seekBarThumbHasBeenUpdated){
            updateSeekBarThumbDrawableToActive();
        }

        // The previous label is unstyled only when progress differs from it, because the block
        // below skips restyling a repeated value. Moving the thumb to the same value twice
        // therefore keeps its label highlighted.
        if(previouslySelectedValue != INVALID_PREVIOUSLY_SELECTED_VALUE && progress != previouslySelectedValue){
            TextView previouslySelectedTextView = rateFatigueTextViewsArray[previouslySelectedValue];
            updateTextViewToUnselected(previouslySelectedTextView);
        }

        if(progress >=0 && progress <= getResources().getInteger(R.integer.atlas_rate_fatigue_seek_bar_max_value) && progress != previouslySelectedValue){
            // The index is stored before the helpers run, because updateRateFatigueValueTextView
            // reads the field rather than a parameter.
            previouslySelectedValue = progress;
            TextView currentlySelectedTextView = rateFatigueTextViewsArray[previouslySelectedValue];
            updateTextViewToSelected(currentlySelectedTextView);
            updateRateFatigueTypeTextView();
            updateRateFatigueValueTextView();
            notifyListener(progress);
        }
    }

    /**
     * Unselected style is the regular typeface, the score text size and the units color, the
     * opposite of updateTextViewToSelected.
     */
    private void updateTextViewToUnselected(TextView textView) {
        if(textView != null){
            textView.setTypeface(AtlasFontHelper.getInstance().getRegularTypeface(getContext()));
            // getDimension already returns pixels for this device, so COMPLEX_UNIT_PX stops the
            // size from being scaled a second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.atlas_rate_fatigue_score_text_size));
            textView.setTextColor(ResourceUtil.getColor(getContext(),R.color.atlas_jump_results_units_text_color));
        }

    }

    private void updateTextViewToSelected(TextView textView) {
        if(textView != null){
            textView.setTypeface(AtlasFontHelper.getInstance().getXlTypeface(getContext()));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.atlas_jump_results_scorecard_text_size));
            textView.setTextColor(ResourceUtil.getColor(getContext(),R.color.atlas_jump_results_text_color));
        }
    }

    private void updateRateFatigueTypeTextView() {
        rateFatigueTypeTextView.setText(secondaryComponentTitle);
    }

    private void updateRateFatigueValueTextView(){
        // Without a mapping, or with an index past its end, the call logs and leaves the previous
        // value text in place. Example: with five mappings, progress 7 is logged and the text
        // stays unchanged.
        if(rateFatigueValueMappings == null || rateFatigueValueMappings.length == 0 || previouslySelectedValue >= rateFatigueValueMappings.length){
            DeviceLog.error("Value mappings are invalid.");
            return;
        }

        rateFatigueValueTextView.setText(rateFatigueValueMappings[previouslySelectedValue]);
    }

    private void notifyListener(int progress) {
        // Without a listener the change is applied to the display only.
        if(valueChangeListener != null){
            valueChangeListener.onValueChanged(progress);
        }
    }

    private void updateSeekBarProgressDrawable(){
        // Repeats the caller's guard, so a second call from anywhere else is still a no-op.
        if(!seekBarBackgroundHasBeenUpdated){
            seekBarBackgroundHasBeenUpdated = true;
            // The old drawable's bounds are captured before the swap and applied to the new one so
            // it draws at the same size without waiting for another layout pass.
            Rect bounds = seekBar.getProgressDrawable().getBounds();

            seekBar.setProgressDrawable(ContextCompat.getDrawable(getContext(), R.drawable.atlas_seek_bar_active));
            seekBar.getProgressDrawable().setBounds(bounds);

            //Fill circle drawable of left hand side of the seek bar line.
            View leftCircleShape = findViewById(R.id.rate_fatigue_seekBar_circle_shape_left);
            GradientDrawable background = (GradientDrawable)leftCircleShape.getBackground();
            int color1 = ResourceUtil.getColor(getContext(), R.color.atlas_rate_fatigue_component_seek_bar_progress_color);
            // mutate() gives this background its own state, so setColor does not recolor other
            // views that share the same drawable resource.
            background.mutate();
            background.setColor(color1);
        }
    }

    private void updateSeekBarThumbDrawableToActive(){
           if(!seekBarThumbHasBeenUpdated){
                seekBarThumbHasBeenUpdated = true;
                seekBar.setThumb(ContextCompat.getDrawable(getContext(), R.drawable.rate_fatigue_seekbar_thumb_active));
           }
    }

    /**************** Public methods ****************/

    public void setComponentTitle(@NonNull String title){
        // Shown until the first selection, when updateRateFatigueTypeTextView overwrites it with
        // the secondary title.
        rateFatigueTypeTextView.setText(title);
    }

    public void setSecondaryComponentTitle(@NonNull String title){
        // Only stored here. It appears on the next accepted value change.
        secondaryComponentTitle = title;
    }

    public void setComponentOnValueChangeListener(@NonNull AtlasRateFatigueComponentOnValueChangeListener listener){
        // A null listener is logged but still assigned, which clears any earlier listener, and
        // notifyListener then skips notification.
        if(listener == null){
            DeviceLog.error("Incoming listener is null. Won't receive updates");
        }
        valueChangeListener = listener;
    }

    public void setComponentValuesMapping(@NonNull String[] mapping){
        if(mapping == null || mapping.length == 0){
            DeviceLog.error("Value mapping is invalid, nothing to set");
            return;
        }

        // Kept by reference. A rejected null or empty array leaves any earlier mapping in place.
        rateFatigueValueMappings = mapping;
    }

    public void setComponentMinimumMaximumDisplayValues(@NonNull String minimumValue, @NonNull String maximumValue){
        rateFatigueMinimumValue.setText(minimumValue);
        rateFatigueMaximumValue.setText(maximumValue);
    }

    public void updateComponentSeekBarValue(int newValue){
        // The thumb is moved first, then the drag update path runs, because the change callback
        // ignores non-user changes. The raw value is passed on, so updateComponentState does its
        // own range check and skips a value equal to the current selection.
        seekBar.setProgress(newValue);
        updateComponentState(newValue);
    }

}
