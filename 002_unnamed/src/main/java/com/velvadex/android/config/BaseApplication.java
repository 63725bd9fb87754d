package com.velvadex.android.config;

import androidx.annotation.NonNull;
import androidx.work.Configuration;

import javax.inject.Inject;

import unnamed.WorkerFactory;

/**
 * The phone app's Application: its Hilt base builds the app's graph and injects it before onCreate.
 * WorkManager takes its configuration from here, with the app's WorkerFactory, which creates the
 * workers whose dependencies come from the graph.
 */
public class BaseApplication extends HiltBaseApplication implements Configuration.Provider {

    @Inject
    public WorkerFactory workerFactory;

    @NonNull
    @Override
    public Configuration getWorkManagerConfiguration() {
        return new Configuration.Builder().setWorkerFactory(workerFactory).build();
    }
}
