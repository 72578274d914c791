/*
 * Declares the typed holder for fragment_play_item, exposing a RecyclerView and a
 * SmartRefreshLayout as public final fields filled by the protected constructor. The six static
 * factories end in ViewDataBinding's inflateInternal or bind with R.layout.fragment_play_item. The
 * short forms supply DataBindingUtil.getDefaultComponent() as the component.
 */
package cn.garberio.jiekun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.garberio.jiekun.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holder for the play tab: the refresh layout (root) and its list.
 */
public abstract class FragmentPlayItemBinding extends ViewDataBinding {
  /**
   * No adapter or layout manager is set on this list here.
   */
  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SmartRefreshLayout refresh;

  /**
   * _localFieldCount goes unchanged to ViewDataBinding as the number of observable fields a
   * subclass tracks.
   */
  protected FragmentPlayItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycler, SmartRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycler = recycler;
    this.refresh = refresh;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters; with true, the inflated view is
   * also added to it.
   */
  @NonNull
  public static FragmentPlayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPlayItemBinding>inflateInternal(inflater, R.layout.fragment_play_item, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPlayItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the root's XML layout attributes give it no layout parameters.
    return ViewDataBinding.<FragmentPlayItemBinding>inflateInternal(inflater, R.layout.fragment_play_item, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_play_item, without inflating it again.
   */
  @NonNull
  public static FragmentPlayItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentPlayItemBinding)bind(component, view, R.layout.fragment_play_item);
  }
}
