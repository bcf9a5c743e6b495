package androidx.databinding;

/**
 * The app-wide mapper that DataBindingUtil instantiates: the app's own mapper, which brings in the
 * mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.veltavel.chinlab.user.shortvideo.gluttony_en.DataBinderMapperImpl());
  }
}
