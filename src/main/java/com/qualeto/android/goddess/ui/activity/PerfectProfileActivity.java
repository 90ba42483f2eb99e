/*
 * Collects what a new account must supply (nickname, gender, avatar and living city) and submits
 * it through PerfectProfileUpdateTask. The avatar comes from the camera or the gallery, goes
 * through CropImageActivity, and its cropped path arrives under request code 4. The city comes
 * from a result under code 61 or from a CityResponse event. Each handler updates the shared fields
 * avatarFile, gender and city, or the nickname text, and reruns updateDoneButton, which enables
 * the done button only when all four are present. Leaving with back or home logs the account out.
 */
package com.qualeto.android.goddess.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.constant.AppConstants;
import com.qualeto.android.goddess.app.MainApplication;
import com.qualeto.android.goddess.model.entity.City;
import com.qualeto.android.goddess.model.entity.Gender;
import com.qualeto.android.goddess.model.entity.User;
import com.qualeto.android.goddess.model.event2.CityResponse;
import com.qualeto.android.goddess.ui.widget.EventAwareAlertBuilder;
import com.qualeto.android.goddess.util.AppInfo;
import com.qualeto.android.goddess.util.CommonUtils;
import com.qualeto.android.goddess.util.FileUtils;
import com.qualeto.android.goddess.util.ToastUtils;

import org.apache.commons.lang.StringUtils;

import java.io.File;

