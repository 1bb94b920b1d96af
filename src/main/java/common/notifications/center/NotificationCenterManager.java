/*
 * Keeps the alerts received in memory, keyed by id, and calls the registered listeners when new
 * ones arrive. addAlerts merges a batch under this object's lock and then notifies outside it;
 * getCount and getAlerts read under the same lock. The instance in use is the one owned by the
 * running App.
 */
package common.notifications.center;

import com.syvetra.utils.App;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the alerts received from the family server and tells listeners when their number changes.
 */
public class NotificationCenterManager {

    public interface NotificationCountListener {
        void onNotificationCountChanged();
    }

    public static class Alert {
        public String id;
        public String profileId;
        public String text;
        /** Epoch seconds. */
        public long time;
    }

    /**
     * Copy-on-write, so a listener that adds or removes listeners during notification does not
     * disturb the loop; addListener skips one already present, so each listener is called once per
     * change.
     */
    private final List<NotificationCountListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Alerts are kept in arrival order by id, and a later alert with a known id never replaces the
     * stored one.
     */
    private final Map<String, Alert> alerts = new LinkedHashMap<>();

    public static NotificationCenterManager getInstance() {
        return App.getInstance().notificationCenterManager;
    }

    public void addListener(NotificationCountListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(NotificationCountListener listener) {
        listeners.remove(listener);
    }

    public synchronized int getCount() {
        return alerts.size();
    }

    /**
     * Adds the alerts whose id is new; if any was added, tells every listener once.
     */
    public void addAlerts(List<Alert> newAlerts) {
        boolean added = false;
        synchronized (this) {
            for (Alert alert : newAlerts) {
                if (!alerts.containsKey(alert.id)) {
                    alerts.put(alert.id, alert);
                    added = true;
                }
            }
        }
        // Listeners are called once per batch, and only if at least one id was new; a batch that
        // merely repeats alerts calls no one.
        if (added) {
            for (NotificationCountListener listener : listeners) {
                listener.onNotificationCountChanged();
            }
        }
    }

    /**
     * The alerts of one profile, oldest first.
     */
    public synchronized List<Alert> getAlerts(String profileId) {
        List<Alert> result = new ArrayList<>();
        for (Alert alert : alerts.values()) {
            // Objects.equals lets a null profileId match the alerts that carry none.
            if (Objects.equals(alert.profileId, profileId)) {
                result.add(alert);
            }
        }
        // List.sort is stable, so alerts with equal times keep their arrival order.
        result.sort(Comparator.comparingLong(a -> a.time));
        return result;
    }
}
