/*
 * Concrete binding for fragment_mine that acts as parent to three ItemMineViewBinding rows. Each
 * lifecycle call is passed on: invalidateAll invalidates the rows, hasPendingBindings asks them,
 * and setLifecycleOwner gives them the same owner. executeBindings clears its own bit and then
 * runs each row's pending bindings in the same pass. It binds nothing on its own views.
 */
package cn.garberio.jiekun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import cn.garberio.jiekun.R;

/**
 * Concrete binding of fragment_mine. No variables: the dirty bit 0x1 only tracks the first bind;
 * the three included rows (slots 7-9, children of the root) are bound with it.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to the 10-slot bindings array. Names, slots and layout ids line up by position,
        // and the constructor casts slot 7 to setting, 8 to feedback and 9 to about.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0,
            new String[] {"item_mine_view", "item_mine_view", "item_mine_view"},
            new int[] {7, 8, 9},
            new int[] {R.layout.item_mine_view, R.layout.item_mine_view, R.layout.item_mine_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.info_view, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.tv_nick_name, 4);
        sViewsWithIds.put(R.id.gander_icon, 5);
        sViewsWithIds.put(R.id.banner, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // For each include, mapBindings builds a child binding and stores it in that include's
        // slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.hjq.bar.TitleBar) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (com.youth.banner.Banner) bindings[6]
            , (ItemMineViewBinding) bindings[7]
            , (ItemMineViewBinding) bindings[8]
            , (ItemMineViewBinding) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of each row, so a row's rebind request goes through
        // this binding instead of being scheduled on its own.
        setContainedBinding(this.setting);
        setContainedBinding(this.feedback);
        setContainedBinding(this.about);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // A full invalidation here also marks every row dirty, so the next pass refreshes all of
        // them.
        setting.invalidateAll();
        feedback.invalidateAll();
        about.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding, or any one row, still has bits left to bind.
        return setting.hasPendingBindings()
            || feedback.hasPendingBindings()
            || about.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Rows get the same owner as this binding, so anything they observe follows the same
        // lifecycle.
        setting.setLifecycleOwner(lifecycleOwner);
        feedback.setLifecycleOwner(lifecycleOwner);
        about.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Own flags are cleared first; each row then runs its pending bindings synchronously
        // inside this pass.
        executeBindingsOn(setting);
        executeBindingsOn(feedback);
        executeBindingsOn(about);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
