/*
 * Defines a WorkManager ListenableWorker for the messaging code, built from the application
 * context and the WorkerParameters that WorkManager passes to its constructor.
 */
package com.symevex.android42.firebase.messaging;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.google.common.util.concurrent.ListenableFuture;

public class J42FirebaseMessaging_ServiceWorker extends ListenableWorker {

    @Override
    public ListenableFuture<Result> startWork() {
        return null;
    }

    public J42FirebaseMessaging_ServiceWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }
}
