package com.syvetra.family.models.supervisedemergency;

import com.syvetra.commons.models.ModelBase;

/** Model of the emergency confirmation dialog, whose only content is its two choices. */
public class SupervisedEmergencyState extends ModelBase {
}
