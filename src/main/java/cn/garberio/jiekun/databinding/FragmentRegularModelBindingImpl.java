/*
 * Binds fragment_regular_model by looking up its views by id and handing them to the base class.
 * There are no variables or observed fields, so setVariable and onFieldChange return false and
 * executeBindings only clears the dirty flag. The constructor maps 21 slots, clears the root's
 * tag, stores the binding on the root and calls invalidateAll, which queues that single pass.
 */
package cn.garberio.jiekun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.garberio.jiekun.R;

/** Concrete binding of fragment_regular_model; no variables, so the dirty bit 0x1 only tracks the first bind. */
public class FragmentRegularModelBindingImpl extends FragmentRegularModelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; the ids take slots 1 to 20. Each index must be unique and below the
        // 21 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.tab_view1, 2);
        sViewsWithIds.put(R.id.tv_tab_text1, 3);
        sViewsWithIds.put(R.id.v_line1, 4);
        sViewsWithIds.put(R.id.tab_view2, 5);
        sViewsWithIds.put(R.id.tv_tab_text2, 6);
        sViewsWithIds.put(R.id.v_line2, 7);
        sViewsWithIds.put(R.id.top_view, 8);
        sViewsWithIds.put(R.id.fixed_top_view, 9);
        sViewsWithIds.put(R.id.gear_reduction, 10);
        sViewsWithIds.put(R.id.grl_view, 11);
        sViewsWithIds.put(R.id.gear_view, 12);
        sViewsWithIds.put(R.id.gear_add, 13);
        sViewsWithIds.put(R.id.tv_gear_value, 14);
        sViewsWithIds.put(R.id.custom_top_view, 15);
        sViewsWithIds.put(R.id.cover_view, 16);
        sViewsWithIds.put(R.id.gif_view, 17);
        sViewsWithIds.put(R.id.bottom_view, 18);
        sViewsWithIds.put(R.id.btn_switch, 19);
        sViewsWithIds.put(R.id.tv_btn_tip, 20);
    }

    public FragmentRegularModelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 covers slots 0 to 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentRegularModelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields. The views are passed in the base constructor's parameter order, not
        // slot order: slot 18 first, then 19, then the root in slot 0. Changing a slot in
        // sViewsWithIds without updating these indexes would give a view to the wrong field or
        // fail a cast.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.ImageView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (cn.garberio.jiekun.ui.model.view.gesture.GestureRelativeLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (com.hjq.bar.TitleBar) bindings[1]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[7]
            );
        // contentView is the root ConstraintLayout from slot 0. Its tag is cleared before
        // setRootTag stores this binding on the root.
        this.contentView.setTag(null);
        setRootTag(root);
        // Leaves only bit 0x1 set, so hasPendingBindings stays true until the scheduled pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views; clearing the flag under the lock is the
            // whole pass.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
