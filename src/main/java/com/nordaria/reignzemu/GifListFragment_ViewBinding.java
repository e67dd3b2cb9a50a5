package com.nordaria.reignzemu;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.status.saver.savevidieos.statusdownloader.all.sticker.savestory.R;

public class GifListFragment_ViewBinding implements Unbinder {
  private GifListFragment target;

  public GifListFragment_ViewBinding(GifListFragment target, View source) {
    this.target = target;

    target.recycler_view_video = Utils.findRequiredViewAsType(source, R.id.recycler_view_gif, "field 'recycler_view_video'", RecyclerView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tvNodata, "field 'tvNodata'", TextView.class);
  }

  @Override
  public void unbind() {
    GifListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view_video = null;
    target.tvNodata = null;
  }
}
