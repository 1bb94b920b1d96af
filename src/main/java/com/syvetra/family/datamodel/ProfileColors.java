/*
 * Ties each of the four profile colours to its circle drawable resource id. Views that show a
 * profile read that id through getCircleSemitransparentResId to draw its coloured circle.
 */
package com.syvetra.family.datamodel;

import com.mydata.security.R;

/**
 * Color of a profile, each with its circle drawable.
 */
public enum ProfileColors {
    Color1(R.drawable.family_circle_color1),
    Color2(R.drawable.family_circle_color2),
    Color3(R.drawable.family_circle_color3),
    Color4(R.drawable.family_circle_color4);

    private final int circleSemitransparentResId;

    ProfileColors(int circleSemitransparentResId) {
        this.circleSemitransparentResId = circleSemitransparentResId;
    }

    public int getCircleSemitransparentResId() {
        return circleSemitransparentResId;
    }
}
