/*
 * Binds one profile's locations screen to FamilyProfileLocationsViewModel. The constructor finds
 * every view and routes each tap to a view model method. These cover pickers, filter toggles,
 * reset and stepping between locations. executeBindings reads the view model's
 * LocationsFilterState and writes the profile header, the filter controls, the location list and
 * the selected point's details. All state comes from the filter state object; the binding keeps no
 * values of its own apart from view references and the view model.
 */
package com.syvetra.pandaav.databinding;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mydata.security.BR;
import com.mydata.security.R;
import com.syvetra.family.datamodel.ProfileColors;
import com.syvetra.family.location.FamilyProfileLocationsViewModel;
import com.syvetra.family.viewdata.locations.LocationsFilterState;
import com.syvetra.widgets.CustomListView;

/** Binding of layout/family_profiles_all_locations: a profile's locations screen. */
public class FamilyProfilesAllLocationsBindingImpl extends ViewDataBinding {
    private final TextView initial;
    private final TextView name;
    private final TextView battery;
    private final TextView date;
    private final CheckBox hoursToggle;
    private final CheckBox durationToggle;
    private final CheckBox showAll;
    private final TextView startTime;
    private final TextView endTime;
    private final TextView duration;
    private final ImageView selectedMarker;
    private final TextView selectedIndex;
    private final TextView selectedTime;
    private final CustomListView list;
    private FamilyProfileLocationsViewModel vmObj;

    public FamilyProfilesAllLocationsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 22 observed slots, numbered 0 to 21 in executeBindings; adding a field means raising
        // this count.
        super(bindingComponent, root, 22);
        initial = root.findViewById(R.id.locations_initial);
        name = root.findViewById(R.id.locations_name);
        battery = root.findViewById(R.id.locations_battery);
        date = root.findViewById(R.id.locations_date);
        hoursToggle = root.findViewById(R.id.locations_hours_toggle);
        durationToggle = root.findViewById(R.id.locations_duration_toggle);
        showAll = root.findViewById(R.id.locations_show_all);
        startTime = root.findViewById(R.id.locations_start_time);
        endTime = root.findViewById(R.id.locations_end_time);
        duration = root.findViewById(R.id.locations_duration);
        selectedMarker = root.findViewById(R.id.locations_selected_marker);
        selectedIndex = root.findViewById(R.id.locations_selected_index);
        selectedTime = root.findViewById(R.id.locations_selected_time);
        list = root.findViewById(R.id.family_profiles_all_location_list_all_locations);
        // Every listener reads vmObj at tap time, so setVariable must have run before the first
        // tap reaches any of them.
        date.setOnClickListener(v -> vmObj.showDatePicker());
        root.findViewById(R.id.locations_profiles).setOnClickListener(v -> vmObj.showProfileDropdown(v));
        root.findViewById(R.id.locations_help).setOnClickListener(v -> vmObj.showHelp());
        hoursToggle.setOnClickListener(v -> vmObj.toggleHoursFilter());
        durationToggle.setOnClickListener(v -> vmObj.toggleDurationFilter());
        showAll.setOnClickListener(v -> vmObj.toggleShowAll());
        root.findViewById(R.id.locations_reset).setOnClickListener(v -> vmObj.resetFilters());
        startTime.setOnClickListener(v -> vmObj.showStartTimePicker());
        endTime.setOnClickListener(v -> vmObj.showEndTimePicker());
        duration.setOnClickListener(v -> vmObj.showDurationPicker());
        root.findViewById(R.id.locations_previous).setOnClickListener(v -> vmObj.selectPreviousLocation());
        root.findViewById(R.id.locations_next).setOnClickListener(v -> vmObj.selectNextLocation());
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.vmObj) {
            vmObj = (FamilyProfileLocationsViewModel) variable;
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Without a view model or filter state, nothing is written and the views keep their
        // previous content.
        LocationsFilterState state = (vmObj == null) ? null : observe(0, vmObj.filterState);
        if (state == null) {
            return;
        }
        Context context = getRoot().getContext();
        name.setText(observe(1, state.profileName));
        initial.setText(observe(2, state.profileInitial));
        ProfileColors color = observe(3, state.profileColor);
        // A null color leaves the initial's current background in place.
        if (color != null) {
            initial.setBackgroundResource(color.getCircleSemitransparentResId());
        }
        // The level is shown with a percent sign; for example, 80 becomes "80%".
        battery.setText(observe(4, state.batteryLevel) + "%");
        date.setText(observe(5, state.selectedDateText));
        hoursToggle.setChecked(observe(6, state.hoursFilterEnabled));
        durationToggle.setChecked(observe(7, state.durationFilterEnabled));
        showAll.setChecked(observe(8, state.showAll));
        // The list's visibility follows the same showAll field as the checkbox, read directly
        // rather than through another slot.
        list.setVisibility(state.showAll.get() ? View.VISIBLE : View.GONE);
        // Start, end and duration all use one format string, each filled with an hour value and a
        // minute value.
        startTime.setText(context.getString(R.string.family_profiles_all_locations_time_format,
                observe(9, state.startHour), observe(10, state.startMinute)));
        endTime.setText(context.getString(R.string.family_profiles_all_locations_time_format,
                observe(11, state.endHour), observe(12, state.endMinute)));
        duration.setText(context.getString(R.string.family_profiles_all_locations_time_format,
                observe(13, state.durationHours), observe(14, state.durationMinutes)));
        ListAdapter adapter = observe(15, state.locationsAdapter);
        // The adapter is set only when it is a different instance, so an unchanged adapter is not
        // applied again on each rebind.
        if (list.getAdapter() != adapter) {
            list.setAdapter(adapter);
        }
        Drawable marker = observe(16, state.selectedMarkerDrawable);
        selectedMarker.setImageDrawable(marker);
        Integer index = observe(17, state.selectedIndex);
        Integer count = observe(18, state.visibleLocationsCount);
        // The index is zero-based but shown from one. For example, index 0 with 5 visible
        // locations passes "1" and "5" to the string. A count of 0 leaves the label empty.
        selectedIndex.setText((count > 0) ? context.getString(R.string.family_profiles_all_locations_points,
                Integer.toString(index + 1), Integer.toString(count)) : "");
        Long timestamp = observe(19, state.selectedTimestamp);
        Long moveTimestamp = observe(20, state.selectedMoveTimestamp);
        Integer minutes = observe(21, state.selectedDuration);
        // The text stays empty unless both timestamps and the duration are present and at least
        // one location is visible. Otherwise it is the view model's time range, a space, and its
        // formatted duration.
        selectedTime.setText((timestamp == null || moveTimestamp == null || minutes == null || count == 0) ? ""
                : vmObj.formatTimeRange(timestamp, moveTimestamp) + " " + vmObj.formatDuration(minutes));
    }
}
