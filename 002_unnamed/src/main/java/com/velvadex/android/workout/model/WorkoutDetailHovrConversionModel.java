/*
 * Holds the title, button text, shoe image URL and dismissed state for a promotion card, plus a
 * fixed link constant. Text fields start null and dismissed starts false, so a new model reports
 * not dismissed until setDismissed(true) is called.
 */
package com.velvadex.android.workout.model;

public class WorkoutDetailHovrConversionModel {

    /**
     * Public static constant that callers can read without an instance; no setter in this model
     * changes it.
     */
    public static final String CTA_CONTROL_URL = "https://www.shop.example/en-us/digitally-connected-smart-shoes/g/33hw?cid=MMF|REF|MMFitness|App|workout_details|GP_neutral|HOVR|TV_CTRL";

    private String title;
    private String buttonText;
    private String hovrConversionShoeImageUrl;
    private boolean dismissed;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getButtonText() {
        return buttonText;
    }

    public void setButtonText(String buttonText) {
        this.buttonText = buttonText;
    }

    public String getHovrConversionShoeImageUrl() {
        return hovrConversionShoeImageUrl;
    }

    public void setHovrConversionShoeImageUrl(String hovrConversionShoeImageUrl) {
        this.hovrConversionShoeImageUrl = hovrConversionShoeImageUrl;
    }

    public void setDismissed(boolean dismissed) {
        this.dismissed = dismissed;
    }

    public boolean isDismissed() {
        return dismissed;
    }
}
