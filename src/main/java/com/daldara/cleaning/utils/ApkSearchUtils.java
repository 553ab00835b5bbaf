/*
 * Walks a file tree depth-first and reports to a Handler each .txt or .log file, each empty
 * subfolder and each .apk archive, as a Parcelable bean in a Bundle. Archives are parsed through
 * PackageManager, and doType compares them with installed packages to tag each one as not
 * installed, installed, or installed with an older version. Every report reuses one Message object
 * and calls handleMessage directly. The handler therefore runs synchronously on the scanning
 * thread and must read the Bundle before returning, because the next report overwrites what and
 * data.
 */
package com.daldara.cleaning.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.li.base.utils.LogUtils;
import com.daldara.cleaning.beans.ApkSearchBean;
import com.daldara.cleaning.beans.FilesBean;

import java.io.File;
import java.util.List;

public class ApkSearchUtils {

	/**
	 * Status codes stored through setInstalled; doType returns one of them for each archive.
	 */
	private static int UNINSTALLED = 1;
	private static int INSTALLED = 0;
	private static int INSTALLED_UPDATE = 2;

	private Message message;
	private FilesBean filesBean;
	private ApkSearchBean apkSearchBean;

	private Context context;

	/**
	 * The Message built here is the single one reused for every report during a scan.
	 */
	public ApkSearchUtils(Context context) {
		super();
		this.context = context;
		filesBean = new FilesBean();
		apkSearchBean = new ApkSearchBean();
		message = new Message();
	}

	/**
	 * Recursive entry point. A regular file is matched by its lowercased extension, so "LOG.TXT"
	 * counts as .txt. A directory is listed and each child is visited in turn. Results go out
	 * through handler rather than a return value.
	 */
	public void FindAllAPKFile(File file, Handler handler) {

		if (file.isFile()) {
			String fileName = file.getName().toLowerCase();
			// The .txt, .log and .apk checks are independent ifs, but a name ends with only one of
			// these suffixes, so at most one branch reports a given file.
			if (fileName.endsWith(".txt")) {
				filesBean = new FilesBean();
				filesBean.setFile(true);
				filesBean.setFilePath(file.getAbsolutePath());
				filesBean.setName(file.getName());
				filesBean.setFileSize(file.length());
				filesBean.setSelected(true);	
				// HANDLE_HOME02 with key "filesBean" covers both text-like files and empty
				// folders; the receiver tells them apart by the isFile flag.
				message.what = CommonVariables.HANDLE_HOME02;
				Bundle bundle = new Bundle();
				bundle.putParcelable("filesBean", filesBean);
				message.setData(bundle);
				handler.handleMessage(message);
				LogUtils.i("fileName::" + file.getName() + "==="
						+ file.getAbsolutePath() + "==" + filesBean.getFileSize());
			}
			if (fileName.endsWith(".log")) {
				filesBean = new FilesBean();
				filesBean.setFile(true);
				filesBean.setFilePath(file.getAbsolutePath());
				filesBean.setName(file.getName());
				filesBean.setFileSize(file.length());
				filesBean.setSelected(true);	
				message.what = CommonVariables.HANDLE_HOME02;
				Bundle bundle = new Bundle();
				bundle.putParcelable("filesBean", filesBean);
				message.setData(bundle);
				handler.handleMessage(message);
				LogUtils.i("fileName::" + file.getName() + "==="
						+ file.getAbsolutePath() + "==" + filesBean.getFileSize());
			}
			// Archives go out as HANDLE_HOME01 with key "searchBean", and a report is sent even
			// when parsing fails.
			if (fileName.endsWith(".apk")) {
				apkSearchBean = new ApkSearchBean();

				String apkPath = file.getAbsolutePath();
				try {
					PackageManager manager = context.getPackageManager();
					// For a file that is not a parsable package the archive info is null, so the
					// next line throws and the catch records only the path and a placeholder name.
					PackageInfo info = manager
							.getPackageArchiveInfo(apkPath,
									PackageManager.GET_ACTIVITIES);
					ApplicationInfo appInfo = info.applicationInfo;
					// Pointing both source paths at the archive lets getApplicationLabel below
					// load the label from the uninstalled file's own resources.
					appInfo.sourceDir = apkPath;
					appInfo.publicSourceDir = apkPath;
					String appPackageName = info.packageName;
					apkSearchBean.setPackageName(appPackageName);
					apkSearchBean.setFilePath(file.getAbsolutePath());
					String versionName = info.versionName;
					apkSearchBean.setVersionName(versionName);
					int versionCode = info.versionCode;
					apkSearchBean.setVersionCode(versionCode);
					int installedType = doType(manager, appPackageName,
							versionCode);
					apkSearchBean.setInstalled(installedType);
					apkSearchBean.setSelected(true);	
					String appName = manager.getApplicationLabel(appInfo)
							.toString();
					apkSearchBean.setAppName(appName);
				} catch (Exception e) {
					// Package name, version and install status stay unset in this case, but the
					// file size is still filled in after the catch.
					apkSearchBean.setFilePath(file.getAbsolutePath());
					apkSearchBean.setAppName("no name");
				}
				apkSearchBean.setFileSize(file.length());
				message.what = CommonVariables.HANDLE_HOME01;
				Bundle bundle = new Bundle();
				bundle.putParcelable("searchBean", apkSearchBean);
				message.setData(bundle);
				handler.handleMessage(message);
			}
		} else {
			// listFiles gives null for an unreadable directory, which is then skipped without a
			// report.
			File[] files = file.listFiles();
			if (files != null && files.length > 0) {
				for (int i = 0; i < files.length; i++) {
					// For a plain file listFiles is null, so only a child directory with zero
					// entries is reported as an empty folder, with no size. The recursive call
					// below still runs for it and finds nothing.
					if(files[i].listFiles() != null && files[i].listFiles().length == 0){
						filesBean = new FilesBean();
						filesBean.setFile(false);
						filesBean.setFilePath(files[i].getAbsolutePath());
						filesBean.setName(files[i].getName());
						filesBean.setSelected(true);
						message.what = CommonVariables.HANDLE_HOME02;
						Bundle bundle = new Bundle();
						bundle.putParcelable("filesBean", filesBean);
						message.setData(bundle);
						handler.handleMessage(message);
						LogUtils.i("fileName:1:" + file.getName() + "==="
								+ file.getAbsolutePath());
					}
					FindAllAPKFile(files[i], handler);
				}
			}
		}
	}

