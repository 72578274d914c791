// Stands in for com.drake.brv.DataBinderMapperImpl (the BRV library's generated data-binding
// mapper; the library is served by no registry here). Written from the app's merged mapper, which
// lists it: this stand-in has no layouts of its own, so it binds nothing.
package com.drake.brv;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // A generated mapper names BR id 0 "_all"; this gives null.
    return null;
  }
}
