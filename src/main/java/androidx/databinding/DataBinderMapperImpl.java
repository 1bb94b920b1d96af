package androidx.databinding;

/** The app's mapper, as the data-binding compiler writes it: the app module's layouts. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        // Puts the app module's layout mapper into the merged lookup.
        addMapper(new com.syvetra.pandaav.LayoutBinderMapper());
    }
}
