/*
 * Gives typed access to ten views of the home layout (three RelativeLayouts, two ImageViews, two
 * TextViews, a TabLayout, a ViewPager2 and a WaveProgressView) and static factories to inflate
 * that layout or bind to an existing root. The class declares no bindable variables, so callers
 * drive these views directly through the fields. Each factory ends in ViewDataBinding's
 * inflateInternal or bind with R.layout.fragment_home, and the 2-argument and 1-argument forms
 * only add DataBindingUtil's default component. Fields are final and filled once by the
 * constructor.
 */
package cn.garberio.jiekun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import cn.garberio.jiekun.R;
import cn.garberio.jiekun.kit.customview.WaveProgressView;

import com.google.android.material.tabs.TabLayout;

public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout batteryBox;

  @NonNull
  public final RelativeLayout batteryView;

  @NonNull
  public final ImageView gifView;

  @NonNull
  public final ImageView newPost;

  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final RelativeLayout titleView;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final ViewPager2 viewpager;

  @NonNull
  public final WaveProgressView waveView;

  /**
   * FragmentHomeBindingImpl passes 0 for the local field count because nothing in this layout is
   * observed.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout batteryBox, RelativeLayout batteryView, ImageView gifView, ImageView newPost,
      TabLayout tablayout, RelativeLayout titleView, TextView tvBattery, TextView tvConnect,
      ViewPager2 viewpager, WaveProgressView waveView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryBox = batteryBox;
    this.batteryView = batteryView;
    this.gifView = gifView;
    this.newPost = newPost;
    this.tablayout = tablayout;
    this.titleView = titleView;
    this.tvBattery = tvBattery;
    this.tvConnect = tvConnect;
    this.viewpager = viewpager;
    this.waveView = waveView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated layout is added to root; when false, root only
    // supplies layout parameters, and a null root gives none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is passed to the binding as its DataBindingComponent; null is
    // accepted.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and returns the root detached, so the caller must add it to a
    // container.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    // Takes the default component from DataBindingUtil, null unless one was registered.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a layout inflated from R.layout.fragment_home for the cast to
    // this type to hold.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
