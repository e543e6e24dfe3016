/*
 * Collects six shop photos and a contact name and phone, then posts them all in one request.
 * Tapping a photo slot stores its number (1-6) in TAG, then opens the picture-select popup if that
 * slot's File is null, or the view/delete popup if it is filled. A photo taken through
 * CustomHelper_AddWall comes back asynchronously in takeSuccess, and addImages uses the same TAG
 * to pick the preview and File field. TAG is the only link between a tap and its later result, so
 * it must still name the tapped slot when the callback arrives. submit reads every field at the
 * moment of the tap and posts them with xUtils.
 */
package com.gallevan.qianliyan.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.gallevan.qianliyan.R;
import com.gallevan.qianliyan.base.BaseActivity;
import com.gallevan.qianliyan.utils.CustomHelper_AddWall;
import com.gallevan.qianliyan.utils.Dlog;
import com.gallevan.qianliyan.utils.ImageManager;
import com.gallevan.qianliyan.utils.JsonUtils;
import com.gallevan.qianliyan.view.PictureHandlePopupWindow;
import com.gallevan.qianliyan.view.PictureSelect_WallPopupWindow;
import com.jph.takephoto.model.TResult;

import java.io.File;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * Acts as the click listener for the back button, the submit button and all six photo slots; photo
 * results arrive through the BaseActivity callbacks overridden below.
 */
