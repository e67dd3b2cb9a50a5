/*
 * Fills the fragment's list and empty-text fields from the inflated fragment layout, failing if
 * either id is missing or has another type, and unbind drops both references again.
 */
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

    target.recyclerViewGif = Utils.findRequiredViewAsType(source, R.id.recycler_view_gif, "field 'recyclerViewGif'", RecyclerView.class);
    target.tvNodata = Utils.findRequiredViewAsType(source, R.id.tvNodata, "field 'tvNodata'", TextView.class);
  }

  @Override
  public void unbind() {
    GifListFragment target = this.target;
    // Only one unbind is allowed per binding; target is cleared right after this check, so a
    // repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewGif = null;
    target.tvNodata = null;
  }
}
