/*
 * Declares typed view handles and two variables, a Track and a click listener, for the
 * fragment_player_constrant1 layout, and leaves setTrack and setAcao to
 * FragmentPlayerConstrant1BindingImpl. The static inflate and bind overloads all funnel into
 * ViewDataBinding's inflateInternal or bind with this layout's resource id. They substitute
 * DataBindingUtil's default component when none is given. The concrete subclass fills the final
 * fields through the protected constructor, and callers then set the variables, which the subclass
 * pushes into the views on its binding pass.
 */
package com.cytetec.muska.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.cytetec.muska.R;
import com.cytetec.muska.custonView.SquareImageView;
import com.cytetec.muska.object.Track;
import com.google.android.gms.ads.AdView;

import me.zhengken.lyricview.LyricView;

public abstract class FragmentPlayerConstrant1Binding extends ViewDataBinding {
  @NonNull
  public final AdView adView;

  @NonNull
  public final RecyclerView artists;

  @NonNull
  public final SquareImageView couver;

  @NonNull
  public final LyricView customLyricView;

  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linearLayout6;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final LinearLayout linearLayout8;

  @NonNull
  public final LinearLayout linearLayout9;

  @NonNull
  public final ImageView lovetrack;

  @NonNull
  public final LinearLayout lovetrackClick;

  @NonNull
  public final TextView minutos;

  @NonNull
  public final LinearLayout moreOpt;

  @NonNull
  public final ImageView next;

  @NonNull
  public final TextView nomeArtista;

  @NonNull
  public final TextView nomeMusica;

  @NonNull
  public final ImageView play;

  /**
   * Handle to the included pop-up options layout, held as its own binding rather than a View, so
   * its child views are reached through popuUpTrack's fields.
   */
  @NonNull
  public final PopUpMoreOptionsBinding popuUpTrack;

  @NonNull
  public final ImageView prev;

  @NonNull
  public final ImageView repeat;

  @NonNull
  public final LinearLayout repeatClick;

  @NonNull
  public final RelativeLayout rl;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final ImageView shuffle;

  @NonNull
  public final TextView songMinuto;

  @NonNull
  public final LinearLayout suffleClick;

  /**
   * Backing field for the track variable; the implementation writes it in setTrack and reads its
   * artists, image URL and name during a binding pass.
   */
  protected Track mTrack;

  /**
   * Backing field for the click listener; the implementation wraps it once and installs the
   * wrapper on nine clickable views of the layout.
   */
  protected View.OnClickListener mAcao;

  /**
   * Protected so only a subclass builds it; each view argument is already located in the inflated
   * tree, and _localFieldCount tells the base class how many observable fields to track.
   */
  protected FragmentPlayerConstrant1Binding(Object _bindingComponent, View _root,
      int _localFieldCount, AdView adView, RecyclerView artists, SquareImageView couver,
      LyricView customLyricView, ConstraintLayout layout, LinearLayout linearLayout3,
      LinearLayout linearLayout5, LinearLayout linearLayout6, LinearLayout linearLayout7,
      LinearLayout linearLayout8, LinearLayout linearLayout9, ImageView lovetrack,
      LinearLayout lovetrackClick, TextView minutos, LinearLayout moreOpt, ImageView next,
      TextView nomeArtista, TextView nomeMusica, ImageView play, PopUpMoreOptionsBinding popuUpTrack,
      ImageView prev, ImageView repeat, LinearLayout repeatClick, RelativeLayout rl,
      SeekBar seekbar, LinearLayout share, ImageView shuffle, TextView songMinuto,
      LinearLayout suffleClick) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.artists = artists;
    this.couver = couver;
    this.customLyricView = customLyricView;
    this.layout = layout;
    this.linearLayout3 = linearLayout3;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.lovetrack = lovetrack;
    this.lovetrackClick = lovetrackClick;
    this.minutos = minutos;
    this.moreOpt = moreOpt;
    this.next = next;
    this.nomeArtista = nomeArtista;
    this.nomeMusica = nomeMusica;
    this.play = play;
    this.popuUpTrack = popuUpTrack;
    this.prev = prev;
    this.repeat = repeat;
    this.repeatClick = repeatClick;
    this.rl = rl;
    this.seekbar = seekbar;
    this.share = share;
    this.shuffle = shuffle;
    this.songMinuto = songMinuto;
    this.suffleClick = suffleClick;
  }

  /**
   * The implementation stores the track, flags it dirty and schedules a rebind, so the views
   * change on the next binding pass, not during this call.
   */
  public abstract void setTrack(@Nullable Track track);

  @Nullable
  public Track getTrack() {
    return mTrack;
  }

  /**
   * The new listener reaches the views on the next binding pass; passing null removes the
   * listeners from them.
   */
  public abstract void setAcao(@Nullable View.OnClickListener acao);

  @Nullable
  public View.OnClickListener getAcao() {
    return mAcao;
  }

  @NonNull
  public static FragmentPlayerConstrant1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is null when the app has set none.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPlayerConstrant1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPlayerConstrant1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id tells inflateInternal both which layout to inflate and which binding class to
    // return; attachToRoot has LayoutInflater's meaning.
    return ViewDataBinding.<FragmentPlayerConstrant1Binding>inflateInternal(inflater, R.layout.fragment_player_constrant1, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static FragmentPlayerConstrant1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the view is not attached and no parent layout params are
    // applied.
    return ViewDataBinding.<FragmentPlayerConstrant1Binding>inflateInternal(inflater, R.layout.fragment_player_constrant1, null, false, component);
  }

  public static FragmentPlayerConstrant1Binding bind(@NonNull View view) {
    // Binds to a view already inflated from this layout rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPlayerConstrant1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view was inflated from fragment_player_constrant1, since bind picks
    // the binding by that layout id.
    return (FragmentPlayerConstrant1Binding)bind(component, view, R.layout.fragment_player_constrant1);
  }
}
