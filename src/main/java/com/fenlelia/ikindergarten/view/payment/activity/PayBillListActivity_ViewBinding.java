/*
 * Binds PayBillListActivity's tab bar and pager from its layout by id, throwing if either is
 * missing or of the wrong type. unbind clears both fields and may be called only once.
 */
package com.fenlelia.ikindergarten.view.payment.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;

public class PayBillListActivity_ViewBinding<T extends PayBillListActivity> implements Unbinder {
    protected T target;

    public PayBillListActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_payfor, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_payfor, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throws when called a second time, after target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTabLayout = null;
        target.mViewPager = null;
        this.target = null;
    }
}
