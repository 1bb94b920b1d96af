package com.syvetra.utils;

import android.app.Application;
import android.content.Context;

import com.syvetra.family.FamilyManager;

import common.notifications.center.NotificationCenterManager;

/**
 * The application: gives static access to its context and owns the app-wide managers, so each
 * Application (and so each test) starts with fresh ones.
 */
public class App extends Application {
    /**
     * Null until onCreate runs; the managers below are built before that, so while being built
     * they cannot rely on getInstance().
     */
    private static App instance;

    public final FamilyManager familyManager = new FamilyManager();
    public final NotificationCenterManager notificationCenterManager = new NotificationCenterManager();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public static App getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance;
    }
}
