package com.fenlelia.ikindergarten.global;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import java.util.List;

/**
 * Bottom tabs: the i-th RadioButton of the group shows the i-th fragment in the container and
 * hides the others. A fragment is added the first time its tab is chosen; later switches only
 * show/hide, so the tabs see onHiddenChanged.
 */
public class BottomTabManager implements RadioGroup.OnCheckedChangeListener {

    private final List<Fragment> fragments;
    private final FragmentManager fragmentManager;
    private final int containerId;
    private final OnBottomTabSelectListener listener;
    private final boolean[] added;
    private int currentIndex = -1;

    public BottomTabManager(List<Fragment> fragments, RadioGroup radioGroup, FragmentManager fragmentManager,
                            int containerId, OnBottomTabSelectListener listener) {
        this.fragments = fragments;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.listener = listener;
        this.added = new boolean[fragments.size()];
        radioGroup.setOnCheckedChangeListener(this);
        int checkedId = radioGroup.getCheckedRadioButtonId();
        if (checkedId == View.NO_ID) {
            // Nothing checked in the layout: the first tab starts selected.
            radioGroup.check(firstButtonId(radioGroup));
        } else {
            onCheckedChanged(radioGroup, checkedId);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int index = indexOf(group, checkedId);
        // RadioGroup.check reports the same button twice; the tab is already shown then.
        if (index < 0 || index >= fragments.size() || index == currentIndex) {
            return;
        }
        showTab(index);
        if (listener != null) {
            listener.onBottomTabSelectListener(group, checkedId, index);
        }
    }

    private void showTab(int index) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        Fragment target = fragments.get(index);
        if (currentIndex >= 0) {
            ft.hide(fragments.get(currentIndex));
        }
        // Tracked here, as an add may still be pending when the tab is chosen again.
        if (!added[index]) {
            ft.add(containerId, target);
            added[index] = true;
        }
        ft.show(target);
        // A push can switch tabs from onNewIntent, after the state was saved.
        ft.commitAllowingStateLoss();
        currentIndex = index;
    }

    /**
     * Position of the checked button among the group's RadioButtons.
     */
    private static int indexOf(RadioGroup group, int checkedId) {
        int index = 0;
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RadioButton) {
                if (child.getId() == checkedId) {
                    return index;
                }
                index++;
            }
        }
        return -1;
    }

    private static int firstButtonId(RadioGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i) instanceof RadioButton) {
                return group.getChildAt(i).getId();
            }
        }
        return View.NO_ID;
    }

    public interface OnBottomTabSelectListener {
        void onBottomTabSelectListener(RadioGroup group, int checkedId, int checkedIndex);
    }
}
