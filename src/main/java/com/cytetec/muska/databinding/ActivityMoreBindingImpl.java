/*
 * Binds activity_more, which nests a layout_slide_up binding inside its CoordinatorLayout, and
 * attaches the Acao listener to back2. The constructor maps ten view slots and wraps the popuUp
 * view in its own binding. It then registers popUpSlideUp as a contained binding and schedules a
 * full pass. Invalidation, pending-binding checks, the lifecycle owner and execution are all
 * passed down to popUpSlideUp, so parent and child stay in step. mDirtyFlags holds three bits
 * (child changed, Acao changed and full rebind) and is only changed under the object lock.
 */
package com.cytetec.muska.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.cytetec.muska.R;

import pl.droidsonroids.gif.GifImageView;

public class ActivityMoreBindingImpl extends ActivityMoreBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ten slots in all. Slot 1, the CoordinatorLayout, includes layout_slide_up, and mapBindings
    // stores that layout's binding at slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(10);
    sIncludes.setIncludes(1, 
        new String[] {"layout_slide_up"},
        new int[] {4},
        new int[] {R.layout.layout_slide_up});
    sViewsWithIds = new SparseIntArray();
    // Slots 3 and 5 to 9 come from ids. Slots 0, 1 and 2 (root, CoordinatorLayout and back2) are
    // found by tag.
    sViewsWithIds.put(R.id.popuUp, 3);
    sViewsWithIds.put(R.id.toolbar, 5);
    sViewsWithIds.put(R.id.nestedScroll, 6);
    sViewsWithIds.put(R.id.lnbox1, 7);
    sViewsWithIds.put(R.id.boxLoadMore, 8);
    sViewsWithIds.put(R.id.loading, 9);
  }

  // views
  @NonNull
  private final RelativeLayout mboundView0;

  @NonNull
  private final CoordinatorLayout mboundView1;

  // variables
  private OnClickListenerImpl mAcaoOnClickAndroidViewViewOnClickListener;

  private long mDirtyFlags = -1L;

  public ActivityMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ActivityMoreBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // localFieldCount 1 reserves local field 0 for popUpSlideUp, whose changes onFieldChange
    // routes. popuUp is bound here from the raw view at slot 3, and is null when that slot is
    // empty.
    super(bindingComponent, root, 1
        , (ImageView) bindings[2]
        , (GifImageView) bindings[8]
        , (LinearLayout) bindings[7]
        , (ImageView) bindings[9]
        , (NestedScrollView) bindings[6]
        , (LayoutSlideUpBinding) bindings[4]
        , (bindings[3] != null) ? PopUpMoreOptionsBinding.bind((View) bindings[3]) : null
        , (Toolbar) bindings[5]
        );
    this.back2.setTag(null);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (CoordinatorLayout) bindings[1];
    this.mboundView1.setTag(null);
    // Registers the child so it is tracked as local field 0 and its changes reach onFieldChange.
    setContainedBinding(this.popUpSlideUp);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x4 is the full-rebind bit. The child is invalidated too, so its own views are
        // refreshed in the same pass.
        mDirtyFlags = 0x4L;
    }
    popUpSlideUp.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Reports pending work if either this binding or the included one has unapplied changes.
    if (popUpSlideUp.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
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
    this.mAcao = Acao;
    synchronized(this) {
      // Bit 0x2 marks Acao as changed.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Forwarded so the included binding observes with the same owner as this one.
    popUpSlideUp.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangePopUpSlideUp((LayoutSlideUpBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangePopUpSlideUp(LayoutSlideUpBinding PopUpSlideUp, int fieldId) {
    // Only fieldId 0 from the child marks this binding dirty, by setting bit 0x1; other ids return
    // false and are ignored.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    View.OnClickListener acao = mAcao;
    OnClickListenerImpl acaoOnClickAndroidViewViewOnClickListener = null;
    View.OnClickListener androidViewViewOnClickListener_0 = null;

    // Mask 0x6 means Acao changed or full rebind; bit 0x1 alone (child changed) leaves back2
    // untouched. Example: flags of 0x1 give 0x1 & 0x6 = 0, so only the child pass below runs.
    if ((dirtyFlags & 0x6L) != 0) {
      // The wrapper is created once and reused across rebinds, with setValue swapping in the
      // current listener.
      if (acao != null) {
        // read acao::onClick
        acaoOnClickAndroidViewViewOnClickListener = (((mAcaoOnClickAndroidViewViewOnClickListener == null) ? (mAcaoOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mAcaoOnClickAndroidViewViewOnClickListener).setValue(acao));
        androidViewViewOnClickListener_0 = acaoOnClickAndroidViewViewOnClickListener;
      }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      this.back2.setOnClickListener(androidViewViewOnClickListener_0);
    }
    // Runs on every pass whatever the flags, so the included layout's pending bindings are applied
    // after this binding's own.
    executeBindingsOn(popUpSlideUp);
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements View.OnClickListener {
    private View.OnClickListener value;
    public OnClickListenerImpl setValue(View.OnClickListener value) {
      this.value = value;
      // Returning null for a null delegate means back2 gets no listener, rather than a wrapper
      // that would forward to null.
      return value == null ? null : this;
    }

    @Override
    public void onClick(View arg0) {
      this.value.onClick(arg0);
    }
  }
  // dirty flag
  /* flag mapping
      flag 0 (0x1L): popUpSlideUp
      flag 1 (0x2L): acao
      flag 2 (0x4L): null
  flag mapping end*/
}
