/*
 * Binds three required views from a root view into a ShowSkinFragment's fields and clears them
 * again in unbind. No click listeners are attached, so the target reference is the only state this
 * binding keeps.
 */
package com.valvira.ryjy.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valvira.ryjy.R;

public class ShowSkinFragment_ViewBinding implements Unbinder {
	private ShowSkinFragment target;

	public ShowSkinFragment_ViewBinding(ShowSkinFragment target, View source) {
		this.target = target;

		// A missing id or wrong view type fails here with an exception that uses the quoted field
		// description.
		target.bannerContainer = Utils.findRequiredViewAsType(source, R.id.banner_container, "field 'bannerContainer'", FrameLayout.class);
		target.skinMenuRecycle = Utils.findRequiredViewAsType(source, R.id.skinMenuRecycle, "field 'skinMenuRecycle'", RecyclerView.class);
		target.cardRecycler = Utils.findRequiredViewAsType(source, R.id.cardRecycler, "field 'cardRecycler'", RecyclerView.class);
	}

	@Override
	public void unbind() {
		ShowSkinFragment target = this.target;
		// A second unbind throws, because the first call set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.bannerContainer = null;
		target.skinMenuRecycle = null;
		target.cardRecycler = null;
	}
}
