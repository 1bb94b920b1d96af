package com.mydata.security;

/** Binding variable ids, as in LayoutBinderMapper's InnerBrLookup, for the variables bound here. */
public class BR {
    public static final int _all = 0;

    /**
     * vmObj is the variable that ViewModelFragment and ViewHolderBase set to a view model.
     */
    public static final int vmObj = 27;

    public static final int obj = 28;
}
