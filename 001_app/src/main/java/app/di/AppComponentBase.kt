package app.di

/**
 * The application's component, as BaseApplication keeps it.
 */
interface AppComponentBase
