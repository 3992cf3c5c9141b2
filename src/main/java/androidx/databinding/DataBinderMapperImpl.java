/*
 * Gives data binding one mapper for the whole app: the constructor adds the app's own mapper to
 * the merged list.
 */
package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by name; the data-binding compiler would generate it. It
 * hands every lookup to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.dradera.file.restore.DataBinderMapperImpl());
  }
}
