/*
 * Links AnswerActivity's view fields to views found in a layout tree and installs click
 * forwarding, then reverses both in unbind. Every lookup is required and throws when an id is
 * absent, so construction must follow content inflation. Each clickable view is also kept in a
 * private field so unbind can detach the listener it installed after the activity fields are
 * nulled. After unbind the instance is spent: target is null and a second call throws.
 */
package com.valvira.ryjy.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvira.ryjy.R;

/**
 * Binds AnswerActivity's @BindView fields; the four answer rows and answer_left_gate_copy send
 * their clicks to onClick(View), which tells them apart by id (the class has no @OnClick).
 */
public class AnswerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private AnswerActivity target;

  /**
   * These five views are held here as well as in the activity so unbind can still reach them to
   * remove listeners.
   */
  private View answerLeftGateCopyView;

  private View answerALView;

  private View answerBLView;

  private View answerCLView;

  private View answerDLView;

  /**
   * Binds against the window's decor view, that is, the whole activity hierarchy.
   */
  public AnswerActivity_ViewBinding(AnswerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Source can be any view that contains these ids. Each lookup throws, naming the quoted field,
   * when the id is missing or the view has another type.
   */
  public AnswerActivity_ViewBinding(final AnswerActivity target, View source) {
    this.target = target;

    View view;
    target.titleAnswer = Utils.findRequiredViewAsType(source, R.id.title_answer, "field 'titleAnswer'", RelativeLayout.class);
    target.answerLeftGate = Utils.findRequiredViewAsType(source, R.id.answer_left_gate, "field 'answerLeftGate'", ImageView.class);
    // Clickable views are fetched once as a plain View and then cast, so the same object serves as
    // the field, the listener holder and the private copy.
    view = Utils.findRequiredView(source, R.id.answer_left_gate_copy, "field 'answerLeftGateCopy' and method 'onClick'");
    target.answerLeftGateCopy = Utils.castView(view, R.id.answer_left_gate_copy, "field 'answerLeftGateCopy'", TextView.class);
    answerLeftGateCopyView = view;
    // A debouncing flag shared by all such listeners drops clicks until a runnable posted on the
    // first click runs, so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so onClick must branch on its id.
        target.onClick(p0);
      }
    });
    target.answerRule = Utils.findRequiredViewAsType(source, R.id.answer_rule, "field 'answerRule'", TextView.class);
    target.answerCountDown = Utils.findRequiredViewAsType(source, R.id.answer_count_down, "field 'answerCountDown'", TextView.class);
    target.reviveCount = Utils.findRequiredViewAsType(source, R.id.revive_count, "field 'reviveCount'", TextView.class);
    target.questionOrder = Utils.findRequiredViewAsType(source, R.id.question_order, "field 'questionOrder'", TextView.class);
    target.questionContent = Utils.findRequiredViewAsType(source, R.id.question_content, "field 'questionContent'", TextView.class);
    // Each answer row binds its error icon, text, OK icon and then the clickable row container.
    target.answerAError = Utils.findRequiredViewAsType(source, R.id.answer_a_error, "field 'answerAError'", ImageView.class);
    target.answerA = Utils.findRequiredViewAsType(source, R.id.answer_a, "field 'answerA'", TextView.class);
    target.answerAOk = Utils.findRequiredViewAsType(source, R.id.answer_a_o_k, "field 'answerAOk'", ImageView.class);
    // Only the row container takes clicks; the text and icons inside it are bound for display.
    view = Utils.findRequiredView(source, R.id.answer_a_l, "field 'answerAL' and method 'onClick'");
    target.answerAL = Utils.castView(view, R.id.answer_a_l, "field 'answerAL'", RelativeLayout.class);
    answerALView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.answerBError = Utils.findRequiredViewAsType(source, R.id.answer_b_error, "field 'answerBError'", ImageView.class);
    target.answerB = Utils.findRequiredViewAsType(source, R.id.answer_b, "field 'answerB'", TextView.class);
    target.answerBOk = Utils.findRequiredViewAsType(source, R.id.answer_b_o_k, "field 'answerBOk'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.answer_b_l, "field 'answerBL' and method 'onClick'");
    target.answerBL = Utils.castView(view, R.id.answer_b_l, "field 'answerBL'", RelativeLayout.class);
    answerBLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.answerCError = Utils.findRequiredViewAsType(source, R.id.answer_c_error, "field 'answerCError'", ImageView.class);
    target.answerC = Utils.findRequiredViewAsType(source, R.id.answer_c, "field 'answerC'", TextView.class);
    target.answerCOk = Utils.findRequiredViewAsType(source, R.id.answer_c_o_k, "field 'answerCOk'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.answer_c_l, "field 'answerCL' and method 'onClick'");
    target.answerCL = Utils.castView(view, R.id.answer_c_l, "field 'answerCL'", RelativeLayout.class);
    answerCLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.answerDError = Utils.findRequiredViewAsType(source, R.id.answer_d_error, "field 'answerDError'", ImageView.class);
    target.answerD = Utils.findRequiredViewAsType(source, R.id.answer_d, "field 'answerD'", TextView.class);
    target.answerDOk = Utils.findRequiredViewAsType(source, R.id.answer_d_o_k, "field 'answerDOk'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.answer_d_l, "field 'answerDL' and method 'onClick'");
    target.answerDL = Utils.castView(view, R.id.answer_d_l, "field 'answerDL'", RelativeLayout.class);
    answerDLView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // answerExplain and answerOk are display-only and get no listener.
    target.answerExplain = Utils.findRequiredViewAsType(source, R.id.answer_explain, "field 'answerExplain'", TextView.class);
    target.answerOk = Utils.findRequiredViewAsType(source, R.id.answer_ok, "field 'answerOk'", TextView.class);
  }

  /**
   * Not repeatable: clears the target reference first, then the activity fields, then the
   * listeners.
   */
  @Override
  public void unbind() {
    AnswerActivity target = this.target;
    // A second unbind fails here instead of dereferencing fields that are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once nulled, any later access through these activity fields throws NullPointerException.
    target.titleAnswer = null;
    target.answerLeftGate = null;
    target.answerLeftGateCopy = null;
    target.answerRule = null;
    target.answerCountDown = null;
    target.reviveCount = null;
    target.questionOrder = null;
    target.questionContent = null;
    target.answerAError = null;
    target.answerA = null;
    target.answerAOk = null;
    target.answerAL = null;
    target.answerBError = null;
    target.answerB = null;
    target.answerBOk = null;
    target.answerBL = null;
    target.answerCError = null;
    target.answerC = null;
    target.answerCOk = null;
    target.answerCL = null;
    target.answerDError = null;
    target.answerD = null;
    target.answerDOk = null;
    target.answerDL = null;
    target.answerExplain = null;
    target.answerOk = null;

    // The listeners capture target, so removing them stops the views from keeping the activity
    // reachable.
    answerLeftGateCopyView.setOnClickListener(null);
    answerLeftGateCopyView = null;
    answerALView.setOnClickListener(null);
    answerALView = null;
    answerBLView.setOnClickListener(null);
    answerBLView = null;
    answerCLView.setOnClickListener(null);
    answerCLView = null;
    answerDLView.setOnClickListener(null);
    answerDLView = null;
  }
}
