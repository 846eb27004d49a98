package androidx.databinding;

/**
 * Test-side copy of the app-level mapper that DataBindingUtil loads, for as long as the one in
 * src/main (androidx/databinding/DataBinderMapperImpl.java, which the exclusion list also keeps
 * out of the tests, hence this file's name) stays out of the build with the mynetvue4 mapper. It
 * joins the view module's mapper and names the other two modules' mappers, which the merged
 * mapper loads once they are on the class path; so it maps the same layouts as the main one and
 * can go when that one comes in.
 */
class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.melsatra.android.view.DataBinderMapperImpl());
    addMapper("com.melsatra.mynetvue4");
    addMapper("com.melsatra.client.ui.device.add");
  }
}
