/*
 * Lists installed packages and, for each one outside this code's own package prefix, measures its
 * folder under external storage Android/data and reports it to a Handler when the folder holds
 * more than 10 bytes. The same class deletes folders or single files chosen later and writes a
 * Bitmap as a JPEG into the app's cache directory. As in the APK scan, one Message is reused and
 * handleMessage is called directly, so each report must be consumed before the next package is
 * processed.
 */
package com.daldara.cleaning.utils;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.li.base.utils.LogUtils;
import com.daldara.cleaning.beans.MainBean;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

public class AppCache {

	private Activity activity;
	/**
	 * Shared by every report of getAppProcessName; its what and data are replaced each time.
	 */
	private Message message = new Message();

	public AppCache(Activity activity) {
		super();
		this.activity = activity;
	}

	/**
	 * Flag 0 returns basic package info only, so the label and icon are loaded for each package
	 * from its ApplicationInfo.
	 */
	public void getAppProcessName(Handler handler) {

		List<PackageInfo> packages = activity.getPackageManager()
				.getInstalledPackages(0);
		for (int i = 0; i < packages.size(); i++) {
			PackageInfo packageInfo = packages.get(i);
			MainBean mainBean = new MainBean();
			mainBean.setName(packageInfo.applicationInfo.loadLabel(
					activity.getPackageManager()).toString());
			mainBean.setPackageName(packageInfo.packageName);
			mainBean.setMainBitmap(packageInfo.applicationInfo
					.loadIcon(activity.getPackageManager()));
			mainBean.setSelected(true);
			// FLAG_SYSTEM marks apps in the system image; user apps have the bit clear.
			if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
				mainBean.setSystemApp(false);
			} else {
				mainBean.setSystemApp(true);
			}
			// This is a substring test, so every package whose name contains this prefix is
			// skipped, not just an exact match.
			if(mainBean.getPackageName().contains("com.daldara.cleaning")){
				LogUtils.i("*****\u81ea\u5df1\u5e94\u7528\u4e0d\u6e05\u9664"+mainBean.getName()+mainBean.getPackageName());
			} else {
				String cachePath = Environment.getExternalStorageDirectory()
						+ "/Android/data/"+ mainBean.getPackageName();
				long cacheSize = AppCache.getFolderSize(new File(
						cachePath));
				// Example: a package with no Android/data folder measures 0 and is not reported,
				// while one holding a single 4 KB file measures 4096 and is.
				if(cacheSize > 10){
					mainBean.setCacheSize(cacheSize);
					mainBean.setCachePath(cachePath);
					message.what = CommonVariables.HANDLE_HOME03;
					Bundle bundle = new Bundle();
					bundle.putParcelable("mainBean", mainBean);
					message.setData(bundle);
					handler.handleMessage(message);
				}
			}
		}
	}
	/**
	 * Sums file lengths recursively; directory entries add nothing themselves. On a missing or
	 * unreadable folder listFiles is null, the loop throws, and the catch returns the total so
	 * far, which is 0 in that case.
	 */
	public static long getFolderSize(java.io.File file) {
		long size = 0;
		try {
			java.io.File[] fileList = file.listFiles();
			for (int i = 0; i < fileList.length; i++) {
				if (fileList[i].isDirectory()) {
					size = size
							+ getFolderSize(fileList[i]);
				} else {
					size = size + fileList[i].length();
				}
			}
		} catch (Exception e) {
			return size;
		}
		return size;
	}
	public void deleteFolderFile(String filePath) {
		File file = new File(filePath);
		if (file.exists() && file.isDirectory()) {
			File[] subFiles = file.listFiles();
			// Children are removed first because File.delete fails on a non-empty directory. A
			// folder whose contents can't be listed gives null and has none to remove.
			if (subFiles != null) {
				for (File sub : subFiles) {
					if (sub.isFile()) {
						sub.delete();
					} else if (sub.isDirectory()) {
						deleteFolderFile(sub.getAbsolutePath());
					}
				}
			}
			file.delete();
		} else {
			return;
		}
	}
	/**
	 * File.delete removes a directory only when it is empty, so folders with contents need
	 * deleteFolderFile.
	 */
	public void deleteFile(String filePath){
		File file = new File(filePath);
		if(file.exists()){
			file.delete();
		}else{
			return;
		}
	}
	
	/**
	 * Writes to cacheDir/tqy_<name>/tqy_<name> at JPEG quality 100. Failures are printed, not
	 * thrown, so callers cannot tell whether the file was written.
	 */
	public void saveMyBitmap(Bitmap mBitmap,String name) {  
	    File f = null;  
	    File file=activity.getCacheDir();//get system cache dir  
	    String path=file.getPath();  
	    File dir=new File(path,"tqy_"+name);//get my cache dir  
	    if(!dir.exists()){  
	        // mkdir creates only this one level, which is enough because the cache directory
	        // itself already exists.
	        dir.mkdir();  
	    }  
	    f = new File(dir,"tqy_"+name);  
	    // try-with-resources closes the stream even when compress or flush throws.
	    try (FileOutputStream fOut = new FileOutputStream(f)) {  
	        mBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fOut);  
	        fOut.flush();  
	    } catch (FileNotFoundException e) {  
	        e.printStackTrace();  
	    } catch (IOException e) {  
	        e.printStackTrace();  
	    }  

	}  
}
