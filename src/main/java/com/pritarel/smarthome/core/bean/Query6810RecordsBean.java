/*
 * An empty subclass of BaseVo that adds no fields of its own.
 */
package com.pritarel.smarthome.core.bean;

import com.pritarel.smarthome.core.commons.base.BaseVo;

public class Query6810RecordsBean extends BaseVo {
}
