/*
 * Connects SettingsActivity to its layout: the constructor looks up each required view by id,
 * type-checks it, stores it in the activity's field and, for the button and the four clickable
 * rows, installs a debounced listener that forwards to onViewClicked. Views that are only
 * displayed get no listener. unbind() reverses this once: it nulls every field on the activity,
 * detaches the five listeners and drops the target, and a second call throws.
 */
package com.fenlelia.ikindergarten.view.mine.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;

public class SettingsActivity_ViewBinding<T extends SettingsActivity> implements Unbinder {
    /**
     * Held until unbind(), which sets it to null; null then marks the bindings as already cleared.
     */
    protected T target;

    /**
     * Each view with a listener is kept in its own field so unbind() can detach that listener;
     * views without listeners need no field.
     */
    private View view2131296345;

    private View view2131297022;

    private View view2131297000;

    private View view2131297006;

    private View view2131297002;

    public SettingsActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from source, and the description string
        // becomes the text of that error.
        view = Utils.findRequiredView(source, R.id.btn_exit_login, "field 'btnExitLogin' and method 'onViewClicked'");
        // castView fails with an error naming the field if the view is not a Button, rather than
        // leaving a ClassCastException for later.
        target.btnExitLogin = Utils.castView(view, R.id.btn_exit_login, "field 'btnExitLogin'", Button.class);
        view2131296345 = view;
        // DebouncingOnClickListener drops further clicks until the main thread re-enables it after
        // the first, so a double tap does not run exitLogin or start an activity twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners call the same method, and SettingsActivity tells them apart
                // by view id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_instruction, "field 'instruction' and method 'onViewClicked'");
        target.instruction = Utils.castView(view, R.id.rl_instruction, "field 'instruction'", RelativeLayout.class);
        view2131297022 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_about_us, "field 'aboutUs' and method 'onViewClicked'");
        target.aboutUs = Utils.castView(view, R.id.rl_about_us, "field 'aboutUs'", RelativeLayout.class);
        view2131297000 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_clear_cache, "field 'rlClearCache' and method 'onViewClicked'");
        target.rlClearCache = Utils.castView(view, R.id.rl_clear_cache, "field 'rlClearCache'", RelativeLayout.class);
        view2131297006 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views are looked up and cast in one call, with no listener and therefore no
        // view field.
        target.im_instruction = Utils.findRequiredViewAsType(source, R.id.im_instruction, "field 'im_instruction'", ImageView.class);
        target.tv_currentCache = Utils.findRequiredViewAsType(source, R.id.tv_currentCache, "field 'tv_currentCache'", TextView.class);
        target.tv_app_version = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tv_app_version'", TextView.class);
        target.tv_app_notice = Utils.findRequiredViewAsType(source, R.id.tv_app_notice, "field 'tv_app_notice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_app_notice, "field 'rl_app_notice' and method 'onViewClicked'");
        target.rl_app_notice = Utils.castView(view, R.id.rl_app_notice, "field 'rl_app_notice'", RelativeLayout.class);
        view2131297002 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind() fails fast here, because target is set to null at the end of the first
        // call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // After this point, activity code that touches these fields sees null.
        target.btnExitLogin = null;
        target.instruction = null;
        target.aboutUs = null;
        target.rlClearCache = null;
        target.im_instruction = null;
        target.tv_currentCache = null;
        target.tv_app_version = null;
        target.tv_app_notice = null;
        target.rl_app_notice = null;

        // Listeners are removed as well as references, because each anonymous listener captures
        // target and would otherwise keep the activity reachable from its view.
        view2131296345.setOnClickListener(null);
        view2131296345 = null;
        view2131297022.setOnClickListener(null);
        view2131297022 = null;
        view2131297000.setOnClickListener(null);
        view2131297000 = null;
        view2131297006.setOnClickListener(null);
        view2131297006 = null;
        view2131297002.setOnClickListener(null);
        view2131297002 = null;

        // Cleared last; this is the state the guard at the top checks.
        this.target = null;
    }
}
