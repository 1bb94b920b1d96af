/*
 * Binds one profile tile in the last-location list. It takes two variables: the item view that
 * handles a tap by opening the locations, and the item state whose initial, color and name fill
 * the tile.
 */
package com.syvetra.pandaav.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mydata.security.BR;
import com.mydata.security.R;
import com.syvetra.family.datamodel.ProfileColors;
import com.syvetra.family.models.supervisorhome.FamilyProfileItemState;
import com.syvetra.family.views.supervisorhome.FamilyProfileItemView;

/** Binding of layout/family_profiles_last_location_list_item: a profile tile. */
public class FamilyProfilesLastLocationListItemBindingImpl extends ViewDataBinding {
    private final TextView initial;
    private final TextView name;
    private FamilyProfileItemView vmObj;
    private FamilyProfileItemState obj;

    public FamilyProfilesLastLocationListItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three observed slots, 0 to 2, for the initial, the color and the name.
        super(bindingComponent, root, 3);
        initial = root.findViewById(R.id.family_profile_item_initial);
        name = root.findViewById(R.id.family_profile_item_name);
        // Tapping the tile calls openLocations on the item view set through BR.vmObj.
        root.setOnClickListener(v -> vmObj.openLocations());
    }

    /**
     * Returns true for either known id and false otherwise; the two variables are set
     * independently.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == BR.vmObj) {
            vmObj = (FamilyProfileItemView) variable;
        } else if (variableId == BR.obj) {
            obj = (FamilyProfileItemState) variable;
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        // Without a state object the tile keeps its previous text, and a null color keeps its
        // background.
        if (obj != null) {
            initial.setText(observe(0, obj.initial));
            ProfileColors color = observe(1, obj.color);
            if (color != null) {
                initial.setBackgroundResource(color.getCircleSemitransparentResId());
            }
            name.setText(observe(2, obj.name));
        }
    }
}
