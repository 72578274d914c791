/*
 * Keeps four UITextFields of the forget layout in two-way sync with the phone, code, password and
 * newPassword StringObservableFields of a LoginViewModel. Model-to-view flows through dirty bits
 * in mDirtyFlags: setters and field-change callbacks set bits and request a rebind, and
 * executeBindings snapshots the bits, re-reads only the affected fields and writes their text.
 * View-to-model flows through four InverseBindingListeners, installed as text watchers on the
 * first pass after invalidateAll, that copy typed text into the matching field. All changes to
 * mDirtyFlags happen under synchronized(this), so executeBindings can clear them without losing
 * bits set concurrently.
 */
package cn.garberio.jiekun.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import cn.garberio.jiekun.BR;
import cn.garberio.jiekun.R;

public class FragmentForgetBindingImpl extends FragmentForgetBinding {

    /**
     * No included layouts, so mapBindings has no sub-bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views found by id go to array slots 5 to 11; slots 1 to 4 (the four text inputs) and
        // slot 0 (the root) are located by tag instead, giving the 12 slots requested from
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 5);
        sViewsWithIds.put(R.id.ll_phone, 6);
        sViewsWithIds.put(R.id.ll_code, 7);
        sViewsWithIds.put(R.id.tv_send_code, 8);
        sViewsWithIds.put(R.id.ll_password, 9);
        sViewsWithIds.put(R.id.ll_new_password, 10);
        sViewsWithIds.put(R.id.btn_commit, 11);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;
    @Nullable
    private final androidx.databinding.InverseBindingListener tvCodeandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.code.get()
            //         is viewmodel.code.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvCode);
            // localize variables for thread safety
            // viewmodel
            cn.garberio.jiekun.viewmodel.LoginViewModel viewmodel = mViewmodel;
            // viewmodel.code
            cn.garberio.tangram.core.databind.StringObservableField viewmodelCode = null;

            // With no model or no code field the typed text is dropped and only the view holds it.
            if (viewmodel != null) {
                viewmodelCode = viewmodel.getCode();
                if (viewmodelCode != null) {
                    viewmodelCode.set((java.lang.String) (callbackArg_0));
                }
            }
        }
    };
    @Nullable
    private final androidx.databinding.InverseBindingListener tvNewPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.newPassword.get()
            //         is viewmodel.newPassword.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvNewPassword);
            // localize variables for thread safety
            // viewmodel.newPassword
            cn.garberio.tangram.core.databind.StringObservableField viewmodelNewPassword = null;
            // viewmodel
            cn.garberio.jiekun.viewmodel.LoginViewModel viewmodel = mViewmodel;

            if (viewmodel != null) {
                viewmodelNewPassword = viewmodel.getNewPassword();
                if (viewmodelNewPassword != null) {
                    viewmodelNewPassword.set((java.lang.String) (callbackArg_0));
                }
            }
        }
    };
    @Nullable
    private final androidx.databinding.InverseBindingListener tvPasswordandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.password.get()
            //         is viewmodel.password.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvPassword);
            // localize variables for thread safety
            // viewmodel
            cn.garberio.jiekun.viewmodel.LoginViewModel viewmodel = mViewmodel;
            // viewmodel.password
            cn.garberio.tangram.core.databind.StringObservableField viewmodelPassword = null;

            if (viewmodel != null) {
                viewmodelPassword = viewmodel.getPassword();
                if (viewmodelPassword != null) {
                    viewmodelPassword.set((java.lang.String) (callbackArg_0));
                }
            }
        }
    };
    @Nullable
    private final androidx.databinding.InverseBindingListener tvPhoneandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewmodel.phone.get()
            //         is viewmodel.phone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(tvPhone);
            // localize variables for thread safety
            // viewmodel.phone
            cn.garberio.tangram.core.databind.StringObservableField viewmodelPhone = null;
            // viewmodel
            cn.garberio.jiekun.viewmodel.LoginViewModel viewmodel = mViewmodel;

            if (viewmodel != null) {
                viewmodelPhone = viewmodel.getPhone();
                if (viewmodelPhone != null) {
                    viewmodelPhone.set((java.lang.String) (callbackArg_0));
                }
            }
        }
    };

    public FragmentForgetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns a 12-slot array with each view at
        // the index chosen by tag or by sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentForgetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 reserves registration slots 0 to 3, the localFieldId values onFieldChange switches on
        // and updateRegistration fills; array indices below are fixed by the slot scheme, e.g.
        // tvPhone at 1 and btnCommit at 11.
        super(bindingComponent, root, 4
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[6]
            , (com.hjq.bar.TitleBar) bindings[5]
            , (cn.garberio.tangram.core.ui.edittext.UITextField) bindings[2]
            , (cn.garberio.tangram.core.ui.edittext.UITextField) bindings[4]
            , (cn.garberio.tangram.core.ui.edittext.UITextField) bindings[3]
            , (cn.garberio.tangram.core.ui.edittext.UITextField) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        this.rootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags mapBindings used to find the root and the four text inputs are cleared once
        // those views are held in fields.
        this.rootView.setTag(null);
        this.tvCode.setTag(null);
        this.tvNewPassword.setTag(null);
        this.tvPassword.setTag(null);
        this.tvPhone.setTag(null);
        // Records this binding on the root view so DataBindingUtil lookups starting from that view
        // return this instance.
        setRootTag(root);
        // Replaces the all-ones initial flags with just 0x20, the setup bit that makes the first
        // pass read every field and install the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Example: 0x20 passes the 0x3f check and each of the 0x31, 0x32, 0x34 and 0x38
                // checks, so all four fields are read and set, plus the 0x20-only watcher step.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false and stores nothing; a variable of the wrong type fails the
        // cast with ClassCastException.
        if (BR.viewmodel == variableId) {
            setViewmodel((cn.garberio.jiekun.viewmodel.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable cn.garberio.jiekun.viewmodel.LoginViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // 0x10 is part of each field's mask, so the next pass re-reads all four fields from
            // the new model and moves the registrations to them; the watchers are not re-added
            // because 0x20 stays clear.
            mDirtyFlags |= 0x10L;
        }
        // Informs observers of this binding that the viewmodel property changed, separate from the
        // view refresh requested next.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot index passed to updateRegistration in executeBindings; unknown
        // slots return false and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelPhone((cn.garberio.tangram.core.databind.StringObservableField) object, fieldId);
            case 1 :
                return onChangeViewmodelNewPassword((cn.garberio.tangram.core.databind.StringObservableField) object, fieldId);
            case 2 :
                return onChangeViewmodelCode((cn.garberio.tangram.core.databind.StringObservableField) object, fieldId);
            case 3 :
                return onChangeViewmodelPassword((cn.garberio.tangram.core.databind.StringObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelPhone(cn.garberio.tangram.core.databind.StringObservableField ViewmodelPhone, int fieldId) {
        // fieldId 0 is the whole-object change notice; other ids are ignored, and only a true
        // return makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelNewPassword(cn.garberio.tangram.core.databind.StringObservableField ViewmodelNewPassword, int fieldId) {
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
    private boolean onChangeViewmodelPassword(cn.garberio.tangram.core.databind.StringObservableField ViewmodelPassword, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change arriving mid-pass sets
        // fresh bits and schedules another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelPhoneGet = null;
        cn.garberio.tangram.core.databind.StringObservableField viewmodelPhone = null;
        java.lang.String viewmodelNewPasswordGet = null;
        cn.garberio.tangram.core.databind.StringObservableField viewmodelNewPassword = null;
        java.lang.String viewmodelCodeGet = null;
        cn.garberio.tangram.core.databind.StringObservableField viewmodelCode = null;
        java.lang.String viewmodelPasswordGet = null;
        cn.garberio.tangram.core.databind.StringObservableField viewmodelPassword = null;
        cn.garberio.jiekun.viewmodel.LoginViewModel viewmodel = mViewmodel;

        // 0x3f covers all six bits, so the reads are skipped when nothing is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {

            // 0x31 is the phone bit plus the viewmodel and setup bits; after only a phone edit
            // (dirty 0x1) this is the one branch and the one setText that run.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.phone
                    viewmodelPhone = viewmodel.getPhone();
                }
                // Listens to the current phone field in slot 0, dropping any earlier one; a null
                // argument removes the slot's listener, so a cleared model is no longer observed.
                updateRegistration(0, viewmodelPhone);

                // A null field leaves the value null, and setText then clears tvPhone unless it is
                // already empty.
                if (viewmodelPhone != null) {
                    // read viewmodel.phone.get()
                    viewmodelPhoneGet = viewmodelPhone.get();
                }
            }
            if ((dirtyFlags & 0x32L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.newPassword
                    viewmodelNewPassword = viewmodel.getNewPassword();
                }
                updateRegistration(1, viewmodelNewPassword);

                if (viewmodelNewPassword != null) {
                    // read viewmodel.newPassword.get()
                    viewmodelNewPasswordGet = viewmodelNewPassword.get();
                }
            }
            if ((dirtyFlags & 0x34L) != 0) {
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
            if ((dirtyFlags & 0x38L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.password
                    viewmodelPassword = viewmodel.getPassword();
                }
                updateRegistration(3, viewmodelPassword);

                if (viewmodelPassword != null) {
                    // read viewmodel.password.get()
                    viewmodelPasswordGet = viewmodelPassword.get();
                }
            }
        }
        // TextViewBindingAdapter.setText skips the write when the content is unchanged, which
        // keeps the cursor in place while the user types.
        if ((dirtyFlags & 0x34L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvCode, viewmodelCodeGet);
        }
        // Only the setup bit installs watchers, so they are added once per invalidateAll and not
        // on each model or field change.
        if ((dirtyFlags & 0x20L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvCode, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvCodeandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvNewPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvNewPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvPassword, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvPasswordandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.tvPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, tvPhoneandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvNewPassword, viewmodelNewPasswordGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPassword, viewmodelPasswordGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvPhone, viewmodelPhoneGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.phone
        flag 1 (0x2L): viewmodel.newPassword
        flag 2 (0x4L): viewmodel.code
        flag 3 (0x8L): viewmodel.password
        flag 4 (0x10L): viewmodel
        flag 5 (0x20L): null
    flag mapping end*/
}
