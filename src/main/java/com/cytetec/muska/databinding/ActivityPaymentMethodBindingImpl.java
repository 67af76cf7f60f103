/*
 * Binds activity_payment_method by locating its six id-mapped views plus the root and handing them
 * to the base class; it keeps no observed fields and pushes no values to views. setAcao and
 * setVariable only store the listener, so getAcao returns it but no view receives it here.
 * executeBindings just clears the dirty flags.
 */
package com.cytetec.muska.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.R;

public class ActivityPaymentMethodBindingImpl extends ActivityPaymentMethodBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 0 is the root RelativeLayout, found by tag. The id-mapped views fill slots 1 to 6 of
    // the seven-slot array.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.rv_method, 2);
    sViewsWithIds.put(R.id.mthot, 3);
    sViewsWithIds.put(R.id.send, 4);
    sViewsWithIds.put(R.id.entrar, 5);
    sViewsWithIds.put(R.id.loading, 6);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivityPaymentMethodBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private ActivityPaymentMethodBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Local field count 0: nothing is observed, so onFieldChange never reports a change.
    super(bindingComponent, root, 0
        , (TextView) bindings[5]
        , (ImageView) bindings[6]
        , (LinearLayout) bindings[3]
        , (RecyclerView) bindings[2]
        , (LinearLayout) bindings[4]
        , (Toolbar) bindings[1]
        );
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flags to 0x2 and requests a pass, which here only clears them.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
    // Id 1 is the only accepted variable; any other id returns false.
    if (1 == variableId) {
      setAcao((View.OnClickListener) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setAcao(@Nullable View.OnClickListener Acao) {
    // Sets no dirty bit and requests no rebind, so a new value is only visible through getAcao.
    this.mAcao = Acao;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With no bound expressions, clearing the flags is the whole pass. After it,
      // hasPendingBindings returns false until invalidateAll runs again.
      mDirtyFlags = 0;
    }
  }
}
