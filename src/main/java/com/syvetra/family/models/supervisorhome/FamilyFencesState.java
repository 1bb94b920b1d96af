package com.syvetra.family.models.supervisorhome;

import androidx.databinding.ObservableField;

import com.syvetra.commons.models.ModelBase;

/** Model of the fences tile: how many fences there are and the last one. */
public class FamilyFencesState extends ModelBase {
    public final ObservableField<String> lastFenceName = new ObservableField<>();
    public final ObservableField<String> lastFenceAddress = new ObservableField<>();
    public final ObservableField<Boolean> hasFences = new ObservableField<>();
    public final ObservableField<Integer> fenceCount = new ObservableField<>();

    /**
     * Gives every field a value so the tile's binding never reads null. With no fences the tile
     * shows a count of 0 and hides both last-fence lines.
     */
    @Override
    public void init() {
        lastFenceName.set("");
        lastFenceAddress.set("");
        hasFences.set(false);
        fenceCount.set(0);
    }
}
