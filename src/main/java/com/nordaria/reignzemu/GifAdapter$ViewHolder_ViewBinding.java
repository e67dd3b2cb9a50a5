/*
 * Connects a GifAdapter.ViewHolder to the views of one inflated row: the constructor finds the
 * checkbox, play button and image by id and stores them in the holder, failing if one is missing
 * or of another type, and unbind sets them back to null.
 */
package com.nordaria.reignzemu;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.status.saver.savevidieos.statusdownloader.all.sticker.savestory.R;

public class GifAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GifAdapter.ViewHolder target;

  public GifAdapter$ViewHolder_ViewBinding(GifAdapter.ViewHolder target, View source) {
    this.target = target;

    target.checkboxGif = Utils.findRequiredViewAsType(source, R.id.checkboxGif, "field 'checkboxGif'", CheckBox.class);
    target.imgPlay = Utils.findRequiredViewAsType(source, R.id.imgPlay, "field 'imgPlay'", ImageButton.class);
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.ivPhoto, "field 'ivPhoto'", ImageView.class);
  }

  @Override
  public void unbind() {
    GifAdapter.ViewHolder target = this.target;
    // Clearing target right after this check makes unbind a one-time call, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.checkboxGif = null;
    target.imgPlay = null;
    target.ivPhoto = null;
  }
}
