/*
 * Shows and edits the signed-in user's profile (name, gender, birthday, phone and avatar), with
 * one row that opens another page and one that logs out. setClick runs from onActivityCreated: it
 * wires the click targets and fills the views from UserManager's current user. Each dialog in
 * onClick then changes only local fields and views. Nothing is sent until onBackPressed, which,
 * for a logged-in user, hands those values to submit. A response carrying data triggers
 * upUserInfo, which refetches the profile, stores it through UserManager and posts a UserInfoEvent
 * on RxBus. The avatar comes from the camera or gallery, passes through a crop step in
 * onActivityResult, and leaves a saved file path in urlpath.
 */
package com.priladex.plus.ui.fragment;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.priladex.plus.R;
import com.priladex.plus.database.ApiRequests;
import com.priladex.plus.base.App;
import com.priladex.plus.base.BaseFragment;
import com.priladex.plus.network.ResultCallback;
import com.priladex.plus.network.ApiUrls;
import com.priladex.plus.core.user.UserManager;
import com.priladex.plus.core.toast.ToastUtils;
import com.priladex.plus.core.json.JsonParser;
import com.priladex.plus.data.bean.LoginResponse;
import com.priladex.plus.data.bean.BindPhoneResponse;
import com.priladex.plus.data.event.ApiCallback;
import com.priladex.plus.data.event.UserInfoEvent;
import com.priladex.plus.mvc.model.UserInfoResponse;
import com.priladex.plus.mvc.model.UserInfo;
import com.priladex.plus.ui.dialogs.TextInputDialog;
import com.priladex.plus.ui.dialogs.TwoChoiceDialog;
import com.priladex.plus.ui.dialogs.ChoiceDialog;
import com.priladex.plus.ui.dialogs.NameEditDialog;
import com.priladex.plus.ui.dialogs.ConfirmDialog6;
import com.priladex.plus.util.StringResolver;
import com.priladex.plus.util.StoragePaths;
import com.priladex.plus.util.EventReporter;
import com.priladex.plus.util.RxBus;
import com.priladex.plus.util.PreferenceUtil;
import com.priladex.plus.util.FileUriHelper;
import com.priladex.plus.util.FileUtils;
import com.priladex.plus.util.TextConstants;
import com.priladex.plus.util.ToastUtil;
import com.priladex.plus.util.ImageLoader2;
import com.priladex.plus.util.IntentLauncher;
import com.priladex.plus.view.AvatarView;

import java.io.File;
import java.util.Calendar;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

/**
 * description：完善用户信息
 */
