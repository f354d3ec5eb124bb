/*
 * Shows every message through one shared Toast made from the application context on first use, so
 * a new message replaces the text and duration of the current toast instead of queueing behind it.
 */
package com.pritarel.smarthome.core.commons.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

  private static Toast toast = null;

  public static void showShortToast(Context context, CharSequence text) {
    // After the first call the context argument is not used.
    if (toast == null) {
      toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
    } else {
      toast.setText(text);
      toast.setDuration(Toast.LENGTH_SHORT);
    }
    toast.show();
  }

  public static void showLongToast(Context context, CharSequence text) {
    if (toast == null) {
      toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_LONG);
    } else {
      toast.setText(text);
      toast.setDuration(Toast.LENGTH_LONG);
    }
    toast.show();
  }
}
