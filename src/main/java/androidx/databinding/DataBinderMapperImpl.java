package androidx.databinding;

/**
 * The app-level mapper that DataBindingUtil loads: it joins the mappers of the app and of its own
 * libraries, and through their collectDependencies() the base adapters' mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.melsatra.mynetvue4.DataBinderMapperImpl());
    addMapper(new com.melsatra.android.view.DataBinderMapperImpl());
    addMapper(new com.melsatra.client.ui.device.add.DataBinderMapperImpl());
  }
}
