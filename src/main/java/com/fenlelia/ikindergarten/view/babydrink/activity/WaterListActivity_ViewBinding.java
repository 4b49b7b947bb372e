/*
 * Wires WaterListActivity's view fields and click handlers to the inflated layout, and undoes that
 * on unbind. The constructor looks up each required view by id and assigns it to the matching
 * activity field. It then attaches debouncing click listeners to the last-week, next-week and add
 * views, which forward to onViewClicked. Those three views are kept in fields so that unbind can
 * remove their listeners; unbind then nulls every field and the target, and a second call throws
 * IllegalStateException.
 */
package com.fenlelia.ikindergarten.view.babydrink.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.weight.ColorProgressView;

public class WaterListActivity_ViewBinding<T extends WaterListActivity> implements Unbinder {
	protected T target;

	/**
	 * Each of these three fields keeps one clicked view so unbind can detach its listener.
	 */
	private View view2131297341;

	private View view2131297369;

	private View view2131296603;

	public WaterListActivity_ViewBinding(final T target, View source) {
		this.target = target;

		View view;
		// A required lookup fails when the layout lacks the id; the quoted description names the
		// field or method in that error.
		target.tv_drink_date = Utils.findRequiredViewAsType(source, R.id.tv_drink_date, "field 'tv_drink_date'", TextView.class);
		target.rc_drink_calendar = Utils.findRequiredViewAsType(source, R.id.rc_drink_calendar, "field 'rc_drink_calendar'", RecyclerView.class);
		target.tv_drink = Utils.findRequiredViewAsType(source, R.id.tv_drink, "field 'tv_drink'", TextView.class);
		target.progress_drink = Utils.findRequiredViewAsType(source, R.id.progress_drink, "field 'progress_drink'", ColorProgressView.class);
		target.tv_drink_tip = Utils.findRequiredViewAsType(source, R.id.tv_drink_tip, "field 'tv_drink_tip'", TextView.class);
		target.tv_drink_count = Utils.findRequiredViewAsType(source, R.id.tv_drink_count, "field 'tv_drink_count'", TextView.class);
		target.rc_drink_record = Utils.findRequiredViewAsType(source, R.id.rc_drink_record, "field 'rc_drink_record'", RecyclerView.class);
		target.tv_drink_empty = Utils.findRequiredViewAsType(source, R.id.tv_drink_empty, "field 'tv_drink_empty'", TextView.class);
		target.tvWaterLive = Utils.findRequiredViewAsType(source, R.id.tv_water_live, "field 'tvWaterLive'", TextView.class);
		view = Utils.findRequiredView(source, R.id.tv_last_week, "method 'onViewClicked'");
		view2131297341 = view;
		// A debouncing listener drops a rapid repeat click, so a double tap does not send two
		// requests.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.tv_next_week, "method 'onViewClicked'");
		view2131297369 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
		view = Utils.findRequiredView(source, R.id.img_drink_add, "method 'onViewClicked'");
		view2131296603 = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View v) {
				target.onViewClicked(v);
			}
		});
	}

	@Override
	public void unbind() {
		T target = this.target;
		// A null target means unbind already ran, so a second call is rejected.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");

		target.tv_drink_date = null;
		target.rc_drink_calendar = null;
		target.tv_drink = null;
		target.progress_drink = null;
		target.tv_drink_tip = null;
		target.tv_drink_count = null;
		target.rc_drink_record = null;
		target.tv_drink_empty = null;
		target.tvWaterLive = null;

		view2131297341.setOnClickListener(null);
		view2131297341 = null;
		view2131297369.setOnClickListener(null);
		view2131297369 = null;
		view2131296603.setOnClickListener(null);
		view2131296603 = null;

		// Clearing the target last makes any later unbind call hit the check above.
		this.target = null;
	}
}
