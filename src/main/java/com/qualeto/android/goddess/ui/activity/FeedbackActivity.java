/*
 * Collects feedback text and an optional contact. On "send" it attaches an app and device report
 * and submits both through the user service. A StatusResponse event then closes the screen with a
 * success toast or shows the error. The report starts with the user's text, then a blank line,
 * then one tagged line per detail.
 */
package com.qualeto.android.goddess.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.widget.EditText;

import butterknife.Bind;

import com.qualeto.android.goddess.R;
import com.qualeto.android.goddess.model.event2.StatusResponse;
import com.qualeto.android.goddess.ui.widget.actionbar.MenuItem2;
import com.qualeto.android.goddess.util.ToastUtils;
import com.qualeto.android.info.Device;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FeedbackActivity extends BaseActivity {

    private static final Logger logger = LoggerFactory.getLogger(FeedbackActivity.class);

    public static void start(Context context) {
        Intent intent = new Intent(context, FeedbackActivity.class);
        context.startActivity(intent);
    }


    @Bind(R.id.content)
    EditText contentView;
    @Bind(R.id.contact)
    EditText contactView;

    private MenuItem2 sendMenuItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The id "send" must match the check in onMenuItemClicked.
        sendMenuItem = new MenuItem2("send", "发送");
        addMenu(sendMenuItem);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onMenuItemClicked(MenuItem2 item) {
        if (TextUtils.equals(item.getId(), "send")) {
            // Content is trimmed, so input that is only whitespace counts as empty and is refused.
            // Contact is sent as typed and may be empty.
            String content = contentView.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.showToast("请输入内容");
                return;
            }
            String contact = contactView.getText().toString();
            // The report and contact go through the user service's verifyPhoto call. The reply
            // comes back as the StatusResponse handled in onEvent.
            app.getUserService().verifyPhoto(this, buildReport(content), contact);
        }
    }

    /**
     * Only success closes the screen. A failure keeps the typed text, so the user can resend.
     */
    public void onEvent(StatusResponse statusResponse) {
        if (statusResponse.isSuccess()) {
            ToastUtils.showToastResId(R.string.feecback_suc);
            finish();
        } else if (TextUtils.isEmpty(statusResponse.getErrorMessage())) {
            ToastUtils.showToast("反馈失败，请重试");
        } else {
            ToastUtils.showToast(statusResponse.getErrorMessage());
        }
    }

    private String buildReport(String content) {
        StringBuilder builder = new StringBuilder(content);
        // Two CRLFs leave a blank line between the user's text and the tagged details.
        builder.append("\r\n");
        builder.append("\r\n");
        builder.append("【app_name】").append(getString(R.string.app_name)).append("\r\n");
        builder.append("【android_version】").append(Build.VERSION.RELEASE).append("\r\n");
        PackageInfo packageInfo = null;
        try {
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            logger.warn("Get PackageInfo Error!!!", e);
        }
        // If the package lookup failed, the version-code line is left out and the rest of the
        // report still follows.
        if (packageInfo != null) {
            builder.append("【app_version_code】").append(packageInfo.versionCode).append("\r\n");
        }
        builder.append("【model】").append(Build.MODEL).append("\r\n");
        builder.append("【brand】").append(Build.BRAND).append("\r\n");
        builder.append("【device_id】").append(Device.getDeviceId()).append("\r\n");
        // This last line has no trailing CRLF. StringBuilder appends "null" when the metadata has
        // no QUALETO_CODE_VERSION entry.
        builder.append("【code_version】").append(app.getServiceProxy().getMetaData().get("QUALETO_CODE_VERSION"));
        return builder.toString();
    }
}
