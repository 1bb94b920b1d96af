package com.syvetra.family;

import android.net.Uri;
import android.os.SystemClock;

import com.mydata.security.R;
import com.syvetra.family.FamilyManager.FamilyResultCode;
import com.syvetra.family.datamodel.ProfileColors;
import com.syvetra.family.datamodel.familydata.FamilyLocation;
import com.syvetra.family.datamodel.familydata.FamilyProfile;
import com.syvetra.family.geofence.GeofenceArea;
import com.syvetra.family.geofence.GeofenceData;
import com.syvetra.family.server.ServerScope;
import com.syvetra.family.server.ServerStatus;
import com.syvetra.utils.App;

import common.notifications.center.NotificationCenterManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Gets profiles, geofences, alerts and locations from the family server and caches the raw
 * answers. Every answer reaches its listener on the main thread, as freshly parsed objects.
 */
public class LocationRepository {
    /** How long a cached answer is fresh, in ms of SystemClock.elapsedRealtime. */
    public static final long MAX_AGE_MS = 60 * 1000;
    /**
     * Used for connect and for each read separately, so one call can last longer than 5 s.
     */
    private static final int TIMEOUT_MS = 5000;

    private final FamilyManager manager;
    /**
     * One thread runs every server call in the order submitted, so calls never overlap and each
     * one sets the Global status in turn. As a daemon thread it does not hold the process open.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "LocationRepository");
        thread.setDaemon(true);
        return thread;
    });

    // Raw answers, guarded by this
    private Answer profilesAnswer;
    /**
     * Keyed by locationsKey. This class only puts and replaces entries, and never removes them.
     */
    private final Map<String, Answer> locationsAnswers = new HashMap<>();

    /** A raw answer of the server and when it came. */
    private static final class Answer {
        final String body;
        /**
         * elapsedRealtime keeps counting through deep sleep and ignores wall-clock changes, so the
         * age cannot go negative.
         */
        final long time = SystemClock.elapsedRealtime();

        Answer(String body) {
            this.body = body;
        }

        boolean isFresh() {
            // Fresh up to and including MAX_AGE_MS. For example, an answer cached at 10 000 ms is
            // fresh until 70 000 ms.
            return SystemClock.elapsedRealtime() - time <= MAX_AGE_MS;
        }
    }

    LocationRepository(FamilyManager manager) {
        this.manager = manager;
    }

    /**
     * True when no profiles are cached or the cache is older than MAX_AGE_MS.
     */
    public synchronized boolean isUpdateNeeded(List<String> profileIds, List<FamilyProfile.DataType> types) {
        // A stale answer is still kept and still returned by getProfiles.
        return profilesAnswer == null || !profilesAnswer.isFresh();
    }

