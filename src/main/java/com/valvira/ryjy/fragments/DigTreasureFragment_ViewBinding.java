/*
 * Connects DigTreasureFragment to its inflated layout: the constructor looks up each view by id,
 * stores typed references in the fragment's fields and installs debounced click listeners that
 * forward to the fragment's two click methods. This object also holds every clickable view so
 * their listeners can be removed later. It is built with the root view; after one unbind it stays
 * cleared, and a second unbind throws IllegalStateException.
 */
package com.valvira.ryjy.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valvira.ryjy.R;
import com.valvira.ryjy.view.StrokeTextView;

/**
 * Binds DigTreasureFragment's views from a root view. dig_once goes to the fragment's onClick, the
 * banners and the home_* buttons to onViewClicked; unbind reverses all of it and works once only.
 */
public class DigTreasureFragment_ViewBinding implements Unbinder {
	/**
	 * Non-null while bound; unbind treats null here as a sign that it already ran.
	 */
	private DigTreasureFragment target;

	/**
	 * Each clickable view is kept here so unbind can still detach its listener after the fragment
	 * fields are nulled.
	 */
	private View viewDigOnce;
	private View viewCdkBanner;
	private View viewAd1;
	private View viewAd2;
	private View viewAd3;
	private View viewHomeAns;
	private View viewHomeCode;
	private View viewHomeLucky;
	private View viewHomeShare;
	private View viewHomeSign;
	private View viewHomeVideo;

	/**
	 * source is the root view searched for ids, and target's fields are filled in place. Lookups
	 * run in the order written, so if an id is missing the exception stops the constructor there
	 * and leaves the fields set before it assigned.
	 */
	public DigTreasureFragment_ViewBinding(final DigTreasureFragment target, View source) {
		this.target = target;

		// Reused holder for each clickable view, so one lookup serves both the typed field and the
		// listener.
		View view;
		// findRequiredView throws if the id is missing from the layout, so every id bound here
		// must exist in fragment_dig_treasure.
		target.myGold = Utils.findRequiredViewAsType(source, R.id.my_gold, "field 'myGold'", TextView.class);
		target.goldCount = Utils.findRequiredViewAsType(source, R.id.gold_count, "field 'goldCount'", TextView.class);
		target.boxNumber = Utils.findRequiredViewAsType(source, R.id.box_number, "field 'boxNumber'", StrokeTextView.class);
		target.treasureBoxCountDown = Utils.findRequiredViewAsType(source, R.id.treasure_box_count_down, "field 'treasureBoxCountDown'", TextView.class);
		target.hammerType = Utils.findRequiredViewAsType(source, R.id.hammer_type, "field 'hammerType'", ImageView.class);
		target.digGif = Utils.findRequiredViewAsType(source, R.id.dig_gif, "field 'digGif'", ImageView.class);
		// The view is found untyped first and then type-checked by castView; the describe string
		// goes into the error message when the id or type does not match.
		view = Utils.findRequiredView(source, R.id.dig_once, "field 'digOnce' and method 'onClick'");
		target.digOnce = Utils.castView(view, R.id.dig_once, "field 'digOnce'", LinearLayout.class);
		viewDigOnce = view;
		// DebouncingOnClickListener ignores clicks that arrive before its posted reset runs, so a
		// rapid double tap reaches onClick once.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onClick(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.cdk_banner, "field 'cdkBanner' and method 'onViewClicked'");
		target.cdkBanner = Utils.castView(view, R.id.cdk_banner, "field 'cdkBanner'", ImageView.class);
		viewCdkBanner = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		// prop and treasureBoxRe are only stored in fields; they get no listener and so have no
		// held view.
		target.prop = Utils.findRequiredViewAsType(source, R.id.prop, "field 'prop'", RelativeLayout.class);
		target.treasureBoxRe = Utils.findRequiredViewAsType(source, R.id.treasure_box_re, "field 'treasureBoxRe'", RelativeLayout.class);
		view = Utils.findRequiredView(source, R.id.ad_1, "field 'ad1' and method 'onViewClicked'");
		target.ad1 = Utils.castView(view, R.id.ad_1, "field 'ad1'", ImageView.class);
		viewAd1 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.ad_2, "field 'ad2' and method 'onViewClicked'");
		target.ad2 = Utils.castView(view, R.id.ad_2, "field 'ad2'", ImageView.class);
		viewAd2 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.ad_3, "field 'ad3' and method 'onViewClicked'");
		target.ad3 = Utils.castView(view, R.id.ad_3, "field 'ad3'", ImageView.class);
		viewAd3 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		// The six home_* views have no fragment field; they are kept only here for listener
		// removal and all route to onViewClicked, which gets the clicked view to tell them apart.
		view = Utils.findRequiredView(source, R.id.home_ans, "method 'onViewClicked'");
		viewHomeAns = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.home_code, "method 'onViewClicked'");
		viewHomeCode = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.home_lucky, "method 'onViewClicked'");
		viewHomeLucky = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.home_share, "method 'onViewClicked'");
		viewHomeShare = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.home_sign, "method 'onViewClicked'");
		viewHomeSign = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
		view = Utils.findRequiredView(source, R.id.home_video, "method 'onViewClicked'");
		viewHomeVideo = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View clicked) {
				target.onViewClicked(clicked);
			}
		});
	}

	@Override
	public void unbind() {
		// Local copy, so the rest of unbind can still reach the fragment after the field is
		// cleared.
		DigTreasureFragment target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Cleared first, so any later call throws above.
		this.target = null;

		// Dropping the fragment's view references lets the old view tree be released; any later
		// use of these fields by the fragment finds null.
		target.myGold = null;
		target.goldCount = null;
		target.boxNumber = null;
		target.treasureBoxCountDown = null;
		target.hammerType = null;
		target.digGif = null;
		target.digOnce = null;
		target.cdkBanner = null;
		target.prop = null;
		target.treasureBoxRe = null;
		target.ad1 = null;
		target.ad2 = null;
		target.ad3 = null;

		// Every held view was assigned in the constructor, so none is null here; listeners are
		// removed before the references are dropped.
		viewDigOnce.setOnClickListener(null);
		viewDigOnce = null;
		viewCdkBanner.setOnClickListener(null);
		viewCdkBanner = null;
		viewAd1.setOnClickListener(null);
		viewAd1 = null;
		viewAd2.setOnClickListener(null);
		viewAd2 = null;
		viewAd3.setOnClickListener(null);
		viewAd3 = null;
		viewHomeAns.setOnClickListener(null);
		viewHomeAns = null;
		viewHomeCode.setOnClickListener(null);
		viewHomeCode = null;
		viewHomeLucky.setOnClickListener(null);
		viewHomeLucky = null;
		viewHomeShare.setOnClickListener(null);
		viewHomeShare = null;
		viewHomeSign.setOnClickListener(null);
		viewHomeSign = null;
		viewHomeVideo.setOnClickListener(null);
		viewHomeVideo = null;
	}
}
