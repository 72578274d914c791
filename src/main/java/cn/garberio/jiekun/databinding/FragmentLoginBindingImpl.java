/*
 * Binds a login form to a LoginViewModel through one dirty-bit word, mDirtyFlags, which is always
 * read and written under synchronized(this). setViewmodel, invalidateAll and the three
 * field-change callbacks only set bits and ask for a rebind. executeBindings later takes and
 * clears the bits, re-reads each affected field, moves that field's change listener to it and
 * writes its text into the matching view. Edits go the other way through text watchers, attached
 * only on a full invalidation, which call the three inverse listeners to write the typed text into
 * the current view model's fields.
 */
package cn.garberio.jiekun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.garberio.jiekun.BR;
import cn.garberio.jiekun.R;

/**
 * Keeps the phone, password and code text fields and the view model's string fields in sync in
 * both directions.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding {

    /**
     * No included layouts, so mapBindings only looks for tagged views and the ids listed below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Indices 1 to 3 are the bound text fields, found by tag; the ids listed here take indices
        // 4 to 12, giving 13 slots in all.
        sIncludes = null;
        // Each id's value is its slot in the bindings array that the private constructor unpacks.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_logo, 4);
        sViewsWithIds.put(R.id.ll_phone, 5);
        sViewsWithIds.put(R.id.ll_password, 6);
        sViewsWithIds.put(R.id.ll_code, 7);
        sViewsWithIds.put(R.id.tv_send_code, 8);
        sViewsWithIds.put(R.id.btn_commit, 9);
        sViewsWithIds.put(R.id.tv_switch_mode, 10);
        sViewsWithIds.put(R.id.tv_forget, 11);
        sViewsWithIds.put(R.id.tv_register, 12);
    }
    /**
     * The layout's root, used in the constructor only to clear its binding tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Called by the watcher on tvCode after each text change. It reads mViewmodel again on every
     * call, so edits go to whichever view model is set at that moment.
     */
    @Nullable
    private final androidx.databinding.InverseBindingListener tvCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.code.get()
            //         is viewmodel.code.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvCode);
            cn.garberio.jiekun.viewmodel.LoginViewModel viewmodel = mViewmodel;
            cn.garberio.tangram.core.databind.StringObservableField viewmodelCode = null;

            // With no view model, or a null code field, the typed text is dropped and nothing is
            // kept for later.
            if (viewmodel != null) {
                viewmodelCode = viewmodel.getCode();
                if (viewmodelCode != null) {
                    viewmodelCode.set((java.lang.String) (callbackArg_0));
                }
            }
        }
    };
    /**
     * Same path as the code listener, for tvPassword and the password field.
     */
    @Nullable
    private final androidx.databinding.InverseBindingListener tvPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.password.get()
            //         is viewmodel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvPassword);
            cn.garberio.jiekun.viewmodel.LoginViewModel viewmodel = mViewmodel;
            cn.garberio.tangram.core.databind.StringObservableField viewmodelPassword = null;

            if (viewmodel != null) {
                viewmodelPassword = viewmodel.getPassword();
                if (viewmodelPassword != null) {
                    viewmodelPassword.set((java.lang.String) (callbackArg_0));
                }
            }
        }
    };
    /**
     * Same path again, for tvPhone and the phone field. When phone.set reports a whole-object
     * change, onChangeViewmodelPhone sets bit 0x1 and the next pass touches only tvPhone.
     */
    @Nullable
    private final androidx.databinding.InverseBindingListener tvPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.phone.get()
            //         is viewmodel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvPhone);
            cn.garberio.jiekun.viewmodel.LoginViewModel viewmodel = mViewmodel;
            cn.garberio.tangram.core.databind.StringObservableField viewmodelPhone = null;

            if (viewmodel != null) {
                viewmodelPhone = viewmodel.getPhone();
                if (viewmodelPhone != null) {
                    viewmodelPhone.set((java.lang.String) (callbackArg_0));
                }
            }
        }
    };

    /**
     * Public entry point: mapBindings fills a 13-slot array from the inflated tree before the
     * private constructor takes the views out of it.
     */
    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root, slots 1 to 3 are tvPhone, tvPassword and tvCode, and the rest come from
     * sViewsWithIds. The casts follow the parameter order of the FragmentLoginBinding constructor.
     */
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observable fields are tracked, local ids 0 to 2, matching the cases in onFieldChange.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (cn.garberio.tangram.core.ui.edittext.UITextField) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (cn.garberio.tangram.core.ui.edittext.UITextField) bindings[2]
            , (cn.garberio.tangram.core.ui.edittext.UITextField) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // mapBindings found these views by their binding tags. The tags are cleared once the views
        // are held in fields.
        this.mboundView0.setTag(null);
        this.tvCode.setTag(null);
        this.tvPassword.setTag(null);
        this.tvPhone.setTag(null);
        // Tags the root with this binding, so DataBindingUtil.getBinding on the root returns it.
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x10 and schedules the first
        // full pass, which sets all three texts and attaches the watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask used in executeBindings includes 0x10, so all text and watchers are
                // rebound.
                mDirtyFlags = 0x10L;
        }
        // requestRebind defers executeBindings to a later frame, so several invalidations before
        // then cost a single pass.
        requestRebind();
    }

    /**
     * True from any invalidation or field change until executeBindings clears the flags at its
     * start.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewmodel is accepted; any other id returns false and changes nothing. A value of
     * the wrong type throws ClassCastException at the cast, and null is passed through to
     * setViewmodel.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewmodel == variableId) {
            setViewmodel((cn.garberio.jiekun.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable cn.garberio.jiekun.viewmodel.LoginViewModel Viewmodel) {
        // The reference is stored before the bit is set under the lock, so a pass that sees 0x8
        // also sees the new view model. Null is allowed: the next pass unregisters all three
        // fields and hands null to setText for each view.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // A new view model makes every field stale: 0x8 is part of all three field masks.
            mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding's own viewmodel property; the rebind request that
        // follows is separate.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    /**
     * Local ids 0, 1 and 2 are the ones that executeBindings passes to updateRegistration for
     * phone, password and code. Returning true makes the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelPhone((cn.garberio.tangram.core.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewmodelPassword((cn.garberio.tangram.core.databind.StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewmodelCode((cn.garberio.tangram.core.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelPhone(cn.garberio.tangram.core.databind.StringObservableField ViewmodelPhone, int fieldId) {
        // Only fieldId 0, a change to the whole object, marks phone dirty; a change reported under
        // any other property id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelPassword(cn.garberio.tangram.core.databind.StringObservableField ViewmodelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelCode(cn.garberio.tangram.core.databind.StringObservableField ViewmodelCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are copied and cleared in one locked step. A change that arrives while the views
        // are being updated sets a fresh bit and gets its own pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelPhoneGet = null;
        cn.garberio.tangram.core.databind.StringObservableField viewmodelPhone = null;
        java.lang.String viewmodelPasswordGet = null;
        cn.garberio.tangram.core.databind.StringObservableField viewmodelPassword = null;
        java.lang.String viewmodelCodeGet = null;
        cn.garberio.tangram.core.databind.StringObservableField viewmodelCode = null;
        // Read once, so one pass works with a single view model even if setViewmodel runs
        // meanwhile.
        cn.garberio.jiekun.viewmodel.LoginViewModel viewmodel = mViewmodel;

        // 0x1f covers flags 0 to 4; each mask below is one field's bit plus 0x18.
        if ((dirtyFlags & 0x1fL) != 0) {

            // Example: after setViewmodel the bits are 0x8, and 0x8 & 0x19, 0x8 & 0x1a and 0x8 &
            // 0x1c are all non-zero, so all three fields are re-read. After a phone edit the bits
            // are 0x1, so only this block and the tvPhone update below run.
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.phone
                    viewmodelPhone = viewmodel.getPhone();
                }
                // Moves local id 0's listener to the current phone field and drops it from any
                // earlier one; with null, the id is left unregistered.
                updateRegistration(0, viewmodelPhone);

                if (viewmodelPhone != null) {
                    // read viewmodel.phone.get()
                    viewmodelPhoneGet = viewmodelPhone.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.password
                    viewmodelPassword = viewmodel.getPassword();
                }
                updateRegistration(1, viewmodelPassword);

                if (viewmodelPassword != null) {
                    // read viewmodel.password.get()
                    viewmodelPasswordGet = viewmodelPassword.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.code
                    viewmodelCode = viewmodel.getCode();
                }
                updateRegistration(2, viewmodelCode);

                if (viewmodelCode != null) {
                    // read viewmodel.code.get()
                    viewmodelCodeGet = viewmodelCode.get();
                }
            }
        }
        // setText leaves the view alone when the text already matches, which keeps a just-typed
        // value from being written back over itself.
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCode, viewmodelCodeGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Watchers are attached only on a full invalidation.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvPhoneandroidTextAttrChanged);
        }
        // tvPassword and tvPhone get their text only after their watchers are attached, so on a
        // full pass a changed text can call back into their inverse listeners. tvCode got its text
        // before its watcher.
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPassword, viewmodelPasswordGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, viewmodelPhoneGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.phone
        flag 1 (0x2L): viewmodel.password
        flag 2 (0x4L): viewmodel.code
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
    flag mapping end*/
}
