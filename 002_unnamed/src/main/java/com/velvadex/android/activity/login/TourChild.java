package com.velvadex.android.activity.login;

import android.support.v4.app.Fragment;

// *** NOTE this class detects children fragments based on subclass relationships ***
// *** For this class to function properly, the main parent fragments of each     ***
// *** value need to be UNIQUE.  Meaning, CompleteAccountFragment for example,    ***
// *** may NOT be a subclass of any other TourChild fragment.                     ***

public enum TourChild {
    /**
     * Enum constants are single instances, so each index set below is shared across the whole
     * process.
     */
    INTRO,
    LOGIN,
    FORGOT_PASSWORD,
    JOIN,
    COMPLETE_ACCOUNT,
    PERSONALIZE,
    CONNECTIONS;

    /**
     * -1 means no index has been assigned yet. Callers assign it through setIndex.
     */
    private int index = -1;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    /**
     * A null fragment, or one that is none of the listed types, throws. The first instanceof match
     * wins. CONNECTIONS is never returned here.
     */
    public static TourChild define(Fragment fragment) {

        if (fragment == null) {
            throw new IllegalArgumentException("Must have a fragment!");
        }

        TourChild child;

        if (fragment instanceof LoginIntroFragment){
            child = INTRO;
        } else if (fragment instanceof LoginFragment) {
            child = LOGIN;
        } else if (fragment instanceof ForgotPasswordFragment) {
            child = FORGOT_PASSWORD;
        } else if (fragment instanceof JoinFragment) {
            child = JOIN;
        } else if (fragment instanceof CompleteAccountFragment) {
            child = COMPLETE_ACCOUNT;
        } else if (fragment instanceof PersonalizationUserFragment) {
            child = PERSONALIZE;
        } else {
            throw new IllegalArgumentException("Fragment cannot be defined as a TourChild!");
        }

        return child;
    }

    /**
     * A linear search in declaration order, so duplicate indexes resolve to the earliest constant.
     * Before any setIndex call, findChild(-1) returns INTRO. An index that is not found throws.
     */
    public static TourChild findChild(int index) {
        for (TourChild c : TourChild.values()){
            if (c.getIndex() == index){
                return c;
            }
        }
        throw new IllegalArgumentException("Cannot find the TourChild for index: " + index);
    }
}
