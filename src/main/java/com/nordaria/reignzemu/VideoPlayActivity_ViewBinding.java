/*
 * Looks up a VideoPlayActivity's share button and video view by id and assigns them to the
 * activity's fields, failing on a missing or mistyped view; unbind sets both back to null.
 */
package com.nordaria.reignzemu;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.status.saver.savevidieos.statusdownloader.all.sticker.savestory.R;

public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
    this.target = target;

    target.imgShareVideo = Utils.findRequiredViewAsType(source, R.id.imgShareVideo, "field 'imgShareVideo'", FloatingActionButton.class);
    target.vvPlay = Utils.findRequiredViewAsType(source, R.id.vvPlay, "field 'vvPlay'", VideoView.class);
  }

  @Override
  public void unbind() {
    VideoPlayActivity target = this.target;
    // The null check stops a second unbind, because the next line clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgShareVideo = null;
    target.vvPlay = null;
  }
}
