/*
 * Binds the activity_list_roulette layout to typed references: a RecyclerView and a
 * ToolbarSettingCustom under a LinearLayout root. Both inflate overloads build the view tree and
 * pass its root to bind. bind looks up each child by id in a fixed order, and either builds the
 * binding or throws naming the first id it could not find. The constructor is private, so every
 * instance comes through bind with both fields set.
 */
package com.fenbevik.roulette.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenbevik.roulette.R;
import com.fenbevik.roulette.views.customs.ToolbarSettingCustom;

public final class ActivityListRouletteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvListRoulette;

    @NonNull
    public final ToolbarSettingCustom toolbarSetting;

    private ActivityListRouletteBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvListRoulette,
            @NonNull ToolbarSettingCustom toolbarSetting) {
        this.rootView = rootView;
        this.rvListRoulette = rvListRoulette;
        this.toolbarSetting = toolbarSetting;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityListRouletteBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityListRouletteBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is done by hand below, so bind always gets this layout's own root rather than
        // the parent; the parent still shapes the root's layout params.
        View root = inflater.inflate(R.layout.activity_list_roulette, parent, false);
        // Passing true with a null parent fails at parent.addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityListRouletteBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.rvListRoulette;
            RecyclerView rvListRoulette = ViewBindings.findChildViewById(rootView, id);
            if (rvListRoulette == null) {
                break missingId;
            }

            id = R.id.toolbar_setting;
            ToolbarSettingCustom toolbarSetting = ViewBindings.findChildViewById(rootView, id);
            if (toolbarSetting == null) {
                break missingId;
            }

            // A root of any type other than LinearLayout throws ClassCastException here.
            return new ActivityListRouletteBinding((LinearLayout) rootView, rvListRoulette, toolbarSetting);
        }
        // If only the toolbar is absent, id is still R.id.toolbar_setting, and its full resource
        // name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
