/*
 * Connects a PassFragment to the child views of a given root view. The constructor looks up each
 * required view by id and stores it in the fragment's fields. For eight of those views it also
 * sends clicks to the fragment's single onClick method through a debouncing listener, and it keeps
 * those eight views here so unbind can detach the listeners later. The intended sequence is one
 * construction followed by one unbind; a second unbind throws IllegalStateException.
 */
package com.valvira.ryjy.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvira.ryjy.R;

public class PassFragment_ViewBinding implements Unbinder {
	/**
	 * Set by the constructor and nulled by unbind; a null value is how unbind detects that the
	 * bindings were already cleared.
	 */
	private PassFragment target;

	/**
	 * Only views that received a click listener are kept in these fields, since unbind must reach
	 * them to remove the listener; views bound only to fragment fields are not stored here.
	 */
	private View view2131231808;
	private View view2131230944;
	private View view2131231453;
	private View view2131230810;
	private View view2131230801;
	private View view2131230957;
	private View view2131231435;
	private View view2131230876;

	public PassFragment_ViewBinding(final PassFragment target, View source) {
		this.target = target;

		View view;
		// If the id is missing from source, the lookup fails with an exception whose message uses
		// the quoted description; castView likewise fails if the view is not an ImageView.
		view = Utils.findRequiredView(source, R.id.view_img_rules, "field 'viewRules' and method 'onClick'");
		target.viewRules = Utils.castView(view, R.id.view_img_rules, "field 'viewRules'", ImageView.class);
		view2131231808 = view;
		// The debouncing listener drops a click that arrives while a previous click is still being
		// handled, so a quick double tap reaches onClick only once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				// Every listener in this constructor calls the same onClick and passes the clicked
				// view, so the fragment must tell the buttons apart by the view it receives.
				target.onClick(clicked);
			}
		});
		// Views without a click handler use findRequiredViewAsType, which looks up and casts in
		// one call and leaves no local reference behind.
		target.answerOnlyLeft = Utils.findRequiredViewAsType(source, R.id.answer_only_left, "field 'answerOnlyLeft'", TextView.class);
		target.reliveOnlyLeft = Utils.findRequiredViewAsType(source, R.id.relive_only_left, "field 'reliveOnlyLeft'", TextView.class);
		view = Utils.findRequiredView(source, R.id.get_answer_counts, "field 'getAnswerCounts' and method 'onClick'");
		target.getAnswerCounts = Utils.castView(view, R.id.get_answer_counts, "field 'getAnswerCounts'", TextView.class);
		view2131230944 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		target.answerCounts = Utils.findRequiredViewAsType(source, R.id.answer_counts, "field 'answerCounts'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.start_answer, "field 'startAnswer' and method 'onClick'");
		target.startAnswer = Utils.castView(view, R.id.start_answer, "field 'startAnswer'", ImageView.class);
		view2131231453 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		target.answerBoxLl = Utils.findRequiredViewAsType(source, R.id.answer_box_ll, "field 'answerBoxLl'", LinearLayout.class);
		view = Utils.findRequiredView(source, R.id.answer_train, "field 'answerTrain' and method 'onClick'");
		target.answerTrain = Utils.castView(view, R.id.answer_train, "field 'answerTrain'", ImageView.class);
		view2131230810 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.answer_pass_rule, "field 'answerPassRule' and method 'onClick'");
		target.answerPassRule = Utils.castView(view, R.id.answer_pass_rule, "field 'answerPassRule'", ImageView.class);
		view2131230801 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		target.gold_box_amount = Utils.findRequiredViewAsType(source, R.id.gold_box_amount, "field 'gold_box_amount'", TextView.class);
		view = Utils.findRequiredView(source, R.id.gold_box_do, "field 'gold_box_do' and method 'onClick'");
		target.gold_box_do = Utils.castView(view, R.id.gold_box_do, "field 'gold_box_do'", TextView.class);
		view2131230957 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		target.silver_box_amout = Utils.findRequiredViewAsType(source, R.id.silver_box_amout, "field 'silver_box_amout'", TextView.class);
		view = Utils.findRequiredView(source, R.id.silver_box_do, "field 'silver_box_do' and method 'onClick'");
		target.silver_box_do = Utils.castView(view, R.id.silver_box_do, "field 'silver_box_do'", TextView.class);
		view2131231435 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		target.copper_box_amount = Utils.findRequiredViewAsType(source, R.id.copper_box_amount, "field 'copper_box_amount'", TextView.class);
		view = Utils.findRequiredView(source, R.id.copper_box_do, "field 'copper_box_do' and method 'onClick'");
		target.copper_box_do = Utils.castView(view, R.id.copper_box_do, "field 'copper_box_do'", TextView.class);
		view2131230876 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
	}

	@Override
	public void unbind() {
		PassFragment target = this.target;
		// A repeated unbind stops here, because the first call already set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared before the other work so that any later call fails at the guard above.
		this.target = null;

		// Drops the fragment's references to the views so the fragment no longer holds on to its
		// old view hierarchy.
		target.viewRules = null;
		target.answerOnlyLeft = null;
		target.reliveOnlyLeft = null;
		target.getAnswerCounts = null;
		target.answerCounts = null;
		target.startAnswer = null;
		target.answerBoxLl = null;
		target.answerTrain = null;
		target.answerPassRule = null;
		target.gold_box_amount = null;
		target.gold_box_do = null;
		target.silver_box_amout = null;
		target.silver_box_do = null;
		target.copper_box_amount = null;
		target.copper_box_do = null;

		// Each listener captures target, so it is detached before the view reference is dropped;
		// otherwise the view would still keep the fragment reachable.
		view2131231808.setOnClickListener(null);
		view2131231808 = null;
		view2131230944.setOnClickListener(null);
		view2131230944 = null;
		view2131231453.setOnClickListener(null);
		view2131231453 = null;
		view2131230810.setOnClickListener(null);
		view2131230810 = null;
		view2131230801.setOnClickListener(null);
		view2131230801 = null;
		view2131230957.setOnClickListener(null);
		view2131230957 = null;
		view2131231435.setOnClickListener(null);
		view2131231435 = null;
		view2131230876.setOnClickListener(null);
		view2131230876 = null;
	}
}
