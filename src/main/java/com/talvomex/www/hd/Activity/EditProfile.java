/*
 * Edits the user profile and head image, then saves both to SaveUser.aspx. The image comes from
 * the camera or the gallery through a chain of activity results. A capture (3023) leads to a crop
 * returned as 3025, the newer picker (3021) leads to a crop returned as 3011, and older devices
 * pick and crop in one step returned as 3025. Both 3025 and 3011 put the returned bitmap into
 * headImage, while 5432 fills one option text by its "who" label. Saving sends headImage as Base64
 * JPEG with the form fields and, on success, copies them into the "user" preferences.
 */
package com.talvomex.www.hd.Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.talvomex.www.hd.HttpTask;
import com.talvomex.www.hd.Help.AppUtils;
import com.talvomex.www.hd.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.ExecutionException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

public class EditProfile extends Activity {
	EditText nickNameInput, addressInput, emailInput, signInput;
	TextView titleView, subtitleView, saveButton, phoneHintView, roleView,investLevelView,preferStageView,preferFieldView,supportView,cityView,workAgeView;
	ImageView headImage;
	JSONObject result;
	private File photoFile;
	/**
	 * Captures are written under DCIM/Camera on external storage; the path is fixed when the class
	 * loads.
	 */
	private static final File photoDirectory = new File(Environment.getExternalStorageDirectory()
			+ "/DCIM/Camera");

	/**
	 * Builds a square crop request whose 80×80 result comes back in the "data" extra because
	 * return-data is true.
	 */
	public static Intent cropIntent(Uri imageData) {
		Intent cropIntent = new Intent("com.android.camera.action.CROP");
		// 当前的类型
		cropIntent.setDataAndType(imageData, "image/*");

		cropIntent.putExtra("crop", "true");
		// X方向上的比例
		cropIntent.putExtra("aspectX", 1);
		// Y方向上的比例
		cropIntent.putExtra("aspectY", 1);
		// 裁剪区的宽
		cropIntent.putExtra("outputX", 80);
		// 裁剪区的高
		cropIntent.putExtra("outputY", 80);
		// 是否要返回
		cropIntent.putExtra("return-data", true);
		return cropIntent;
	}

