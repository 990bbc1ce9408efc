/*
 * Points AnnounceActivity's three view fields at the views with matching ids under a root view,
 * and clears them again on unbind. The one-argument constructor uses the window's decor view as
 * that root, so the content view must already be set or the required lookups fail.
 */
package com.fensavio.amxsreader.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensavio.amxsreader.R;

public class AnnounceActivity_ViewBinding implements Unbinder {
  private AnnounceActivity target;

  public AnnounceActivity_ViewBinding(AnnounceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnnounceActivity_ViewBinding(AnnounceActivity target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.activity_announce_layout, "field 'layout'", LinearLayout.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_back_img, "field 'backImg'", ImageView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.activity_announce_content, "field 'contentLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AnnounceActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.backImg = null;
    target.contentLayout = null;
  }
}
