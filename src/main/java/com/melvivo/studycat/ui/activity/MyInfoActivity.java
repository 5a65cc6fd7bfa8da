/*
 * Profile editor screen. It shows the stored nickname and avatar, and lets the user replace the
 * avatar through a popup that starts either the camera (after a runtime permission check) or the
 * album picker. Either result is written to a file in the app cache. Save checks the nickname,
 * uploads that file if there is one, and then passes a field map to MyPresenter; updateUserInfo
 * parses the update reply. The fields headerFile, newNickName and newHeadImage carry state across
 * these asynchronous steps. The cache file is deleted when it is replaced, after a successful
 * update, and when the activity is destroyed.
 */
package com.melvivo.studycat.ui.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.melvivo.studycat.R;
import com.melvivo.studycat.base.BaseActivity;
import com.melvivo.studycat.bean.CodeInfo;
import com.melvivo.studycat.presenter.MyPresenter;
import com.melvivo.studycat.ui.pop.ModifyHeaderPop;
import com.melvivo.studycat.util.GsonUtils;
import com.melvivo.studycat.util.SpUtil;
import com.melvivo.studycat.util.StatusBarUtils;
import com.melvivo.studycat.util.ToastUtils;
import com.melvivo.studycat.util.UploadFileUtils;
import com.melvivo.studycat.view.MyView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Edits the nickname and the avatar. A new avatar (camera or album) is only kept locally until
 * Save: it is then uploaded, and the returned address is sent with the nickname to updateUser.
 * The stored user is changed only after the server accepts the update.
 */
public class MyInfoActivity extends BaseActivity<MyView, MyPresenter> implements MyView {

    /**
     * Request codes for startActivityForResult and requestPermissions. They must stay distinct,
     * because onActivityResult and onRequestPermissionsResult choose their branch by these values.
     */
    private static final int REQUEST_ALBUM = 101;
    private static final int REQUEST_CAMERA = 102;
    private static final int REQUEST_CAMERA_PERMISSION = 103;
    /**
     * Upload kind sent with the avatar file (feedback images use 2).
     */
    private static final int UPLOAD_TYPE_HEADER = 1;

    @BindView(R.id.my_info_header_iv)
    ImageView headerIv;

    @BindView(R.id.my_info_nickname_et)
    EditText nicknameEt;

    /**
     * The picked avatar copied into the cache, or null while the avatar is unchanged.
     */
    private File headerFile;
    /**
     * Values sent with the pending update, stored locally once the server accepts them.
     */
    private String newNickName;
    private String newHeadImage;

    @Override
    protected MyPresenter initPresenter() {
        return new MyPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_info;
    }

