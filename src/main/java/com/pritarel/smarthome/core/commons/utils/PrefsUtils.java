/*
 * Wraps Android SharedPreferences for typed key-value reads and writes, Java-serialized objects
 * and Base64 images, and loads device photos from those stores. The typed get and put pairs pick
 * the SharedPreferences method from the runtime class of the value or default, so only String,
 * Integer, Boolean, Float and Long are handled. The data variants fix the file name to
 * DATA_PREFS_NAME. Objects and bitmaps are stored as Base64 strings; loadDevicePhoto later moves a
 * stored image into a local file and blanks its prefs entry, so from then on the file is the
 * source. Every write uses commit, which writes synchronously on the calling thread.
 */
package com.pritarel.smarthome.core.commons.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.trello.rxlifecycle3.android.ActivityEvent;
import com.pritarel.smarthome.core.AppContext;
import com.pritarel.smarthome.core.R;
import com.pritarel.smarthome.core.commons.base.BaseActivity;
import com.pritarel.smarthome.core.commons.network.NetworkObserver;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.Objects;

public class PrefsUtils {

	public final static String DEVICE_PHOTO_PATH_KEY = "device_8215_photo_path";//用于记录本地图片路径

	/**
	 * Preference file used by putDataPref and getDataPref, so their callers pass no file name.
	 */
	private static final String DATA_PREFS_NAME = "airdoctor_data";

	/**
	 * 加载设备图片：优先本地缓存文件，其次SharedPreferences中保存的Base64图片，都没有时加载url或默认图片
	 * 仅在加载url时返回true
	 */
	@SuppressLint("CheckResult")
	public static boolean loadDevicePhoto(Context context, String prefsName, String fileId, String url, ImageView dominoPic, ImageView ivParallelLight){
        // The cache file is keyed by fileId, the same key the Base64 string uses in prefsName,
        // which ties the two stores together.
        File file = new File(FileUtils.getPhotoPath(fileId));
        //本地没有缓存图片 && SharedPreferences中没有图片，尝试加载url或默认图片
        if (!file.exists() && TextUtils.isEmpty(context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE).getString(fileId, ""))){
            // Only this branch returns true, and only it draws into dominoPic; every other branch
            // targets ivParallelLight. The placeholder resource also serves as the error image.
            if (!TextUtils.isEmpty(url)){
                ImageLoader.loadImageWithPlaceholderError(context, url, dominoPic, R.mipmap.pic_placeholder,R.mipmap.pic_placeholder);
                return true;
            }
            ivParallelLight.setImageResource(R.mipmap.ic_acquiesce_photo);
            return false;
        }

