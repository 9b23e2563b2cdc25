/*
 * Builds a report dialog and attaches it to the bottom of a host activity. show turns each
 * ReportOption in the mediation list into a (name, callback) pair chosen by the option's action
 * type. It hands those pairs, a skip callback built from the event logger and a ReportHolder to an
 * AdReportDialogView. It then inserts that view into the activity's content root. One
 * AdReportDialogController goes to every action, to the holder and to the root's click dispatcher,
 * so all of them act on the same dialog.
 */
package ad.response;

import actions.BackPressCallback;

import callbacks.SkipShownCallback;

import app.dispatch.PaddingCodec;

import android.os.Build;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.five_corp.ad.AdReportDialogActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ad.core.ActionType;
import ad.view.AdReportDialogController;
import ad.view.AdReportDialogView;
import ad.view.EmptyFrameLayout;
import ad.view.OnClickDispatcher;

import logging.EventLogger;

import reporting.ReportAction;

import u1.N_2;

import ui.HostActivity;

public final class AdReportDialog {
    public final List mediationItems;
    public final String placementId;
    public final AdRequestConfig requestContext;

    public AdReportDialog(AdRequestConfig adRequestConfig, List mediationItems, String placementId) {
        this.requestContext = adRequestConfig;
        this.mediationItems = mediationItems;
        this.placementId = placementId;
    }

    public final void show(AdReportDialogActivity adReportDialogActivity) {
        AdRequestConfig requestConfig = this.requestContext;
        // Fails with a NullPointerException here if requestContext is null, before any controller
        // or view is created.
        requestConfig.getClass();
        AdReportDialogController dialogController = new AdReportDialogController(adReportDialogActivity);
        ArrayList actions = new ArrayList();
        Iterator it = this.mediationItems.iterator();
        while (it.hasNext()) {
            ReportOption option = (ReportOption) it.next();
            String name = option.name;
            int actionIndex = ActionType.toIndex(option.type);
            // Index 0 builds a ReportAction with code 4, and index 1 builds a BackPressCallback
            // that carries the placement id. Index 2 builds a mediation callback that receives the
            // whole option. Any other index throws, so one unknown type aborts show before
            // anything is attached to the activity.
            if (actionIndex != 0) {
                if (actionIndex == 1) {
                    actions.add(new Pair(name, new BackPressCallback(requestConfig, adReportDialogActivity, dialogController, this.placementId, 1)));
                } else if (actionIndex == 2) {
                    actions.add(new Pair(name, new com.applovin.impl.mediation.ads.c_2(requestConfig, option, dialogController, 1)));
                } else {
                    throw new RuntimeException();
                }
            } else {
                actions.add(new Pair(name, new ReportAction(4, requestConfig, dialogController)));
            }
        }
        EventLogger eventLogger = requestConfig.eventLogger;
        // Same early null check, here on the event logger before it is wrapped in the skip
        // callback.
        eventLogger.getClass();
        SkipShownCallback callback = new SkipShownCallback(eventLogger);
        ReportHolder reportHolder = new ReportHolder(dialogController);
        AdReportDialogView dialogView = new AdReportDialogView(adReportDialogActivity, actions, callback, reportHolder);
        HostActivity hostActivity = dialogController.activity;
        ViewGroup frameLayout = new EmptyFrameLayout(hostActivity);
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the container spans the full width and is
        // only as tall as the dialog. Gravity 80 is Gravity.BOTTOM, which pins it to the bottom of
        // the content root.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        layoutParams.gravity = 80;
        frameLayout.setLayoutParams(layoutParams);
        // The extra padding handler is installed only on API level 35 and above; older devices get
        // the container without it.
        if (Build.VERSION.SDK_INT >= 35) {
            N_2.d_2.l(frameLayout, new PaddingCodec());
        }
        frameLayout.addView(dialogView);
        frameLayout.setOnClickListener((View.OnClickListener) null);
        ViewGroup viewGroup = (ViewGroup) hostActivity.findViewById(android.R.id.content);
        // Makes the content root transparent and sends taps on it to the shared controller.
        // Because the dialog container is added afterwards, it draws above the activity's existing
        // content.
        viewGroup.setBackgroundColor(0);
        viewGroup.setOnClickListener(new OnClickDispatcher(dialogController, 0));
        viewGroup.addView(frameLayout);
    }
}