public class OpenShopNextActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Root layout; both popups are anchored to the bottom of the view with this same id.
	 */
	private LinearLayout activity_manager;
	//标题
	private TextView tv_topTitle;
	private ImageView iv_goBack;

	// 营业执照
	private ImageView iv_business_license;
	// 负责人身份证正面
	private ImageView iv_idCard_positive;
	// 负责人身份证反面
	private ImageView iv_idCard_back;
	// 门头
	private ImageView iv_door_header;
	// 店内照
	private ImageView iv_shop_inside;
	// 收银台
	private ImageView iv_cashier;
	// 联系人姓名
	private EditText et_people_name;
	// 联系人电话
	private EditText et_people_phone;

	// 提交
	private TextView tv_submit;

	// 选择图片的弹框
	private PictureSelect_WallPopupWindow pictureSelectPopupWindow;
	// 点击已有图片后的弹框
	private PictureHandlePopupWindow pictureHandlePopupWindow;


	/**
	 * Built in onCreate from a freshly inflated select-popup layout; the take-photo button hands
	 * its click to this helper along with getTakePhoto().
	 */
	private CustomHelper_AddWall customHelperAddWall;

	// 营业执照图片文件
	private File business_license_file = null;

	// 负责人身份证正面图片文件
	private File idCard_positive_file = null;

	// 负责人身份证反面图片文件
	private File idCard_back_file = null;

	// 门头图片文件
	private File door_header_file = null;

	// 店内图片文件
	private File shop_inside_file = null;

	// 收银台图片文件
	private File cashier_file = null;

	private int countPic = 0;

	// 当前操作的是哪一张图片（1-6）
	private int TAG = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The helper is created before initView, and initClick runs after it because it attaches
		// listeners to the views that initView finds; reversing them would dereference null views.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_open_shop_next);
		customHelperAddWall = CustomHelper_AddWall.of(LayoutInflater.from(OpenShopNextActivity.this).inflate(R.layout.popupwindow_pic_select_wall,null));
		initView();
		initClick();
	}

	private void initView() {
		iv_goBack=(ImageView) findViewById(R.id.iv_goBack);
		tv_topTitle=(TextView) findViewById(R.id.tv_topTitle);
		iv_business_license = (ImageView) findViewById(R.id.iv_business_license);
		iv_idCard_positive = (ImageView) findViewById(R.id.iv_idCard_positive);
		iv_idCard_back = (ImageView) findViewById(R.id.iv_idCard_back);

		iv_door_header = (ImageView) findViewById(R.id.iv_door_header);
		iv_shop_inside = (ImageView) findViewById(R.id.iv_shop_inside);
		iv_cashier = (ImageView) findViewById(R.id.iv_cashier);
		et_people_name = (EditText) findViewById(R.id.et_people_name);
		et_people_phone = (EditText) findViewById(R.id.et_people_phone);
		tv_submit = (TextView) findViewById(R.id.tv_submit);
		activity_manager = (LinearLayout) findViewById(R.id.activity_manager);

		// The two listener fields are assigned by instance initializers, which run when the
		// activity is constructed, before onCreate, so they are already non-null here.
		pictureSelectPopupWindow = new PictureSelect_WallPopupWindow(OpenShopNextActivity.this,pictureSelectItemsOnClick);
		pictureHandlePopupWindow = new PictureHandlePopupWindow(OpenShopNextActivity.this, pictureHandleItemsOnClick);

		// Undoes the 0.5 dimming applied when the popup is shown, whichever way it gets dismissed.
		pictureSelectPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				pictureSelectPopupWindow.backgroundAlpha(1f);
			}
		});

		pictureHandlePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
				pictureHandlePopupWindow.backgroundAlpha(1f);
			}
		});
	}

	private void initClick() {
		iv_goBack.setOnClickListener(this);
		tv_submit.setOnClickListener(this);
		iv_business_license.setOnClickListener(this);
		iv_idCard_positive.setOnClickListener(this);
		iv_idCard_back.setOnClickListener(this);

		iv_door_header.setOnClickListener(this);
		iv_shop_inside.setOnClickListener(this);
		iv_cashier.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		// All six photo cases follow one pattern: record the slot in TAG, then choose the popup by
		// whether that slot's File is null.
		switch (view.getId()) {
			case R.id.iv_goBack:
				this.finish();
				break;
			// 营业执照
			case R.id.iv_business_license:
				// Example: the first tap on the licence slot sets TAG to 1 and opens the select
				// popup; after a capture, addImages fills business_license_file, so the next tap
				// opens the view/delete popup instead.
				TAG = 1;
				if (business_license_file == null) {
					pictureSelectPopupWindow.showAtLocation(findViewById(R.id.activity_manager), Gravity.BOTTOM, 0, 0);
					pictureSelectPopupWindow.backgroundAlpha(0.5f);
				} else {
					pictureHandlePopupWindow.showAtLocation(findViewById(R.id.activity_manager), Gravity.BOTTOM, 0, 0);
					pictureHandlePopupWindow.backgroundAlpha(0.5f);
				}
				break;
			// 负责人身份证正面
			case R.id.iv_idCard_positive:
				TAG = 2;
				if (idCard_positive_file == null) {
					pictureSelectPopupWindow.showAtLocation(findViewById(R.id.activity_manager), Gravity.BOTTOM, 0, 0);
					pictureSelectPopupWindow.backgroundAlpha(0.5f);
				} else {
					pictureHandlePopupWindow.showAtLocation(findViewById(R.id.activity_manager), Gravity.BOTTOM, 0, 0);
					pictureHandlePopupWindow.backgroundAlpha(0.5f);
				}
				break;
			// 负责人身份证反面
			case R.id.iv_idCard_back:
				TAG = 3;
				if (idCard_back_file == null) {
					pictureSelectPopupWindow.showAtLocation(findViewById(R.id.activity_manager), Gravity.BOTTOM, 0, 0);
					pictureSelectPopupWindow.backgroundAlpha(0.5f);
				} else {
					pictureHandlePopupWindow.showAtLocation(findViewById(R.id.activity_manager), Gravity.BOTTOM, 0, 0);
					pictureHandlePopupWindow.backgroundAlpha(0.5f);
				}
				break;
			// 门头
			case R.id.iv_door_header:
				TAG = 4;
				if (door_header_file == null) {
					pictureSelectPopupWindow.showAtLocation(findViewById(R.id.activity_manager), Gravity.BOTTOM, 0, 0);
					pictureSelectPopupWindow.backgroundAlpha(0.5f);
				} else {
					pictureHandlePopupWindow.showAtLocation(findViewById(R.id.activity_manager), Gravity.BOTTOM, 0, 0);
					pictureHandlePopupWindow.backgroundAlpha(0.5f);
				}
				break;
			// 店内
			case R.id.iv_shop_inside:
				TAG = 5;
				if (shop_inside_file == null) {
					pictureSelectPopupWindow.showAtLocation(findViewById(R.id.activity_manager), Gravity.BOTTOM, 0, 0);
					pictureSelectPopupWindow.backgroundAlpha(0.5f);
				} else {
					pictureHandlePopupWindow.showAtLocation(findViewById(R.id.activity_manager), Gravity.BOTTOM, 0, 0);
					pictureHandlePopupWindow.backgroundAlpha(0.5f);
				}
				break;
			// 收银台
			case R.id.iv_cashier:
				TAG = 6;
				if (cashier_file == null) {
					pictureSelectPopupWindow.showAtLocation(findViewById(R.id.activity_manager), Gravity.BOTTOM, 0, 0);
					pictureSelectPopupWindow.backgroundAlpha(0.5f);
				} else {
					pictureHandlePopupWindow.showAtLocation(findViewById(R.id.activity_manager), Gravity.BOTTOM, 0, 0);
					pictureHandlePopupWindow.backgroundAlpha(0.5f);
				}
				break;
			// 提交表单
			case R.id.tv_submit:
				// The button is not disabled, so each tap sends a new request.
				submit();
				break;
		}
	}






	// 为弹出的选择图片窗口的按钮设置监听器
	View.OnClickListener pictureSelectItemsOnClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.btn_take_photo: {
					//调用相机拍照
					Dlog.e("paizhao ");
					// The helper gets the clicked button, the TakePhoto instance and this
					// activity; the outcome comes back later through takeSuccess or takeFail,
					// which rely on TAG being unchanged.
					customHelperAddWall.onClick(v, getTakePhoto(), OpenShopNextActivity.this);
					pictureSelectPopupWindow.dismiss();
				}
				break;
				case R.id.btn_cancel: {
					pictureSelectPopupWindow.dismiss();
				}
				break;
				default:
					break;
			}
		}
	};

	// 为弹出的"查看大图、删除图片"按钮设置监听器
	View.OnClickListener pictureHandleItemsOnClick = new View.OnClickListener() {

		public void onClick(View v) {
			switch (v.getId()) {
				// 放大图片
				case R.id.btn_big_picture: {
					// This popup is opened only for a slot whose File was non-null, so the getPath
					// call below reads a filled field.
					pictureHandlePopupWindow.dismiss();
					// Passes the path of the stored (scaled) file under "img_path" to
					// ImageShowerActivity through overlay.
					Bundle bundle = new Bundle();
					// Opens the slot's own photo, chosen by TAG.
					if (TAG == 1) {
						bundle.putString("img_path", business_license_file.getPath());
						overlay(ImageShowerActivity.class, bundle);
					} else if (TAG == 2) {
						bundle.putString("img_path", idCard_positive_file.getPath());
						overlay(ImageShowerActivity.class, bundle);
					} else if (TAG == 3) {
						bundle.putString("img_path", idCard_back_file.getPath());
						overlay(ImageShowerActivity.class, bundle);
					} else if (TAG == 4) {
						bundle.putString("img_path", door_header_file.getPath());
						overlay(ImageShowerActivity.class, bundle);
					} else if (TAG == 5) {
						bundle.putString("img_path", shop_inside_file.getPath());
						overlay(ImageShowerActivity.class, bundle);
					} else if (TAG == 6) {
						bundle.putString("img_path", cashier_file.getPath());
						overlay(ImageShowerActivity.class, bundle);
					}
				}
				break;
				// 删除图片
				case R.id.btn_delete:
					pictureHandlePopupWindow.dismiss();
					// Clears whichever slot TAG names, which is the slot tapped to open this
					// popup.
					deleteImage();
					break;
				// Falls through into default, which only breaks.
				case R.id.btn_cancel:
					pictureHandlePopupWindow.dismiss();
				default:
					break;
			}
		}
	};



	@Override
	public void takeCancel() {
		// Only delegates, so a cancelled capture leaves the slot's earlier image and File as they
		// were.
		super.takeCancel();
	}

	@Override
	public void takeFail(TResult result, String msg) {
		super.takeFail(result, msg);
		// Logs the compressed path and message; nothing is stored, so the slot keeps its previous
		// state.
		Dlog.e("路径错误？？？"+result.getImage().getCompressPath()+"错误信息："+msg);
	}

	@Override
	public void takeSuccess(TResult result) {
		super.takeSuccess(result);
		Dlog.e("GG" + result.getImage().getCompressPath());
		// Hands over the compressed path, not the original capture.
		addImages(result.getImage().getCompressPath());
	}

	/**
	 * The preview loads the compressed file directly, while the field keeps the File that
	 * ImageManager.scal returns; both viewing and upload use that File. With TAG still 0 (no slot
	 * tapped), nothing changes.
	 */
	public void addImages(String path) {
		if (TAG == 1) {
			iv_business_license.setImageURI(Uri.parse(path));
			business_license_file = ImageManager.scal(path);
		} else if (TAG == 2) {
			iv_idCard_positive.setImageURI(Uri.parse(path));
			idCard_positive_file = ImageManager.scal(path);
		} else if (TAG == 3) {
			iv_idCard_back.setImageURI(Uri.parse(path));
			idCard_back_file = ImageManager.scal(path);
		} else if (TAG == 4) {
			iv_door_header.setImageURI(Uri.parse(path));
			door_header_file = ImageManager.scal(path);
		} else if (TAG == 5) {
			iv_shop_inside.setImageURI(Uri.parse(path));
			shop_inside_file = ImageManager.scal(path);
		} else if (TAG == 6) {
			iv_cashier.setImageURI(Uri.parse(path));
			cashier_file = ImageManager.scal(path);
		}
	}

	// 删除图片
	public void deleteImage() {
		// Setting the File back to null makes the next tap on that slot open the select popup
		// again, and the placeholder drawable restores the empty look. countPic is changed only
		// for slots 1 and 2.
		if (TAG == 1) {
			countPic = 0;
			business_license_file = null;
			iv_business_license.setImageResource(R.drawable.add_photo);
		} else if (TAG == 2) {
			idCard_positive_file = null;
			iv_idCard_positive.setImageResource(R.drawable.add_photo);
			countPic = 1;
		}else if (TAG == 3) {
			idCard_back_file = null;
			iv_idCard_back.setImageResource(R.drawable.add_photo);
		} else if (TAG == 4) {
			door_header_file = null;
			iv_door_header.setImageResource(R.drawable.add_photo);
		} else if (TAG == 5) {
			shop_inside_file= null;
			iv_shop_inside.setImageResource(R.drawable.add_photo);
		} else if (TAG == 6) {
			cashier_file= null;
			iv_cashier.setImageResource(R.drawable.add_photo);
		}
	}

	/**
	 * Sends whatever the six File fields and two text boxes hold when called; no slot or text is
	 * checked first, so empty slots go in as null.
	 */
	public void submit() {
		// Shown before the request starts and hidden only in onFinished.
		showCustomLoadBar("请求中");
		String url = "http://shop.example/index.php/Api/Shopnew/index";
		RequestParams params = new RequestParams(url);

		// These keys are the server's field names and must match it exactly; for example, the
		// cashier photo is sent as "shop_photo" spelled "shopo_photo".
		params.addBodyParameter("pic_url", business_license_file);
		params.addBodyParameter("id_url", idCard_positive_file);
		params.addBodyParameter("id_url2", idCard_back_file);
		params.addBodyParameter("phone", et_people_phone.getText().toString());
		params.addBodyParameter("shopuser", et_people_name.getText().toString());
		params.addBodyParameter("shop_header", door_header_file);
		params.addBodyParameter("shop_info", shop_inside_file);
		params.addBodyParameter("shopo_photo", cashier_file);

		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				// The toast shows the server's message whatever the error code, and the activity
				// stays open afterwards.
				String data = JsonUtils.getData(result);
				String msg = JsonUtils.getErrMsg(result);
				String errCode = String.valueOf(JsonUtils.getErrCode(result));
				toast(msg);
			}

			@Override
			public void onError(Throwable throwable, boolean b) {
				// Every transport failure gets the same generic network-failure toast.
				toast("网络连接失败");
			}

			// A cancelled request does nothing here beyond the bar being hidden in onFinished.
			@Override
			public void onCancelled(Callback.CancelledException e) {

			}

			@Override
			public void onFinished() {
				// xUtils calls onFinished after success, error or cancel alike, so the loading bar
				// is hidden in each case.
				hideCustomLoadBar();
			}
		});
	}

}
