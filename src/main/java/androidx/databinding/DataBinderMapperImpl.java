package androidx.databinding;

/**
 * DataBindingUtil's static initializer does {@code new androidx.databinding.DataBinderMapperImpl()}: the runtime
 * library leaves this class to the app (the data binding compiler writes it), so the app must supply it.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.cytetec.muska.DataBinderMapperImpl());
    }
}
