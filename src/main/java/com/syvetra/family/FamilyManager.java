/*
 * Holds the family data's shared state: the server status of each ServerScope, the listeners told
 * of status changes, and a location repository created on first request. getInstance returns the
 * instance kept on the App object. setServerStatus updates the map under its lock and posts a
 * snapshot to the listeners on the main thread. answer does the same main-thread posting for
 * results, dropping any meant for a view model whose fragment no longer has a view.
 */
package com.syvetra.family;

import android.os.Handler;
import android.os.Looper;

import com.syvetra.commons.viewmodels.ViewViewModelBase;
import com.syvetra.family.datamodel.familydata.FamilyLocation;
import com.syvetra.family.datamodel.familydata.FamilyProfile;
import com.syvetra.family.server.ServerScope;
import com.syvetra.family.server.ServerStatus;
import com.syvetra.utils.App;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Entry point to the family data: owns the location repository and the server statuses.
 */
public class FamilyManager {

    public interface ServerStatusListener {
        void onServerStatusChanged(Map<ServerScope, ServerStatus> statuses);
    }

    public interface ProfilesInfoListener {
        void onProfilesReceived(FamilyResultCode result, Map<String, FamilyProfile> profiles);
    }

    public interface ProfileLocationsListener {
        void onLastProfileLocationsReceived(FamilyResultCode result, List<FamilyLocation> list);

        void onCurrentProfileLocationsReceived(FamilyResultCode result, List<FamilyLocation> list, boolean isCached);
    }

    /** A locations map also receives profiles. */
    public interface MapLocationsListener extends ProfilesInfoListener {
    }

    public enum FamilyResultCode {
        Ok,
        ErrorNetwork,
        ErrorServer,
        Unauthorized
    }

    private final Map<ServerScope, ServerStatus> statuses = new HashMap<>();
    /**
     * Copy-on-write lets the posted loop in setServerStatus iterate while listeners are added or
     * removed, even by a listener removing itself during its callback.
     */
    private final List<ServerStatusListener> listeners = new CopyOnWriteArrayList<>();
    private LocationRepository locationRepository;

    public FamilyManager() {
        // Global starts as Ok, so a first setServerStatus(Global, Ok) changes nothing and tells no
        // listener.
        statuses.put(ServerScope.Global, ServerStatus.Ok);
    }

    public static FamilyManager getInstance() {
        return App.getInstance().familyManager;
    }

    /**
     * Synchronized so that two threads asking at once get the same repository rather than two.
     */
    public synchronized LocationRepository getLocationRepository() {
        if (locationRepository == null) {
            locationRepository = new LocationRepository(this);
        }
        return locationRepository;
    }

    /**
     * A copy of the current statuses.
     */
    public Map<ServerScope, ServerStatus> getServerStatuses() {
        synchronized (statuses) {
            return new HashMap<>(statuses);
        }
    }

    public void addListener(ServerStatusListener listener) {
        // Skips duplicates, so a listener added twice is told once per change, and one
        // removeListener drops it.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(ServerStatusListener listener) {
        listeners.remove(listener);
    }

    /**
     * Sets a status; if it changed, tells every listener on the main thread.
     */
    void setServerStatus(ServerScope scope, ServerStatus status) {
        final Map<ServerScope, ServerStatus> snapshot;
        synchronized (statuses) {
            // Statuses are enum constants, so == compares them correctly. An unchanged status
            // returns before any listener is told.
            if (statuses.get(scope) == status) {
                return;
            }
            statuses.put(scope, status);
            // The snapshot is taken inside the lock, so each listener gets a map that later status
            // changes cannot alter.
            snapshot = new HashMap<>(statuses);
        }
        runOnMain(() -> {
            for (ServerStatusListener listener : listeners) {
                listener.onServerStatusChanged(snapshot);
            }
        });
    }

    static void runOnMain(Runnable runnable) {
        // Posting, even from the main thread, runs the callback on a later loop turn and never
        // inside the caller.
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** Runs an answer on the main thread, unless it is for a view model whose view has gone. */
    static void answer(Object listener, Runnable answer) {
        runOnMain(() -> {
            // Checked when the post runs rather than when it was posted, since the view may be
            // destroyed in between. Listeners that are not view models always get the answer.
            if (!(listener instanceof ViewViewModelBase) || ((ViewViewModelBase) listener).fragment.getView() != null) {
                answer.run();
            }
        });
    }
}
