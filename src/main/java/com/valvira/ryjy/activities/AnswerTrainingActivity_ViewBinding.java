/*
 * Finds AnswerTrainingActivity's views in a source tree, stores them in its fields and installs
 * click forwarding, then reverses that in unbind. Six views forward clicks to the same
 * onClick(View); the rest are bound only for display. Construction must follow content inflation
 * because every lookup is required. unbind works only once.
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
 * Binds the views AnswerTrainingActivity reads (its fields carry no @BindView) and routes the
 * answer rows, answer_next and answer_left_gate_copy to onClick(View), which switches on the id.
 * titleAnswer, questionOrder, answerLeftGate and questionBg are never read and stay unbound.
 */
public class AnswerTrainingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null means the bindings are already released.
   */
  private AnswerTrainingActivity target;

  /**
   * These six fields keep the views that carry listeners so unbind can detach them.
   */
  private View answerLeftGateCopyView;

  private View answerALView;

  private View answerBLView;

  private View answerCLView;

  private View answerDLView;

  /**
   * answer_next is the one clickable view beyond the answer rows and answer_left_gate_copy.
   */
  private View answerNextView;

  /**
   * Looks views up in the whole activity window.
   */
  public AnswerTrainingActivity_ViewBinding(AnswerTrainingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each find call throws, naming the field, when the id is absent or the view has another type,
   * so a layout change breaks binding here at construction.
   */
  public AnswerTrainingActivity_ViewBinding(final AnswerTrainingActivity target, View source) {
    this.target = target;

    View view;
    // Fetched as a View first so the same object is cast into the field and also receives the
    // listener.
    view = Utils.findRequiredView(source, R.id.answer_left_gate_copy, "field 'answerLeftGateCopy' and method 'onClick'");
    target.answerLeftGateCopy = Utils.castView(view, R.id.answer_left_gate_copy, "field 'answerLeftGateCopy'", TextView.class);
    answerLeftGateCopyView = view;
    // The shared debouncing flag lets only the first of several rapid clicks through until a
    // posted reset runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // For each answer row the order is error icon, OK icon, row container, then text; the order
    // only decides which missing id is reported first.
    target.questionContent = Utils.findRequiredViewAsType(source, R.id.question_content, "field 'questionContent'", TextView.class);
    target.answerAError = Utils.findRequiredViewAsType(source, R.id.answer_a_error, "field 'answerAError'", ImageView.class);
    target.answerAOk = Utils.findRequiredViewAsType(source, R.id.answer_a_o_k, "field 'answerAOk'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.answer_a_l, "field 'answerAL' and method 'onClick'");
    target.answerAL = Utils.castView(view, R.id.answer_a_l, "field 'answerAL'", RelativeLayout.class);
    answerALView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All clickable views share target.onClick, which must tell them apart by the view's id.
        target.onClick(p0);
      }
    });
    target.answerA = Utils.findRequiredViewAsType(source, R.id.answer_a, "field 'answerA'", TextView.class);
    target.answerBError = Utils.findRequiredViewAsType(source, R.id.answer_b_error, "field 'answerBError'", ImageView.class);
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
    target.answerB = Utils.findRequiredViewAsType(source, R.id.answer_b, "field 'answerB'", TextView.class);
    target.answerCError = Utils.findRequiredViewAsType(source, R.id.answer_c_error, "field 'answerCError'", ImageView.class);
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
    target.answerC = Utils.findRequiredViewAsType(source, R.id.answer_c, "field 'answerC'", TextView.class);
    target.answerDError = Utils.findRequiredViewAsType(source, R.id.answer_d_error, "field 'answerDError'", ImageView.class);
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
    target.answerD = Utils.findRequiredViewAsType(source, R.id.answer_d, "field 'answerD'", TextView.class);
    // Bound last, and its listener is removed last in unbind.
    view = Utils.findRequiredView(source, R.id.answer_next, "field 'answerNext' and method 'onClick'");
    target.answerNext = Utils.castView(view, R.id.answer_next, "field 'answerNext'", TextView.class);
    answerNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the target first, then nulls every bound field, then strips the listeners.
   */
  @Override
  public void unbind() {
    AnswerTrainingActivity target = this.target;
    // Guards against a second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields that the constructor left unbound are not touched here either.
    target.answerLeftGateCopy = null;
    target.questionContent = null;
    target.answerAError = null;
    target.answerAOk = null;
    target.answerAL = null;
    target.answerA = null;
    target.answerBError = null;
    target.answerBOk = null;
    target.answerBL = null;
    target.answerB = null;
    target.answerCError = null;
    target.answerCOk = null;
    target.answerCL = null;
    target.answerC = null;
    target.answerDError = null;
    target.answerDOk = null;
    target.answerDL = null;
    target.answerD = null;
    target.answerNext = null;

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
    // Dropping the listener releases the reference to the activity it held through target.
    answerNextView.setOnClickListener(null);
    answerNextView = null;
  }
}
