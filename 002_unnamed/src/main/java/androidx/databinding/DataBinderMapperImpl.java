package androidx.databinding;

/**
 * The app's data binding mapper as the data binding compiler generates it: DataBindingUtil asks it for the binding
 * class of a layout.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.velvadex.android.DataBinderMapperImpl());
  }
}
