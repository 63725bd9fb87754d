/*
 * Keeps an ordered list of string resource ids and a current index that starts at 0. The index
 * steps forward or back with wraparound or jumps to a checked position. Every method that reads or
 * changes the index is synchronized.
 */
package com.ua.qualevel.ui;

import androidx.annotation.StringRes;

import com.ua.dalnelia.DeviceLog;

import java.util.ArrayList;
import java.util.List;

public class TextStateMachine {
    private List<Integer> textStates;
    private int currentState;

    private TextStateMachine(Builder builder) {
        this.textStates = builder.textIds;
        currentState = 0;
    }

    public synchronized int getState() {
        return currentState;
    }

    @StringRes
    public synchronized int getText(){
        return textStates.get(currentState);
    }

    public synchronized int nextState() {
        // With three states the index goes 0, 1, 2 and back to 0. The list needs at least one
        // state, since its size is the divisor.
        currentState = (currentState + 1) % textStates.size(); // -- increment states
        return currentState;
    }

    public synchronized int previousState() {
        // From 0 with three states the index moves to 2, while an empty list keeps it at 0.
        if (currentState == 0) currentState = textStates.size() == 0 ? 0 : textStates.size() - 1; // wraps to the end of the text
        else currentState--;

        return currentState;
    }

    public synchronized int reset() {
        currentState = 0;
        return currentState;
    }

    public synchronized void setState(int state) {
        // Out-of-range values are logged and ignored, so the current state stays unchanged.
        if (state < 0 || state >= textStates.size()) {
            DeviceLog.error("Cannot change state to out of bounds state");
            return;
        }

        currentState = state;
    }

    public static class Builder {

        private List<Integer> textIds;

        public Builder addTextState(@StringRes int textId) {
            if (textIds == null) textIds = new ArrayList<>();

            textIds.add(textId);
            return this;
        }

        public TextStateMachine build() {
            return new TextStateMachine(this);
        }
    }
}
