/*
 * Builds and shows the app's modal prompts: login, coupon offer, alumni activity invite,
 * cache-clear confirmation, no-network notice and notification-settings prompt. Each show method
 * inflates a layout, fixes its width to two thirds of the screen, wraps it in a Dialog with the
 * custom_dialog style and registers releaseOnDismiss. It then wires click listeners that start an
 * activity, open a settings screen or delete files, and close the dialog. Only the coupon and
 * alumni methods decline to open while the tracked dialog is still showing; the others replace the
 * tracked dialog unconditionally.
 */
package com.fenlelia.ikindergarten.weight;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenlelia.ikindergarten.R;
import com.fenlelia.ikindergarten.utils.AppUtils;
import com.fenlelia.ikindergarten.utils.ToastUtil;
import com.fenlelia.ikindergarten.utils.UserManager;
import com.fenlelia.ikindergarten.view.home.activity.AlumniWebActivity;
import com.fenlelia.ikindergarten.view.home.activity.GetCouponActivity;
import com.fenlelia.ikindergarten.view.login.activity.LoginActivity;

import java.io.File;

/**
 * Holds one dialog and the context of the latest call, shared app-wide through getInstance. Every
 * show method overwrites both fields, so the field only points at the newest dialog; both are
 * cleared when that dialog is dismissed. Each dialog's buttons close that dialog itself.
 */
public class PublicNoticeView {

    /**
     * Most recently created dialog, or null after releaseOnDismiss has seen that dialog close; the
     * coupon and alumni guards read it to avoid stacking popups.
     */
    private Dialog dialog;
    private static PublicNoticeView publicNoticeView;
    /**
     * requestPermission starts its activity through this field, so it must still be set whenever
     * that method runs.
     */
    private Context context;

    /**
     * Double-checked creation: the outer test skips the lock once the instance exists, and the
     * inner test stops two threads that both passed the outer test from each building one.
     */
    public static PublicNoticeView getInstance() {
        if (publicNoticeView == null) {
            synchronized (ToastUtil.class) {
                if (publicNoticeView == null) {
                    publicNoticeView = new PublicNoticeView();
                }
            }
        }
        return publicNoticeView;
    }

