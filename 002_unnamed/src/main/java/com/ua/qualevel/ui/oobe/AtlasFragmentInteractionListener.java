package com.ua.qualevel.ui.oobe;

/**
 * Used to provide allow OOBE fragment members to communicate with one another.
 */
public interface AtlasFragmentInteractionListener {

    /**
     * Used to notify an interested party that a fragment encountered a situation worth noting.
     *
     * @param stateId The ID describing the state that happened.
     */
    void onInteractionOccurred(int stateId);
}