        //本地缓存存在，加载本地图片
        if (file.exists()){
            // Memory and disk caching are skipped so a file rewritten under the same path is read
            // fresh, and the view's current drawable stays on screen while loading.
            Glide.with(context).load(file).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE).placeholder(ivParallelLight.getDrawable()).into(ivParallelLight);
        }else { //本地没有缓存，读取图片，在本地保存缓存，然后加载
            String photo_base64 = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE).getString(fileId, "");
            // Re-reads the entry checked above; reaching this else means it was non-empty there,
            // so it is empty here only if it changed in between.
            if (TextUtils.isEmpty(photo_base64)){
                return false;
            }

            Activity activity = ActivityHolder.getInstance().getActivity();
            // Decoding needs a BaseActivity for lifecycle binding and for the observer; without
            // one no photo is shown and false is returned.
            if (!(activity instanceof BaseActivity)){
                return false;
            }

            BaseActivity baseActivity = (BaseActivity) activity;
            // The Base64 string, fileId and prefsName travel as a three-element array and are read
            // by index 0, 1 and 2 inside apply.
            Observable.just(new String[]{photo_base64, fileId, prefsName}).map(new Function<String[], String>() {
                @Override
                public String apply(@NonNull String[] params) throws Exception {
                    try {
                        byte[] imageByte = Base64.decode(params[0],Base64.DEFAULT);
                        ByteArrayInputStream bais = new ByteArrayInputStream(imageByte);
                        String path =  FileUtils.getPhotoPath(params[1]);
                        FileUtils.writeStreamToFile(bais,new File(path));
                        SharedPreferences settings = AppContext.getInstance().getSharedPreferences(params[2],
                                Activity.MODE_PRIVATE );
                        SharedPreferences.Editor editor = settings.edit();
                        // The entry is blanked only after writeStreamToFile returns, so later
                        // calls take the file.exists branch instead of decoding again.
                        editor.putString(params[1], "");
                        editor.commit();
                        return path;
                    }catch (OutOfMemoryError e) {
                        // On OutOfMemoryError the empty path reaches onSuccess, where Glide cannot
                        // load new File("") and shows the error drawable.
                        return "";
                    }
                }
            }).compose(RxSchedulers.applyIoMainObservable())
                    .compose(baseActivity.bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new NetworkObserver<String>(baseActivity, false) {
                        @Override
                        public void onSuccess(String returnObject) {
                            // The subscription is bound until the activity's DESTROY event, after
                            // which this callback is no longer invoked.
                            Glide.with(context).load(new File(returnObject)).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .error(R.mipmap.ic_acquiesce_photo)
                                    .into(ivParallelLight);
                        }
                    });
        }
        // Both local-file paths return false even when a photo is shown; the Base64 path returns
        // before its asynchronous load finishes.
        return false;
    }

	/**
	 * defaultValue 需要转型为需要get的类型
	 * */
	public static Object getPref(Context context, String prefsName, String key, Object defaultValue) {
		// A null default leaves no type to dispatch on, so it fails here with
		// NullPointerException.
		Objects.requireNonNull(defaultValue);
		Object result = null;
		SharedPreferences settings = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
		if (defaultValue instanceof String) {
			// SharedPreferences throws ClassCastException when the stored value has another type,
			// for example an int stored under key but read with a String default.
			result = settings.getString(key, (String) defaultValue);
		} else if (defaultValue instanceof Integer) {
			result = settings.getInt(key, (Integer) defaultValue);
		} else if (defaultValue instanceof Boolean) {
			result = settings.getBoolean(key, (Boolean) defaultValue);
		} else if (defaultValue instanceof Float) {
			result = settings.getFloat(key, (Float) defaultValue);
		} else if (defaultValue instanceof Long) {
			result = settings.getLong(key, (Long) defaultValue);
		}
		// Null for any other default type, such as a Double, since no branch matches.
		return result;
	}

	public static void putPref(Context context, String prefsName, String key, Object value) {
		Objects.requireNonNull(value);
		SharedPreferences settings = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE);
		// Mirrors getPref: the value's runtime type picks the editor method, and a value of any
		// other type still commits an edit with nothing in it.
		SharedPreferences.Editor editor = settings.edit();
		//根据值的类型调用相应方法
		if (value instanceof String) {
			editor.putString(key, (String) value);
		} else if (value instanceof Integer) {
			editor.putInt(key, (Integer) value);
		} else if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else if (value instanceof Float) {
			editor.putFloat(key, (Float) value);
		} else if (value instanceof Long) {
			editor.putLong(key, (Long) value);
		}
		// commit writes synchronously and its success flag is discarded.
		editor.commit();
	}

	public static void putDataPref(Context context, String key, Object value) {
		Objects.requireNonNull(value);
		// Same type dispatch as putPref, but always into DATA_PREFS_NAME.
		SharedPreferences settings = context.getSharedPreferences(DATA_PREFS_NAME, Activity.MODE_PRIVATE);
		SharedPreferences.Editor editor = settings.edit();
		//根据值的类型调用相应方法
		if (value instanceof String) {
			editor.putString(key, (String) value);
		} else if (value instanceof Integer) {
			editor.putInt(key, (Integer) value);
		} else if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else if (value instanceof Float) {
			editor.putFloat(key, (Float) value);
		} else if (value instanceof Long) {
			editor.putLong(key, (Long) value);
		}
		editor.commit();
	}

	/**
	 * defaultValue 需要转型为需要get的类型
	 * */
	public static Object getDataPref(Context context, String key, Object defaultValue) {
		// Reads DATA_PREFS_NAME with the same type rules, exceptions and null result as getPref.
		Objects.requireNonNull(defaultValue);
		Object result = null;
		SharedPreferences settings = context.getSharedPreferences(DATA_PREFS_NAME, Activity.MODE_PRIVATE);
		if (defaultValue instanceof String) {
			result = settings.getString(key, (String) defaultValue);
		} else if (defaultValue instanceof Integer) {
			result = settings.getInt(key, (Integer) defaultValue);
		} else if (defaultValue instanceof Boolean) {
			result = settings.getBoolean(key, (Boolean) defaultValue);
		} else if (defaultValue instanceof Float) {
			result = settings.getFloat(key, (Float) defaultValue);
		} else if (defaultValue instanceof Long) {
			result = settings.getLong(key, (Long) defaultValue);
		}
		return result;
	}

	public static Object readObjectFromPrefs(Context context, String prefsName, String key) {
		Object obj = null;
		SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE );
		String productBase64 = sharedPreferences.getString(key, "");

		// Missing keys and entries set to an empty string both yield null.
		if ((productBase64 == null) || "".equals(productBase64)) {
			return null;
		}

		// Reverses saveObjectToPrefs: Base64 DEFAULT decode, then Java deserialization. Malformed
		// Base64 makes decode throw IllegalArgumentException, which this method does not catch.
		byte[] byteArrayData = Base64.decode(productBase64.getBytes(),Base64.DEFAULT);
		ByteArrayInputStream bais = null;
		ObjectInputStream ois = null;
		try {
			bais = new ByteArrayInputStream(byteArrayData);
			ois = new ObjectInputStream(bais);
			// Any stream or class-loading failure is printed and leaves obj null, so null also
			// stands for an unreadable entry.
			obj = ois.readObject();
			ois.close();
			bais.close();
		} catch (StreamCorruptedException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		} finally {
			try {
				if (ois != null) {
					ois.close();
				}
				bais.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return obj;
	}

	public static void saveObjectToPrefs(Context context, String prefsName, String key, Object object) {
		SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE );
		SharedPreferences.Editor editor = sharedPreferences.edit();
		ObjectOutputStream oos = null;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		try {
			oos = new ObjectOutputStream(baos);
			// object and its fields must be Serializable; otherwise writeObject throws
			// NotSerializableException, an IOException, and the key keeps its old value.
			oos.writeObject(object);
			// Base64 DEFAULT inserts line breaks, which the matching decode in readObjectFromPrefs
			// accepts.
			String productBase64 = new String(Base64.encode(baos.toByteArray(), Base64.DEFAULT));
			editor.putString(key, productBase64);
			editor.commit();
			oos.close();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (oos != null) {
					oos.close();
				}
				baos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 保存Bitmap文件到SharedPrefrence
	 */
	public static void saveBitmapToPrefs(Context context, String prefsName, String key, String filePath) {
		// filePath must name a decodable image; decodeFile returns null otherwise and compress
		// would then throw.
		Bitmap bitmapOrg = BitmapFactory.decodeFile(filePath);
		ByteArrayOutputStream bao = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value 80 is ignored and the full image is kept.
		bitmapOrg.compress(Bitmap.CompressFormat.PNG, 80, bao);
		byte [] ba = bao.toByteArray();
		String imageBase64 = new String(Base64.encodeToString(ba, Base64.DEFAULT));

		SharedPreferences sharedPreferences = context.getSharedPreferences(prefsName, Activity.MODE_PRIVATE );
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putString(key, imageBase64);
		editor.commit();
	}

    /**
     * 保存设备首页item
     */
    public static void setDeviceHomepageItem(Context context, String key, Integer value) {
        // Stored in the fixed file "device_homepage_item", which getDeviceHomepageItem reads back.
        PrefsUtils.putPref(context, "device_homepage_item", key, value);
    }

    /**
     * 读取设备首页item
     */
    public static Integer getDeviceHomepageItem(Context context, String key, Integer defaultValue) {
        // The cast holds because an Integer default sends getPref down the getInt branch; a null
        // default throws from requireNonNull.
        return (Integer)PrefsUtils.getPref(context, "device_homepage_item", key, defaultValue);
    }

    /**
     * 保存AP列表wifi密码
     */
    public static void setApWifiPassword(Context context, String key, String value) {
        // Kept as a plain string in the "ap_wifi_psd" file under the caller's key.
        PrefsUtils.putPref(context, "ap_wifi_psd", key, value);
    }

    /**
     * 读取Ap列表wifi密码
     */
    public static String getApWifiPassword(Context context, String key) {
        // Returns "" when no password is stored for key.
        return (String)PrefsUtils.getPref(context, "ap_wifi_psd", key, "");
    }

}
