package com.ua.qualevel.control.shoehome.contracts;

/**
 * Gives the shoe home screens the app's shoe managers; the app hands its implementation to
 * AtlasUiManager.
 */
public interface AtlasShoeHomeLoader {
}
