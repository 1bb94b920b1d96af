package com.syvetra.commons.models;

/** Model of a screen that shows a profile's locations. */
public abstract class FamilyLocationsModel extends ModelBase {
}
