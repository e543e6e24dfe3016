/*
 * Collects a monitor user's birthday, name, sex, ID-card number and two photos, then posts them as
 * one registration request and opens LoginActivity when the server answers with code 0. Photos
 * come back through takeSuccess into addImages, which fills two slots; countPic,
 * namePicOne/namePicTwo and file_one/file_two together track which slots are in use. TAG is set
 * when a thumbnail is tapped, and the handle popup reads it to delete or enlarge that slot. The
 * back icon and the back key only show a toast and do not leave the screen.
 */
package com.gallevan.qianliyan.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.utils.Constant;
import com.gallevan.qianliyan.utils.CustomHelper_AddListence;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.IDCardFlag;
import com.gallevan.qianliyan.utils.ImageManager;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.view.PictureHandlePopupWindow;
import com.gallevan.qianliyan.view.PictureSelectPopupWindow;
import com.jph.takephoto.model.TResult;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 用户
 */

public class RegisterMonitorActivity extends BaseActivity implements View.OnClickListener, OnDateSetListener {

    public static final int REQUEST_CODE_ASK_CALL_PHONE = 123;

    private ImageView iv_goBack, iv_add, iv_picOne, iv_picTwo;
    //生日
    private TextView tv_birthday, tv_nextOne, tv_type, tv_topTitle;
    private EditText et_name;
    private EditText et_cardNum;
    private RadioButton rb_man, rb_woman;
    private RadioGroup rg_sex;
    //1是男2是女
    private String flag_sex = "1";
    //时间选择器
    TimePickerDialog mDialogAll;
    TimePickerDialog mDialogYearMonthDay;
    //时间格式
    SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
    //接收手机号
    private String telPhone = "";
    private String text = "";

    /**
     * The file ImageManager.scal returned for slot one; null means slot one is empty, and doCommit
     * refuses to submit while it is null.
     */
    private File file_one;

    private File file_two;

    private String path;
    //多图选择用到的windows
    private PictureSelectPopupWindow pictureSelectPopupWindow;
    //拍照选择
    private static int REQUESTCODE_CAMERA = 101;
    //图片选择
    private static int REQUESTCODE_PICTURE = 100;

