/*
 * Shows a bottom sheet offering three choices: take a photo, pick one from the gallery, or cancel.
 * Either photo choice first requests the camera and external-storage permissions. Once they are
 * granted, the sheet closes and either the system camera is launched with REQUEST_CODE_TAKE_PHOTO
 * or the PictureSelector gallery is opened with REQUEST_CODE_SELECT_PHOTO. Results arrive in the
 * host activity's onActivityResult, not in this dialog. For the camera, the host reads the output
 * file through getTakePhotoPath. saveState and restoreState carry that path across an activity
 * re-creation.
 */
package com.telvafen.user.doudoulai.widget.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.ClickUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SDCardUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.came.viewbguilib.ButtonBgUi;
import com.telvafen.user.doudoulai.R;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;

import java.io.File;

public class SelectImageDialog extends Dialog implements View.OnClickListener {

    /**
     * Request codes the host activity checks in onActivityResult: 38 for the camera and 39 for the
     * gallery.
     */
    public static final int REQUEST_CODE_TAKE_PHOTO = 38;
    public static final int REQUEST_CODE_SELECT_PHOTO = 39;
    /**
     * Set only by takePhoto or restoreState, and null until then. It holds the absolute path the
     * camera was told to write to.
     */
    private String takePhotoPath;
    private Activity activity;
    private ButtonBgUi btCamera;
    private ButtonBgUi btImage;
    private ButtonBgUi btCancel;

    public SelectImageDialog(Activity context) {
        super(context, R.style.customerDialog);
        activity = context;
        initView();
    }

    private void initView() {
        setContentView(R.layout.dialog_select_images);
        btCamera = findViewById(R.id.camera_upload);
        btImage = findViewById(R.id.location_upload);
        btCancel = findViewById(R.id.cancel);
        // Debounces all three buttons, so rapid repeat taps do not fire onClick twice and trigger
        // two permission requests or launches.
        ClickUtils.applySingleDebouncing(new View[]{btCamera, btImage, btCancel}, this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window sizing is done in onCreate, which runs on the first show. It gives a
        // bottom-anchored, full-screen-width, wrap-content-height sheet.
        Window dialogWindow = getWindow();
        if (dialogWindow != null) {
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;// 高度
            lp.width = ScreenUtils.getScreenWidth(); // 宽度
            lp.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(lp);
            dialogWindow.setWindowAnimations(R.style.dialogWindowAnim);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.camera_upload:
                //拍照
                requestPhoto(1);
                break;
            case R.id.location_upload:
                //相册
                requestPhoto(2);
                break;
            case R.id.cancel:
                dismiss();
                break;
        }
    }

    /**
     * type 1 opens the camera and type 2 opens the gallery. Any other value just dismisses after
     * the permission result.
     */
    @SuppressLint("WrongConstant")
    private void requestPhoto(int type) {
        PermissionUtils.permission("android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE")
                .callback(new PermissionUtils.SimpleCallback() {
                    @Override
                    public void onGranted() {
                        // The dialog is dismissed whether permission is granted or denied. When
                        // granted, it closes before the camera or gallery screen starts.
                        dismiss();
                        if (type == 1) {
                            takePhoto();
                        } else if (type == 2) {
                            selectLocalImage();
                        }
                    }

                    @Override
                    public void onDenied() {
                        dismiss();
                    }
                }).request();
    }

    /**
     * 打开相机
     */
    private void takePhoto() {
        String storagePath = null;
        // Builds <external storage>/DCIM/Camera/ and creates it if missing. storagePath stays null
        // when external storage is not available.
        if (SDCardUtils.isSDCardEnableByEnvironment()) {
            storagePath = Environment.getExternalStorageDirectory().getAbsolutePath() +
                    "/DCIM/Camera/";
            File dir = new File(storagePath);
            if (!dir.exists()) {
                dir.mkdirs();
            }
        }

        // With no storage path, a toast is shown and no camera intent is sent, so takePhotoPath
        // keeps its previous value.
        if (TextUtils.isEmpty(storagePath)) {
            ToastUtils.showShort("无法保存照片，请检查SD卡是否挂载");
            return;
        }

        // The file name is the current epoch milliseconds plus ".jpg", for example "<millis>.jpg"
        // inside DCIM/Camera.
        String fileName = Long.valueOf(System.currentTimeMillis()).toString() + ".jpg";
        File file = new File(storagePath, fileName);
        // The path is recorded before the camera starts, so the host can read it through
        // getTakePhotoPath once the result comes back.
        takePhotoPath = file.getAbsolutePath();
        LogUtils.i(takePhotoPath);
        Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // From Android N on, a content Uri from FileProvider is used, and its authority string
        // must match a provider declared for that authority. Older versions get a plain file Uri.
        photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ?
                FileProvider.getUriForFile(activity, "com.telvafen.user.doudoulai.provider", file) :
                Uri.fromFile(file));
        activity.startActivityForResult(photoIntent, REQUEST_CODE_TAKE_PHOTO);
    }

    /**
     * 打开相册
     */
    private void selectLocalImage() {
        // Opens a single-image gallery picker with a min and max of one and an in-gallery camera
        // tile. Camera shots taken inside the picker go to the app cache dir. Compression is on
        // and GIFs are excluded. The result is delivered to the activity under request code 39.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .theme(R.style.PictureWhiteStyle)
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(3)
                // single selection
                .selectionMode(PictureConfig.SINGLE)
                .previewImage(true)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .isZoomAnim(true)
                .sizeMultiplier(0.3f)
                .setOutputCameraPath(activity.getCacheDir().getPath())
                .compress(true)
                .glideOverride(300, 300)
                .isGif(false)
                .openClickSound(false)
                .selectionMedia(null)
                .previewEggs(true)
                .forResult(REQUEST_CODE_SELECT_PHOTO);
    }

    public String getTakePhotoPath() {
        return takePhotoPath;
    }

    /**
     * 相机打开期间 Activity 可能被系统回收重建：拍照路径随 Activity 的 saved instance state 保留
     */
    public static void saveState(SelectImageDialog dialog, Bundle outState) {
        // A null dialog writes nothing, so a later restore gets a null path.
        if (dialog != null) {
            outState.putString("takePhotoPath", dialog.takePhotoPath);
        }
    }

    /**
     * Always builds a new dialog for the activity and copies back the saved path.
     * savedInstanceState must not be null, or getString throws.
     */
    public static SelectImageDialog restoreState(Activity activity, Bundle savedInstanceState) {
        SelectImageDialog dialog = new SelectImageDialog(activity);
        dialog.takePhotoPath = savedInstanceState.getString("takePhotoPath");
        return dialog;
    }
}
