/*
 * Dialog screen built on ViewModelFragment. It supplies the confirmation layout and a
 * SupervisedConfirmEmergencyViewModel, and ViewModelFragment does the inflating, binding,
 * navigator hand-off and lifecycle forwarding.
 */
package com.syvetra.family.supervisedemergency;

import android.view.View;

import com.mydata.security.R;
import com.syvetra.commons.viewmodels.ViewViewModelBase;
import com.syvetra.commons.views.ViewModelFragment;

/** The supervised side's dialog that confirms removing an emergency. */
public class SupervisedConfirmEmergencyFragment extends ViewModelFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.family_supervised_confirm_emergency;
    }

    @Override
    protected ViewViewModelBase createViewModel(View root) {
        return new SupervisedConfirmEmergencyViewModel(this, root);
    }
}
