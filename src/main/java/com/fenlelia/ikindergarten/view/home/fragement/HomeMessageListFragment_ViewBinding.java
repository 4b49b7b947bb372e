/*
 * Connects HomeMessageListFragment's view fields to views found by id in its inflated layout, and
 * clears those fields again on unbind. The constructor assigns each field through ButterKnife's
 * Utils.findRequiredViewAsType, which is why those fragment fields are non-private and in the same
 * package. unbind is meant to follow construction once.
 */
package com.fenlelia.ikindergarten.view.home.fragement;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

public class HomeMessageListFragment_ViewBinding<T extends HomeMessageListFragment> implements Unbinder {

    protected T target;

    public HomeMessageListFragment_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws if the id is absent or the view has a different type. The
        // quoted field name is used in that error message.
        target.title_click_back = Utils.findRequiredViewAsType(source, R.id.title_click_back, "field 'title_click_back'", RelativeLayout.class);
        target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
        target.empty_order = Utils.findRequiredViewAsType(source, R.id.empty_order, "field 'empty_order'", RelativeLayout.class);
        target.rl_customview = Utils.findRequiredViewAsType(source, R.id.rl_customview, "field 'rl_customview'", RelativeLayout.class);
        target.tv_custom = Utils.findRequiredViewAsType(source, R.id.tv_custom, "field 'tv_custom'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.title_click_back = null;
        target.title_text = null;
        target.recyclerView = null;
        target.refreshLayout = null;
        target.empty_order = null;
        target.rl_customview = null;
        target.tv_custom = null;

        // Dropping target releases this binding's reference to the fragment.
        this.target = null;
    }
}
