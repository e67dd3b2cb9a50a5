package com.nordaria.reignzemu;

import android.support.design.widget.FloatingActionButton;
import android.view.View;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.status.saver.savevidieos.statusdownloader.all.sticker.savestory.R;

/**
 * Assigns imgShareVideo and vvPlay from ids of the same name, typed as FloatingActionButton and
 * VideoView. The layout must contain both.
 */
public class VideoPlayActivity_ViewBinding implements Unbinder {
  private VideoPlayActivity target;

  public VideoPlayActivity_ViewBinding(VideoPlayActivity target, View source) {
    this.target = target;

    target.imgShareVideo = Utils.a(source, R.id.imgShareVideo, "field 'imgShareVideo'", FloatingActionButton.class);
    target.vvPlay = Utils.a(source, R.id.vvPlay, "field 'vvPlay'", VideoView.class);
  }
}