	// Returns UNINSTALLED (1), INSTALLED_UPDATE (2) or INSTALLED (0)
	private int doType(PackageManager manager, String packageName,
			int versionCode) {
		// GET_UNINSTALLED_PACKAGES also lists packages removed while keeping their data, so such a
		// package still counts as installed here.
		List<PackageInfo> infoList = manager.getInstalledPackages(
				PackageManager.GET_UNINSTALLED_PACKAGES);
		// Example: an archive with versionCode 7 against an installed 5 gives INSTALLED_UPDATE,
		// and against 7 or 9 it gives INSTALLED. The first package with a matching name decides
		// the result.
		for (PackageInfo info : infoList) {
			String installedPackName = info.packageName;
			int installedVersionCode = info.versionCode;
			// An installed package matches when it has the archive's package name. An archive no
			// newer than the installed version counts as INSTALLED.
			if (packageName.equals(installedPackName)) {
				if (versionCode <= installedVersionCode) {
					LogUtils.i("\u5df2\u7ecf\u5b89\u88c5\uff0c\u4e0d\u7528\u66f4\u65b0\uff0c\u53ef\u4ee5\u5378\u8f7d\u8be5\u5e94\u7528");
					return INSTALLED;
				} else if (versionCode > installedVersionCode) {
					LogUtils.i("\u5df2\u7ecf\u5b89\u88c5\uff0c\u6709\u66f4\u65b0");
					return INSTALLED_UPDATE;
				}
			}
		}

		// Reached only when no listed package has the archive's package name.
		LogUtils.i("\u672a\u5b89\u88c5\u8be5\u5e94\u7528\uff0c\u53ef\u4ee5\u5b89\u88c5");
		return UNINSTALLED;
	}

}