public class PersonalInfoFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.dbep)
    LinearLayout llUserName;
    @BindView(R.id.dkwX)
    LinearLayout llGender;
    @BindView(R.id.dsHQ)
    LinearLayout llPhone;
    @BindView(R.id.dqSz)
    LinearLayout llBirthday;
    @BindView(R.id.diZa)
    AvatarView ivAvatar;
    @BindView(R.id.dqfO)
    TextView tvBirthday;
    @BindView(R.id.dlgI)
    TextView tvGender;
    @BindView(R.id.drwW)
    TextView tvUserName;
    @BindView(R.id.dEkU)
    TextView tvEmail;
    @BindView(R.id.ddWL)
    TextView tvOpenPage;
    @BindView(R.id.dDCk)
    TextView tvLogout;
    @BindView(R.id.daeY)
    TextView tvPhone;
    /**
     * The tvLabel fields are fixed captions. setViewText gives each one the StringResolver text
     * whose number matches its field name.
     */
    @BindView(R.id.dBiP)
    TextView tvLabel945;
    @BindView(R.id.dATn)
    TextView tvLabel793;
    @BindView(R.id.droQ)
    TextView tvLabel305;
    @BindView(R.id.dEYT)
    TextView tvLabel227;
    @BindView(R.id.dsLe)
    TextView tvLabel553;
    @BindView(R.id.dQEG)
    TextView tvLabel409;

    //从相册选取
    public static final int RC_CHOOSE_PHOTO = 2;
    //收到请求后截图
    public static final int RC_PhotoZoom = 3;
    //从相机选取
    public static final int RC_TAKE_PHOTO = 4;

    /**
     * Snapshot of the current user taken in setClick. It is read only there and stays null when
     * UserManager has no user.
     */
    private UserInfo personInfo;
    /**
     * Gender code sent on submit. It is "1" or "2" from the dialog, or whatever code the stored
     * user had, and starts at "1" when no user is loaded.
     */
    private String gender = "1";
    /**
     * Path of the cropped avatar saved in onActivityResult. It stays empty until a crop succeeds
     * and is sent on every submit.
     */
    private String urlpath = "";
    /**
     * Birthday as year-month-day from the date picker, otherwise the stored user's value.
     */
    private String birthday = "";
    /**
     * Phone value sent on submit. It is seeded from the stored user and replaced only by a
     * non-empty entry in the phone dialog.
     */
    private String phoneNum = "";
    /**
     * Content URI of photoFile. It is set only on Android 7.0 and later, inside takePhoto.
     */
    private Uri imageUri;
    /**
     * Target file for the camera shot. takePhoto recreates it empty before each capture, and the
     * RC_TAKE_PHOTO result reads it back.
     */
    private File photoFile;
    /**
     * Stays 0 until a cropped avatar is saved, then becomes 1. submit passes it alongside urlpath.
     */
    private int ishaveimage=0;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // setClick needs getView() to be non-null and the bound views in place, so it runs after
        // the base class has handled activity creation.
        super.onActivityCreated(savedInstanceState);
        EventReporter.onPageStart();
        setClick();        
    }

    /**
     * Left empty because all loading happens in setClick.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void setViewText() {
        // Every caption, including those of tvLogout and tvOpenPage, is looked up in
        // StringResolver by a numeric key.
        tvLabel945.setText(StringResolver.getInstance().getString(945));
        tvLogout.setText(StringResolver.getInstance().getString(333));
        tvOpenPage.setText(StringResolver.getInstance().getString(497));
        tvLabel793.setText(StringResolver.getInstance().getString(793));
        tvLabel305.setText(StringResolver.getInstance().getString(305));
        tvLabel227.setText(StringResolver.getInstance().getString(227));
        tvLabel553.setText(StringResolver.getInstance().getString(553));
        tvLabel409.setText(StringResolver.getInstance().getString(409));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.e10navi_line;
    }

    /**
     * Lets each onClick branch report a counter by number: 1 avatar, 2 name, 3 birthday, 4 gender,
     * 5 open page, 6 logout.
     */
    private void sendPoint(int tip_name) {
        EventReporter.reportCount(tip_name);
    }

    /**
     * Registers this fragment as click listener for the rows and buttons. It then copies the
     * stored user into the views and into gender, phoneNum and birthday, so a form left unchanged
     * submits the same values it was loaded with.
     */
    private void setClick(){
        llUserName.setOnClickListener(this);
        llGender.setOnClickListener(this);
        llBirthday.setOnClickListener(this);
        tvOpenPage.setOnClickListener(this);
        tvLogout.setOnClickListener(this);
        llPhone.setOnClickListener(this);
        // The avatar container has no @BindView field, so it is looked up directly under
        // getView().
        getView().findViewById(R.id.dRCE).setOnClickListener(this);

        personInfo = UserManager.getCurrentUser();
        if(personInfo!=null){
            ImageLoader2.loadImage(getActivity(), ivAvatar, personInfo.user_face, R.drawable.t14directed_article);
            tvUserName.setText(personInfo.user_name);
            // Codes "2" and "1" show captions 374 and 454, the same pair the gender dialog uses.
            // Any other code, null included, shows blank text but is still copied into gender
            // below.
            if (TextUtils.equals(personInfo.user_gender, "2")) {
                tvGender.setText(StringResolver.getInstance().getString(374));
            } else if (TextUtils.equals(personInfo.user_gender, "1")) {
                tvGender.setText(StringResolver.getInstance().getString(454));
            } else {
                tvGender.setText("");
            }
            gender = personInfo.user_gender;
            phoneNum = personInfo.phone;
            tvBirthday.setText(personInfo.user_birth);
            tvEmail.setText(personInfo.email);
            tvPhone.setText(personInfo.phone);
            birthday = personInfo.user_birth;
        }
    }

    /**
     * Refreshes the cached profile after a successful submit. It fetches user info for the stored
     * user id and keeps fid, master, val and pid from the previously cached user. Both parts are
     * saved through UserManager.saveUserInfo before listeners are told via RxBus.
     */
    private void upUserInfo() {
        // The id comes from preferences and is an empty string when none is stored.
        final String user_id= PreferenceUtil.getString2(App.getInstance(), TextConstants.KEY_USER_ID,"");
        com.priladex.plus.network.ApiRequests.fetchUserInfo(user_id,new ResultCallback() {
            @Override
            public void onSuccess(int code, final String resp) {
                UserInfoResponse userinfo = JsonParser.parse(resp,UserInfoResponse.class);
                UserInfo userinfo1=userinfo.data;

                if(userinfo1!=null) {
                    UserInfo oldUserInfo = UserManager.getCurrentUser();
                    // When no previous user is cached, the LoginResponse is saved with its data
                    // left unset.
                    LoginResponse loginRespose=new LoginResponse();

                    if (oldUserInfo != null) {
                        LoginResponse.DataBean dataBean=new LoginResponse.DataBean();
                        dataBean.uid=user_id;
                        dataBean.fid=oldUserInfo.fid;
                        dataBean.master=oldUserInfo.master;
                        dataBean.val=oldUserInfo.val;
                        dataBean.pid=oldUserInfo.pid;
                        loginRespose.data = dataBean;
                    }
                    UserManager.saveUserInfo(loginRespose, userinfo1);
                    // Subscribers receive the fresh UserInfo tagged with ApiUrls.USER_INFO_TYPE.
                    RxBus.getInstance().post(new UserInfoEvent(ApiUrls.USER_INFO_TYPE, userinfo1));
                }else {
                    // A response without data shows a toast and saves nothing.
                    ToastUtils.showToast(StringResolver.resolve(new byte[]{},new byte[]{}));
                }
            }

            @Override
            public void onFailed(int code, String message) {
                // Only code -2 produces a message; other failures pass silently.
                if(code==-2){
                    ToastUtils.showToast(StringResolver.getInstance().getString(334));
                }
            }
        });
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dbep:
                //修改昵称
                sendPoint(2);
                // The dialog starts from the name currently shown, and an empty entry keeps the
                // old name. submit reads the name straight from tvUserName, so no separate field
                // holds it.
                final TextInputDialog inputDialog = new TextInputDialog(getActivity());
                inputDialog.setInitialText(tvUserName.getText().toString());
                inputDialog.setListener(new TextInputDialog.InputListener() {
                    @Override
                    public void onConfirm(String content) {
                        if (!content.isEmpty()) {
                            tvUserName.setText(content);
                        }
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                inputDialog.show();
                break;
            case R.id.dkwX:
                //点击性别
                sendPoint(4);
                // The dialog is seeded with the current code. Confirm selects "2" and decline
                // selects "1", and each updates the field and the caption together so they stay in
                // step.
                final ChoiceDialog genderDialog = new ChoiceDialog(getActivity());
                genderDialog.setChoice(gender);
                genderDialog.setListener(new ChoiceDialog.ChoiceListener() {
                    @Override
                    public void onConfirm() {
                        gender = "2";
                        tvGender.setText(StringResolver.getInstance().getString(374));
                    }

                    @Override
                    public void onDecline() {
                        gender = "1";
                        tvGender.setText(StringResolver.getInstance().getString(454));
                    }
                });
                genderDialog.show();
                break;

            case R.id.dqSz:
                //点击生日
                sendPoint(3);
                // The picker opens on today's date, not on the stored birthday.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DAY_OF_MONTH);
                new DatePickerDialog(getActivity(), 3, new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // DatePicker months are 0-based, so month + 1 is used and single digits
                        // get a leading zero: year 1990, month 2, day 5 gives "1990-03-05".
                        birthday = "" + year + "-" + ((month + 1) > 9 ? (month + 1) : "0" + (month + 1)) + "-" + (dayOfMonth > 9 ? dayOfMonth : "0" + dayOfMonth);
                        tvBirthday.setText(birthday);
                    }
                }, year, month, day).show();
                break;
            case R.id.dRCE:
                //通过相机或相册添加头像
                sendPoint(1);
                // Primary picks the camera and secondary the gallery. Each checks its permission
                // first; without it, the flow asks for it and continues in
                // onRequestPermissionsResult.
                final TwoChoiceDialog choiceDialog = new TwoChoiceDialog(getActivity());
                choiceDialog.setListener(new TwoChoiceDialog.ChoiceListener() {
                    // Camera path: the permission request uses RC_CHOOSE_PHOTO as its code, and
                    // onRequestPermissionsResult maps that code back to takePhoto.
                    @Override
                    public void onPrimary() {
                        //相机
                        if (ContextCompat.checkSelfPermission(getActivity(),Manifest.permission.CAMERA)
                                != PackageManager.PERMISSION_GRANTED) {
                            //没有权限，申请
                            ActivityCompat.requestPermissions(getActivity(),
                                    new String[]{Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    RC_CHOOSE_PHOTO);
                        } else {
                            //有权限，直接拍照
                            takePhoto();
                        }
                    }

                    // Gallery path: the request uses RC_TAKE_PHOTO, which
                    // onRequestPermissionsResult maps to choosePhoto. Permission request codes are
                    // handled apart from the activity-result codes that share the same values.
                    @Override
                    public void onSecondary() {
                        //相册
                        if (ContextCompat.checkSelfPermission(getActivity(),
                                Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            //没有权限，申请
                            ActivityCompat.requestPermissions(getActivity(),
                                    new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    RC_TAKE_PHOTO);

                        } else {
                            //有权限，直接选取
                            choosePhoto();
                        }
                    }
                });
                choiceDialog.show();

                break;

            case R.id.ddWL:
                sendPoint(5);
                // Opens the page of type "4" through IntentLauncher, then finishes the host
                // activity.
                IntentLauncher.openPageByType(getActivity(),"4");
                getActivity().finish();
                break;
            case R.id.dDCk:
                sendPoint(6);
                final ConfirmDialog6 confirmDialog = new ConfirmDialog6(getActivity());
                confirmDialog.setListener(new ConfirmDialog6.ConfirmDialogListener() {
                    @Override
                    public void onConfirm(int value,Object type) {
                        // Runs only after the confirmation dialog is confirmed. It marks the user
                        // as logged out before the activity finishes.
                        UserManager.setLoggedOut(true);
                        getActivity().finish();
                    }
                });
                confirmDialog.show();
                break;
            case R.id.dsHQ:
                // The phone row reuses NameEditDialog, seeded with phoneNum. A non-empty entry
                // updates both the shown text and phoneNum, which is the value submit sends.
                NameEditDialog nameDialog=new NameEditDialog(mActivity);
                nameDialog.setInitialName(phoneNum);
                nameDialog.setListener(new NameEditDialog.NameListener() {
                    @Override
                    public void onConfirm(String name) {
                        if (!name.isEmpty()) {
                            tvPhone.setText(name);
                            phoneNum = name;
                        }
                    }
                    @Override
                    public void onCancel() {

                    }
                });
                nameDialog.show();

                break;
        }
    }

    /**
     * Sends the profile each time back is handled here, but only while the views are still bound
     * and UserManager reports a logged-in user. The return value comes from the base class in
     * every case.
     */
    @Override
    public boolean onBackPressed() {

        if (tvUserName != null && tvBirthday != null) {
            if (UserManager.isLoggedIn()) {
                final String user_id = PreferenceUtil.getString2(App.getInstance(), TextConstants.KEY_USER_ID, "");
                // The user id goes into submit's fourth parameter, followed by the avatar path and
                // the avatar flag. Fields the user did not touch resend the stored values.
                submit(
                        tvUserName.getText().toString(),
                        gender,
                        birthday,
                        user_id,
                        urlpath,
                        ishaveimage,
                        phoneNum
                );
            }
        }
        return super.onBackPressed();
    }

    /**
     * Sends the profile through ApiRequests.uploadFile. When the response has both a body and
     * data, it calls upUserInfo to refresh the cache; a body without data ends there.
     */
    private void submit(String trim, String gender, String ageText, String phoneNumber, String urlpath, int i, String phoneNum) {
        ApiRequests.uploadFile(trim, gender, ageText, phoneNumber, urlpath, i,phoneNum, new ApiCallback<BindPhoneResponse>() {
            @Override
            public void onFailure(Call<BindPhoneResponse> call, Throwable t) {
                // A network failure shows the throwable's message as a toast.
                ToastUtil.show(getActivity(), t.getMessage());
            }

            @Override
            public void onResponse(Call<BindPhoneResponse> call, Response<BindPhoneResponse> response) {
                BindPhoneResponse response1 = response.body();
                if (response1 != null) {
                    if (response1.data == null) {
                        return;
                    }
                    upUserInfo();

                }
            }
        });
    }

    /**
     * Starts the system crop activity for a 1:1 square scaled to 100x100 pixels. Because
     * return-data is set, the cropped bitmap comes back in the result extras, which the
     * RC_PhotoZoom branch of onActivityResult reads.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 100);
        intent.putExtra("outputY", 100);
        // The read grant lets the crop activity open the content URI it receives.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, RC_PhotoZoom);
    }

    /**
     * Opens a picker on the external images collection. The chosen image's URI comes back with
     * RC_CHOOSE_PHOTO.
     */
    private void choosePhoto() {
        //从相册选取图片
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intent, RC_CHOOSE_PHOTO);
    }

    /**
     * Prepares photoFile in a photo folder under the download path and the package name, then asks
     * a camera app to write its capture there. The result comes back with RC_TAKE_PHOTO.
     */
    private void takePhoto() {
        //从相机获取图片
        Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String imagePath = StoragePaths.getDownloadFilePath() + File.separator + App.getInstance().getPackageName() + File.separator + "photo" + File.separator;

        File path = new File(imagePath);
        // mkdirs creates every missing directory in the chain; its return value is not checked.
        if (!path.exists()) {
            path.mkdirs();
        }
        photoFile = new File(path, StringResolver.resolve(new byte[]{},new byte[]{}));
        try{
            // Deleting and recreating the file leaves an empty one for the camera to fill. Errors
            // are only printed, and the capture still starts.
            if (photoFile.exists()) {
                photoFile.delete();
            }
            photoFile.createNewFile();
        } catch (Exception e) {
            e.printStackTrace();

        }
        // 判断版本
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {   //Android7.0及以上
            intentFromCapture.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            imageUri = FileUriHelper.getFileUri(getActivity(), photoFile);
            intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        } else {
            // Older versions accept a plain file URI.
            intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
        }
        intentFromCapture.putExtra(StringResolver.resolve(new byte[]{},new byte[]{}), Bitmap.CompressFormat.JPEG.toString());
        startActivityForResult(intentFromCapture, RC_TAKE_PHOTO);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results are told apart only by requestCode. A gallery pick or crop that returns no
        // Intent ends its branch early.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 2 equals RC_CHOOSE_PHOTO: the gallery URI is passed on to the crop step.
            case 2:
                if (data == null) {
                    return;
                }
                //重新用startPhotoZoom()方法处理data.getData() 截取返回图片
                Uri uri = data.getData();
                startPhotoZoom(uri);
                break;
            // 3 equals RC_PhotoZoom: the crop result carrying the bitmap.
            case 3:
                if (data == null) {
                    return;
                }
                Bundle extras = data.getExtras();
                if (extras != null) {
                    Bitmap bitmap = extras.getParcelable(StringResolver.resolve(new byte[]{},new byte[]{}));
                    // Each saved file name starts with the current time in milliseconds, so crops
                    // made in different milliseconds get different names.
                    long millis = new Date().getTime();
                    String name = FileUtils.saveBitmap(getActivity(),millis+StringResolver.resolve(new byte[]{},new byte[]{}), bitmap);
                    // urlpath takes whatever saveBitmap returns, and ishaveimage is set to 1 so
                    // submit sends the new avatar.
                    urlpath = name;
                    ivAvatar.setImageBitmap(bitmap);
                    ishaveimage=1;
                }
                break;
            case RC_TAKE_PHOTO:
                // The camera writes into photoFile, so no Intent data is needed; the file's URI
                // goes straight to the crop step.
                Uri photoUri = FileUriHelper.getFileUri(getActivity(), photoFile);
                startPhotoZoom(photoUri);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first permission in the request is checked: CAMERA for the camera request,
        // READ_EXTERNAL_STORAGE for the gallery request. A denial, or an empty result such as an
        // interrupted request, does nothing.
        if (grantResults.length == 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The codes resume the flow that asked for them: RC_CHOOSE_PHOTO came from the camera
        // request and so calls takePhoto, while RC_TAKE_PHOTO calls choosePhoto.
        switch (requestCode) {
            case RC_CHOOSE_PHOTO:
                takePhoto();
                break;
            case RC_TAKE_PHOTO:
                choosePhoto();
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
