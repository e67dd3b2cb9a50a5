package com.nordaria.reignzemu;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.status.saver.savevidieos.statusdownloader.all.sticker.savestory.R;

public class GifListFragment_ViewBinding implements Unbinder {
  private GifListFragment target;

  public GifListFragment_ViewBinding(GifListFragment target, View source) {
    this.target = target;

    target.recycler_view_video = Utils.a(source, R.id.recycler_view_gif, "field 'recycler_view_video'", RecyclerView.class);
    target.tvNodata = Utils.a(source, R.id.tvNodata, "field 'tvNodata'", TextView.class);
  }
}
