/*
 * Looks up the seven views that AnswerFaqActivity declares with @BindView under a root view,
 * checking each one's id and type, and assigns them to the activity's fields. unbind drops those
 * references again.
 */
package com.fensavio.amxsreader.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fensavio.amxsreader.R;

public class AnswerFaqActivity_ViewBinding implements Unbinder {
  private AnswerFaqActivity target;

  public AnswerFaqActivity_ViewBinding(AnswerFaqActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set; a missing
    // id makes findRequiredViewAsType throw.
    this(target, target.getWindow().getDecorView());
  }

  public AnswerFaqActivity_ViewBinding(AnswerFaqActivity target, View source) {
    this.target = target;

    // A view whose class differs from the requested type throws instead of being assigned.
    target.layout = Utils.findRequiredViewAsType(source, R.id.activity_answer_faq_layout, "field 'layout'", LinearLayout.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_back_img, "field 'backImg'", ImageView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.answer_faq_banner, "field 'imageView'", ImageView.class);
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.activity_answer_faq_scrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.answer_faq_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.answer_faq_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.answerFaqBtn = Utils.findRequiredViewAsType(source, R.id.answer_faq_btn, "field 'answerFaqBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    AnswerFaqActivity target = this.target;
    // Unbinding twice throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.backImg = null;
    target.imageView = null;
    target.nestedScrollView = null;
    target.title = null;
    target.recyclerView = null;
    target.answerFaqBtn = null;
  }
}
