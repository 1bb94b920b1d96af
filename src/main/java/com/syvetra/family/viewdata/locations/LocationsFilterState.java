/*
 * Observable state behind a profile's locations screen: the profile's identity and battery, the
 * time-of-day and duration filters, the filtered points, and the selected point with its details.
 * init gives every count, flag, hour and minute zero or false, and sets selectedIndex to -1.
 * Fields init does not touch, such as the profile strings and selection details, stay null until
 * set. release empties both point lists and drops the adapter.
 */
package com.syvetra.family.viewdata.locations;

import android.graphics.drawable.Drawable;
import android.widget.ListAdapter;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.syvetra.commons.models.FamilyLocationsModel;
import com.syvetra.family.datamodel.ProfileColors;
import com.syvetra.family.datamodel.familydata.FamilyLocation;

import java.util.ArrayList;
import java.util.List;

/** Model of a profile's locations screen: the profile, the filters, the points and the selection. */
public class LocationsFilterState extends FamilyLocationsModel {
    /** The points kept after filtering, in time order. */
    public final ObservableArrayList<FamilyLocation> locations = new ObservableArrayList<>();
    /** The points that the list shows. */
    public final List<FamilyLocation> highPoints = new ArrayList<>();
    /**
     * Both counts start at 0 in init and change only when a caller sets them.
     */
    public final ObservableField<Integer> locationsCount = new ObservableField<>();
    public final ObservableField<Integer> visibleLocationsCount = new ObservableField<>();
    /** A position in the visible points. */
    public final ObservableField<Integer> selectedIndex = new ObservableField<>();
    public final ObservableField<ListAdapter> locationsAdapter = new ObservableField<>();

    public final ObservableField<String> profileId = new ObservableField<>();
    public final ObservableField<String> profileName = new ObservableField<>();
    public final ObservableField<String> profileInitial = new ObservableField<>();
    public final ObservableField<Integer> batteryLevel = new ObservableField<>();
    public final ObservableField<ProfileColors> profileColor = new ObservableField<>();
    public final ObservableField<String> selectedDateText = new ObservableField<>();

    /**
     * Filter settings. Each starts off, or at 0, in init, so the screen first opens with no hours
     * or duration filter applied.
     */
    public final ObservableField<Boolean> showAll = new ObservableField<>();
    public final ObservableField<Boolean> hoursFilterEnabled = new ObservableField<>();
    public final ObservableField<Integer> startHour = new ObservableField<>();
    public final ObservableField<Integer> startMinute = new ObservableField<>();
    public final ObservableField<Integer> endHour = new ObservableField<>();
    public final ObservableField<Integer> endMinute = new ObservableField<>();
    public final ObservableField<Boolean> durationFilterEnabled = new ObservableField<>();
    public final ObservableField<Integer> durationHours = new ObservableField<>();
    public final ObservableField<Integer> durationMinutes = new ObservableField<>();

    public final ObservableField<Drawable> selectedMarkerDrawable = new ObservableField<>();
    /** Epoch seconds. */
    public final ObservableField<Long> selectedTimestamp = new ObservableField<>();
    /**
     * selectedMoveTimestamp and selectedDuration get no start value in init and stay null until a
     * caller sets them.
     */
    public final ObservableField<Long> selectedMoveTimestamp = new ObservableField<>();
    public final ObservableField<Integer> selectedDuration = new ObservableField<>();

    @Override
    public void init() {
        locationsCount.set(0);
        visibleLocationsCount.set(0);
        // -1 means no point is selected, since 0 is a valid position in the visible points.
        selectedIndex.set(-1);
        batteryLevel.set(0);
        showAll.set(false);
        hoursFilterEnabled.set(false);
        startHour.set(0);
        startMinute.set(0);
        endHour.set(0);
        endMinute.set(0);
        durationFilterEnabled.set(false);
        durationHours.set(0);
        durationMinutes.set(0);
    }

    @Override
    public void release() {
        // Clearing the observable list notifies its listeners, so bound views see it empty. The
        // adapter is set to null so this model no longer holds it.
        locations.clear();
        highPoints.clear();
        locationsAdapter.set(null);
    }
}
