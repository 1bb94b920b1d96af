package com.syvetra.family.models.supervisorhome;

import com.syvetra.commons.models.ModelBase;

/** Model of the supervisor home, whose only content is the main view it holds. */
public class FamilyHomeSupervisorState extends ModelBase {
}
