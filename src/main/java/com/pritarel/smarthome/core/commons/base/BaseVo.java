/*
 * Serializable base value object whose toString renders the instance, runtime subclass fields
 * included, as JSON through one shared Gson instance.
 */
package com.pritarel.smarthome.core.commons.base;

import com.google.gson.Gson;
import com.pritarel.smarthome.core.commons.utils.GsonUtils;

import java.io.Serializable;

public class BaseVo implements Serializable{
	private static final long serialVersionUID = -901398011742680273L;
	private static Gson gson = GsonUtils.getInstance().getGson();

	@Override
	public String toString() {
		return gson.toJson(this) ;
	}

}