    /**
     * Number of filled photo slots, from 0 to 2. addImages adds one and deleteImage subtracts one.
     * The add button opens the picker only at 0 or 1.
     */
    private int countPic = 0;
    //android拍照用到的字段
    private Uri mOutPutFileUri;
    //android  相机请求码
    private static final int REQUEST_CODE_PERMISSION_CAMERA = 222;
    //传入判别是哪种拍照方法
    private CustomHelper_AddListence customHelperAddListence;
    //当前操作的图片：1为第一张，2为第二张
    private int TAG = 0;
    //大图
    private PictureHandlePopupWindow pictureHandlePopupWindow;
    //删除的图片名称类型
    private String namePicOne = "";
    /**
     * Original picture path of slot two, where empty means the slot is free. Like namePicOne, it
     * is also sent to ImageShowerActivity as img_path.
     */
    private String namePicTwo = "";
    private String flag_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_regiter_two);
        // Built once from a freshly inflated copy of the picture-select layout. Both picker
        // buttons hand their clicks to this helper together with getTakePhoto().
        customHelperAddListence = CustomHelper_AddListence.of(LayoutInflater.from(this).inflate(R.layout.popupwindow_pic_select, null));
        initView();
    }

    private void initView() {

        //接收手机号
        Intent intent = getIntent();
        // Sent later as monitor_account. It is null if the starting intent carries no "telphone"
        // extra.
        telPhone = intent.getStringExtra("telphone");
        Dlog.e(telPhone + " GG手机号 " + Constant.TELPHONE);

        tv_birthday = (TextView) findViewById(R.id.tv_birthday);
        tv_birthday.setOnClickListener(this);
        et_name = (EditText) findViewById(R.id.et_name);
        et_cardNum = (EditText) findViewById(R.id.et_cardNum);
        tv_nextOne = (TextView) findViewById(R.id.tv_nextOne);
        tv_nextOne.setText("提交");
        tv_type = (TextView) findViewById(R.id.tv_type);
        tv_topTitle = (TextView) findViewById(R.id.tv_topTitle);
        tv_topTitle.setText("完善信息");
        iv_goBack = (ImageView) findViewById(R.id.iv_goBack);
        iv_goBack.setOnClickListener(this);
        tv_nextOne.setOnClickListener(this);
        iv_add = (ImageView) findViewById(R.id.iv_add);
        iv_picOne = (ImageView) findViewById(R.id.iv_picOne);
        iv_picTwo = (ImageView) findViewById(R.id.iv_picTwo);
        tv_nextOne = (TextView) findViewById(R.id.tv_nextOne);
        iv_add.setOnClickListener(this);
        iv_picOne.setOnClickListener(this);
        iv_picTwo.setOnClickListener(this);

        //选择相机图库的dialog
        pictureSelectPopupWindow = new PictureSelectPopupWindow(RegisterMonitorActivity.this, pictureSelectItemsOnClick);
        pictureHandlePopupWindow = new PictureHandlePopupWindow(RegisterMonitorActivity.this, pictureHandleItemsOnClick);
        // Showing either popup dims the screen to 0.5, so these listeners restore 1f on every
        // dismissal, including taps outside the popup. Without them the screen would stay dimmed.
        pictureSelectPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //调用取消背景灰色的方法
                pictureSelectPopupWindow.backgroundAlpha(1f);
            }
        });
        pictureHandlePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //调用取消背景灰色的方法
                pictureHandlePopupWindow.backgroundAlpha(1f);
            }
        });
        rg_sex = (RadioGroup) findViewById(R.id.rg_sex);
        rb_man = (RadioButton) findViewById(R.id.rb_man);
        rb_woman = (RadioButton) findViewById(R.id.rb_woman);
        // Checking the man button matches the default flag_sex of "1", so submitting without
        // touching the group sends "1".
        rb_man.setChecked(true);
        rb_man.setFocusable(true);
        rg_sex.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {
                    case R.id.rb_man:

                        flag_sex = "1";
                        break;

                    case R.id.rb_woman:
                        flag_sex = "2";
                        break;

                }
            }
        });

        // Builds the dialogs here so mDialogYearMonthDay exists before the birthday field can be
        // clicked.
        TimePicker();


    }


    @Override
    public void takeCancel() {
        super.takeCancel();
    }

    @Override
    public void takeFail(TResult result, String msg) {
        super.takeFail(result, msg);
    }

    @Override
    public void takeSuccess(TResult result) {
        super.takeSuccess(result);
        Dlog.e("GG" + result.getImage().getCompressPath());
        // Both camera and gallery results arrive here, and the compressed path, not the raw one,
        // is what fills a slot.
        addImages(result.getImage().getCompressPath());
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // The back icon only shows a toast; the user can leave only by submitting
            // successfully.
            case R.id.iv_goBack:
                toast("请继续完善资料");
                break;
            //选择生日
            case R.id.tv_birthday:
                mDialogYearMonthDay.show(getSupportFragmentManager(), "year_month_day");
                break;
            case R.id.tv_nextOne:

                doCommit();
                break;
            case R.id.iv_add:

                // With two photos nothing opens. The add button is also hidden in that state by
                // addImages.
                if (countPic == 0) {
                    pictureSelectPopupWindow.showAtLocation(findViewById(R.id.activity_manager), Gravity.BOTTOM, 0, 0);
                    pictureSelectPopupWindow.backgroundAlpha(0.5f);
                } else if (countPic == 1) {
                    pictureSelectPopupWindow.showAtLocation(findViewById(R.id.activity_manager), Gravity.BOTTOM, 0, 0);
                    pictureSelectPopupWindow.backgroundAlpha(0.5f);
                }
                break;
            case R.id.iv_picOne:
                // Remembers that slot one was tapped, so the delete and enlarge actions in
                // pictureHandleItemsOnClick act on it.
                TAG = 1;
                pictureHandlePopupWindow.showAtLocation(findViewById(R.id.activity_manager), Gravity.BOTTOM, 0, 0);
                pictureHandlePopupWindow.backgroundAlpha(0.5f);
                break;
            case R.id.iv_picTwo:
                TAG = 2;
                pictureHandlePopupWindow.showAtLocation(findViewById(R.id.activity_manager), Gravity.BOTTOM, 0, 0);
                pictureHandlePopupWindow.backgroundAlpha(0.5f);
                break;
            default:
                break;
        }
    }

    /**
     * Checks birthday, name and ID number in that order; the first empty one shows a toast and
     * stops. It then checks both photos, normalises and validates the ID number, and finally posts
     * everything.
     */
    private void doCommit() {
        IDCardFlag idCardFlag = new IDCardFlag();
        String birthday = tv_birthday.getText().toString().trim();
        String nickName = et_name.getText().toString().trim();
        String idCard = et_cardNum.getText().toString().trim();


        if ("".equals(birthday)) {
            toast("出生日期不能为空");
            return;
        }
        if ("".equals(nickName)) {
            toast("姓名不能为空");
            return;
        }
        if ("".equals(idCard)) {
            toast("身份证号不能为空");
            return;
        } else if (file_one == null) {
            toast("请选择照片");
            return;
        } else if (file_two == null) {
            toast("请选择照片");
            return;
        }

        try {
            // idCard is known to be non-empty here, so length()-1 is a valid index. A trailing
            // lower-case x is upper-cased: "...123x" gives s = "x", and replace turns it into
            // "...123X". A trailing "X" is replaced by itself and stays unchanged.
            String username = idCard.substring(idCard.length()-1,idCard.length());
            if ((idCard.substring(idCard.length()-1,idCard.length()).equals("X"))||
                    (idCard.substring(idCard.length()-1,idCard.length()).equals("x"))) {
                String s = username;
                idCard = idCard.replace(s, "X");
            }

            // An empty result from IDCardValidate means valid. Any other text is logged as the
            // reason and the submission stops.
            if (!"".equals(idCardFlag.IDCardValidate(idCard))) {
                Dlog.e(idCardFlag.IDCardValidate(idCard));
                toast("输入正确身份证号");
                return;
            } else {
                Dlog.e("性别" + flag_sex);
                // The loading bar is hidden in onFinished, which runs after success, error or
                // cancellation, so it cannot stay on screen after the request ends.
                showCustomLoadBar("正在注册");
                RequestParams params;

                // All text fields and both photo files go into one POST. Sex is "1" or "2", and
                // the birthday uses the yyyy-MM-dd format written by onDateSet.
                params = new RequestParams("https://registry.example/index.php/Api/Index/add_monitor_userinfo");
                params.addBodyParameter("monitor_account", telPhone);
                params.addBodyParameter("monitor_nickname", nickName);
                params.addBodyParameter("monitor_idcard", idCard);
                params.addBodyParameter("monitor_sex", flag_sex);
                params.addBodyParameter("monitor_birthday", birthday);
                params.addBodyParameter("monitor_idcard1", file_one);
                params.addBodyParameter("monitor_idcard2", file_two);


                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Dlog.e("注册监测方" + result);
                        int code = JsonUtils.getErrCode(result);

                        JsonUtils.getInfo(result, "data");
                        String msg = JsonUtils.getErrMsg(result);
                        // Code 0 means the registration was accepted and the user moves on to the
                        // login screen. Otherwise only the server's message is shown and the form
                        // stays filled in.
                        if (code == 0) {
                            toast(msg);
                            forward(LoginActivity.class);
                        } else {
                            toast(msg);
                        }

                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        // A failed request shows a generic network message, and the user can press
                        // submit again.
                        toast("网络连接失败");

                    }

                    @Override
                    public void onCancelled(Callback.CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {

                        hideCustomLoadBar();

                    }
                });

            }
        } catch (ParseException e) {
            // A ParseException from a call in the block only prints a stack trace. No toast is
            // shown, and the loading bar is never shown in that case.
            e.printStackTrace();
        }


    }

    /**
     * 时间选择器
     */
    public void TimePicker() {


        // Full date-and-time dialog whose earliest and initial value are both the current moment.
        mDialogAll = new TimePickerDialog.Builder()
                .setCallBack(this)
                .setCancelStringId("Cancel")
                .setSureStringId("Sure")
                .setTitleStringId("TimePicker")
                .setCyclic(false)
                .setMinMillseconds(System.currentTimeMillis())
                .setCurrentMillseconds(System.currentTimeMillis())
                .setThemeColor(getResources().getColor(R.color.timepicker_dialog_bg))
                .setType(Type.ALL)
                .setWheelItemTextNormalColor(getResources().getColor(R.color.timetimepicker_default_text_color))
                .setWheelItemTextSelectorColor(getResources().getColor(R.color.timepicker_toolbar_bg))
                .setWheelItemTextSize(12)
                .build();


        // The birthday dialog picks year, month and day with library defaults. Both dialogs use
        // this activity as their callback, so either one ends in onDateSet.
        mDialogYearMonthDay = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setCallBack(this)
                .build();


    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // The picked moment is turned into text for the birthday field, which doCommit later reads
        // back and sends. For example, a picked day becomes "1990-05-01".
        text = getDateToString(millseconds);
        tv_birthday.setText(text);
    }

    public String getDateToString(long time) {
        Date d = new Date(time);
        // sf formats in the device's default time zone; for example, 0 milliseconds gives
        // "1970-01-01" in a UTC zone.
        return sf.format(d);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes results straight to BaseActivity without handling any of them here.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 弹窗点击事件
     * 一级下一级
     */
    View.OnClickListener pictureSelectItemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            switch (v.getId()) {
                //拍照
                case R.id.btn_take_photo:
                    // The camera and gallery branches make the identical call; only the clicked
                    // view v differs. The popup is dismissed right after handing off.
                    customHelperAddListence.onClick(v, getTakePhoto(), RegisterMonitorActivity.this);
                    pictureSelectPopupWindow.dismiss();
                    break;
                //  选择本地图片
                case R.id.btn_pick_photo:

                    customHelperAddListence.onClick(v, getTakePhoto(), RegisterMonitorActivity.this);

                    pictureSelectPopupWindow.dismiss();
                    break;
                //  取消
                case R.id.btn_cancel:
                    pictureSelectPopupWindow.dismiss();
                    break;
                default:
                    break;
            }

        }

    };

    /**
     * 弹窗点击事件
     * 一级下一级
     */
    View.OnClickListener pictureHandleItemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            switch (v.getId()) {
                //删除
                case R.id.btn_delete:
                    pictureHandlePopupWindow.dismiss();
                    // Acts on the slot stored in TAG by the last thumbnail tap.
                    deleteImage();
                    break;
                //  取消
                case R.id.btn_cancel:
                    pictureHandlePopupWindow.dismiss();
                    break;
                //  查看大图
                case R.id.btn_big_picture:
                    pictureHandlePopupWindow.dismiss();
                    Bundle bundle1 = new Bundle();
                    // Opens the viewer with the original path of the tapped slot. With TAG still
                    // 0, nothing opens.
                    if (TAG == 1) {
                        bundle1.putString("img_path", namePicOne);
                        overlay(ImageShowerActivity.class, bundle1);
                    } else if (TAG == 2) {
                        bundle1.putString("img_path", namePicTwo);
                        overlay(ImageShowerActivity.class, bundle1);

                    }
                default:
                    break;
            }

        }

    };

    //添加照片
    public void addImages(String path) {

        // At 0, only slot one can be empty, so it is filled. At 1, the empty slot is filled, with
        // slot one preferred, and the add button is hidden. For example: add A gives slot one and
        // count 1; add B gives slot two and count 2; deleting slot one gives count 1; adding C
        // then refills slot one.
        if (countPic == 0) {

            // 设置经过处理的图片
            if (TextUtils.isEmpty(namePicOne)) {
                file_one = ImageManager.scal(path);

                namePicOne = path;
                iv_picOne.setVisibility(View.VISIBLE);
                x.image().bind(iv_picOne, namePicOne);
                countPic = countPic + 1;
            }
        } else if (countPic == 1) {
            if (TextUtils.isEmpty(namePicOne)) {
                file_one = ImageManager.scal(path);

                namePicOne = path;
                iv_picOne.setVisibility(View.VISIBLE);
                x.image().bind(iv_picOne, namePicOne);
                // Hides the add button because both slots are now full, whichever one was just
                // filled.
                iv_add.setVisibility(View.GONE);
                countPic = countPic + 1;
            } else if (TextUtils.isEmpty(namePicTwo)) {
                file_two = ImageManager.scal(path);

                namePicTwo = path;
                iv_picTwo.setVisibility(View.VISIBLE);
                x.image().bind(iv_picTwo, namePicTwo);
                countPic = countPic + 1;
                iv_add.setVisibility(View.GONE);

            }

        }


    }

    //删除图片
    public void deleteImage() {

        // Clears the path, file and thumbnail of the slot in TAG and shows the add button again,
        // so the next photo refills that slot. The file reset makes doCommit ask for a photo
        // again.
        if (TAG == 1) {
            namePicOne = "";
            file_one = null;
            iv_picOne.setVisibility(View.GONE);
            iv_add.setVisibility(View.VISIBLE);
            iv_add.setImageResource(R.drawable.addimage);
            countPic = countPic - 1;
        } else if (TAG == 2) {
            namePicTwo = "";
            iv_picTwo.setVisibility(View.GONE);
            file_two = null;
            iv_add.setVisibility(View.VISIBLE);
            iv_add.setImageResource(R.drawable.addimage);
            countPic = countPic - 1;
        }


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only shows a reminder toast and does not call super.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {

            toast("请完善资料");

            return false;
        }
        return false;
    }

}
