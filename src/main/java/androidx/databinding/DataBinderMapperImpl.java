package androidx.databinding;

/**
 * The root mapper DataBindingUtil creates by this name. It merges the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.altarel.hdm.DataBinderMapperImpl());
    }
}
