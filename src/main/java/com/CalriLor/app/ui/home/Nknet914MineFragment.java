/*
 * Backs a profile screen. refreshUserInfo fills the name label from the current account and hides
 * the share row when sharing is disabled, and onViewClicked sends taps on five rows to other
 * screens or to the feedback mail. The feedback mail goes to two fixed recipients, and its subject
 * carries versionName, which only refreshUserInfo sets, so a feedback tap before any refresh puts
 * "null" in the subject. Log files are attached through getShareUri, which turns each existing
 * file into a URI another app can read; from API 29 it does this by copying the file into shared
 * Downloads storage.
 */
package com.CalriLor.app.ui.home;

import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.CalriLor.android.R;
import com.CalriLor.app.ui.MyShareActivity;
import com.CalriLor.app.ui.Nknet914AboutVersionActivity;
import com.CalriLor.app.ui.Nknet914NativeSettingActivity;
import com.CalriLor.app.ui.account.Nknet914UserManagerActivity;

import lib.core.ui.BaseFragment;
import lib.core.util.AppInfoUtil;
import lib.core.util.LogFileUtil;
import util.LogUtil;
import lib.sdk.data.account.AccountManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;

public class Nknet914MineFragment extends BaseFragment {
    @BindView(R.id.tsid0723_tv_personal_center)
    public TextView tsf0723tvPersonalCenter;
	@BindView(R.id.rl_my_share)
	public LinearLayout rl_my_share;
    /**
     * Set only in refreshUserInfo, and left unchanged there if AppInfoUtil throws.
     */
    private String versionName;

    /**
     * 使用SEND_MULTIPLE
     */
    private void sendFeedbackEmail() {
        // titleString 为 Email 标题
        String titleString = "FEEDBACK From " + getString(R.string.app_nametsstr0723_) + " Android-" + versionName;
        // addressemail 为 Email 地址
        String addressemail = "support1@vendor.example";
        String addressemail2 = "support2@vendor.example";
        // Both recipients go into EXTRA_EMAIL as one array.
        String[] mailToarry = new String[]{addressemail, addressemail2};// 收件人邮箱

        // SEND_MULTIPLE is used because EXTRA_STREAM carries a list of up to two URIs.
        Intent email = new Intent(Intent.ACTION_SEND_MULTIPLE);
        email.setData(Uri.parse("mailto:"));
        email.putExtra(Intent.EXTRA_SUBJECT, titleString);
        email.putExtra(Intent.EXTRA_TEXT, "feedback：");

        email.putExtra(Intent.EXTRA_EMAIL, mailToarry);
        // Lets the chosen mail app read the content URIs attached below; setFlags replaces any
        // flags set earlier.
        email.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        try {
            ArrayList<Uri> attachments = new ArrayList<>();
            // A file that does not exist, or that fails to copy on API 29 and up, gives null and
            // is left out of the list.
            Uri logUri = getShareUri(new File(LogFileUtil.getLogFilePath()));
            Uri crashUri = getShareUri(new File(lib.sdk.common.SdkLogger.getLogFilePath()));
            if (logUri != null) {
                attachments.add(logUri);
            }
            if (crashUri != null) {
                attachments.add(crashUri);
            }
            // A wildcard type lets the chooser offer any app that accepts a multi-item send.
            email.setType("*/*");
            // One existing log is enough to send; with none, a message is shown and the chooser
            // never opens.
            if (attachments.size() == 0) {
                showMessage(R.string.no_file_tsstr0723_selected);
                return;
            }
            email.putParcelableArrayListExtra(Intent.EXTRA_STREAM, attachments);
            getActivity().startActivity(Intent.createChooser(email, "Please choose the Email type"));

        } catch (FileNotFoundException e) {
            showMessage(R.string.permission_tsstr0723_content);
            e.printStackTrace();
        }


    }

