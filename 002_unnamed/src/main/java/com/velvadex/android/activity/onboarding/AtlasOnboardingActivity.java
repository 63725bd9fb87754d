/*
 * Shows a string-array of coaching texts one page at a time, using a Next button built in code and
 * a Done button from the layout. onCreate loads the pages and wires both buttons to
 * AtlasOnboardingClickListener with different tag bytes. It then restores the page index from
 * saved state and calls showPage, which sets the text and decides which of the two buttons is
 * visible. The static handlers read and change the activity's page field directly: Next moves on
 * and redraws until the last page, and Done sets RESULT_OK and finishes.
 */
package com.velvadex.android.activity.onboarding;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.velvadex.android.R;

import unnamed.AtlasOnboardingClickListener;

/**
 * The connected shoe's coaching onboarding, which the shoe home's assessment opens (ShoeUiManager's
 * onboarding coaching intent, request 2004): it steps through the coaching pages with Next and
 * ends with Done, answering RESULT_OK.
 */
public class AtlasOnboardingActivity extends AppCompatActivity {

    /**
     * Filled once in onCreate from R.array.atlas_onboarding_coaching_pages and must hold at least
     * one entry, because showPage reads index page unconditionally, starting at 0.
     */
    private String[] coachingPages;
    /**
     * Index of the page on screen, kept between 0 and coachingPages.length - 1 by the guard in
     * onCoachingNextClicked and saved under KEY_PAGE across recreation.
     */
    private int page;
    private TextView coachingText;
    private Button nextButton;
    private Button completeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_atlas_onboarding);
        coachingPages = getResources().getStringArray(R.array.atlas_onboarding_coaching_pages);
        coachingText = findViewById(R.id.atlas_onboarding_coaching_text);
        completeButton = findViewById(R.id.atlas_onboarding_complete_button);
        completeButton.setOnClickListener(new AtlasOnboardingClickListener(this, (byte) 1));
        // The Next button must exist before showPage runs below, because showPage sets its
        // visibility.
        nextButton = (Button) createNextButtonView(this);
        ((android.view.ViewGroup) findViewById(R.id.atlas_onboarding_next_frame)).addView(nextButton);
        page = savedInstanceState != null ? savedInstanceState.getInt(KEY_PAGE, 0) : 0;
        showPage();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_PAGE, page);
    }

    private void showPage() {
        coachingText.setText(coachingPages[page]);
        // With 3 pages, pages 0 and 1 show Next and hide Done, and page 2 hides Next and shows
        // Done.
        boolean lastPage = page == coachingPages.length - 1;
        nextButton.setVisibility(lastPage ? View.GONE : View.VISIBLE);
        completeButton.setVisibility(lastPage ? View.VISIBLE : View.GONE);
    }

    /** The Next button: it moves the coaching on by one page. */
    public static View createNextButtonView(AtlasOnboardingActivity activity) {
        Button button = new Button(activity);
        button.setId(R.id.atlas_onboarding_next_button);
        button.setText(R.string.atlas_onboarding_next);
        button.setOnClickListener(new AtlasOnboardingClickListener(activity, (byte) 0));
        return button;
    }

    public static void onCoachingNextClicked(AtlasOnboardingActivity activity, View view) {
        // The bound check stops a late or repeated click on the last page from pushing page past
        // the end of the array.
        if (activity.page < activity.coachingPages.length - 1) {
            activity.page++;
            activity.showPage();
        }
    }

    public static void onCompleteButtonClicked(AtlasOnboardingActivity activity, View view) {
        // The result is set before finish() so it is the one delivered to the caller.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    private static final String KEY_PAGE = "coachingPage";
}