    @Override
    protected void initView() {
        super.initView();
        addTitleBarOrdinary("个人信息", true, R.color.color_333333, null);
        StatusBarUtils.immersive(this);
        StatusBarUtils.darkMode(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // Both reads pass an empty-string default, which the isEmpty check below treats as "no
        // stored avatar".
        String userName = (String) SpUtil.getParam("username", "");
        String userHeader = (String) SpUtil.getParam("userheader", "");
        nicknameEt.setText(userName);
        // Puts the cursor after the loaded nickname, so typing adds to the end of it.
        nicknameEt.setSelection(nicknameEt.getText().length());
        // Same look as the Me tab: the stored avatar, or the default colour, cut to a circle.
        if (!userHeader.isEmpty()) {
            Glide.with(this).load(userHeader).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(headerIv);
        } else {
            Glide.with(this).load(R.drawable.bg_fdc450).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(headerIv);
        }
    }

    @OnClick({R.id.my_info_header_iv, R.id.my_info_save_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_info_header_iv:
                // A new popup is built on each tap. Its camera and album callbacks start the two
                // pick paths, whose results come back in onActivityResult.
                ModifyHeaderPop modifyHeaderPop = new ModifyHeaderPop(this);
                modifyHeaderPop.setModifyHeaderBtnListener(new ModifyHeaderPop.ModifyHeaderBtnListener() {
                    @Override
                    public void camera() {
                        openCameraWithPermission();
                    }

                    @Override
                    public void album() {
                        openAlbum();
                    }
                });
                modifyHeaderPop.show();
                break;
            case R.id.my_info_save_tv:
                save();
                break;
        }
    }

    private void openAlbum() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        // Picks from the shared image collection. The result Intent carries a content Uri, which
        // copyToCache reads.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        try {
            // Catching ActivityNotFoundException covers devices with no app for the pick action:
            // the user sees a toast instead of a crash.
            startActivityForResult(intent, REQUEST_ALBUM);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast("未找到相册");
        }
    }

    private void openCameraWithPermission() {
        // If the permission is already granted, the camera opens at once. Otherwise
        // onRequestPermissionsResult opens it after the user grants the permission.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
    }

    /**
     * No output file is given, so the camera returns a small picture in the "data" extra, which is
     * enough for an avatar and needs no file sharing with the camera app.
     */
    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            ToastUtils.showToast("未找到相机");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the camera request code is handled here. An empty grantResults array, as returned
        // for an interrupted request, counts as a denial.
        if (requestCode == REQUEST_CAMERA_PERMISSION) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openCamera();
            } else {
                ToastUtils.showToast("请打开权限");
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without an Intent, leaves the current avatar and cache
        // file as they were.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        File file = null;
        if (requestCode == REQUEST_ALBUM) {
            file = copyToCache(data.getData());
        } else if (requestCode == REQUEST_CAMERA) {
            Bundle extras = data.getExtras();
            // The extras may be missing, or may hold something other than a Bitmap. Both cases
            // leave file null and end in the read-failure toast.
            Object picture = extras == null ? null : extras.get("data");
            if (picture instanceof Bitmap) {
                file = saveToCache((Bitmap) picture);
            }
        } else {
            // Results for any other request code are ignored, with no toast.
            return;
        }
        if (file == null) {
            ToastUtils.showToast("图片读取失败");
            return;
        }
        // The earlier cache file is deleted only after the new one exists, so a failed pick keeps
        // the previous choice.
        deleteHeaderFile();
        headerFile = file;
        Glide.with(this).load(headerFile).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(headerIv);
    }

    private File newCacheFile() {
        // Files go in the app's private cache directory, each named after the millisecond it was
        // created.
        return new File(getCacheDir(), "header_" + System.currentTimeMillis() + ".jpg");
    }

    private File copyToCache(Uri uri) {
        if (uri == null) {
            return null;
        }
        File file = newCacheFile();
        // Try-with-resources closes both streams, even on the early null return. A
        // SecurityException for a Uri the app may not read is handled like an I/O failure: the
        // partial file is deleted and null is returned.
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            // Copies in chunks of at most 8 KB until read returns -1 at end of stream. For
            // example, a 20,000-byte image can arrive as 8192 + 8192 + 3616 bytes.
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return file;
        } catch (IOException | SecurityException e) {
            file.delete();
            return null;
        }
    }

    private File saveToCache(Bitmap bitmap) {
        File file = newCacheFile();
        try (OutputStream out = new FileOutputStream(file)) {
            // Writes JPEG at quality 90 on the 0 to 100 scale, which matches the .jpg name that
            // newCacheFile gives.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file;
        } catch (IOException e) {
            file.delete();
            return null;
        }
    }

    private void deleteHeaderFile() {
        // Calling this again does nothing, because headerFile is set to null on the first call.
        if (headerFile != null) {
            headerFile.delete();
            headerFile = null;
        }
    }

    /**
     * With a new avatar the upload runs first and updateUser follows with its address; without
     * one, the stored avatar address is sent unchanged.
     */
    private void save() {
        // The nickname is trimmed, so one made only of spaces counts as empty. It is rejected
        // before any loading dialog or request.
        final String nickName = nicknameEt.getText().toString().trim();
        if (TextUtils.isEmpty(nickName)) {
            ToastUtils.showToast("请输入昵称");
            return;
        }
        // MyPresenter stops this loading dialog when a request fails.
        showLoading();
        if (headerFile != null) {
            // The loading dialog stays up across both the upload and the update: a success only
            // chains on to updateUser. In the reply, code 1000 means success and the data field
            // holds the uploaded address. Any other code, or a null code, hides the dialog and
            // shows the server message.
            UploadFileUtils.uploadFile(headerFile, UPLOAD_TYPE_HEADER, new UploadFileUtils.UploadFileListener() {
                @Override
                public void success(String body) {
                    JSONObject jsonObject = JSON.parseObject(body);
                    Integer code = jsonObject.getInteger("code");
                    String message = jsonObject.getString("message");
                    if (code != null && code == 1000) {
                        updateUser(nickName, jsonObject.getString("data"));
                    } else {
                        hideLoading();
                        ToastUtils.showToast(message);
                    }
                }

                @Override
                public void fail(String msg) {
                    hideLoading();
                    ToastUtils.showToast(msg);
                }
            });
        } else {
            // The stored address may be empty when no avatar was ever set. In that case
            // updateUserInfo leaves userheader as it is.
            updateUser(nickName, (String) SpUtil.getParam("userheader", ""));
        }
    }

    private void updateUser(String nickName, String headImage) {
        // Both values are kept in fields so updateUserInfo can store them after the reply. A null
        // address becomes empty, so the isEmpty check there never meets null. The key nikeName is
        // sent as spelled.
        newNickName = nickName;
        newHeadImage = headImage == null ? "" : headImage;
        Map<String, Object> map = new HashMap<>();
        map.put("nikeName", newNickName);
        map.put("headImage", newHeadImage);
        mPresenter.updateUser(map);
    }

    @Override
    public void updateUserInfo(String bean) {
        // The dialog is closed before parsing, so every branch, including the login redirect,
        // leaves no dialog behind.
        hideLoading();
        JSONObject jsonObject = JSON.parseObject(bean);
        Integer code = jsonObject.getInteger("code");
        String message = jsonObject.getString("message");
        // Success needs both code 1000 and the flag in CodeInfo. If the flag is false, the server
        // message is shown and the cache file is kept, so Save can be tried again.
        if (code != null && code == 1000) {
            CodeInfo codeInfo = GsonUtils.fromJson(bean, CodeInfo.class);
            if (codeInfo.isFlag()) {
                SpUtil.setParam("username", newNickName);
                // An empty address keeps the stored avatar unchanged.
                if (!newHeadImage.isEmpty()) {
                    SpUtil.setParam("userheader", newHeadImage);
                }
                deleteHeaderFile();
                ToastUtils.showToast("修改成功");
                finish();
            } else {
                ToastUtils.showToast(message);
            }
        } else if (code != null && code == 10009) {
            mquickLogin.clearScripCache(MyInfoActivity.this);
            SpUtil.remove(this, "token");
            Intent intent = new Intent(MyInfoActivity.this, OnekeyLoginActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            finish();
        } else {
            ToastUtils.showToast(message);
        }
    }

    @Override
    protected void onDestroy() {
        // Deletes a picked but unsaved avatar, so cache files do not build up when the user leaves
        // without saving.
        deleteHeaderFile();
        super.onDestroy();
    }

    /**
     * The remaining MyView callbacks are left empty; this screen acts only on updateUserInfo.
     */
    @Override
    public void sendCode(String bean) {

    }

    @Override
    public void codeLogin(String bean) {

    }

    @Override
    public void getOneLoginData(String bean) {

    }

    @Override
    public void getUserInfoByToken(String bean) {

    }

    @Override
    public void logout(String bean) {

    }

    @Override
    public void cancellation(String bean) {

    }

    @Override
    public void saveUserFeedbackData(String bean) {

    }

    @Override
    public void verificationCode(String bean) {

    }

    @Override
    public void getMaxUserEdition(String bean) {

    }
}