    /**
     * Returns a URI another app can read for the file, or null if the file does not exist (or, from
     * API 29, could not be copied); how it is built depends on the API level.
     */
    public Uri getShareUri(File file) {
        // Callers rely on this null to skip the file rather than attach a dead URI.
        if (!file.exists()) {
            return null;
        }
        // From API 29 the file is copied into MediaStore Downloads, and the new entry's URI is
        // shared instead of the app's own path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 适配android Q，兼容旧版本
            String displayName = file.getName();
            ContentValues values = new ContentValues();
            Uri external = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
            // A file named a.log ends up in Download/Log with the display name a.log.
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS + "/Log");
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
            values.put(MediaStore.MediaColumns.TITLE, displayName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, "text/plain");
            // The null check in the catch block covers a null URI returned here.
            final Uri insertUri = getActivity().getContentResolver().insert(external, values);
            try {
                final ParcelFileDescriptor openFileDescriptor = getActivity().getContentResolver().openFileDescriptor(insertUri, "w");
                FileOutputStream os = new FileOutputStream(openFileDescriptor.getFileDescriptor());
                FileInputStream inputStream = new FileInputStream(file);
                byte[] buffer = new byte[1024];
                int count;
                // read returns -1 at end of file, which ends the loop; a 2500-byte file is written
                // in chunks of 1024, 1024 and 452 bytes.
                while ((count = inputStream.read(buffer)) > 0)
                    os.write(buffer, 0, count);
                os.close();
                inputStream.close();
                openFileDescriptor.close();
            } catch (Exception e) {
                e.printStackTrace();
                // An entry that could not be written is removed and its log left out.
                if (insertUri != null) getActivity().getContentResolver().delete(insertUri, null, null);
                return null;
            }
            // The same ContentValues is reused, so it is cleared first and the update changes only
            // IS_PENDING.
            values.clear();
            values.put(MediaStore.MediaColumns.IS_PENDING, 0);
            // The entry is marked with IS_PENDING 0 only after a full copy, and then its URI is
            // returned.
            getActivity().getContentResolver().update(insertUri, values, null, null);
            return insertUri;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus ".FileProvider" and must match the provider
            // declared in the manifest; FileProvider throws if the file lies outside that
            // provider's configured paths.
            return FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".FileProvider", file);
        } else {
            // Below API 24 a plain file URI is returned.
            return Uri.fromFile(file);
        }
    }

    @Override
    public void refreshUserInfo() {
        super.refreshUserInfo();
        try {
            // A failure here is only printed, so versionName keeps its previous value, which is
            // null on the first call.
            versionName = AppInfoUtil.getVersionName(getActivity());
            LogUtil.debug("versionName:" + versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tsf0723tvPersonalCenter.setText(AccountManager.getInstance().getCurrentUser().getFullName());
        // The row is only ever hidden here, so a later refresh with sharing enabled does not show
        // it again.
        if(AccountManager.getInstance().isShareDisabled()){
			rl_my_share.setVisibility(View.GONE);
		}
    }

    /**
     * Click listeners for these five ids are attached by Nknet914MineFragment_ViewBinding.
     */
    @OnClick({R.id.tsid0723_ll_about, R.id.tsid0723_ll_feedback, R.id.tsid0723_ll_settings,R.id.tsid0723_rl_personal_center, R.id.rl_my_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tsid0723_ll_settings:
                Nknet914NativeSettingActivity.launch(getActivity());
                break;
			case R.id.rl_my_share:
				MyShareActivity.start(getActivity());
				break;
            case R.id.tsid0723_ll_feedback:
                sendFeedbackEmail();
                break;
            case R.id.tsid0723_ll_about:
                Nknet914AboutVersionActivity.start(getActivity());
                break;
            case R.id.tsid0723_rl_personal_center:
                // With no break, this case falls into default, which only breaks.
                Nknet914UserManagerActivity.start(getActivity());
            default:
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.lay_ts0723fragment_mine;
    }
}