public class PerfectProfileActivity extends BaseActivity implements TextWatcher,
		RadioGroup.OnCheckedChangeListener {

	public static Intent createIntent(Context context) {
		// CLEAR_TOP brings an existing instance of this screen forward instead of stacking
		// another.
		return new Intent(context, PerfectProfileActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	}

	public static void startNewTask() {
		// Starting from the application context needs FLAG_ACTIVITY_NEW_TASK, so setFlags replaces
		// createIntent's flag with both.
		Intent intent = createIntent(MainApplication.getInstance());
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
		MainApplication.getInstance().startActivity(intent);
	}

	public static void start(Context activity) {
		activity.startActivity(createIntent(activity));
	}

	@Bind(R.id.avatar)
	SimpleDraweeView avatar;
	@Bind(R.id.location_edit)
	TextView locationEdit;
	@Bind(R.id.female)
	RadioButton female;
	@Bind(R.id.male)
	RadioButton male;
	@Bind(R.id.nick_edit)
	EditText nickEdit;
	@Bind(R.id.gender_group)
	RadioGroup genderGroup;
	@Bind(R.id.button)
	Button doneButton;
    @Bind(R.id.group_info)
    LinearLayout groupInfo;
	private User user;
	private String nickname;
	private File avatarFile;
	private Gender gender;
	private City city;
	/**
	 * Becomes true once any city is set, so later location events cannot overwrite it.
	 */
	private boolean cityPicked;
	/**
	 * Makes the gender warning dialog appear only on the first change.
	 */
	private boolean genderWarningShown;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_perfect_profile);
		ButterKnife.bind(this);
		user = app.getCurrentUser();
        nickEdit.setText(user.getNick());
		nickEdit.addTextChangedListener(this);
        // An existing gender is locked: it is checked and both buttons are disabled, so it is
        // shown but cannot be changed.
        if (user.getDetail().getGender() != null) {
            gender =user.getDetail().getGender();
            if (gender == Gender.FEMALE) {
                female.setChecked(true);
            } else {
                male.setChecked(true);
            }
            female.setEnabled(false);
            male.setEnabled(false);
        }
		// Registered after the initial setChecked, so loading an existing gender does not fire
		// onCheckedChanged or its warning.
		genderGroup.setOnCheckedChangeListener(this);

		if (user.getAvatar() != null) {
			avatar.setImageURI(Uri.parse(user.getAvatar().getUrl()));
		}

		// Without a saved city a location lookup starts, and onEvent can fill the city from a
		// CityResponse.
		if (user.getDetail().getLivingCity() == null) {
			app.getPushManager().startLocation();
		} else {
			setCity(user.getDetail().getLivingCity());
		}
	}

	@OnClick(R.id.location_edit)
	void selectLocation() {
		CityListActivity.start(this);
	}

	@OnClick(R.id.button)
	void updateProfile() {
		nickname = nickEdit.getText().toString();
		// The measured width is doubled and truncated, so the 4 to 16 range allows widths from 2
		// to 8. For example, a width of 1.5 gives 3 and is rejected.
		int nicknameLen = (int) (2.0 * CommonUtils.getTextWidth(nickname));
		if (nicknameLen < 4 || nicknameLen > 16) {
			EventAwareAlertBuilder alertBuilder = new EventAwareAlertBuilder(this,
					getResources().getDisplayMetrics(), getEventManager());
			alertBuilder.setMessage(R.string.nickname_txt_inproper);
			alertBuilder.setNegativeButton(R.string.ok, null);
			alertBuilder.show();
		} else {
			// Any markup character in the nickname shows the same message, and the return stops
			// the submit.
			for (String markupChar : AppConstants.markupChars) {
				if (nickname.contains(markupChar)) {
					EventAwareAlertBuilder alertBuilder = new EventAwareAlertBuilder(this,
							getResources().getDisplayMetrics(), getEventManager());
					alertBuilder.setMessage(R.string.nickname_txt_inproper);
					alertBuilder.setNegativeButton(R.string.ok, null);
					alertBuilder.show();
					return;
				}
			}
			// Passes the fields gathered by the other handlers; the done button is enabled only
			// while all of them are set.
			new PerfectProfileUpdateTask(this, this).startUpdate(avatarFile, nickEdit.getText()
					.toString(), gender, city);
		}
	}

	@OnClick(R.id.avatar)
	void doPhoto() {
		// The dialog is built once and reused. PerfectProfileDialogListener receives the chosen
		// item.
		if (photoDialog == null) {
			EventAwareAlertBuilder alertBuilder = new EventAwareAlertBuilder(this, displayMetrics,
					eventManager);
			alertBuilder.setTitle(R.string.dialog_avatar_title);
			alertBuilder.setItems(R.array.dialog_avatar_select_options,
					new PerfectProfileDialogListener(this));
			photoDialog = alertBuilder.show();
		} else {
			photoDialog.show();
		}
	}

	private AlertDialog photoDialog;

	/**
	 * The camera writes its photo to getAvatarFile() via EXTRA_OUTPUT, so onCameraResult looks
	 * there rather than in the result intent. Returns false, after a toast, when no app handles
	 * the capture intent.
	 */
	final boolean launchCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		if (!AppInfo.isIntentAvailable(this, intent)) {
			ToastUtils.showToastWithDuration(getString(R.string.msg_no_third_party,
					getString(R.string.cna_avatar)), Toast.LENGTH_SHORT);
			return false;
		} else {
			intent.putExtra(MediaStore.EXTRA_OUTPUT,
					Uri.fromFile(getAvatarFile()));
			startActivityForResult(intent, 2);
			return true;
		}
	}

	final boolean launchGalleryPicker() {
		if (!FileUtils.isExternalStorageAvailable()) {
			ToastUtils.showToastResIdWithDuration(R.string.no_external_storage_msg, Toast.LENGTH_SHORT);
			return false;
		}

		Intent intent = new Intent();
		// Below API 19 a content picker for any image type is used; from 19 on, a pick from the
		// image collection.
		if (Build.VERSION.SDK_INT < 19) {
			intent.setAction(Intent.ACTION_GET_CONTENT);
			intent.setType("image/*");
		} else {
			intent.setAction(Intent.ACTION_PICK);
			intent.setType("vnd.android.cursor.dir/image");
		}
		if (!AppInfo.isIntentAvailable(this, intent)) {
			ToastUtils.showToastWithDuration(getString(R.string.msg_no_third_party,
					getString(R.string.cna_avatar)), Toast.LENGTH_SHORT);
			return false;
		} else {
			startActivityForResult(intent, 3);
			return true;
		}
	}

	/**
	 * Created lazily and reused. onAvatarCropped later replaces it with the cropped file, so
	 * afterwards it no longer points at avatar.jpg.
	 */
	private File getAvatarFile() {
		if (avatarFile == null) {
			avatarFile = new File(FileUtils.getImageDirectory(), "avatar.jpg");
		}

		return avatarFile;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Cancelled or failed results are ignored for every request code.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
                case 2:
                    onCameraResult();
                    break;
                case 3:
                    handlePickedImage(data);
                    break;
                case 4:
                    onAvatarCropped(data);
                    break;
                case 61:
                    // Code 61 carries the chosen City as a parcelable extra, and setCity ignores a
                    // null one.
                    setCity((City) data.getParcelableExtra("city"));
			}
		}
	}

	/**
	 * Resolves the picked URI to a file path through its DATA column. If that gives nothing, a
	 * file: URI's own path is used, and any other URI shows a failure toast. Returns true only in
	 * that last case, and onActivityResult ignores the result.
	 */
	private boolean handlePickedImage(Intent data) {
		if (data == null) {
			ToastUtils.showToastResIdWithDuration(R.string.crop_avatar_picking_fail,
					Toast.LENGTH_SHORT);
		} else {
			Uri uri = data.getData();
			if (uri == null) {
				ToastUtils.showToastResIdWithDuration(R.string.crop_avatar_picking_fail,
						Toast.LENGTH_SHORT);
			} else {
				String[] projection = { MediaStore.Images.ImageColumns.DATA };

				Cursor cursor = null;
				try {
					cursor = getContentResolver().query(uri, projection, null, null, null);
					if (cursor != null && cursor.moveToFirst()) {
						String filePath = cursor.getString(cursor
								.getColumnIndexOrThrow(projection[0]));

						if (filePath != null) {
							cropImage(filePath);
							// This early return skips the file-scheme fallback; the finally block
							// still closes the cursor.
							return false;
						}
					}
				} finally {
					if (cursor != null) {
						cursor.close();
					}
				}

				if ("file".equals(uri.getScheme())) {
					cropImage(uri.getPath());
				} else {
					ToastUtils.showToastResIdWithDuration(R.string.crop_avatar_picking_fail,
							Toast.LENGTH_SHORT);
					return true;
				}
			}
		}

		return false;
	}

	private void cropImage(String imgPath) {
		CropImageActivity.start(this,imgPath);
	}

	private void onCameraResult() {
		File file = getAvatarFile();
		if (file.exists()) {
			// Asks the media scanner to index the new photo so it appears in galleries.
			sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
			cropImage(avatarFile.getPath());
		} else {
			ToastUtils.showToastResIdWithDuration(R.string.crop_avatar_no_camera_result,
					Toast.LENGTH_SHORT);
		}
	}

	private void onAvatarCropped(Intent data) {
		// The returned path replaces avatarFile, so the upload uses the cropped image rather than
		// the raw one.
		String avatarPath = data.getStringExtra("path");
		avatarFile = new File(avatarPath);
		avatar.setImageURI(Uri.fromFile(avatarFile));
		updateDoneButton();
	}

	private void updateDoneButton() {
		// All four inputs must be present. For example, a nickname and an avatar without a gender
		// keep the button disabled.
		boolean enable = avatarFile != null && gender != null && city != null &&
				!StringUtils.isEmpty(nickEdit.getText().toString());
		doneButton.setEnabled(enable);
	}

	@Override
	public void afterTextChanged(Editable editable) {
		updateDoneButton();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int p1, int p2, int p3) {

	}

	@Override
	public void onTextChanged(CharSequence s, int p1, int p2, int p3) {

	}

	@Override
	public void onCheckedChanged(RadioGroup radioGroup, int id) {
		if (!genderWarningShown) {
			EventAwareAlertBuilder alertBuilder = new EventAwareAlertBuilder(this,
					getResources().getDisplayMetrics(), getEventManager());
			alertBuilder.setMessage(R.string.gender_reset_warning);
			alertBuilder.setNegativeButton(R.string.ok, null);
			alertBuilder.show();

			genderWarningShown = true;
		}

		// Any checked id other than female, including -1 when nothing is checked, counts as male.
		if (radioGroup.getCheckedRadioButtonId() == R.id.female) {
			gender = Gender.FEMALE;
		} else {
			gender = Gender.MALE;
		}

		updateDoneButton();
	}

	/**
	 * A located city is applied only on success, and only if no city has been set yet.
	 */
	public void onEvent(CityResponse event) {
		if (event.isSuccess() && !cityPicked && event.getCity() != null) {
			setCity(event.getCity());
		}
	}

	private void setCity(City city) {
		// A null city keeps the current one but still refreshes the button state.
		if (city != null) {
			cityPicked = true;
			this.city = city;
			locationEdit.setText(city.getName());
		}

		updateDoneButton();
	}

	@Override
	public void onBackPressed() {
		// Back, and home through onHomePressed, log the account out after the default back
		// handling, so leaving without completing the profile ends the session.
		super.onBackPressed();
		app.getAccountManager().logout();
	}

	@Override
	protected void onHomePressed() {
		onBackPressed();
	}
}
