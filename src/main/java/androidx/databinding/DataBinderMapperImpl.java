package androidx.databinding;

/**
 * The mapper the data binding annotation processor generates; DataBindingUtil creates it. It adds
 * the app's mapper, which brings in the base adapters' mapper as its dependency.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new best.hd.wallpapers.beautiful.model.DataBinderMapperImpl());
    }
}
