/*
 * Connects UserInfoActivity to its layout: each required view is found by id, cast to its expected
 * type and stored in the activity's field. Seven views — the title back area, the save row, the
 * head image and the name, location, birthday and sex rows — get a debounced listener that
 * forwards the clicked view to the activity's onViewClicked. The title text and the five value
 * labels are only bound. unbind() may run once: it nulls all thirteen fields, removes the seven
 * listeners and clears the target, and it throws if called again.
 */
package com.fenlelia.ikindergarten.view.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenlelia.ikindergarten.R;

public class UserInfoActivity_ViewBinding<T extends UserInfoActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind(); null marks the bindings as cleared.
     */
    protected T target;

    /**
     * One field per clickable view, seven in all, kept only so unbind() can remove that view's
     * listener.
     */
    private View view2131297173;

    private View view2131297037;

    private View view2131296926;

    private View view2131297044;

    private View view2131297043;

    private View view2131297041;

    private View view2131297046;

    public UserInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // If title_click_back is absent from source, findRequiredView throws with this
        // description, so the layout must keep every id used here.
        view = Utils.findRequiredView(source, R.id.title_click_back, "field 'titleClickBack' and method 'onViewClicked'");
        target.titleClickBack = Utils.castView(view, R.id.title_click_back, "field 'titleClickBack'", RelativeLayout.class);
        view2131297173 = view;
        // The anonymous listener captures target, which is why the constructor parameter is final.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener forwards the clicked view itself, so the activity's onViewClicked
                // must tell the seven sources apart by id.
                target.onViewClicked(p0);
            }
        });
        // Bound without a listener, so no view field is kept for it.
        target.titleText = Utils.findRequiredViewAsType(source, R.id.title_text, "field 'titleText'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_save, "field 'rlSave' and method 'onViewClicked'");
        target.rlSave = Utils.castView(view, R.id.rl_save, "field 'rlSave'", RelativeLayout.class);
        view2131297037 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.person_head, "field 'personHead' and method 'onViewClicked'");
        // personHead is cast to ImageView, unlike the RelativeLayout rows; if the layout changes
        // it to another type, the failure happens here at bind time.
        target.personHead = Utils.castView(view, R.id.person_head, "field 'personHead'", ImageView.class);
        view2131296926 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_name, "field 'rlUserName' and method 'onViewClicked'");
        target.rlUserName = Utils.castView(view, R.id.rl_user_name, "field 'rlUserName'", RelativeLayout.class);
        view2131297044 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_location, "field 'rlUserLocation' and method 'onViewClicked'");
        target.rlUserLocation = Utils.castView(view, R.id.rl_user_location, "field 'rlUserLocation'", RelativeLayout.class);
        view2131297043 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_birthday, "field 'rlUserBirthday' and method 'onViewClicked'");
        target.rlUserBirthday = Utils.castView(view, R.id.rl_user_birthday, "field 'rlUserBirthday'", RelativeLayout.class);
        view2131297041 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_user_sex, "field 'rlUserSex' and method 'onViewClicked'");
        target.rlUserSex = Utils.castView(view, R.id.rl_user_sex, "field 'rlUserSex'", RelativeLayout.class);
        view2131297046 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The five value labels are display-only and are looked up after all clickable rows; each
        // lookup is independent, so their order does not matter.
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvUserLocation = Utils.findRequiredViewAsType(source, R.id.tv_user_location, "field 'tvUserLocation'", TextView.class);
        target.tvUserBirthday = Utils.findRequiredViewAsType(source, R.id.tv_user_birthday, "field 'tvUserBirthday'", TextView.class);
        target.tvUserSex = Utils.findRequiredViewAsType(source, R.id.tv_user_sex, "field 'tvUserSex'", TextView.class);
        target.tvUserPhone = Utils.findRequiredViewAsType(source, R.id.tv_user_phone, "field 'tvUserPhone'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second call; target is cleared at the end of this method.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // All thirteen activity fields are nulled, clickable and display-only alike, so any
        // activity code that runs after unbind must tolerate nulls.
        target.titleClickBack = null;
        target.titleText = null;
        target.rlSave = null;
        target.personHead = null;
        target.rlUserName = null;
        target.rlUserLocation = null;
        target.rlUserBirthday = null;
        target.rlUserSex = null;
        target.tvUserName = null;
        target.tvUserLocation = null;
        target.tvUserBirthday = null;
        target.tvUserSex = null;
        target.tvUserPhone = null;

        // Each listener captures target, so detaching it breaks the path from a surviving view
        // back to the activity.
        view2131297173.setOnClickListener(null);
        view2131297173 = null;
        view2131297037.setOnClickListener(null);
        view2131297037 = null;
        view2131296926.setOnClickListener(null);
        view2131296926 = null;
        view2131297044.setOnClickListener(null);
        view2131297044 = null;
        view2131297043.setOnClickListener(null);
        view2131297043 = null;
        view2131297041.setOnClickListener(null);
        view2131297041 = null;
        view2131297046.setOnClickListener(null);
        view2131297046 = null;

        // Set to null last, so the guard above rejects any later call.
        this.target = null;
    }
}
