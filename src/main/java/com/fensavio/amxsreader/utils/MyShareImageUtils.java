package com.fensavio.amxsreader.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.fensavio.amxsreader.R;
import com.fensavio.amxsreader.model.ShareBean;
import com.fensavio.amxsreader.ui.utils.ImageUtil;
import com.fensavio.amxsreader.ui.utils.MyToash;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;

/**
 * The invite share image: a view of the page (layout view_invite_share_image) is filled with the
 * user's invite code and QR image, drawn into a Bitmap, saved to the app's cache and shared with
 * ACTION_SEND to WeChat, QQ or any app.
 */
public class MyShareImageUtils {
    public static final String WECHAT_PACKAGE = "com.tencent.mm";
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";

    private static MyShareImageUtils instance;
    // the page's view; weak, so a closed page is not kept
    private WeakReference<View> saveImgView;

    public static synchronized MyShareImageUtils getInstance() {
        if (instance == null) {
            instance = new MyShareImageUtils();
        }
        return instance;
    }

    /**
     * Keeps the view that the share image is drawn from.
     */
    public void initSaveImgView(Activity activity, View view) {
        saveImgView = new WeakReference<>(view);
    }

    private View getSaveImgView() {
        return saveImgView == null ? null : saveImgView.get();
    }

    /**
     * Fills the kept view with the share texts, the user's code and the QR image (shareBean.link,
     * else qr_code). isShow shows the view on the page; otherwise it stays hidden and is only
     * drawn for sharing.
     */
    public void SaveShareImgView(Activity activity, ShareBean shareBean, boolean isShow) {
        View view = getSaveImgView();
        if (view == null || shareBean == null) {
            return;
        }
        TextView title = view.findViewById(R.id.share_invite_image_title);
        TextView desc = view.findViewById(R.id.share_invite_image_desc);
        TextView code = view.findViewById(R.id.share_invite_image_code);
        ImageView qr = view.findViewById(R.id.share_invite_image_qr);
        if (title != null && !TextUtils.isEmpty(shareBean.title)) {
            title.setText(shareBean.title);
        }
        if (desc != null && !TextUtils.isEmpty(shareBean.desc)) {
            desc.setText(shareBean.desc);
        }
        if (code != null) {
            code.setText(String.format(LanguageUtil.getString(activity, R.string.invite_my_code_format),
                    shareBean.my_code == null ? "" : shareBean.my_code));
        }
        String qrUrl = !TextUtils.isEmpty(shareBean.link) ? shareBean.link : shareBean.qr_code;
        if (qr != null && !TextUtils.isEmpty(qrUrl) && !activity.isFinishing()) {
            Glide.with(activity).load(qrUrl).into(qr);
        }
        view.setVisibility(isShow ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Draws the kept view into a Bitmap, saves it as share_images/invite_CODE.png in the app's
     * cache and shares it: target "weChat" (chat) / "weChat_friend" (Moments) to WeChat, "qq" /
     * "qq_friend" (QQ Zone) to QQ, "" through the system chooser. isChooser sends any target
     * through the system chooser too.
     */
    public void getShareSaveBitmap(Activity activity, String code, String target, boolean isChooser) {
        View view = getSaveImgView();
        File file = view == null ? null : saveBitmap(activity, drawView(activity, view), code);
        if (file == null) {
            MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.invite_share_image_fail));
            return;
        }
        Uri uri;
        try {
            uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
        } catch (IllegalArgumentException e) {
            MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.invite_share_image_fail));
            return;
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("image/png");
        send.putExtra(Intent.EXTRA_STREAM, uri);
        send.setClipData(ClipData.newRawUri("", uri));
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        String packageName = getTargetPackage(target);
        Intent start;
        if (packageName == null || isChooser) {
            start = Intent.createChooser(send, LanguageUtil.getString(activity, R.string.invite_share_chooser_title));
        } else {
            send.setPackage(packageName);
            String className = getTargetClass(target);
            if (className != null && canHandle(activity, send, className)) {
                send.setClassName(packageName, className);
            }
            start = send;
        }
        try {
            activity.startActivity(start);
        } catch (ActivityNotFoundException e) {
            MyToash.ToashError(activity, LanguageUtil.getString(activity, R.string.share_fail_no_app));
        }
    }

    private static String getTargetPackage(String target) {
        if ("weChat".equals(target) || "weChat_friend".equals(target)) {
            return WECHAT_PACKAGE;
        }
        if ("qq".equals(target) || "qq_friend".equals(target)) {
            return QQ_PACKAGE;
        }
        return null;
    }

    // the receiving screen inside the app, used only when that app lists it
    private static String getTargetClass(String target) {
        if ("weChat".equals(target)) {
            return "com.tencent.mm.ui.tools.ShareImgUI";
        }
        if ("weChat_friend".equals(target)) {
            return "com.tencent.mm.ui.tools.ShareToTimeLineUI";
        }
        if ("qq".equals(target)) {
            return "com.tencent.mobileqq.activity.JumpActivity";
        }
        return null;
    }

    private static boolean canHandle(Activity activity, Intent intent, String className) {
        List<ResolveInfo> list = activity.getPackageManager().queryIntentActivities(intent, 0);
        if (list != null) {
            for (ResolveInfo info : list) {
                if (info.activityInfo != null && className.equals(info.activityInfo.name)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static Bitmap drawView(Activity activity, View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            // not laid out yet (page not shown): lay it out at its own size
            ViewGroup.LayoutParams params = view.getLayoutParams();
            int width = params != null && params.width > 0 ? params.width : ImageUtil.dp2px(activity, 300);
            int height = params != null && params.height > 0 ? params.height : ImageUtil.dp2px(activity, 480);
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }

    private static File saveBitmap(Activity activity, Bitmap bitmap, String code) {
        File dir = new File(activity.getCacheDir(), "share_images");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        String name = code == null ? "" : code.replaceAll("[^A-Za-z0-9]", "");
        File file = new File(dir, "invite_" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            return file;
        } catch (IOException e) {
            return null;
        } finally {
            bitmap.recycle();
        }
    }
}
