/*
 * Connects ContactDetailsH5Activity to its layout. The constructor looks up the web view, the back
 * container and the title text in source and stores them in the activity's fields, then attaches a
 * click listener that forwards to onViewClicked. unbind reverses all of this and can run only once
 * per binding.
 */
package com.fenlelia.ikindergarten.view.contact;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.weight.ProgressWebView;

public class ContactDetailsH5Activity_ViewBinding<T extends ContactDetailsH5Activity> implements Unbinder {
    /**
     * unbind sets this to null, which is how a second unbind call is detected.
     */
    protected T target;

    /**
     * Kept only so unbind can remove the click listener attached in the constructor.
     */
    private View view2131297173;

    @UiThread
    public ContactDetailsH5Activity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws with the quoted description when the id is absent or the
        // view has another type, so a layout mismatch fails during binding rather than later.
        target.progressWebView = Utils.findRequiredViewAsType(source, R.id.progressWebView, "field 'progressWebView'", ProgressWebView.class);
        view = Utils.findRequiredView(source, R.id.title_click_back, "field 'rl_back' and method 'onViewClicked'");
        target.rl_back = Utils.castView(view, R.id.title_click_back, "field 'rl_back'", RelativeLayout.class);
        view2131297173 = view;
        // The debouncing listener drops rapid repeat taps, so a quick double tap on back does not
        // step twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.title_text = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'title_text'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Throws if bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.progressWebView = null;
        target.rl_back = null;
        target.title_text = null;

        // Detaching the listener drops its reference to the activity held through target.
        view2131297173.setOnClickListener(null);
        view2131297173 = null;

        this.target = null;
    }
}
