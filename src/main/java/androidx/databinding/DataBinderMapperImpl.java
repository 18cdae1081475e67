/*
 * Merges the app module's binding mapper into the one that layout binding lookups query.
 */
package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads by name. Android's build generates it; here the
 * project holds it. It hands on to the app's own mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.veltedex.dxl.shstar.DataBinderMapperImpl());
  }
}
