/*
 * Feedback form. The user can toggle any of six type labels, type up to 200 characters and attach
 * up to five images chosen with PictureSelector after storage and camera permissions are granted.
 * Submitting uploads the chosen images one at a time through UploadFileUtils, chaining each upload
 * from the previous one's callback and collecting the returned URLs in uploadUrlsString. After the
 * last upload, or straight away when there are no images, feedback() joins the selected labels and
 * calls saveUserFeed. The presenter's answer arrives in saveUserFeedbackData, which closes the
 * screen on success. selectList, uploadIndex and uploadUrlsString are shared between the click
 * handler and the upload chain.
 */
package com.melvivo.studycat.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.melvivo.studycat.R;
import com.melvivo.studycat.adapter.GridImageAdapter;
import com.melvivo.studycat.base.BaseActivity;
import com.melvivo.studycat.bean.UrlBean;
import com.melvivo.studycat.presenter.MyPresenter;
import com.melvivo.studycat.util.ActivityUtils;
import com.melvivo.studycat.util.GsonUtils;
import com.melvivo.studycat.util.SizeUtils;
import com.melvivo.studycat.util.SpUtil;
import com.melvivo.studycat.util.StatusBarUtils;
import com.melvivo.studycat.util.ToastUtils;
import com.melvivo.studycat.util.UploadFileUtils;
import com.melvivo.studycat.view.MyView;
import com.melvivo.studycat.widght.FullyGridLayoutManager;
import com.melvivo.studycat.widght.SpacesItemDecoration;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FeedbackActivity extends BaseActivity<MyView, MyPresenter> implements MyView {
    /**
     * Request code used when the settings screen is opened after a denial. onActivityResult never
     * checks for it, since only RESULT_OK with CHOOSE_REQUEST is acted on.
     */
    private static final int REQUEST_EXTERNAL_STORAGE = 1;
    /**
     * Both permissions are requested together; RxPermissions emits true only when every listed
     * permission is granted.
     */
    private static String[] PERMISSIONS_STORAGE = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    @BindView(R.id.feedback_recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.feedback_type_1)
    TextView type1;
    @BindView(R.id.feedback_type_2)
    TextView type2;
    @BindView(R.id.feedback_type_3)
    TextView type3;
    @BindView(R.id.feedback_type_4)
    TextView type4;
    @BindView(R.id.feedback_type_5)
    TextView type5;
    @BindView(R.id.feedback_type_6)
    TextView type6;
    @BindView(R.id.feedback_pic_num)
    TextView picNumTv;
    @BindView(R.id.feedback_content_num)
    TextView mEtNumTv;
    @BindView(R.id.et_send_content)
    EditText etSendContent;
    private GridImageAdapter madapter;
    /**
     * Cap across all picks combined, not per picker session.
     */
    private int maxSelectNum = 5;
    /**
     * Images picked so far. The adapter displays this list, and the upload chain reads paths from
     * it by index.
     */
    private ArrayList<LocalMedia> selectList = new ArrayList<>();
    private PopupWindow pop;
    /**
     * Selected type labels in tap order; that order decides the order of names in the submitted
     * type string.
     */
    private List<TextView> mSelectTypeList = new ArrayList<>();
    /**
     * Index into selectList of the image currently being uploaded; reset to 0 on each submit.
     */
    private int uploadIndex = 0;
    /**
     * Comma-separated URLs returned by the uploads, rebuilt from empty on every submit.
     */
    private String uploadUrlsString = "";
    private String mtoken;
    /**
     * Result of the most recent picker session only; selectList holds the running total.
     */
    List<LocalMedia> images;
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {

        @Override
        public void onAddPicClick() {
            RxPermissions rxPermissions = new RxPermissions(FeedbackActivity.this);
            rxPermissions.request(PERMISSIONS_STORAGE)
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            Log.i("MotionScene", "onSubscribe");
                        }

                        @Override
                        public void onNext(Boolean value) {
                            // Only the free slots are offered: with 2 images already chosen, the
                            // picker allows 5 - 2 = 3 more.
                            if (value) {
                                PictureSelector.create(FeedbackActivity.this)
                                        .openGallery(PictureMimeType.ofImage())
                                        .maxSelectNum(maxSelectNum - selectList.size())// 最大图片选择数量
                                        .minSelectNum(1)// 最小选择数量
                                        .imageSpanCount(4)// 每行显示个数
                                        .selectionMode(PictureConfig.MULTIPLE)
                                        .forResult(PictureConfig.CHOOSE_REQUEST);
                            } else {
                                // On denial the user is sent to this app's system settings page to
                                // grant the permissions by hand.
                                ToastUtils.showToast("请打开权限");
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                Uri uri = Uri.fromParts("package", getPackageName(), null);
                                intent.setData(uri);
                                startActivityForResult(intent, REQUEST_EXTERNAL_STORAGE);
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.i("MotionScene", "onError_" + e.toString());
                        }

                        @Override
                        public void onComplete() {
                            Log.i("MotionScene", "onComplete");
                        }
                    });
        }
    };

    @Override
    protected MyPresenter initPresenter() {
        return new MyPresenter();
    }

    @Override
    protected void initData() {
        // Falls back to an empty string when no token is stored.
        mtoken = (String) SpUtil.getParam("token", "");

        // Sets up the image grid, which needs the bound RecyclerView.
        initWidget();
    }

    @OnClick({R.id.feedback_type_1, R.id.feedback_type_2, R.id.feedback_type_3, R.id.feedback_type_4, R.id.feedback_type_5, R.id.feedback_type_6, R.id.feedback_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.feedback_type_1:
                typeSelect(type1);
                break;
            case R.id.feedback_type_2:
                typeSelect(type2);
                break;
            case R.id.feedback_type_3:
                typeSelect(type3);
                break;
            case R.id.feedback_type_4:
                typeSelect(type4);
                break;
            case R.id.feedback_type_5:
                typeSelect(type5);
                break;
            case R.id.feedback_type_6:
                typeSelect(type6);
                break;
            case R.id.feedback_submit:
                // Only the text is required; types and images are optional. Spaces count towards
                // the length check, but feedback() sends the trimmed text.
                if (etSendContent.getText().length() == 0) {
                    ToastUtils.showToast("请填写完整再提交");
                } else {
                    showLoading();
                    // Clears URLs kept from an earlier attempt, for instance one that failed
                    // halfway, so they are not sent twice.
                    uploadUrlsString = "";
                    if (selectList.size() > 0) {
                        // Every submit uploads all images again, starting with the first.
                        uploadIndex = 0;
                        loadFile();
                    } else {
                        feedback();
                    }
                }
                break;
            default:
                break;
        }
    }

    private void feedback() {
        String type = "";
        // Joins label texts with commas: with labels A then B selected, type becomes "A,B". With
        // none selected it stays empty.
        for (int i = 0; i < mSelectTypeList.size(); i++) {
            if (i > 0) {
                type += ",";
            }
            type += mSelectTypeList.get(i).getText();
        }
        Map<String, Object> map = new HashMap<>();
        // Empty string when no images were attached. The key spellings are sent exactly as
        // written.
        map.put("feebackImages", uploadUrlsString);
        map.put("feedbackContent", etSendContent.getText().toString().trim());
        map.put("feebBackType", type);
        mPresenter.saveUserFeed(map);
    }

    private void typeSelect(TextView type) {
        // Toggles membership; contains and remove match the same TextView instance. Selection
        // state and text colour switch together.
        if (mSelectTypeList.contains(type)) {
            type.setSelected(false);
            type.setTextColor(getResources().getColor(R.color.color_333333));
            mSelectTypeList.remove(type);
        } else {
            type.setSelected(true);
            type.setTextColor(getResources().getColor(R.color.color_676FFE));
            mSelectTypeList.add(type);
        }

    }

    @Override
    protected void initView() {
        addTitleBarOrdinary("反馈意见", true, R.color.color_333333, null);
        StatusBarUtils.immersive(this);
        StatusBarUtils.darkMode(this);

        etSendContent.addTextChangedListener(new TextWatcher() {
            @Override

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override

            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override

            public void afterTextChanged(Editable s) {

                // Truncates to 200 characters. setText fires this watcher again, but the second
                // pass sees exactly 200 and skips the cut, so the loop ends there.
                if (etSendContent.getText().length() > 200) {
                    etSendContent.setText(etSendContent.getText().subSequence(0, 200));

                }

                // Live counter, for example "37/200".
                mEtNumTv.setText(etSendContent.getText().length() + "/200");

            }
        });
        // The same 20dp value sets the spacing between grid items and the grid's left padding.
        int padding = SizeUtils.dp2px(20);
        mRecyclerView.addItemDecoration(new SpacesItemDecoration(padding));
        mRecyclerView.setPadding(padding, 0, 0, 0);
    }

    /**
     * 初始化适配器
     */
    private void initWidget() {
        // Three-column vertical grid for the image thumbnails.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);
        madapter = new GridImageAdapter(this, onAddPicClickListener);
        madapter.setList(selectList);
        // Tells the adapter the cap so it can decide whether to offer the add-picture cell.
        madapter.setSelectMax(maxSelectNum);
        mRecyclerView.setAdapter(madapter);
        madapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Preview opens only for items whose pictureToVideo result is 1, which this code
                // treats as an image; other media types do nothing on tap.
                if (selectList.size() > 0) {
                    int mediaType = PictureMimeType.pictureToVideo(selectList.get(position).getPictureType());
                    //预览图片
                    if (mediaType == 1) {
                        PictureSelector.create(FeedbackActivity.this).externalPicturePreview(position, selectList);
                    }
                }
            }
        });

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results fall through the switch and change nothing.
        switch (resultCode) {  //RESULT_OK =-1
            case RESULT_OK:
                if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                    // 图片选择结果回调
                    images = PictureSelector.obtainMultipleResult(data);
                    Log.e("onActivityResult", "onActivityResult: " + images.toArray());
                    // New picks are appended to earlier ones; the picker only offers the slots
                    // still free under maxSelectNum.
                    selectList.addAll(images);
                    // Counter of chosen images against the cap, for example "3/5".
                    picNumTv.setText(selectList.size() + "/" + maxSelectNum);
                    madapter.setList(selectList);
                    madapter.notifyDataSetChanged();
                }
                break;
        }
    }

    private void loadFile() {

        // Uploads the image at uploadIndex; the next upload starts only from this one's callback,
        // so uploads run strictly one after another.
        UploadFileUtils.uploadFile(new File(selectList.get(uploadIndex).getPath()), 2, new UploadFileUtils.UploadFileListener() {
            @Override
            public void success(String bean) {
                JSONObject jsonObject = JSON.parseObject(bean);
                Integer code = jsonObject.getInteger("code");
                String message = jsonObject.getString("message");
                // For 3 images this callback runs three times, each adding ", url"; the third sees
                // uploadIndex == 3 and calls feedback().
                if (code == 1000) {
                    if (!uploadUrlsString.isEmpty()) {
                        uploadUrlsString = uploadUrlsString + ",";
                    }
                    uploadUrlsString = uploadUrlsString + jsonObject.getString("data");
                    uploadIndex++;
                    if (uploadIndex < selectList.size()) {
                        loadFile();
                    } else {
                        feedback();
                    }
                } else {
                    hideLoading();
                    ToastUtils.showToast(message);
                }
            }

            @Override
            public void fail(String errorMesg) {
                // A transport failure also stops the chain; submitting again starts over from the
                // first image.
                hideLoading();
                ToastUtils.showToast(errorMesg);

            }
        });


    }


    @Override
    public void getUserInfoByToken(String bean) {

    }

    @Override
    public void codeLogin(String bean) {

    }

    @Override
    public void getOneLoginData(String bean) {

    }

    @Override
    public void getMaxUserEdition(String bean) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    public void updateUserInfo(String bean) {

    }

    @Override
    public void sendCode(String bean) {

    }

    @Override
    public void verificationCode(String bean) {

    }

    @Override
    public void saveUserFeedbackData(String bean) {
        // Loading is hidden first so it ends on every reply. The screen closes only when the code
        // is 1000 and the flag is set; otherwise it stays open with no toast.
        hideLoading();
        JSONObject jsonObject = JSON.parseObject(bean);
        Integer code = jsonObject.getInteger("code");
        String message = jsonObject.getString("message");
        if (code == 1000) {
            UrlBean urlBean = GsonUtils.fromJson(bean, UrlBean.class);
            if (urlBean.isFlag()) {
                ActivityUtils.finish(this);
                ToastUtils.showToast("反馈成功");
            }
        }
    }

    @Override
    public void cancellation(String bean) {

    }

    @Override
    public void logout(String bean) {

    }
}
