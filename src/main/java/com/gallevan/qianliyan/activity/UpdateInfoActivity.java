/*
 * Lets the user edit their profile (nickname, sex, birthday and ID number), attach two ID photos
 * and post everything to the server. initData fills the form from the saved user and the intent
 * extras. The radio group and the date dialog then keep the flag_sex and birthday fields current.
 * Photos come from the camera or the gallery through a popup and onActivityResult, and they fill
 * slot one, then slot two, tracked by countPic. TAG records which thumbnail was tapped, so the
 * view and delete actions apply to it. doSave sends only when both photo paths are existing files,
 * then broadcasts success and finishes.
 */
package com.gallevan.qianliyan.activity;

import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.modle.User;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.utils.UserSaveUtil;
import com.gallevan.qianliyan.view.PictureHandlePopupWindow;
import com.gallevan.qianliyan.view.PictureSelectPopupWindow;
import com.jzxiang.pickerview.TimePickerDialog;
import com.jzxiang.pickerview.data.Type;
import com.jzxiang.pickerview.listener.OnDateSetListener;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.UUID;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class UpdateInfoActivity extends BaseActivity implements View.OnClickListener, RadioGroup.OnCheckedChangeListener, OnDateSetListener {

    private ImageView ic_topBack;
    private TextView tv_topText;
    private RadioGroup radio_group;
    private RadioButton rb_man;
    private RadioButton rb_woman;
    private TextView tv_birthday;
    private Button btn_save;
    private EditText et_name;
    private EditText et_idcard;
    private PictureHandlePopupWindow pictureHandlePopupWindow;
    private PictureSelectPopupWindow pictureSelectPopupWindow;
    private ImageView iv_add;
    private ImageView iv_picOne;
    private ImageView iv_picTwo;
    /**
     * Formats birthdays as year, zero-padded month and day joined by hyphens, and this text is
     * sent as user_birthday.
     */
    private SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Number of filled photo slots, from 0 to 2. addImages and the camera branch raise it, and
     * deleteImage lowers it. iv_add is hidden when slot two fills and becomes the second photo.
     */
    private int countPic = 0;
    /**
     * Request codes that tell onActivityResult whether a gallery pick or a camera capture is
     * returning.
     */
    private static int REQUESTCODE_PICTURE = 100;
    private static int REQUESTCODE_CAMERA = 101;

    /**
     * The slot (1 or 2) the handle popup acts on, set when a thumbnail is tapped. While it is
     * still 0, view and delete do nothing.
     */
    private int TAG = 0;
    /**
     * A photo's local file path, where an empty string means the slot is free. doSave wraps these
     * in File objects and refuses to send unless both are existing files.
     */
    private String namePicOne="";
    private String namePicTwo="";
    private TimePickerDialog mDialogAll;
    private TimePickerDialog mDialogYearMonthDay;
    private User user;
    private String monitor_id;
    private String monitor_account;
    private String nickname;
    /**
     * Sex code sent to the server, "1" for man and "2" otherwise, kept in step with the radio
     * group by onCheckedChanged.
     */
    private String flag_sex;
    /**
     * The birthday text sent on save; it starts as the intent extra and is replaced by onDateSet.
     */
    private String birthday;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_info);
        // initView must run first, because initData writes into the views it looks up.
        initView();
        initData();
    }

    private void initData() {
        // Assumes a user was saved earlier, since its id and account are read right away.
        user = (User) UserSaveUtil.readUser(this);
        monitor_id = user.getMonitor_id();
        monitor_account = user.getMonitor_account();

        nickname = getIntent().getStringExtra("nickname");
        flag_sex = getIntent().getStringExtra("sex");
        birthday = getIntent().getStringExtra("birthday");

        Dlog.e(nickname+";"+flag_sex+";"+birthday);

        et_name.setText(nickname);
        // Only the exact value "1" selects man, so any other value, including a missing extra,
        // shows woman checked.
        if ("1".equals(flag_sex)){
            rb_man.setChecked(true);
            rb_woman.setChecked(false);
        }else {
            rb_man.setChecked(false);
            rb_woman.setChecked(true);
        }

        tv_birthday.setText(birthday);
    }

    private void initView() {
        ic_topBack = (ImageView) findViewById(R.id.iv_topBack);
        tv_topText = (TextView) findViewById(R.id.tv_topText);
        tv_topText.setText("修改");

        radio_group = (RadioGroup) findViewById(R.id.radio_group);
        rb_man = (RadioButton) findViewById(R.id.rb_man);
        rb_woman = (RadioButton) findViewById(R.id.rb_woman);
        tv_birthday = (TextView) findViewById(R.id.tv_birthday);
        btn_save = (Button) findViewById(R.id.btn_save);
        et_name = (EditText) findViewById(R.id.et_name);
        et_idcard = (EditText) findViewById(R.id.et_idcard);
        iv_add = (ImageView) findViewById(R.id.iv_add);
        iv_picOne = (ImageView) findViewById(R.id.iv_picOne);
        iv_picTwo = (ImageView) findViewById(R.id.iv_picTwo);

        radio_group.setOnCheckedChangeListener(this);
        ic_topBack.setOnClickListener(this);
        tv_birthday.setOnClickListener(this);
        btn_save.setOnClickListener(this);
        iv_add.setOnClickListener(this);
        iv_picOne.setOnClickListener(this);
        iv_picTwo.setOnClickListener(this);

        // Builds the date dialogs here so they exist before the birthday label can be clicked.
        TimePicker();


        // The two listener fields are instance initializers, so they are already set when these
        // popups are built.
        pictureSelectPopupWindow = new PictureSelectPopupWindow(UpdateInfoActivity.this, pictureSelectItemsOnClick);
        pictureHandlePopupWindow = new PictureHandlePopupWindow(UpdateInfoActivity.this, pictureHandleItemsOnClick);


        // Both popups dim the screen to 0.5 when shown. Their dismiss listeners restore full
        // alpha, however the popup closes.
        pictureSelectPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                pictureSelectPopupWindow.backgroundAlpha(1f);
            }
        });
        pictureHandlePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            public void onDismiss() {
                pictureHandlePopupWindow.backgroundAlpha(1f);
            }
        });
    }

    /**
     * Clears the slot chosen by TAG, hides its thumbnail, shows the add button again and lowers
     * countPic. For example, with both slots filled (count 2) and TAG 1, slot one empties and the
     * count becomes 1. The next image added then goes back into slot one, because addImages checks
     * that slot first.
     */
    public void deleteImage() {
        if (TAG == 1) {
            namePicOne="";
            iv_picOne.setVisibility(View.GONE);
            iv_add.setVisibility(View.VISIBLE);
            iv_add.setImageResource(R.drawable.addimage);
            countPic--;
        } else if (TAG == 2) {
            namePicTwo="";
            iv_picTwo.setVisibility(View.GONE);
            iv_add.setVisibility(View.VISIBLE);
            iv_add.setImageResource(R.drawable.addimage);
            countPic--;
        }
    }

    /**
     * Both dialogs report to onDateSet through this activity; the birthday label opens the
     * year-month-day one.
     */
    public void TimePicker() {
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

        // Picks only a date, with the library's default look; the result arrives in onDateSet as
        // milliseconds.
        mDialogYearMonthDay = new TimePickerDialog.Builder()
                .setType(Type.YEAR_MONTH_DAY)
                .setCallBack(this)
                .build();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_topBack:
                finish();
                break;
            case R.id.tv_birthday:
                //出生日期
                mDialogYearMonthDay.show(getSupportFragmentManager(), "year_month_day");
                break;
            case R.id.btn_save:
                //保存修改过的信息
                doSave();
                break;
            case R.id.iv_add:
                // With zero or one photo the source popup opens. At two photos the add button is
                // already hidden, so nothing happens.
                if (countPic == 0) {
                    pictureSelectPopupWindow.showAtLocation(findViewById(R.id.activity_update_info), Gravity.BOTTOM, 0, 0);
                    pictureSelectPopupWindow.backgroundAlpha(0.5f);
                } else if (countPic == 1) {
                    pictureSelectPopupWindow.showAtLocation(findViewById(R.id.activity_update_info), Gravity.BOTTOM, 0, 0);
                    pictureSelectPopupWindow.backgroundAlpha(0.5f);
                }
                break;

            case R.id.iv_picOne:
                // Remembers the slot so that view or delete in the handle popup act on the first
                // photo.
                TAG = 1;
                pictureHandlePopupWindow.showAtLocation(findViewById(R.id.activity_update_info), Gravity.BOTTOM, 0, 0);
                pictureHandlePopupWindow.backgroundAlpha(0.5f);
                break;
            case R.id.iv_picTwo:
                TAG = 2;
                pictureHandlePopupWindow.showAtLocation(findViewById(R.id.activity_update_info), Gravity.BOTTOM, 0, 0);
                pictureHandlePopupWindow.backgroundAlpha(0.5f);
                break;
        }
    }

    /**
     * Reads the name and ID number from the inputs, but takes sex and birthday from fields that
     * hold the last selection or the intent values.
     */
    private void doSave() {
        String name = et_name.getText().toString().trim();
        String idCard = et_idcard.getText().toString().trim();
        File namepOne = new File(namePicOne);
        File namePTwo = new File(namePicTwo);

        // An empty or missing path is not a regular file, so the save is blocked with a toast
        // until both photos are set.
        if (namepOne.isFile()){
            if (namePTwo.isFile()){
                showCustomLoadBar("正在保存");
                RequestParams params = new RequestParams("https://backend.example/index.php/Api/User/edit_userinfo");
                params.addBodyParameter("monitor_account",monitor_account);
                params.addBodyParameter("monitor_nickname",name);
                params.addBodyParameter("user_sex",flag_sex);
                params.addBodyParameter("user_birthday",birthday);
                params.addBodyParameter("user_idcard",idCard);
                // Passing File objects adds the two photos to the request body as file uploads.
                params.addBodyParameter("user_idcard_pic_a",namepOne);
                params.addBodyParameter("user_idcard_pic_b",namePTwo);

                Dlog.e("上传的data:"+name+";"+idCard+";"+flag_sex+";"+birthday);
                x.http().post(params, new Callback.CommonCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                        Dlog.e(result);
                        // An error code of 0 means success. Any other code shows the server's
                        // message and keeps the screen open so the user can retry.
                        int errCode = JsonUtils.getErrCode(result);
                        String errMsg = JsonUtils.getErrMsg(result);
                        JsonUtils.getData(result);
                        if (errCode ==0){
                            Dlog.e(errMsg);
                            // The broadcast goes out before finishing so that listening screens
                            // can reload the profile.
                            sendUpdateInfoSuccessBroadCast();
                            finish();
                        }else {
                            toast(errMsg);
                        }
                    }

                    @Override
                    public void onError(Throwable ex, boolean isOnCallback) {
                        toast("网络连接失败");
                    }

                    @Override
                    public void onCancelled(CancelledException cex) {

                    }

                    @Override
                    public void onFinished() {
                        hideCustomLoadBar();
                    }
                });
            }else {
                toast("请选择照片");
            }
        }else {
            toast("请选择照片");
        }
    }

    /**
     * 当修改信息成功后，发送广播
     */
    private void sendUpdateInfoSuccessBroadCast() {
        // Receivers must register for this exact action string. The intent carries no extras, only
        // the fact that the update succeeded.
        Intent intent = new Intent("com.gallevan.qianliyan.update_info_success");
        sendBroadcast(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches need the returned intent: the gallery branch needs its URI and the camera
        // branch its bitmap extra.
        if (data == null) {
            return;
        }

        if (requestCode == REQUESTCODE_PICTURE && resultCode == RESULT_OK) {
            // geturi first turns a file URI into a media content URI, so the DATA column query can
            // resolve a path.
            Uri uri = geturi(data);
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor query = getContentResolver().query(uri, proj, null, null, null);

            if (query != null) {
                // An empty cursor yields no path, so nothing is added; a null cursor skips the
                // block entirely.
                boolean hasRow = query.moveToFirst();
                String imgPath = hasRow ? query.getString(query.getColumnIndex(proj[0])) : null;
                query.close();
                //添加
                if (hasRow) {
                    addImages(imgPath);
                }
            }
        }

        if (requestCode == REQUESTCODE_CAMERA && resultCode == RESULT_OK) {
            // An unmounted card is only logged; the write below is still tried, and a
            // FileNotFoundException returns without adding a photo.
            String sdState = Environment.getExternalStorageState();
            if (!sdState.equals(Environment.MEDIA_MOUNTED)) {
                Dlog.e("sd card unmount");
            }
            // A random UUID name keeps each capture from overwriting an earlier file in the same
            // folder.
            String name = UUID.randomUUID().toString() + ".jpg";
            String path = "/sdcard/pintu";
            File file = new File(path);
            file.mkdirs();
            // Without an output location, the camera intent returns its picture as a Bitmap in the
            // "data" extra, which is saved here as JPEG at quality 100.
            Bitmap bitmap = (Bitmap)data.getExtras().get("data");

            FileOutputStream fos = null;
            String ipath = file.getPath() + File.separator + name;
            try {
                fos = new FileOutputStream(ipath);
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                // The return still runs the finally block, where fos is null and nothing is
                // closed.
                return;
            } finally {
                try {
                    if (fos != null) {
                        fos.flush();
                        fos.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // Fills slots in the same order as addImages, using the path of the newly written
            // JPEG.
            if (countPic == 0) {
                if ("".equals(namePicOne) && namePicOne.length() == 0) {
                    namePicOne = ipath;
                    iv_picOne.setVisibility(View.VISIBLE);
                    x.image().bind(iv_picOne, namePicOne);
                    countPic++;
                }
            } else if (countPic == 1) {
                if ("".equals(namePicOne) && namePicOne.length() == 0) {
                    namePicOne = ipath;
                    iv_picOne.setVisibility(View.VISIBLE);
                    x.image().bind(iv_picOne, namePicOne);
                    countPic++;
                } else if ("".equals(namePicTwo) && namePicTwo.length() == 0) {
                    namePicTwo = ipath;
                    iv_picTwo.setVisibility(View.VISIBLE);
                    x.image().bind(iv_picTwo, namePicTwo);
                    countPic++;
                    iv_add.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * For a file URI with an image type, looks up the MediaStore row whose DATA equals the decoded
     * path and returns its content URI. Any other URI is returned unchanged. For example, a
     * matching row with _ID 42 yields the external images URI ending in 42.
     */
    public  Uri geturi(Intent intent) {
        Uri uri = intent.getData();
        String type = intent.getType();

        if (uri.getScheme().equals("file") && (type != null && type.contains("image/"))) {

            String path = uri.getEncodedPath();
            if (path != null) {
                path = Uri.decode(path);
                ContentResolver cr = getContentResolver();
                StringBuffer buff = new StringBuffer();
                buff.append("(")
                        .append(MediaStore.Images.ImageColumns.DATA)
                        .append("=?")
                        .append(")");
                Cursor cur = cr.query(
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[] { MediaStore.Images.ImageColumns._ID },
                        buff.toString(), new String[] { path }, null);
                // index holds the column position, then the row id. With no matching row it stays
                // 0 and the original URI is kept; with several rows the last one wins.
                int index = 0;
                for (cur.moveToFirst(); !cur.isAfterLast(); cur.moveToNext()) {
                    index = cur.getColumnIndex(MediaStore.Images.ImageColumns._ID);

                    index = cur.getInt(index);
                }
                cur.close();
                if (index != 0) {
                    uri = Uri.parse("content://media/external/images/media/"+ index);
                }
            }
        }
        return uri;
    }

    /**
     * 选择图片方式（拍照、相册、取消）
     */
      View.OnClickListener pictureSelectItemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.btn_take_photo:
                    // Starts the system camera for a result, handled by the REQUESTCODE_CAMERA
                    // branch of onActivityResult.
                    Intent intentCamera = new Intent("android.media.action.IMAGE_CAPTURE");
                    startActivityForResult(intentCamera, REQUESTCODE_CAMERA);
                    pictureSelectPopupWindow.dismiss();
                    break;
                case R.id.btn_pick_photo:
                    // Opens the gallery on external images. The chosen item's URI comes back to
                    // the REQUESTCODE_PICTURE branch.
                    Intent intentPhotos = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intentPhotos, REQUESTCODE_PICTURE);
                    pictureSelectPopupWindow.dismiss();
                    break;
                case R.id.btn_cancel:
                    pictureSelectPopupWindow.dismiss();
                    break;
                default:
                    break;
            }

        }
    };

    /**
     * Puts a path into the first free slot. At count 0 it fills slot one. At count 1 it fills slot
     * one if that is empty, otherwise slot two, which also hides iv_add. At count 2 the path is
     * ignored.
     */
    public void addImages(String iPath) {
        if (countPic == 0) {
            if ("".equals(namePicOne) && namePicOne.length() == 0) {
                namePicOne = iPath;
                iv_picOne.setVisibility(View.VISIBLE);
                x.image().bind(iv_picOne, namePicOne);
                countPic++;
            }
        } else if (countPic == 1) {
            if ("".equals(namePicOne) && namePicOne.length() == 0) {
                namePicOne = iPath;
                iv_picOne.setVisibility(View.VISIBLE);
                x.image().bind(iv_picOne, namePicOne);
                countPic++;
            } else if ("".equals(namePicTwo) && namePicTwo.length() == 0) {
                namePicTwo = iPath;
                iv_picTwo.setVisibility(View.VISIBLE);
                x.image().bind(iv_picTwo, namePicTwo);
                countPic++;
                iv_add.setVisibility(View.GONE);
            }
        }
    }

    View.OnClickListener pictureHandleItemsOnClick = new View.OnClickListener() {

        public void onClick(View v) {
            switch (v.getId()) {
                // Passes the chosen slot's path under "img_path" to ImageShowerActivity. If TAG is
                // 0, nothing opens.
                case R.id.btn_big_picture:
                    pictureHandlePopupWindow.dismiss();
                    Bundle bundle = new Bundle();
                    if (TAG == 1) {
                        bundle.putString("img_path", namePicOne);
                        overlay(ImageShowerActivity.class, bundle);
                    } else if (TAG == 2) {
                        bundle.putString("img_path", namePicTwo);
                        overlay(ImageShowerActivity.class, bundle);
                    }
                    break;
                case R.id.btn_delete:
                    pictureHandlePopupWindow.dismiss();
                    deleteImage();
                    break;
                case R.id.btn_cancel:
                    pictureHandlePopupWindow.dismiss();
                    break;
                default:
                    break;
            }


        }
    };

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any checked id other than the man button, including the woman button, gives "2".
        if (checkedId==rb_man.getId()){
            flag_sex ="1";
        }else {
            flag_sex ="2";
        }
    }

    @Override
    public void onDateSet(TimePickerDialog timePickerView, long millseconds) {
        // Stores the date both in the field that doSave sends and in the visible label.
        birthday = getDateToString(millseconds);
        tv_birthday.setText(birthday);
    }

    /**
     * SimpleDateFormat uses the device's default time zone, so the calendar day is the local one.
     */
    public String getDateToString(long time) {
        Date d = new Date(time);
        return sf.format(d);
    }
}