	/**
	 * EXTRA_OUTPUT makes the camera write the picture to targetFile instead of returning it, which
	 * is why photoFile is kept for the 3023 result.
	 */
	public static Intent captureIntent(File targetFile) {
		Intent cameraIntent = new Intent("android.media.action.IMAGE_CAPTURE", null);
		cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(targetFile));
		return cameraIntent;
	}

	/**
	 * Encodes either the file named by fileName, when it is non-empty, or else source, as a
	 * quality-100 JPEG in Base64 with the DEFAULT flags, which wrap long output into lines. Any
	 * failure, including a null bitmap from decoding, is caught and yields null.
	 */
	public static String encodeBitmap(String fileName, Bitmap source, String extension) {
		String retVal = null;
		Bitmap bitmapScaled = source;

		// 如果文件名不为空，则读取这个文件。
		if (null != fileName && fileName.length() > 0) {
			bitmapScaled = decodeBitmap(fileName);
		}
		ByteArrayOutputStream baos = null;
		try {
			baos = new ByteArrayOutputStream();
		bitmapScaled.compress(Bitmap.CompressFormat.JPEG, 100, baos);
	
			baos.flush();
			baos.close();
			retVal = Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT);
		} catch (Exception e) {
			if (baos != null) {
				try {
					baos.flush();
					baos.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		} finally {
			if (baos != null) {
				try {
					baos.flush();
					baos.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return retVal;
	}

	/**
	 * Returns null when the file is missing or cannot be decoded.
	 */
	private static Bitmap decodeBitmap(String fileName) {
		Bitmap bitmap = null;
		try {
			bitmap = BitmapFactory.decodeFile(fileName);
		} catch (Exception e) {

		}
		return bitmap;
	}

	/**
	 * Crops to 250×250 and returns the bitmap in "data" under request 3011, the second step after
	 * the 3021 picker.
	 */
	private void startCrop(Uri uri) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", 250);
		intent.putExtra("outputY", 250);
		intent.putExtra("outputFormat", "JPEG");// 返回格式
		intent.putExtra("noFaceDetection", true);
		intent.putExtra("return-data", true);// 若为false则表示不返回数据
		startActivityForResult(intent,3011);
	}

	/**
	 * Picker that crops in the same step; its 80×80 bitmap arrives under 3025, like a cropped
	 * capture.
	 */
	public static Intent pickImageIntent() {
		Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
		intent.setType("image/*");
		intent.putExtra("crop", "true");
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", 80);
		intent.putExtra("outputY", 80);
		intent.putExtra("return-data", true);
		return intent;
	}

	/**
	 * The name has one-second resolution, so two captures within the same second get the same name
	 * and the later one overwrites the file.
	 */
	private String createPhotoName() {
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
		return dateFormat.format(date) + ".jpg";
	}

	protected void takePhoto() {
		try {
		 
			// The result of mkdirs is not checked; it returns false both when the folder already
			// exists and when creation fails.
			photoDirectory.mkdirs();
			photoFile = new File(photoDirectory, createPhotoName());
			// Only ActivityNotFoundException is caught; the toast shows when no app handles the
			// capture intent.
			startActivityForResult(captureIntent(photoFile), 3023);
			
		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, "选择没有找到照片", Toast.LENGTH_LONG).show();
		}
	}

	public boolean isEmailValid(String email) {
		boolean isValid = false;

		String expression = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
		CharSequence inputStr = email;

		// The pattern is compiled again on every call.
		Pattern pattern = Pattern.compile(expression);
		Matcher matcher = pattern.matcher(inputStr);
		if (matcher.matches()) {
			isValid = true;
		}
		return isValid;
	}

	protected void pickPhoto() {
		try {
			// From API 19 the picker opens without crop extras, so its 3021 result goes through
			// startCrop as a separate step; earlier versions use pickImageIntent and return
			// straight under 3025.
			if (Build.VERSION.SDK_INT >= 19){
				Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
				intent.addCategory(Intent.CATEGORY_OPENABLE);
				intent.setType("image/*");
				startActivityForResult(intent, 3021);
				Log.i("4.4", "4.4");
			}else{
				startActivityForResult(pickImageIntent(), 3025);
			}

		} catch (ActivityNotFoundException e) {
			Toast.makeText(this, "没找到照片", Toast.LENGTH_LONG).show();
		}
	}

	protected void cropPhotoFile(File targetFile) {
		try {
			// The saved capture is passed as a file URI; any failure to start the crop shows the
			// same not-found toast.
			Intent intent = cropIntent(Uri.fromFile(targetFile));
			startActivityForResult(intent, 3025);
		} catch (Exception e) {
			Toast.makeText(this, "没找到照片", Toast.LENGTH_LONG).show();
		}
	}

	public void doPickPhotoAction(View v) {
		LayoutInflater inflater = LayoutInflater.from(EditProfile.this);
		View layout = inflater.inflate(R.layout.profile_image_chose, null);
		TextView messageView = (TextView) layout.findViewById(R.id.message);
		Button cameraButton = (Button) layout.findViewById(R.id.camera);
		Button albumButton = (Button) layout.findViewById(R.id.album);

		cameraButton.setText("拍照");
		albumButton.setText("相册");

		// The dialog is shown before its window content is replaced with the inflated layout, and
		// outside touches do not cancel it; each button listener receives the dialog.
		AlertDialog dialog = new AlertDialog.Builder(EditProfile.this).create();
		dialog.show();
		Window win = dialog.getWindow();
		win.setGravity(Gravity.CENTER);
		win.setContentView(layout);
		dialog.setCanceledOnTouchOutside(false);
		messageView.setText("选择拍照或现有照片");
		cameraButton.setOnClickListener(new PhotoSourceClickListener(this, dialog));

		albumButton.setOnClickListener(new ProfileOptionClickListener(this, dialog));
	}

	/**
	 * 返回
	 */
	public void go(View v) {
		switch (v.getId()) {
		case R.id.return_btn:// 返回
			finish();
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 结果码不等于取消时候
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case 3021:
				// getData() is the picked image's URI, handed on to the 250×250 crop.
				startCrop(data.getData());
				break;
			case 3023:
				cropPhotoFile(photoFile);
				break;
			case 3025:

				// Both crop routes deliver the bitmap in the "data" extra; it replaces the head
				// image shown on screen and later saved.
				Bitmap bm = data.getParcelableExtra("data");
				headImage.setImageBitmap(bm);
				break;
			case 3011:
					Bitmap bitmap = data.getParcelableExtra("data");
					headImage.setImageBitmap(bitmap);
					break;
					
			case 5432:
				// A 5432 result must carry "who" and "name"; each known label writes name into one
				// text view, and an unknown label changes nothing.
				if (data.getStringExtra("who").equals("角色")) {
					Log.i("datadata", "data" + data.getStringExtra("name"));

					roleView.setText(data.getStringExtra("name"));
				} else if (data.getStringExtra("who").equals("状态")) {
					investLevelView.setText(data.getStringExtra("name"));
				} else if (data.getStringExtra("who").equals("投资级别")) {
					investLevelView.setText(data.getStringExtra("name"));
				}else if (data.getStringExtra("who").equals("提供支持")) {
					supportView.setText(data.getStringExtra("name"));
				}else if (data.getStringExtra("who").equals("偏好阶段")) {
					preferStageView.setText(data.getStringExtra("name"));
				}else if (data.getStringExtra("who").equals("偏好领域")) {
					preferFieldView.setText(data.getStringExtra("name"));
				}else if (data.getStringExtra("who").equals("城市")) {
					cityView.setText(data.getStringExtra("name"));
				}else if (data.getStringExtra("who").equals("工龄")) {
					workAgeView.setText(data.getStringExtra("name"));
				}
				break;
			}
		}
	}

	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.finish_btn:// 完成
			// An empty email is allowed; only a non-empty one must pass isEmailValid.
			if (emailInput.getText().toString().length() > 0
					&& !isEmailValid(emailInput.getText().toString())) {
				AppUtils.showToast(EditProfile.this, "邮箱格式错误");
			} else {
				HttpTask saveTask = new HttpTask();
				SharedPreferences userinfo = getSharedPreferences("user", Context.MODE_PRIVATE);
				SharedPreferences.Editor pe = userinfo.edit();
				// Text fields are URI-encoded, and Gender and Birthday are sent empty. headImage
				// must hold a BitmapDrawable for the cast, and '+' in the Base64 becomes %2B so it
				// is not read as a space in the query.
				saveTask.bind(EditProfile.this,
						"SessionID=" + AppUtils.getSessionId(EditProfile.this) + "&CName="
								+ Uri.encode(nickNameInput.getText().toString()) + "&Address="
								+ Uri.encode(addressInput.getText().toString()) + "&Email="
								+ Uri.encode(emailInput.getText().toString()) + "&Gender=" + "&Birthday=&Summary="
								+ Uri.encode(signInput.getText().toString()) + "&HeadImg="
								+ encodeBitmap("",
										((BitmapDrawable) headImage.getDrawable()).getBitmap(),
										"JPG").replace("+", "%2B") + "&HeadExtension=" + ".JPG",
						"SaveUser.aspx");

				try {
					// Waits for the request's result; the "user" preferences change only when
					// ResultCode equals "1".
					String save_result = saveTask.execute("").get();
					if (save_result != null) {
						result = new JSONObject(save_result);
						if (result.get("ResultCode").equals("1")) {
							pe.putString("nick_name", nickNameInput.getText().toString());
							pe.putString("user_email", emailInput.getText().toString());
							pe.putString("user_sign", signInput.getText().toString());
							pe.putString("user_area", addressInput.getText().toString());
							// The stored head image URL is the service base URL joined with the
							// path returned in Content.
							pe.putString("HeadImg",
									AppUtils.getServiceUrl() + result.getString("Content"));
							pe.commit();
							AppUtils.showToast(EditProfile.this, result.getString("Msg"));
							// RESULT_OK tells the caller the profile changed before this screen
							// closes.
							setResult(RESULT_OK);
							finish();
						}
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				} catch (ExecutionException e) {
					e.printStackTrace();
				} catch (JSONException e) {
					e.printStackTrace();
				}
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AppUtils.initTintManager(EditProfile.this);
		setContentView(R.layout.profile_item);
		subtitleView = (TextView) findViewById(R.id.menu_text);
		subtitleView.setText(R.string.double_check);
		titleView = (TextView) findViewById(R.id.title_text);
		titleView.setText(R.string.user_center);
		saveButton = (TextView) findViewById(R.id.finish_btn);
		saveButton.setText(R.string.save);
		saveButton.setVisibility(TextView.VISIBLE);
		nickNameInput = (EditText) findViewById(R.id.nick_name_input);
		signInput = (EditText) findViewById(R.id.user_sign_input);
		addressInput = (EditText) findViewById(R.id.user_address_input);
		emailInput = (EditText) findViewById(R.id.user_email_input);
		phoneHintView = (TextView) findViewById(R.id.phone_hint);
		headImage = (ImageView) findViewById(R.id.headImage);
		SharedPreferences userInfo = getSharedPreferences("user", Context.MODE_PRIVATE);
		// For role U with a saved number, the hint masks the middle: 13812345678 shows as
		// 138****5678, using characters 0–2 and 7–10, so the number needs at least 11 characters.
		if(userInfo.getString("Role", "").equals("U")){
			if (!userInfo.getString("user_phone", "").equals("")) {
				phoneHintView.setHint(userInfo.getString("user_phone", "").substring(0,3)+"****"+userInfo.getString("user_phone", "").substring(7, 11));
			}
		}
		// The saved image is loaded only when HeadImg is present and non-empty.
		if ((userInfo.getString("HeadImg", null) != null) && (userInfo.getString("HeadImg", null).length() != 0)) {
			ImageLoader.getInstance().displayImage(userInfo.getString("HeadImg", null), headImage);
		}
		nickNameInput.setText(userInfo.getString("nick_name", null));
		signInput.setText(userInfo.getString("user_sign", null));
		emailInput.setText(userInfo.getString("user_email", null));
		addressInput.setText(userInfo.getString("user_area", null));
	}
}
