/*
 * Exposes the fragment_mine views as public final fields, including three nested
 * ItemMineViewBinding objects for the included rows, so each row's own views are reached through
 * setting, feedback or about. The static inflate and bind overloads all end in ViewDataBinding's
 * inflateInternal or bind with R.layout.fragment_mine. The short forms supply DataBindingUtil's
 * default component, and the concrete subclass fills the fields through the protected constructor.
 */
package cn.garberio.jiekun.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cn.garberio.jiekun.R;

/** Binding for fragment_mine: the views that have ids and the three item_mine_view rows. */
public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final com.hjq.bar.TitleBar titleBar;

  @NonNull
  public final android.widget.LinearLayout infoView;

  @NonNull
  public final android.widget.ImageView ivAvatar;

  @NonNull
  public final android.widget.TextView tvNickName;

  @NonNull
  public final android.widget.ImageView ganderIcon;

  @NonNull
  public final com.youth.banner.Banner banner;

  /**
   * setting, feedback and about are nested bindings for three copies of item_mine_view. The
   * concrete subclass invalidates, checks and executes them together with itself.
   */
  @NonNull
  public final ItemMineViewBinding setting;

  @NonNull
  public final ItemMineViewBinding feedback;

  @NonNull
  public final ItemMineViewBinding about;

  /**
   * Arguments are stored as given; the concrete subclass passes them in declaration order from its
   * bindings array.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount, com.hjq.bar.TitleBar titleBar, android.widget.LinearLayout infoView, android.widget.ImageView ivAvatar, android.widget.TextView tvNickName, android.widget.ImageView ganderIcon, com.youth.banner.Banner banner, ItemMineViewBinding setting, ItemMineViewBinding feedback, ItemMineViewBinding about) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.infoView = infoView;
    this.ivAvatar = ivAvatar;
    this.tvNickName = tvNickName;
    this.ganderIcon = ganderIcon;
    this.banner = banner;
    this.setting = setting;
    this.feedback = feedback;
    this.about = about;
  }

  /**
   * Inflating fragment_mine also builds the bindings of the three included rows.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * attachToRoot true adds the inflated view to root; false only uses root for layout parameters.
   */
  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the inflated root is detached and gets no layout parameters from its XML
    // attributes.
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_mine, without inflating it again.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