    /**
     * The cached profiles by id (all when profileIds is null), or null if none are cached.
     */
    public Map<String, FamilyProfile> getProfiles(List<String> profileIds, List<FamilyProfile.DataType> types) {
        try {
            // The cached body is parsed again on each call, so callers may change the map they
            // get.
            JSONObject json = cachedProfilesAnswer();
            if (json == null) {
                return null;
            }
            // Ids that are not in the answer are simply absent from the map.
            return only(parseProfiles(json), profileIds);
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Answers from the cache when it is fresh and not forced, else from the server.
     */
    public void requestProfiles(final List<String> profileIds, final List<FamilyProfile.DataType> types,
                                boolean force, final FamilyManager.ProfilesInfoListener listener) {
        if (!force && !isUpdateNeeded(profileIds, types)) {
            // Parsed on the calling thread, before the post.
            final Map<String, FamilyProfile> profiles = getProfiles(profileIds, types);
            FamilyManager.answer(listener, () -> listener.onProfilesReceived(FamilyResultCode.Ok, profiles));
            return;
        }
        executor.execute(() -> {
            // Filled only on the executor thread; the post hands them to the main thread.
            final List<NotificationCenterManager.Alert> alerts = new ArrayList<>();
            final Map<String, FamilyProfile> answered = new LinkedHashMap<>();
            // The handler runs only on a 200 answer. If any part fails to parse, profilesAnswer
            // stays as it was, so only bodies that fully parsed are cached.
            FamilyResultCode code = call("/profiles", body -> {
                JSONObject json = new JSONObject(body);
                answered.putAll(parseProfiles(json));
                // Parsed here only to check the geofences before caching; getGeofenceData parses
                // them again from the cached body.
                parseGeofences(json);
                alerts.addAll(parseAlerts(json));
                synchronized (this) {
                    profilesAnswer = new Answer(body);
                }
            });
            // After an error, answered may hold some profiles; they are not passed on.
            final Map<String, FamilyProfile> profiles =
                    (code == FamilyResultCode.Ok) ? only(answered, profileIds) : null;
            FamilyManager.answer(listener, () -> {
                if (!alerts.isEmpty()) {
                    // Alerts reach the notification center before the listener runs, and only when
                    // the answer reaches a live listener.
                    NotificationCenterManager.getInstance().addAlerts(alerts);
                }
                listener.onProfilesReceived(code, profiles);
            });
        });
    }

    /**
     * The geofences of the cached profiles answer, or null if there is none yet.
     */
    public GeofenceData getGeofenceData() {
        try {
            JSONObject json = cachedProfilesAnswer();
            // Geofences come from the cached profiles body, so they change only when
            // requestProfiles caches a new answer.
            return (json == null) ? null : parseGeofences(json);
        } catch (JSONException e) {
            return null;
        }
    }

    /** The cached profiles answer, or null if there is none yet; it was read once when cached. */
    private synchronized JSONObject cachedProfilesAnswer() throws JSONException {
        // The body is kept as a String, and each call builds a new JSONObject, so no caller shares
        // parsed state.
        return (profilesAnswer == null) ? null : new JSONObject(profilesAnswer.body);
    }

    /**
     * Answers at once with what is cached for exactly this query, else an empty list.
     */
    public void getLastProfileLocations(String userId, long startSec, long endSec, int durationMinutes,
                                        final FamilyManager.ProfileLocationsListener listener) {
        // No age check here, so a stale entry is still returned. The key must match exactly:
        // another range or minStay misses the cache.
        final List<FamilyLocation> list = cachedLocations(locationsKey(userId, startSec, endSec, durationMinutes));
        FamilyManager.answer(listener, () -> listener.onLastProfileLocationsReceived(FamilyResultCode.Ok, list));
    }

    /**
     * Answers from the cache (isCached true) when it is fresh and not forced, else from the server.
     */
    public void getProfileLocations(final String userId, final long startSec, final long endSec,
                                    final int durationMinutes, boolean force,
                                    final FamilyManager.ProfileLocationsListener listener) {
        final String key = locationsKey(userId, startSec, endSec, durationMinutes);
        boolean fresh;
        synchronized (this) {
            Answer cached = locationsAnswers.get(key);
            fresh = cached != null && cached.isFresh();
        }
        if (!force && fresh) {
            final List<FamilyLocation> list = cachedLocations(key);
            // isCached is true only on this path.
            FamilyManager.answer(listener, () -> listener.onCurrentProfileLocationsReceived(FamilyResultCode.Ok, list, true));
            return;
        }
        executor.execute(() -> {
            final List<FamilyLocation> list = new ArrayList<>();
            // userId is URI-encoded; the numbers need no encoding.
            String path = "/locations?profile=" + Uri.encode(userId)
                    + "&start=" + startSec + "&end=" + endSec + "&minStay=" + durationMinutes;
            FamilyResultCode code = call(path, body -> {
                // On any error the list stays empty, so the listener gets an empty list, never
                // null, along with the error code.
                list.addAll(parseLocations(new JSONObject(body)));
                synchronized (this) {
                    // Cached only after the body has parsed.
                    locationsAnswers.put(key, new Answer(body));
                }
            });
            FamilyManager.answer(listener, () -> listener.onCurrentProfileLocationsReceived(code, list, false));
        });
    }

    private interface BodyHandler {
        void handle(String body) throws JSONException;
    }

    /**
     * GETs a path of the server and hands a 200 answer's body to the handler, keeping the Global
     * status up to date.
     */
    private FamilyResultCode call(String pathAndQuery, BodyHandler handler) {
        // Set before the request so a status bar can show progress; FamilyManager tells listeners
        // only when the status changes.
        manager.setServerStatus(ServerScope.Global, ServerStatus.Syncronizing);
        FamilyResultCode code;
        HttpURLConnection connection = null;
        try {
            // The base url and token come from string resources; every path given here starts with
            // a slash.
            String url = App.getAppContext().getString(R.string.family_server_url) + pathAndQuery;
            String token = App.getAppContext().getString(R.string.family_server_token);
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            connection.setRequestProperty("Authorization", "Bearer " + token);
            // getResponseCode sends the request; an unreachable server throws IOException here.
            int status = connection.getResponseCode();
            if (status == HttpURLConnection.HTTP_UNAUTHORIZED) {
                code = FamilyResultCode.Unauthorized;
            } else if (status != HttpURLConnection.HTTP_OK) {
                code = FamilyResultCode.ErrorServer;
            } else {
                // readAll closes the stream, and the finally block disconnects in every case.
                handler.handle(readAll(connection.getInputStream()));
                code = FamilyResultCode.Ok;
            }
        } catch (IOException e) {
            code = FamilyResultCode.ErrorNetwork;
        } catch (JSONException | IllegalArgumentException e) {
            code = FamilyResultCode.ErrorServer;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        // Unauthorized counts as Ok here, because the server did answer.
        if (code == FamilyResultCode.ErrorNetwork) {
            manager.setServerStatus(ServerScope.Global, ServerStatus.ErrorNetwork);
        } else if (code == FamilyResultCode.ErrorServer) {
            manager.setServerStatus(ServerScope.Global, ServerStatus.ErrorServer);
        } else {
            // Unauthorized too: the server answered
            manager.setServerStatus(ServerScope.Global, ServerStatus.Ok);
        }
        return code;
    }

    private static String readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // The body is decoded as UTF-8 whatever charset the response declares.
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }

    private static String locationsKey(String userId, long startSec, long endSec, int durationMinutes) {
        // For example, "p1", 1000, 4600 and 10 give "p1|1000|4600|10".
        return userId + "|" + startSec + "|" + endSec + "|" + durationMinutes;
    }

    private List<FamilyLocation> cachedLocations(String key) {
        Answer cached;
        synchronized (this) {
            cached = locationsAnswers.get(key);
        }
        if (cached != null) {
            try {
                return parseLocations(new JSONObject(cached.body));
            } catch (JSONException e) {
                // Checked when cached
            }
        }
        // A missing entry gives an empty list, never null.
        return new ArrayList<>();
    }

    /** The profiles of the given ids, or all when ids is null. */
    private static Map<String, FamilyProfile> only(Map<String, FamilyProfile> profiles, List<String> ids) {
        if (ids != null) {
            // Changes the map it is given; every caller passes a freshly parsed one.
            profiles.keySet().retainAll(ids);
        }
        return profiles;
    }

    private static Map<String, FamilyProfile> parseProfiles(JSONObject json) throws JSONException {
        Map<String, FamilyProfile> profiles = new LinkedHashMap<>();
        // profiles is required; without it the whole answer fails.
        JSONArray array = json.getJSONArray("profiles");
        for (int i = 0; i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            FamilyProfile profile = new FamilyProfile();
            profile.id = o.getString("id");
            profile.name = o.getString("name");
            // Optional fields default to 0 or false when they are missing.
            profile.iconIndex = o.optInt("iconIndex");
            // The colour must name a constant exactly, or valueOf throws IllegalArgumentException.
            profile.color = ProfileColors.valueOf(o.getString("color"));
            profile.batteryLevel = o.optInt("batteryLevel");
            profile.settings.locationEnabled = o.optBoolean("locationEnabled");
            profile.settings.alertsEnabled = o.optBoolean("alertsEnabled");
            profile.permissions.locationAllowed = o.optBoolean("locationAllowed");
            profile.permissions.alertsAllowed = o.optBoolean("alertsAllowed");
            JSONObject location = o.optJSONObject("location");
            if (location != null) {
                profile.data.put(FamilyProfile.DataType.LOCATION, parseLocation(location));
            }
            // A repeated id replaces the earlier profile but keeps the position where it first
            // appeared.
            profiles.put(profile.id, profile);
        }
        return profiles;
    }

    private static GeofenceData parseGeofences(JSONObject json) throws JSONException {
        GeofenceData data = new GeofenceData();
        // geofences and alerts may be missing, which gives an empty result.
        JSONArray array = json.optJSONArray("geofences");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            GeofenceArea area = new GeofenceArea();
            area.name = o.optString("name");
            area.address = o.optString("address");
            area.enabled = o.optBoolean("enabled");
            // Coordinates and radius are required; a missing one fails the whole answer.
            area.latitude = o.getDouble("latitude");
            area.longitude = o.getDouble("longitude");
            area.radius = (float) o.getDouble("radius");
            data.areas.add(area);
        }
        return data;
    }

    private static List<NotificationCenterManager.Alert> parseAlerts(JSONObject json) throws JSONException {
        List<NotificationCenterManager.Alert> alerts = new ArrayList<>();
        JSONArray array = json.optJSONArray("alerts");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject o = array.getJSONObject(i);
            NotificationCenterManager.Alert alert = new NotificationCenterManager.Alert();
            alert.id = o.getString("id");
            alert.profileId = o.getString("profile");
            alert.time = o.getLong("time");
            alert.text = o.optString("text");
            alerts.add(alert);
        }
        return alerts;
    }

    private static List<FamilyLocation> parseLocations(JSONObject json) throws JSONException {
        List<FamilyLocation> list = new ArrayList<>();
        // locations is required, and an empty array gives an empty list.
        JSONArray array = json.getJSONArray("locations");
        for (int i = 0; i < array.length(); i++) {
            list.add(parseLocation(array.getJSONObject(i)));
        }
        return list;
    }

    private static FamilyLocation parseLocation(JSONObject o) throws JSONException {
        FamilyLocation location = new FamilyLocation();
        location.timestamp = o.getLong("timestamp");
        location.latitude = o.getDouble("latitude");
        location.longitude = o.getDouble("longitude");
        // A missing accuracy gives 0.
        location.accuracy = (float) o.optDouble("accuracy", 0);
        return location;
    }
}
