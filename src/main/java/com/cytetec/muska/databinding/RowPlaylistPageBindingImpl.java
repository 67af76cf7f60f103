/*
 * Copies a Track's artists and name into the nomeArtista and nomeTrack views of the
 * row_playlist_page layout. Views are collected once by mapBindings into an eight-slot array and
 * handed to the base constructor. setTrack sets a dirty bit and requests a rebind; executeBindings
 * later snapshots and clears the bits under the lock and writes both texts when either relevant
 * bit is set. The acao listener is stored but not read in executeBindings.
 */
package com.cytetec.muska.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.cytetec.muska.R;
import com.cytetec.muska.object.Track;

public class RowPlaylistPageBindingImpl extends RowPlaylistPageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Gives indices 3 to 7 to the views found by id; slots 0 to 2 are absent here and are the
    // three views whose tags the constructor clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.track_isdownloaded, 3);
    sViewsWithIds.put(R.id.downloaded, 4);
    sViewsWithIds.put(R.id.in_downloaded, 5);
    sViewsWithIds.put(R.id.Opionsmenu, 6);
    sViewsWithIds.put(R.id.progressBar, 7);
  }

  public RowPlaylistPageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private RowPlaylistPageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the base constructor's order, not slot order: slot 6 is Opionsmenu, 0
    // actionPlay, 4 downloaded, 5 inDownloaded, 2 nomeArtista, 1 nomeTrack, 7 progressBar and 3
    // trackIsdownloaded.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[6]
        , (LinearLayout) bindings[0]
        , (ImageView) bindings[4]
        , (ImageView) bindings[5]
        , (TextView) bindings[2]
        , (TextView) bindings[1]
        , (ProgressBar) bindings[7]
        , (ImageView) bindings[3]
        );
    this.actionPlay.setTag(null);
    this.nomeArtista.setTag(null);
    this.nomeTrack.setTag(null);
    setRootTag(root);
    // invalidateAll replaces the all-ones initial flags with 0x4, and 0x4 & 0x6 is non-zero, so
    // the first pass fills both texts even if no Track was set; with a null track both get null
    // text.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
      if (1 == variableId) {
          setAcao((View.OnClickListener) variable);
      }
      else if (17 == variableId) {
          setTrack((Track) variable);
      }
      else {
        variableSet = false;
          }
    return variableSet;
  }

  @Override
  public void setAcao(@Nullable View.OnClickListener Acao) {
    this.acao = Acao;
  }
  @Override
  public void setTrack(@Nullable Track Track) {
    this.track = Track;
    synchronized(this) {
      // Example: flags at 0 become 0x2, and 0x2 & 0x6 is non-zero, so the next pass rewrites both
      // texts.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(17);
    super.requestRebind();
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The constructor registers zero observable fields, so there is never a field change to react
    // to.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copying and zeroing under the same lock as the setters means a setTrack arriving during
    // binding leaves its bit set for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String trackArtists = null;
    Track track = this.track;
    String trackName = null;

    if ((dirtyFlags & 0x6L) != 0) {



            if (track != null) {
              // read track.artists
              trackArtists = track.getArtists();
              // read track.name
              trackName = track.getName();
            }
    }
    if ((dirtyFlags & 0x6L) != 0) {

      TextViewBindingAdapter.setText(this.nomeArtista, trackArtists);
      TextViewBindingAdapter.setText(this.nomeTrack, trackName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
