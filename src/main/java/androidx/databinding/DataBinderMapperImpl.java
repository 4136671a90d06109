package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates, which the data-binding compiler generates for the app module: it hands
 * every lookup to the app's own mapper, whose dependencies are the libraries' mappers.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.norvidor.zheb.DataBinderMapperImpl());
    }
}
