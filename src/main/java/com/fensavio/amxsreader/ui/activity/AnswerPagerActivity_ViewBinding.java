/*
 * Points AnswerPagerActivity's five view fields at their views by id under a root view and routes
 * taps on the confirm button to onPagerClick. It keeps its own reference to that button so unbind
 * can remove the click listener after nulling the activity's fields.
 */
package com.fensavio.amxsreader.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensavio.amxsreader.R;

public class AnswerPagerActivity_ViewBinding implements Unbinder {
  private AnswerPagerActivity target;

  private View answerConfirmBtnView;

  public AnswerPagerActivity_ViewBinding(AnswerPagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AnswerPagerActivity_ViewBinding(final AnswerPagerActivity target, View source) {
    this.target = target;

    target.layout = Utils.findRequiredViewAsType(source, R.id.activity_answer_pager, "field 'layout'", LinearLayout.class);
    target.backImg = Utils.findRequiredViewAsType(source, R.id.public_sns_topbar_back_img, "field 'backImg'", ImageView.class);
    target.notes = Utils.findRequiredViewAsType(source, R.id.answer_pager_note, "field 'notes'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.answer_pager_recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // Looked up once and used for both the field and the listener, so the error message names
    // both.
    view = Utils.findRequiredView(source, R.id.answer_pager_confirm_btn, "field 'answerConfirmBtn' and method 'onPagerClick'");
    target.answerConfirmBtn = Utils.castView(view, R.id.answer_pager_confirm_btn, "field 'answerConfirmBtn'", TextView.class);
    answerConfirmBtnView = view;
    // DebouncingOnClickListener drops taps that arrive while an earlier tap is still pending, so a
    // burst of taps runs onPagerClick once instead of raising count several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onPagerClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    AnswerPagerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.backImg = null;
    target.notes = null;
    target.recyclerView = null;
    target.answerConfirmBtn = null;

    // Removing the listener stops the button from calling back into the activity after unbind.
    answerConfirmBtnView.setOnClickListener(null);
    answerConfirmBtnView = null;
  }
}
