/*
 * Wraps the root view of the fence editor's remove-fence layout in a ViewDataBinding; the 0 given
 * to super means no local field is observed.
 */
package com.syvetra.pandaav.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout/family_supervisor_config_fence_editor_remove_fence, which binds no variable. */
public class FamilySupervisorConfigFenceEditorRemoveFenceBindingImpl extends ViewDataBinding {
    public FamilySupervisorConfigFenceEditorRemoveFenceBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
