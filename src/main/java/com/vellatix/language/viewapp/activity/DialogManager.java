/*
 * Keeps one dialog at a time in static fields shared by every caller, along with a shared manager
 * instance and the context used to build dialogs. Callers go through
 * Companion.getOrCreate(context), which stores the context, creates the instance on the first call
 * and otherwise closes a dialog that is still showing. createDialog(view, cancelable) then builds
 * a new full-width dialog with no title around the view and replaces the stored one, and show()
 * displays it. createDialog must run after the context is set, and show after createDialog.
 */
package com.vellatix.language.viewapp.activity;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.vellatix.language.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DialogManager {
    /**
     * The single dialog read by show, dismiss and Companion.getDialog; each createDialog call
     * replaces it.
     */
    private static Dialog dialog;
    private static DialogManager instance;
    /**
     * Context for the next dialog, set by getOrCreate; createDialog fails its null check if it was
     * never set.
     */
    private static Context context;
    public static final Companion Companion = new Companion(null);

    private DialogManager() {
    }

    /**
     * The marker argument is ignored; getOrCreate passes null here to reach the private
     * constructor.
     */
    public DialogManager(DefaultConstructorMarker marker) {
        this();
    }

    public static final Dialog getDialog() {
        return dialog ;
    }

    public static final DialogManager getInstance() {
        return instance;
    }

    public static final void setContext(Context newContext) {
        context = newContext;
    }

    public static final void setInstance( DialogManager newInstance) {
        instance = newInstance;
    }

    /**
     * Closes the stored dialog only when one exists and is showing, so calling it with no dialog
     * or a closed one does nothing.
     */
    public final void dismiss() {
        if (dialog != null) {
            Dialog current = dialog;
            Intrinsics.checkNotNull(current);
            if (current.isShowing()) {
                current = dialog;
                Intrinsics.checkNotNull(current);
                current.dismiss();
            }
        }
    }

    /**
     * Builds the dialog step by step from the stored context and returns the shared instance, so a
     * caller can chain getOrCreate(ctx).createDialog(view, true).show().
     */
    public final DialogManager createDialog( View view, boolean cancelable) {

        Context currentContext = context;
        Intrinsics.checkNotNull(currentContext);
        dialog = new Dialog(currentContext);
        Dialog current = dialog;
        Intrinsics.checkNotNull(current);
        // No title bar.
        current.requestWindowFeature(Window.FEATURE_NO_TITLE);
        current = dialog;
        Intrinsics.checkNotNull(current);
        Intrinsics.checkNotNull(view);
        current.setContentView(view);
        Window layoutWindow = dialog.getWindow();
        Intrinsics.checkNotNull(layoutWindow);
        // Fills the screen width, while the height follows the content view.
        layoutWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Window ww = dialog.getWindow();


        if (ww != null) {
            // Transparent window background, so only the content view draws.
            ww.setBackgroundDrawable( new ColorDrawable(Color.TRANSPARENT));
        }
        current = dialog;
        Intrinsics.checkNotNull(current);
        // With false, the back key and taps outside the dialog do not close it, so only code or
        // the content view can dismiss it.
        current.setCancelable(cancelable);

        current = dialog;
        Intrinsics.checkNotNull(current);
        Window windowww = current.getWindow();
        Intrinsics.checkNotNull(windowww);

        // Uses the window animations from the app's dialogue style for opening and closing this
        // dialog.
        windowww.getAttributes().windowAnimations = R.style.dialogueStyle;

        return instance;
    }

    /**
     * Displays the dialog from the last createDialog call and returns it, so the caller keeps a
     * handle to it.
     */
    public final Dialog show() {
        Dialog current = dialog;
        Intrinsics.checkNotNull(current);
        current.show();
        return dialog;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final  Dialog getDialog() {
            return DialogManager.getDialog();
        }

        /**
         * On the first call this creates and stores the instance. On later calls it keeps that
         * instance and closes any dialog still showing, so a new one never stacks over an old one.
         * In both cases it replaces the stored context first.
         */
        public final  DialogManager getOrCreate(Context context) {
            setContext(context);
            if (DialogManager.getInstance() == null) {
                setInstance(new DialogManager(null));
            } else if (getDialog() != null) {
                Dialog current = getDialog();
                Intrinsics.checkNotNull(current);
                if (current.isShowing()) {
                    current = getDialog();
                    Intrinsics.checkNotNull(current);
                    current.dismiss();
                }
            }

            return DialogManager.getInstance();
        }
    }
}