    /**
     * The confirm area opens LoginActivity, and both areas cancel the dialog; cancel leads to
     * dismiss, so the releaseOnDismiss listener runs either way.
     */
    public void showLoginDiaLog(Context context) {
        this.context = context;
        View dialogView = LayoutInflater.from(context).inflate(R.layout.public_notice_view, null);
        // 获取屏幕宽高
        int width = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getWidth() / 3 * 2;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Two thirds of the display width, divided first: a 1080-pixel display gives 1080 / 3 * 2
        // = 720, and 1000 gives 333 * 2 = 666 because integer division drops the remainder before
        // doubling.
        layoutParams.width = width;
        dialogView.setLayoutParams(layoutParams);
        dialog = new Dialog(context, R.style.custom_dialog);
        dialog.setContentView(dialogView);
        releaseOnDismiss(dialog);
        // Listeners capture this local rather than the field, since a later show call may have
        // replaced the field by the time a button is tapped.
        final Dialog loginDialog = dialog;
        // Back key and outside taps are ignored, so only the two button areas close this dialog.
        dialog.setCancelable(false);
        // Texts are filled in after show; the views belong to the inflated dialogView, so the
        // changes still reach the screen.
        dialog.show();
        TextView dialog_texttitles = dialogView.findViewById(R.id.texttitles);
        dialog_texttitles.setText("请登录");
        TextView dialog_btn_sure = dialogView.findViewById(R.id.dialogbtnsure);
        dialog_btn_sure.setText("确定");
        LinearLayout linearLayout_dialog_sure = dialogView.findViewById(R.id.dialog_linear_sure);
        linearLayout_dialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The anonymous class captures the method parameter, which shadows the field, so
                // this still works after onDismiss has nulled the field.
                context.startActivity(new Intent(context, LoginActivity.class));
                loginDialog.cancel();
            }
        });
        TextView texttitles = (TextView) dialogView.findViewById(R.id.dialogbtncancle);
        LinearLayout linearLayout_dialog_cancle = dialogView.findViewById(R.id.dialog_linear_cancle);
        linearLayout_dialog_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loginDialog.cancel();
            }
        });
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

        }
    };


    //领取优惠券
    public void showCouponDiaLog(Context context) {
        // The field is replaced here even on calls that return at the guard below.
        this.context = context;
        // An already showing tracked dialog of any kind makes this call a no-op, so repeated
        // triggers never stack coupon popups.
        if (dialog != null && dialog.isShowing())
            return;
        Log.d("00000", "--");
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_coupon_view, null);
        // 获取屏幕宽高
        int width = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getWidth() / 3 * 2;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = width;
        dialogView.setLayoutParams(layoutParams);
        dialog = new Dialog(context, R.style.custom_dialog);
        dialog.setContentView(dialogView);
        // Not cancelable, and im_open is the only view given a listener, so tapping it is the only
        // way this code closes the coupon dialog.
        dialog.setCancelable(false);
        releaseOnDismiss(dialog);
        final Dialog couponDialog = dialog;
        dialog.show();
        //点击一下
        ImageView im_open = dialogView.findViewById(R.id.im_open);
        im_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, GetCouponActivity.class);
                intent.putExtra("phone", UserManager.getInstance().getPhone());
                // Concatenating with "" turns school_type and member_id into String extras,
                // whatever type the getters return.
                intent.putExtra("school_type", "" + UserManager.getInstance().getSchool_type());
                intent.putExtra("account_id", UserManager.getInstance().getAccountId());
                intent.putExtra("member_id", "" + UserManager.getInstance().getOld_id());
                context.startActivity(intent);
                // dismiss runs the releaseOnDismiss listener, which clears the field only if it
                // still holds this dialog; the next line clears the field outright, whatever
                // dialog it holds then.
                couponDialog.dismiss();
                dialog = null;
            }
        });
    }


    //校友活动对话框
    public void showAlumniActivityDiaLog(Context context) {
        this.context = context;
        // Same single-dialog guard as the coupon dialog. The field is cleared once the dialog is
        // dismissed, and the guard also checks isShowing.
        if (dialog != null && dialog.isShowing())
            return;
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_alumni_view, null);
        // 获取屏幕宽高
        int width = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getWidth() / 3 * 2;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = width;
        dialogView.setLayoutParams(layoutParams);
        dialog = new Dialog(context, R.style.custom_dialog);
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);
        dialog.show();
        // The listener is attached after show but still takes effect, because the dialog only
        // closes later through the two click handlers below.
        releaseOnDismiss(dialog);
        final Dialog alumniDialog = dialog;
        //点击一下
        ImageView im_open = dialogView.findViewById(R.id.im_open);
        // im_close closes the dialog without navigating; im_open also opens AlumniWebActivity
        // first.
        ImageView im_close= dialogView.findViewById(R.id.im_close);
        im_open.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AlumniWebActivity.class);
                context.startActivity(intent);
                alumniDialog.cancel();
            }
        });
        im_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alumniDialog.cancel();
            }
        });
    }

    //清除缓存
    public void clearCacheDialog(Context context, final File files, final TextView tv_currentCache) {
        // Confirms before deleting everything under files and then resets tv_currentCache, the
        // caller's size label. This dialog is left cancelable, so the back key closes it without
        // deleting.
        this.context = context;
        View dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_clear_cache, null);
        // 获取屏幕宽高
        int width = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getWidth() / 3 * 2;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = width;
        dialogView.setLayoutParams(layoutParams);
        dialog = new Dialog(context, R.style.custom_dialog);
        dialog.setContentView(dialogView);
        releaseOnDismiss(dialog);
        final Dialog cacheDialog = dialog;
        dialog.show();
        LinearLayout linearLayout_dialog_sure = dialogView.findViewById(R.id.dialog_linear_sure);
        TextView texttitles = (TextView) dialogView.findViewById(R.id.texttitles);
        texttitles.setText("确定清空 ?");
        linearLayout_dialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The label is set to "0M" directly after the delete call returns rather than
                // recomputed from the folder.
                AppUtils.deleteFolderFile(files.getAbsolutePath(), true);
                tv_currentCache.setText("0M");
                cacheDialog.cancel();
            }
        });
        LinearLayout linearLayout_dialog_cancle = dialogView.findViewById(R.id.dialog_linear_cancle);
        linearLayout_dialog_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cacheDialog.cancel();
            }
        });
    }

    //系统没有网络连接
    public void showIsNetWorkConnDiaLog(final Activity context) {
        // Takes an Activity because both buttons finish it, so the user cannot stay on the calling
        // screen while this notice is answered.
        this.context = context;
        View dialogView = LayoutInflater.from(context).inflate(R.layout.public_notice_view, null);
        // 获取屏幕宽高
        int width = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getWidth() / 3 * 2;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = width;
        dialogView.setLayoutParams(layoutParams);
        dialog = new Dialog(context, R.style.custom_dialog);
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);
        dialog.show();
        TextView dialog_texttitles = dialogView.findViewById(R.id.texttitles);
        releaseOnDismiss(dialog);
        final Dialog netDialog = dialog;
        dialog_texttitles.setText("请连接网络");
        TextView dialog_btn_sure = dialogView.findViewById(R.id.dialogbtnsure);
        dialog_btn_sure.setText("去设置");
        LinearLayout linearLayout_dialog_sure = dialogView.findViewById(R.id.dialog_linear_sure);
        linearLayout_dialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Called before cancel because cancel's dismiss listener nulls the context field
                // that requestPermission starts its activity with.
                requestPermission();
                netDialog.cancel();
                // The calling activity closes on both choices, after the settings screen has been
                // requested.
                context.finish();

            }
        });
        TextView texttitles = (TextView) dialogView.findViewById(R.id.dialogbtncancle);
        LinearLayout linearLayout_dialog_cancle = dialogView.findViewById(R.id.dialog_linear_cancle);
        linearLayout_dialog_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                netDialog.cancel();
                context.finish();
            }
        });
    }

    //打开应用消息通知面板
    public void showSystemNoticeDiaLog(final Activity context) {
        // Prompts the user to enable notifications by sending them to this app's settings page.
        this.context = context;
        View dialogView = LayoutInflater.from(context).inflate(R.layout.public_notice_view, null);
        int width = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getWidth() / 3 * 2;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = width;
        dialogView.setLayoutParams(layoutParams);
        dialog = new Dialog(context, R.style.custom_dialog);
        dialog.setContentView(dialogView);
        dialog.setCancelable(false);
        dialog.show();
        TextView dialog_texttitles = dialogView.findViewById(R.id.texttitles);
        releaseOnDismiss(dialog);
        final Dialog noticeDialog = dialog;
        dialog_texttitles.setText("打开消息通知");
        TextView dialog_btn_sure = dialogView.findViewById(R.id.dialogbtnsure);
        dialog_btn_sure.setText("去设置");
        LinearLayout linearLayout_dialog_sure = dialogView.findViewById(R.id.dialog_linear_sure);
        linearLayout_dialog_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancelling first is fine here, because the intent below uses the captured
                // parameter context, not the field that onDismiss clears.
                noticeDialog.cancel();
                Intent settingsIntent = new Intent();
                // Settings opens as a new task rather than inside this app's back stack.
                settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // API 9 and up get the application details screen for this package through a
                // package: URI. Older versions use the settings app's InstalledAppDetails
                // component with the package name as an extra. The two conditions together cover
                // every integer, so an action is always set.
                if (Build.VERSION.SDK_INT >= 9) {
                    settingsIntent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    settingsIntent.setData(Uri.fromParts("package", context.getPackageName(), null));
                } else if (Build.VERSION.SDK_INT <= 8) {
                    settingsIntent.setAction(Intent.ACTION_VIEW);
                    settingsIntent.setClassName("com.android.settings",
                            "com.android.settings.InstalledAppDetails");
                    settingsIntent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
                }
                context.startActivity(settingsIntent);
            }
        });
        TextView texttitles = (TextView) dialogView.findViewById(R.id.dialogbtncancle);
        LinearLayout linearLayout_dialog_cancle = dialogView.findViewById(R.id.dialog_linear_cancle);
        linearLayout_dialog_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                noticeDialog.cancel();
            }
        });
    }

    /**
     * The identity check keeps a newer dialog's state. For example, while login dialog A is
     * showing, showIsNetWorkConnDiaLog stores dialog B. When A is later dismissed, the field holds
     * B, so nothing is cleared.
     */
    private void releaseOnDismiss(final Dialog shown) {
        shown.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (dialog == shown) {
                    dialog = null;
                    context = null;
                }
            }
        });
    }

    // 到系统设置界面
    protected void requestPermission() {
        if (Build.VERSION.SDK_INT >= 1) {
            // Opens the system's general settings screen through the context field.
            Intent intent = new Intent("android.settings.SETTINGS");
            context.startActivity(intent);
            return;
        } else if (Build.VERSION.SDK_INT >= 21)
        {
            Intent intent = new Intent("android.settings.SETTINGS");
            context.startActivity(intent);
        }
    }
}
